/*
 * Builds JAX-WS client proxies for the credit card authorization port of the util_v30_0 service. A
 * static block resolves the WSDL location once, when the class loads. The no-argument constructor
 * passes that location and the fixed service QName to Service. The getters then ask Service for a
 * UtilCreditCardAuthPortType proxy bound to the UtilCreditCardAuthPort port.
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

@WebServiceClient(name = "UtilCreditCardAuthService", 
                  targetNamespace = "http://www.norrito.com/service/util_v30_0", 
                  wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl") 
public class UtilCreditCardAuthService extends Service {

    /**
     * Stays null if the URL in the static block cannot be built, and the no-argument constructor
     * passes it on as it is.
     */
    private final static URL UTILCREDITCARDAUTHSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(UtilCreditCardAuthService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl = UtilCreditCardAuthService.class.getResource(".");
            // The spec is an absolute file: URL, so URL(context, spec) ignores baseUrl, which only
            // matters for relative specs and may itself be null.
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        UTILCREDITCARDAUTHSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers point at another WSDL copy or service name instead of the built-in ones.
     */
    public UtilCreditCardAuthService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UtilCreditCardAuthService() {
        // The local name must match a wsdl:service element under this namespace in the loaded
        // WSDL.
        super(UTILCREDITCARDAUTHSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/util_v30_0", "UtilCreditCardAuthService"));
    }
    

    /**
     * 
     * @return
     *     returns UtilCreditCardAuthPortType
     */
    @WebEndpoint(name = "UtilCreditCardAuthPort")
    public UtilCreditCardAuthPortType getUtilCreditCardAuthPort() {
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "UtilCreditCardAuthPort"), UtilCreditCardAuthPortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UtilCreditCardAuthPortType
     */
    @WebEndpoint(name = "UtilCreditCardAuthPort")
    public UtilCreditCardAuthPortType getUtilCreditCardAuthPort(WebServiceFeature... features) {
        // Uses the same port QName and interface as the no-argument getter, and the features
        // configure only the returned proxy.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "UtilCreditCardAuthPort"), UtilCreditCardAuthPortType.class, features);
    }

}
