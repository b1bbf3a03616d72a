/*
 * Supplies JAX-WS proxies for the FirstCar cancellation SOAP port. Class loading runs the static
 * block once, fixing the WSDL URL shared by all instances made with the no-argument constructor.
 * The other constructor takes any WSDL URL and service QName. Callers then fetch a
 * FirstCarCancellation proxy from one of the two getters, and the second also configures
 * WebServiceFeatures on it.
 */
package za.co.nordalix.cancellation;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "FirstCarCancellationService", targetNamespace = "http://www.nordalix.co.za/cancellation", wsdlLocation = "file:/Users/developer/projects/sampleproject/osgi_all/suppliers/firstcar/firstcar-contract/src/main/resources/contracts/firstcar-cancellation.wsdl")
public class FirstCarCancellationService
    extends Service
{

    private final static URL FIRSTCARCANCELLATIONSERVICE_WSDL_LOCATION;
    /**
     * This is initialized before the static block below runs, which the catch clause's logging
     * depends on.
     */
    private final static Logger logger = Logger.getLogger(za.co.nordalix.cancellation.FirstCarCancellationService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = za.co.nordalix.cancellation.FirstCarCancellationService.class.getResource(".");
            // An absolute file: spec overrides the base URL, so even a null result from
            // getResource(".") still gives the fixed path.
            url = new URL(baseUrl, "file:/Users/developer/projects/sampleproject/osgi_all/suppliers/firstcar/firstcar-contract/src/main/resources/contracts/firstcar-cancellation.wsdl");
        } catch (MalformedURLException e) {
            // Logging is the only handling here, so class initialization still completes when the
            // URL is malformed.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/sampleproject/osgi_all/suppliers/firstcar/firstcar-contract/src/main/resources/contracts/firstcar-cancellation.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        FIRSTCARCANCELLATIONSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this constructor to point the client at a different WSDL and service QName instead of
     * the fixed file path.
     */
    public FirstCarCancellationService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public FirstCarCancellationService() {
        super(FIRSTCARCANCELLATIONSERVICE_WSDL_LOCATION, new QName("http://www.nordalix.co.za/cancellation", "FirstCarCancellationService"));
    }

    /**
     * 
     * @return
     *     returns FirstCarCancellation
     */
    @WebEndpoint(name = "FirstCarCancellationSOAP")
    public FirstCarCancellation getFirstCarCancellationSOAP() {
        return super.getPort(new QName("http://www.nordalix.co.za/cancellation", "FirstCarCancellationSOAP"), FirstCarCancellation.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns FirstCarCancellation
     */
    @WebEndpoint(name = "FirstCarCancellationSOAP")
    public FirstCarCancellation getFirstCarCancellationSOAP(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.nordalix.co.za/cancellation", "FirstCarCancellationSOAP"), FirstCarCancellation.class, features);
    }

}
