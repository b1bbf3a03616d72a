/*
 * Supplies client proxies for the reference-data update port. When the class loads, a static block
 * computes the default WSDL location and stores it in a final field. The no-argument constructor
 * combines that location with the ReferenceDataUpdateService QName, and the other constructor
 * takes both values from the caller. The two getters ask Service.getPort for a
 * ReferenceDataUpdatePortType bound to the ReferenceDataUpdatePort element, and one of them also
 * takes WebServiceFeatures.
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

/**
 * Update of Reference type Data
 * 
 */
@WebServiceClient(name = "ReferenceDataUpdateService", targetNamespace = "http://www.norrito.com/service/util_v30_0", wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl")
public class ReferenceDataUpdateService
    extends Service
{

    /**
     * Holds the WSDL URL from the static block, or null when URL construction threw
     * MalformedURLException.
     */
    private final static URL REFERENCEDATAUPDATESERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.util_v30_0.ReferenceDataUpdateService.class.getName());
    static {
        // Null by default, so the single assignment below still happens on the failure path.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.norrito.service.util_v30_0.ReferenceDataUpdateService.class.getResource(".");
            // An absolute spec replaces the base entirely during resolution, so the package URL
            // from getResource does not shape the result.
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            // Only logs; the class still loads, with a null default location.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        REFERENCEDATAUPDATESERVICE_WSDL_LOCATION = url;
    }

    /**
     * Caller-supplied location and name take precedence over the static default.
     */
    public ReferenceDataUpdateService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ReferenceDataUpdateService() {
        // The QName must name a service element in the WSDL, or Service construction fails.
        super(REFERENCEDATAUPDATESERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/util_v30_0", "ReferenceDataUpdateService"));
    }

    /**
     * 
     * @return
     *     returns ReferenceDataUpdatePortType
     */
    @WebEndpoint(name = "ReferenceDataUpdatePort")
    public ReferenceDataUpdatePortType getReferenceDataUpdatePort() {
        // The port name must exist in the WSDL; otherwise getPort throws WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "ReferenceDataUpdatePort"), ReferenceDataUpdatePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ReferenceDataUpdatePortType
     */
    @WebEndpoint(name = "ReferenceDataUpdatePort")
    public ReferenceDataUpdatePortType getReferenceDataUpdatePort(WebServiceFeature... features) {
        // Features are forwarded as given; getPort rejects unsupported ones with
        // WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "ReferenceDataUpdatePort"), ReferenceDataUpdatePortType.class, features);
    }

}
