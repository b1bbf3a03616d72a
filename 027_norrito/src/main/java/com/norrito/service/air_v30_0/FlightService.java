/*
 * Builds JAX-WS client proxies for the flight operations. A static block resolves the WSDL URL
 * once, when the class loads, and the no-argument constructor binds that URL to the FlightService
 * service name. Each getter passes a port QName and an interface to the inherited getPort, which
 * returns a FlightInfoPortType or FlightDetailsPortType proxy. Every getter also has a variant
 * that takes WebServiceFeature values.
 */
package com.norrito.service.air_v30_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * FlightService
 * Web service for Flight operations
 * 
 */
@WebServiceClient(name = "FlightService", targetNamespace = "http://www.norrito.com/service/air_v30_0", wsdlLocation = "file:/Users/devuser/projects/sample_project/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/air_v30_0/Air.wsdl")
public class FlightService
    extends Service
{

    /**
     * Only the static block sets this field. It stays null when the URL cannot be built, and the
     * no-argument constructor passes that value straight on to Service.
     */
    private final static URL FLIGHTSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(FlightService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // The base has no effect on the result: the spec below is an absolute file URL, so new
            // URL(base, spec) takes the scheme and path from the spec alone, even when getResource
            // returns null.
            baseUrl = FlightService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/devuser/projects/sample_project/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/air_v30_0/Air.wsdl");
        } catch (MalformedURLException e) {
            // On MalformedURLException both warnings go to the class logger, and url keeps its
            // initial null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sample_project/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/air_v30_0/Air.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        FLIGHTSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller supply its own WSDL location and service name in place of the built-in ones.
     * getPort then looks the ports up in that WSDL.
     */
    public FlightService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public FlightService() {
        super(FLIGHTSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/air_v30_0", "FlightService"));
    }

    /**
     * 
     * @return
     *     returns FlightInfoPortType
     */
    @WebEndpoint(name = "FlightInfoPort")
    public FlightInfoPortType getFlightInfoPort() {
        // The QName picks the FlightInfoPort entry of the service, and the runtime reads the
        // annotations of FlightInfoPortType to marshal calls made through the returned proxy.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "FlightInfoPort"), FlightInfoPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns FlightInfoPortType
     */
    @WebEndpoint(name = "FlightInfoPort")
    public FlightInfoPortType getFlightInfoPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "FlightInfoPort"), FlightInfoPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns FlightDetailsPortType
     */
    @WebEndpoint(name = "FlightDetailsPort")
    public FlightDetailsPortType getFlightDetailsPort() {
        // Works the same way as getFlightInfoPort, but names the FlightDetailsPort entry and so
        // returns a FlightDetailsPortType proxy.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "FlightDetailsPort"), FlightDetailsPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns FlightDetailsPortType
     */
    @WebEndpoint(name = "FlightDetailsPort")
    public FlightDetailsPortType getFlightDetailsPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "FlightDetailsPort"), FlightDetailsPortType.class, features);
    }

}
