/*
 * Builds a JAX-WS client service with two ports, one yielding vehicle reservation proxies and one
 * yielding vehicle cancel proxies. It loads the same WSDL file as the universal record services,
 * so that document must declare VehicleService and both ports. A static block resolves the file
 * location into WSDL_LOCATION once at class load, and the no-argument constructor uses it with
 * SERVICE. Each port has a plain getter and a feature-taking getter, each asking the base Service
 * for a proxy bound to that port's QName.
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

@WebServiceClient(name = "VehicleService", 
                  wsdlLocation = "file:/Users/developer/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl",
                  targetNamespace = "http://www.norrito.com/service/universal_v30_0") 
public class VehicleService extends Service {

    /**
     * Set only by the static block below; if URL construction throws, it holds null and the
     * no-argument constructor passes that null to Service.
     */
    private final static URL WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(VehicleService.class.getName());

    private final static QName SERVICE = new QName("http://www.norrito.com/service/universal_v30_0", "VehicleService");
    /**
     * Port name for reservation proxies; it must match a port under VehicleService in the WSDL.
     */
    private final static QName VehicleReservationServicePort = new QName("http://www.norrito.com/service/universal_v30_0", "VehicleReservationServicePort");
    /**
     * Port name for cancel proxies; it is a separate port in the same service, so the two getters
     * return proxies for different endpoints as the WSDL defines them.
     */
    private final static QName VehicleCancelServicePort = new QName("http://www.norrito.com/service/universal_v30_0", "VehicleCancelServicePort");
    static {
        // Runs after the logger and the three QName fields are set, because static initializers
        // run top to bottom, so logging in the catch works.
        URL url = null;
        try {
            // resolved against this class's location; an absolute spec overrides the base
            URL baseUrl = VehicleService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/developer/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // Only logging follows; url keeps its null value and is stored as is.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        WSDL_LOCATION = url;
    }

    /**
     * Bypasses the class-load URL; the caller's service name must be one the given WSDL declares.
     */
    public VehicleService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public VehicleService() {
        // Depends on WSDL_LOCATION, which the static block fills before any instance can exist.
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     *
     * @return
     *     returns VehicleReservationServicePortType
     */
    @WebEndpoint(name = "VehicleReservationServicePort")
    public VehicleReservationServicePortType getVehicleReservationServicePort() {
        // Asks the base Service for a reservation proxy bound to VehicleReservationServicePort.
        return super.getPort(VehicleReservationServicePort, VehicleReservationServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns VehicleReservationServicePortType
     */
    @WebEndpoint(name = "VehicleReservationServicePort")
    public VehicleReservationServicePortType getVehicleReservationServicePort(WebServiceFeature... features) {
        // Same as the plain reservation getter, with the given features applied to the proxy.
        return super.getPort(VehicleReservationServicePort, VehicleReservationServicePortType.class, features);
    }


    /**
     *
     * @return
     *     returns VehicleCancelServicePortType
     */
    @WebEndpoint(name = "VehicleCancelServicePort")
    public VehicleCancelServicePortType getVehicleCancelServicePort() {
        // Asks the base Service for a cancel proxy bound to VehicleCancelServicePort; it is
        // independent of any reservation proxy taken from the same instance.
        return super.getPort(VehicleCancelServicePort, VehicleCancelServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns VehicleCancelServicePortType
     */
    @WebEndpoint(name = "VehicleCancelServicePort")
    public VehicleCancelServicePortType getVehicleCancelServicePort(WebServiceFeature... features) {
        // Same as the plain cancel getter, with the given features applied; features left out keep
        // their defaults.
        return super.getPort(VehicleCancelServicePort, VehicleCancelServicePortType.class, features);
    }

}
