/*
 * Hands out JAX-WS client proxies for the currency conversion port of the util_v30_0 service,
 * whose operation UtilCurrencyConversionPortType declares. The WSDL location is resolved once, in
 * the static block at class load. The no-argument constructor passes it with the fixed service
 * QName to Service. Both getters then request a proxy for the UtilCurrencyConversionPort port, and
 * the second also applies the given features.
 */
package com.norrito.service.util_v30_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "UtilCurrencyConversionService", 
                  targetNamespace = "http://www.norrito.com/service/util_v30_0", 
                  wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl") 
public class UtilCurrencyConversionService extends Service {

    /**
     * Null when the URL could not be built, because the catch block leaves url unset.
     */
    private final static URL UTILCURRENCYCONVERSIONSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(UtilCurrencyConversionService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl = UtilCurrencyConversionService.class.getResource(".");
            // Because the spec is an absolute file: URL, the baseUrl context is ignored, so a null
            // result from getResource does not change it.
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        UTILCURRENCYCONVERSIONSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this when the WSDL is read from another location or the service has another name.
     */
    public UtilCurrencyConversionService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UtilCurrencyConversionService() {
        // The namespace and local name must match the wsdl:service in the WSDL this class points
        // to.
        super(UTILCURRENCYCONVERSIONSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/util_v30_0", "UtilCurrencyConversionService"));
    }
    

    /**
     * 
     * @return
     *     returns UtilCurrencyConversionPortType
     */
    @WebEndpoint(name = "UtilCurrencyConversionPort")
    public UtilCurrencyConversionPortType getUtilCurrencyConversionPort() {
        // The port QName must name a port of that service, and the returned proxy implements the
        // interface's service method.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "UtilCurrencyConversionPort"), UtilCurrencyConversionPortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UtilCurrencyConversionPortType
     */
    @WebEndpoint(name = "UtilCurrencyConversionPort")
    public UtilCurrencyConversionPortType getUtilCurrencyConversionPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "UtilCurrencyConversionPort"), UtilCurrencyConversionPortType.class, features);
    }

}
