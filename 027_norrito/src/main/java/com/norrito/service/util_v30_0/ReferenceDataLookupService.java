/*
 * Creates JAX-WS client proxies for reference data searches. The WSDL location is computed once in
 * the static block. The no-argument constructor feeds it with the SERVICE QName to
 * javax.xml.ws.Service, and both getters request a ReferenceDataLookupPortType proxy bound to
 * ReferenceDataLookupPort, so a caller constructs the service, gets the port, then calls service.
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

@WebServiceClient(name = "ReferenceDataLookupService", 
                  wsdlLocation = "file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl",
                  targetNamespace = "http://www.norrito.com/service/util_v30_0") 
public class ReferenceDataLookupService extends Service {

    /**
     * Final and set only in the static block, and null if the URL could not be formed.
     */
    private final static URL REFERENCEDATALOOKUPSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(ReferenceDataLookupService.class.getName());

    private final static QName SERVICE = new QName("http://www.norrito.com/service/util_v30_0", "ReferenceDataLookupService");
    /**
     * Must name a port of SERVICE in the WSDL for getPort to bind.
     */
    private final static QName ReferenceDataLookupPort = new QName("http://www.norrito.com/service/util_v30_0", "ReferenceDataLookupPort");
    static {
        URL url = null;
        try {
            // Only a context, because the absolute file: spec below decides the result.
            URL baseUrl = ReferenceDataLookupService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            // The failure is logged without rethrowing, so the location falls back to null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Placed after the try so the final field is assigned on both paths.
        REFERENCEDATALOOKUPSERVICE_WSDL_LOCATION = url;
    }

    public ReferenceDataLookupService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Passes the statically resolved location, possibly null.
     */
    public ReferenceDataLookupService() {
        super(REFERENCEDATALOOKUPSERVICE_WSDL_LOCATION, SERVICE);
    }

    /**
     *
     * @return
     *     returns ReferenceDataLookupPortType
     */
    @WebEndpoint(name = "ReferenceDataLookupPort")
    public ReferenceDataLookupPortType getReferenceDataLookupPort() {
        // Returns a dynamic proxy whose service calls are marshalled into SOAP messages for this
        // port.
        return super.getPort(ReferenceDataLookupPort, ReferenceDataLookupPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ReferenceDataLookupPortType
     */
    @WebEndpoint(name = "ReferenceDataLookupPort")
    public ReferenceDataLookupPortType getReferenceDataLookupPort(WebServiceFeature... features) {
        // Same proxy lookup, with the supplied features applied at creation.
        return super.getPort(ReferenceDataLookupPort, ReferenceDataLookupPortType.class, features);
    }

}
