package za.co.selbeza.soap;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 *
 *         Java class extending
 *         javax.xml.ws.Service for SelbeZa services that maps specific
 *         endpoints to a WSDL and provides a way to obtain proxies for invoking
 *         the services that those endpoints support from client code.
 */
@WebServiceClient(name = "SelbeZaService", targetNamespace = "http://selbeza.co.za/soap", wsdlLocation = "file:/home/builder/projects/osgi_all/suppliers/selbeza/selbeza-contract/src/main/resources/contracts/selbeza-soap.wsdl")
public class SelbeZaService extends Service {

    private static final URL CITYLODGESERVICE_WSDL_LOCATION;
    private static final Logger logger = Logger.getLogger(za.co.selbeza.soap.SelbeZaService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = za.co.selbeza.soap.SelbeZaService.class.getResource(".");
            // The spec is an absolute file URL, so it resolves to itself and the base from line 31
            // has no effect on the result.
            url = new URL(baseUrl, "file:/home/builder/projects/osgi_all/suppliers/selbeza/selbeza-contract/src/main/resources/contracts/selbeza-soap.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/home/builder/projects/osgi_all/suppliers/selbeza/selbeza-contract/src/main/resources/contracts/selbeza-soap.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // On a MalformedURLException this stays null, and the no-argument constructor passes that
        // null straight to Service.
        CITYLODGESERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this constructor to point at a WSDL other than the built-in file location; the service
     * name must match one declared in that WSDL.
     */
    public SelbeZaService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SelbeZaService() {
        // Namespace and local name must match the service element in the WSDL, or Service
        // construction fails.
        super(CITYLODGESERVICE_WSDL_LOCATION, new QName("http://selbeza.co.za/soap", "SelbeZaService"));
    }

    /**
     *
     * @return returns SelbeZa
     */
    @WebEndpoint(name = "SelbeZaSOAP")
    public SelbeZa getSelbeZaSOAP() {
        // The port QName must name a port of this service in the WSDL; each call returns a new
        // proxy.
        return super.getPort(new QName("http://selbeza.co.za/soap", "SelbeZaSOAP"), SelbeZa.class);
    }

    /**
     *
     * @param features
     * A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return returns SelbeZa
     */
    @WebEndpoint(name = "SelbeZaSOAP")
    public SelbeZa getSelbeZaSOAP(WebServiceFeature... features) {
        // Features given here override their defaults only on this proxy.
        return super.getPort(new QName("http://selbeza.co.za/soap", "SelbeZaSOAP"), SelbeZa.class, features);
    }
}
