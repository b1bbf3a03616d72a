package za.co.cyvenor;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * The Bookings service; the WSDL location and service name are given by the caller.
 */
@WebServiceClient(name = "Bookings", targetNamespace = "cyvenor.co.za")
public class Bookings extends Service {

    /**
     * Both the WSDL location and the service QName come from the caller. Neither is fixed in this
     * class.
     */
    public Bookings(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * @return
     *     returns BookingsSoap
     */
    @WebEndpoint(name = "BookingsSoap")
    public BookingsSoap getBookingsSoap() {
        // The QName must match the port's name and namespace in the WSDL, or getPort fails to find
        // the port.
        return super.getPort(new QName("cyvenor.co.za", "BookingsSoap"), BookingsSoap.class);
    }

}
