/*
 * Builds JAX-WS client proxies for two ports of one service, passive reservation creation and
 * passive cancellation. A static block fixes the WSDL location once, when the class loads. The
 * no-argument constructor gives that location and the service's qualified name to
 * javax.xml.ws.Service, which reads the WSDL. Each getter then asks Service for a proxy bound to a
 * named port, so an instance must exist before any port is requested. The variants that take
 * features differ only in passing those features on to the proxy.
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

@WebServiceClient(name = "PassiveService", targetNamespace = "http://www.norrito.com/service/universal_v30_0", wsdlLocation = "file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class PassiveService
    extends Service
{

    /**
     * Shared by every instance made with the no-argument constructor; assigned exactly once by the
     * static block, and null when the URL could not be built.
     */
    private final static URL PASSIVESERVICE_WSDL_LOCATION;
    /**
     * Used only by the static block to report a location that cannot be parsed.
     */
    private final static Logger logger = Logger.getLogger(com.norrito.service.universal_v30_0.PassiveService.class.getName());

    static {
        // Starts as null so the final field below is still assigned when the URL constructor
        // throws.
        URL url = null;
        try {
            URL baseUrl;
            // Resolves the directory holding this class; getResource may return null, and the URL
            // constructor accepts a null context.
            baseUrl = com.norrito.service.universal_v30_0.PassiveService.class.getResource(".");
            // The second argument carries its own file scheme and an absolute path, so the result
            // is that path whatever baseUrl holds.
            url = new URL(baseUrl, "file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // A malformed location is only logged; execution falls through and null is stored.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Runs after the try block on both paths, giving the final field its single assignment.
        PASSIVESERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller supply another WSDL copy or service name instead of the fixed location.
     */
    public PassiveService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public PassiveService() {
        // The QName must name a service element in the WSDL, or the Service constructor throws
        // WebServiceException.
        super(PASSIVESERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/universal_v30_0", "PassiveService"));
    }

    /**
     * 
     * @return
     *     returns PassiveReservationServicePortType
     */
    @WebEndpoint(name = "PassiveReservationServicePort")
    public PassiveReservationServicePortType getPassiveReservationServicePort() {
        // getPort finds the port by QName in the WSDL and returns a dynamic proxy implementing the
        // interface; an unknown port name makes JAX-WS throw WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "PassiveReservationServicePort"), PassiveReservationServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns PassiveReservationServicePortType
     */
    @WebEndpoint(name = "PassiveReservationServicePort")
    public PassiveReservationServicePortType getPassiveReservationServicePort(WebServiceFeature... features) {
        // Same lookup as the getter above, with the given features applied to the proxy it
        // returns.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "PassiveReservationServicePort"), PassiveReservationServicePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns PassiveCancelServicePortType
     */
    @WebEndpoint(name = "PassiveCancelServicePort")
    public PassiveCancelServicePortType getPassiveCancelServicePort() {
        // Gives the cancellation port from the same WSDL and Service instance as the reservation
        // port.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "PassiveCancelServicePort"), PassiveCancelServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns PassiveCancelServicePortType
     */
    @WebEndpoint(name = "PassiveCancelServicePort")
    public PassiveCancelServicePortType getPassiveCancelServicePort(WebServiceFeature... features) {
        // Feature-taking form of the cancellation getter; features not listed keep their defaults.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "PassiveCancelServicePort"), PassiveCancelServicePortType.class, features);
    }

}
