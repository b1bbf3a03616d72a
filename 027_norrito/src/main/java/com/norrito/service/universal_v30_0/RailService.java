/*
 * Builds JAX-WS client proxies for two rail ports, reservation creation and exchange. The WSDL URL
 * is resolved once in a static block. The no-argument constructor gives it, with the service
 * QName, to javax.xml.ws.Service, which loads the WSDL. Each getter then asks Service for a proxy
 * bound to one named port. Both ports come from the same Service instance, and the getters that
 * take features differ only in configuring the proxy with them.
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

@WebServiceClient(name = "RailService", targetNamespace = "http://www.norrito.com/service/universal_v30_0", wsdlLocation = "file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class RailService
    extends Service
{

    /**
     * Single shared location for instances built without arguments; null when the static block
     * could not form the URL.
     */
    private final static URL RAILSERVICE_WSDL_LOCATION;
    /**
     * Used only to report a failed location in the static block.
     */
    private final static Logger logger = Logger.getLogger(com.norrito.service.universal_v30_0.RailService.class.getName());

    static {
        // Initialised to null so the final field is definitely assigned even if the URL
        // constructor throws.
        URL url = null;
        try {
            URL baseUrl;
            // This class's directory is the resolution context; getResource can return null, which
            // the URL constructor accepts.
            baseUrl = com.norrito.service.universal_v30_0.RailService.class.getResource(".");
            // The location is an absolute file URL, so resolving it against baseUrl leaves that
            // path unchanged.
            url = new URL(baseUrl, "file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // Logging is the only reaction; no further attempt is made and the field becomes null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/bookingsuite/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Reached on both the success and the failure path, so the field is always assigned.
        RAILSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller replace the default WSDL location and service name.
     */
    public RailService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public RailService() {
        // The Service constructor reads the WSDL here and throws WebServiceException if it holds
        // no service with this QName.
        super(RAILSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/universal_v30_0", "RailService"));
    }

    /**
     * 
     * @return
     *     returns RailCreateReservationPortType
     */
    @WebEndpoint(name = "RailCreateReservationPort")
    public RailCreateReservationPortType getRailCreateReservationPort() {
        // Returns a dynamic proxy for the reservation-creation port; JAX-WS throws
        // WebServiceException if the WSDL declares no such port.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "RailCreateReservationPort"), RailCreateReservationPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns RailCreateReservationPortType
     */
    @WebEndpoint(name = "RailCreateReservationPort")
    public RailCreateReservationPortType getRailCreateReservationPort(WebServiceFeature... features) {
        // Same port, with the given features applied to the proxy.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "RailCreateReservationPort"), RailCreateReservationPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns RailExchangeCreateReservationPortType
     */
    @WebEndpoint(name = "RailExchangeCreateReservationPort")
    public RailExchangeCreateReservationPortType getRailExchangeCreateReservationPort() {
        // Returns a proxy for the exchange port from the same Service instance and WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "RailExchangeCreateReservationPort"), RailExchangeCreateReservationPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns RailExchangeCreateReservationPortType
     */
    @WebEndpoint(name = "RailExchangeCreateReservationPort")
    public RailExchangeCreateReservationPortType getRailExchangeCreateReservationPort(WebServiceFeature... features) {
        // Feature-taking form of the exchange getter; features not passed keep their defaults.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "RailExchangeCreateReservationPort"), RailExchangeCreateReservationPortType.class, features);
    }

}
