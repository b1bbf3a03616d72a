/*
 * Creates JAX-WS client proxies for the hotel reservation and hotel cancel SOAP ports. A static
 * initializer resolves a fixed WSDL URL once, when the class loads. The no-argument constructor
 * passes that URL and the service QName to the Service base class. Each getter then asks the base
 * class for a proxy of its port type, bound to that port's QName, and the overload that takes a
 * features argument also applies the given WebServiceFeature settings.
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

@WebServiceClient(name = "HotelService", targetNamespace = "http://www.norrito.com/service/universal_v30_0", wsdlLocation = "file:/Users/developer/projects/booking/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class HotelService
    extends Service
{

    /**
     * Stays null if the URL cannot be built, and in that case the no-argument constructor passes
     * null on to Service.
     */
    private final static URL HOTELSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(HotelService.class.getName());

    static {
        URL url = null;
        try {
            // The spec starts with file: and an absolute path, so resolving it against this base
            // yields that fixed path whatever the base is.
            URL baseUrl = HotelService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/developer/projects/booking/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // Only warnings are logged here. Class loading goes on, and the location is left null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/booking/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        HOTELSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers point at a different WSDL copy or service name in place of the built-in ones.
     */
    public HotelService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public HotelService() {
        // This QName must name a service in the WSDL for the base class to find its ports.
        super(HOTELSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/universal_v30_0", "HotelService"));
    }

    /**
     * 
     * @return
     *     returns HotelReservationServicePortType
     */
    @WebEndpoint(name = "HotelReservationServicePort")
    public HotelReservationServicePortType getHotelReservationServicePort() {
        // The port QName must match a port of this service in the WSDL. The returned proxy
        // implements HotelReservationServicePortType.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "HotelReservationServicePort"), HotelReservationServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns HotelReservationServicePortType
     */
    @WebEndpoint(name = "HotelReservationServicePort")
    public HotelReservationServicePortType getHotelReservationServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "HotelReservationServicePort"), HotelReservationServicePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns HotelCancelServicePortType
     */
    @WebEndpoint(name = "HotelCancelServicePort")
    public HotelCancelServicePortType getHotelCancelServicePort() {
        // Binds the cancel port in the same way as the reservation port. Its service method throws
        // HotelFaultMessage, which callers must handle.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "HotelCancelServicePort"), HotelCancelServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns HotelCancelServicePortType
     */
    @WebEndpoint(name = "HotelCancelServicePort")
    public HotelCancelServicePortType getHotelCancelServicePort(WebServiceFeature... features) {
        // The features passed here are applied only to this proxy, not to other proxies from this
        // service.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "HotelCancelServicePort"), HotelCancelServicePortType.class, features);
    }

}
