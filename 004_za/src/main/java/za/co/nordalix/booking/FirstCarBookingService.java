/*
 * Creates JAX-WS proxies for the FirstCar booking SOAP port, following the same pattern as the
 * availability client. The WSDL URL is resolved once in a static block and reused by every
 * no-argument construction. A caller-supplied URL and QName bypass that URL. Each getter call asks
 * Service for a FirstCarBooking proxy bound to the FirstCarBookingSOAP port.
 */
package za.co.nordalix.booking;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "FirstCarBookingService", targetNamespace = "http://www.nordalix.co.za/booking", wsdlLocation = "file:/Users/developer/projects/sampleproject/osgi_all/suppliers/firstcar/firstcar-contract/src/main/resources/contracts/firstcar-booking.wsdl")
public class FirstCarBookingService
    extends Service
{

    private final static URL FIRSTCARBOOKINGSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(za.co.nordalix.booking.FirstCarBookingService.class.getName());

    static {
        // This stays null if the URL constructor throws, since the catch clause only logs.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = za.co.nordalix.booking.FirstCarBookingService.class.getResource(".");
            // Because the spec is an absolute file: URL, the class-relative base from getResource
            // does not change the result.
            url = new URL(baseUrl, "file:/Users/developer/projects/sampleproject/osgi_all/suppliers/firstcar/firstcar-contract/src/main/resources/contracts/firstcar-booking.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/sampleproject/osgi_all/suppliers/firstcar/firstcar-contract/src/main/resources/contracts/firstcar-booking.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        FIRSTCARBOOKINGSERVICE_WSDL_LOCATION = url;
    }

    public FirstCarBookingService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public FirstCarBookingService() {
        // The service name must equal a service declared in the WSDL under the booking namespace.
        super(FIRSTCARBOOKINGSERVICE_WSDL_LOCATION, new QName("http://www.nordalix.co.za/booking", "FirstCarBookingService"));
    }

    /**
     * 
     * @return
     *     returns FirstCarBooking
     */
    @WebEndpoint(name = "FirstCarBookingSOAP")
    public FirstCarBooking getFirstCarBookingSOAP() {
        return super.getPort(new QName("http://www.nordalix.co.za/booking", "FirstCarBookingSOAP"), FirstCarBooking.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns FirstCarBooking
     */
    @WebEndpoint(name = "FirstCarBookingSOAP")
    public FirstCarBooking getFirstCarBookingSOAP(WebServiceFeature... features) {
        // The varargs are passed straight through, so a call with no features behaves like the
        // getter that takes none.
        return super.getPort(new QName("http://www.nordalix.co.za/booking", "FirstCarBookingSOAP"), FirstCarBooking.class, features);
    }

}
