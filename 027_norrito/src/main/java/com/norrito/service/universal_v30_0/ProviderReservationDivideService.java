/*
 * Gives a JAX-WS client for the provider reservation divide port. A static block computes the WSDL
 * URL when the class loads. The no-argument constructor hands it, with the service QName, to
 * javax.xml.ws.Service, which reads the WSDL before any port is requested. The getters return
 * proxies implementing ProviderReservationDivideServicePortType, with or without extra
 * WebServiceFeature settings.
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

@WebServiceClient(name = "ProviderReservationDivideService", targetNamespace = "http://www.norrito.com/service/universal_v30_0", wsdlLocation = "file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class ProviderReservationDivideService
    extends Service
{

    /**
     * Written once by the static block; null if building the URL threw.
     */
    private final static URL PROVIDERRESERVATIONDIVIDESERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.universal_v30_0.ProviderReservationDivideService.class.getName());

    static {
        // Null default that survives into the field when the URL constructor throws.
        URL url = null;
        try {
            URL baseUrl;
            // Context for resolving the location; may be null, which the URL constructor
            // tolerates.
            baseUrl = com.norrito.service.universal_v30_0.ProviderReservationDivideService.class.getResource(".");
            // An absolute file spec ignores the context, so this yields the fixed WSDL path.
            url = new URL(baseUrl, "file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // Only logs; the block continues and assigns null to the field.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        PROVIDERRESERVATIONDIVIDESERVICE_WSDL_LOCATION = url;
    }

    /**
     * For callers that need a WSDL or service name other than the defaults.
     */
    public ProviderReservationDivideService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ProviderReservationDivideService() {
        // Service construction reads the WSDL and throws WebServiceException if this service name
        // is absent.
        super(PROVIDERRESERVATIONDIVIDESERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/universal_v30_0", "ProviderReservationDivideService"));
    }

    /**
     * 
     * @return
     *     returns ProviderReservationDivideServicePortType
     */
    @WebEndpoint(name = "ProviderReservationDivideServicePort")
    public ProviderReservationDivideServicePortType getProviderReservationDivideServicePort() {
        // getPort builds a dynamic proxy for the named WSDL port; the QName's namespace and local
        // part must both match.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "ProviderReservationDivideServicePort"), ProviderReservationDivideServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ProviderReservationDivideServicePortType
     */
    @WebEndpoint(name = "ProviderReservationDivideServicePort")
    public ProviderReservationDivideServicePortType getProviderReservationDivideServicePort(WebServiceFeature... features) {
        // Variant that applies the given features to the returned proxy.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "ProviderReservationDivideServicePort"), ProviderReservationDivideServicePortType.class, features);
    }

}
