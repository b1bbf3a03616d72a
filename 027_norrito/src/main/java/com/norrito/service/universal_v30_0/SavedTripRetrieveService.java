/*
 * Builds JAX-WS client proxies for the saved-trip retrieve operation. A static block fixes the
 * WSDL location before any constructor runs. The no-argument constructor pairs that location with
 * a fixed service QName. Callers obtain a SavedTripRetrieveServicePortType proxy from either port
 * getter and send each retrieve request through it.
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

/**
 * Gives the service name and namespace that the QNames built below repeat; they must stay
 * identical for the service and port lookups against the WSDL to work.
 */
@WebServiceClient(name = "SavedTripRetrieveService",
                  targetNamespace = "http://www.norrito.com/service/universal_v30_0",
                  wsdlLocation = "file:/Users/devuser/projects/tripsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class SavedTripRetrieveService
    extends Service
{

    /**
     * Assigned a single time in the static block; it remains null if the URL constructor throws
     * MalformedURLException, and the no-argument constructor then passes that null to Service.
     */
    private final static URL SAVEDTRIPRETRIEVESERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(SavedTripRetrieveService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // getResource(".") may return null; the URL constructor then acts as if no base were
            // supplied.
            baseUrl = SavedTripRetrieveService.class.getResource(".");
            // The spec is an absolute file: URL, so the base applies only to relative specs, and
            // the result is the spec's location whatever the base is.
            url = new URL(baseUrl, "file:/Users/devuser/projects/tripsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/tripsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Kept after the try so the final field is assigned whether or not the catch ran.
        SAVEDTRIPRETRIEVESERVICE_WSDL_LOCATION = url;
    }

    /**
     * Hands both arguments to Service unchanged; the QName must name a service in that WSDL, or
     * construction fails.
     */
    public SavedTripRetrieveService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SavedTripRetrieveService() {
        super(SAVEDTRIPRETRIEVESERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/universal_v30_0", "SavedTripRetrieveService"));
    }

    /**
     * 
     * @return
     *     returns SavedTripRetrieveServicePortType
     */
    @WebEndpoint(name = "SavedTripRetrieveServicePort")
    public SavedTripRetrieveServicePortType getSavedTripRetrieveServicePort() {
        // Looks up the port by its WSDL QName and returns a proxy typed to the port interface;
        // that port name must exist in the loaded WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "SavedTripRetrieveServicePort"), SavedTripRetrieveServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SavedTripRetrieveServicePortType
     */
    @WebEndpoint(name = "SavedTripRetrieveServicePort")
    public SavedTripRetrieveServicePortType getSavedTripRetrieveServicePort(WebServiceFeature... features) {
        // Same lookup, with each passed feature applied to this proxy only, e.g. an
        // AddressingFeature switches on WS-Addressing for just the returned proxy.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "SavedTripRetrieveServicePort"), SavedTripRetrieveServicePortType.class, features);
    }

}
