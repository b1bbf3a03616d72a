/*
 * Gives a JAX-WS client for the provider reservation display port. The static block works out the
 * WSDL URL once, when the class loads, and the no-argument constructor passes it to
 * javax.xml.ws.Service together with the service's qualified name. Both getters return a proxy
 * implementing ProviderReservationDisplayServicePortType, and one of them also applies
 * WebServiceFeature options.
 */
package com.norrito.service.universal_v30_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "ProviderReservationDisplayService", targetNamespace = "http://www.norrito.com/service/universal_v30_0", wsdlLocation = "file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class ProviderReservationDisplayService
    extends Service
{

    /**
     * Set once in the static block and read by the no-argument constructor; it holds null if the
     * location was malformed.
     */
    private final static URL PROVIDERRESERVATIONDISPLAYSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.universal_v30_0.ProviderReservationDisplayService.class.getName());

    static {
        // Kept null until the URL is built, so the final field is assigned even on failure.
        URL url = null;
        try {
            URL baseUrl;
            // Locates this class's own directory as the resolution context; a null result is
            // accepted by the URL constructor.
            baseUrl = com.norrito.service.universal_v30_0.ProviderReservationDisplayService.class.getResource(".");
            // The spec is an absolute file URL, so it wins over any context and the resolved URL
            // is that file path.
            url = new URL(baseUrl, "file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // Logs the failure and nothing else; no second attempt follows, and null is stored
            // below.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        PROVIDERRESERVATIONDISPLAYSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Overrides both the WSDL location and the service name, bypassing the static field.
     */
    public ProviderReservationDisplayService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ProviderReservationDisplayService() {
        // The service name must exist in the WSDL that is read, otherwise construction throws
        // WebServiceException.
        super(PROVIDERRESERVATIONDISPLAYSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/universal_v30_0", "ProviderReservationDisplayService"));
    }

    /**
     * 
     * @return
     *     returns ProviderReservationDisplayServicePortType
     */
    @WebEndpoint(name = "ProviderReservationDisplayServicePort")
    public ProviderReservationDisplayServicePortType getProviderReservationDisplayServicePort() {
        // Returns a proxy whose service calls become SOAP requests on the named port; the port
        // QName must be declared in the WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "ProviderReservationDisplayServicePort"), ProviderReservationDisplayServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProviderReservationDisplayServicePortType
     */
    @WebEndpoint(name = "ProviderReservationDisplayServicePort")
    public ProviderReservationDisplayServicePortType getProviderReservationDisplayServicePort(WebServiceFeature... features) {
        // Same proxy as above, configured with the features passed in.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "ProviderReservationDisplayServicePort"), ProviderReservationDisplayServicePortType.class, features);
    }

}
