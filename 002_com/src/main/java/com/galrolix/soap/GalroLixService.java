/*
 * Builds a JAX-WS client for the GalroLix SOAP service. A static initializer resolves the WSDL
 * location once. The no-argument constructor pairs that location with the service QName, and both
 * getGalroLixSOAP methods return a typed GalroLix proxy for the GalroLixSOAP port, one of them
 * configured with the given features. Callers can instead supply their own WSDL URL and service
 * name through the two-argument constructor.
 */
package com.galrolix.soap;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "GalroLixService", 
                  wsdlLocation = "file:/home/developer/projects/osgi_all/suppliers/galrolix/galrolix-contract/src/main/resources/contracts/galrolix-soap.wsdl",
                  targetNamespace = "http://galrolix.com/soap") 
public class GalroLixService extends Service {

    private static final URL SOUTHERNSUNSERVICE_WSDL_LOCATION;
    private static final Logger logger = Logger.getLogger(GalroLixService.class.getName());

    static {
        // This stays null if building the URL throws, so the location field becomes null and the
        // no-argument constructor then passes null to Service.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.galrolix.soap.GalroLixService.class.getResource(".");
            // The spec carries its own file scheme, so it is absolute and the base URL does not
            // change the result.
            url = new URL(baseUrl, "file:/home/developer/projects/osgi_all/suppliers/galrolix/galrolix-contract/src/main/resources/contracts/galrolix-soap.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/home/developer/projects/osgi_all/suppliers/galrolix/galrolix-contract/src/main/resources/contracts/galrolix-soap.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        SOUTHERNSUNSERVICE_WSDL_LOCATION = url;
    }

    public GalroLixService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public GalroLixService() {
        super(SOUTHERNSUNSERVICE_WSDL_LOCATION, new QName("http://galrolix.com/soap", "GalroLixService"));
    }


    /**
     * 
     * @return
     *     returns GalroLix
     */
    @WebEndpoint(name = "GalroLixSOAP") 
    public GalroLix getGalroLixSOAP() {
        // The port QName shares the namespace of the service QName, and the features overload
        // below uses the same port name.
        return super.getPort(new QName("http://galrolix.com/soap", "GalroLixSOAP"), GalroLix.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns GalroLix
     */
    @WebEndpoint(name = "GalroLixSOAP") 
    public GalroLix getGalroLixSOAP(WebServiceFeature... features) {
        return super.getPort(new QName("http://galrolix.com/soap", "GalroLixSOAP"), GalroLix.class, features);
    }

}
