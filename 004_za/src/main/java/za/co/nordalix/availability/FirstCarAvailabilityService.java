/*
 * Builds JAX-WS client proxies for the FirstCar availability SOAP port. A static initializer
 * resolves one fixed WSDL file location when the class loads. The no-argument constructor binds
 * that location to the service QName, while the two-argument constructor lets callers supply their
 * own WSDL URL and name. Callers then get a FirstCarAvailability proxy from either port getter,
 * with or without WebServiceFeatures.
 */
package za.co.nordalix.availability;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "FirstCarAvailabilityService", targetNamespace = "http://www.nordalix.co.za/availability", wsdlLocation = "file:/Users/developer/projects/sampleproject/osgi_all/suppliers/firstcar/firstcar-contract/src/main/resources/contracts/firstcar-availability.wsdl")
public class FirstCarAvailabilityService
    extends Service
{

    private final static URL FIRSTCARAVAILABILITYSERVICE_WSDL_LOCATION;
    /**
     * This is declared before the static block, and static initializers run in textual order, so
     * the logger is already set when the catch clause uses it.
     */
    private final static Logger logger = Logger.getLogger(za.co.nordalix.availability.FirstCarAvailabilityService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = za.co.nordalix.availability.FirstCarAvailabilityService.class.getResource(".");
            // The spec carries its own file: scheme and an absolute path, so it alone decides the
            // result, and baseUrl has no effect on it.
            url = new URL(baseUrl, "file:/Users/developer/projects/sampleproject/osgi_all/suppliers/firstcar/firstcar-contract/src/main/resources/contracts/firstcar-availability.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/sampleproject/osgi_all/suppliers/firstcar/firstcar-contract/src/main/resources/contracts/firstcar-availability.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // If the URL constructor threw, this is null, and the no-argument constructor then passes
        // that null to Service.
        FIRSTCARAVAILABILITYSERVICE_WSDL_LOCATION = url;
    }

    public FirstCarAvailabilityService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public FirstCarAvailabilityService() {
        super(FIRSTCARAVAILABILITYSERVICE_WSDL_LOCATION, new QName("http://www.nordalix.co.za/availability", "FirstCarAvailabilityService"));
    }

    /**
     * 
     * @return
     *     returns FirstCarAvailability
     */
    @WebEndpoint(name = "FirstCarAvailabilitySOAP")
    public FirstCarAvailability getFirstCarAvailabilitySOAP() {
        // The namespace and local name must match the port declared in the WSDL, or getPort cannot
        // resolve the endpoint.
        return super.getPort(new QName("http://www.nordalix.co.za/availability", "FirstCarAvailabilitySOAP"), FirstCarAvailability.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns FirstCarAvailability
     */
    @WebEndpoint(name = "FirstCarAvailabilitySOAP")
    public FirstCarAvailability getFirstCarAvailabilitySOAP(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.nordalix.co.za/availability", "FirstCarAvailabilitySOAP"), FirstCarAvailability.class, features);
    }

}
