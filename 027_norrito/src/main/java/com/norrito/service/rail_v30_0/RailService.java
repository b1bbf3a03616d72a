package com.norrito.service.rail_v30_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client for the rail service. The wsdlLocation is an absolute file path, so the
 * no-argument constructor only works where that file exists.
 */
@WebServiceClient(name = "RailService", targetNamespace = "http://www.norrito.com/service/rail_v30_0", wsdlLocation = "file:/Users/dev/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/rail_v30_0/Rail.wsdl")
public class RailService
    extends Service
{

    /**
     * This is resolved once, when the class loads. It stays null if the URL cannot be built.
     */
    private final static URL RAILSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.rail_v30_0.RailService.class.getName());

    static {
        // The value stays null when URL construction throws.
        URL url = null;
        try {
        	// getResource(".") can return null, but the second argument is an absolute file URL,
        	// so the base is ignored when resolving it.
        	URL baseUrl = com.norrito.service.rail_v30_0.RailService.class.getResource(".");
            // Because the spec has its own scheme, the result is the file path as written,
            // independent of where the class was loaded from.
            url = new URL(baseUrl, "file:/Users/dev/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/rail_v30_0/Rail.wsdl");
        } catch (MalformedURLException e) {
            // This only logs a warning; nothing in this block makes a retry, despite the message
            // text.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/dev/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/rail_v30_0/Rail.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // This assignment is always reached, so a failed URL leaves a null location instead of
        // failing class initialisation.
        RAILSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this constructor to point at a WSDL that is reachable at run time. The service name must
     * match the one declared in that WSDL.
     */
    public RailService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * This relies on the static WSDL location, which may be null or may name a missing file.
     */
    public RailService() {
        super(RAILSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/rail_v30_0", "RailService"));
    }

    /**
     * 
     * @return
     *     returns RailAvailabilitySearchPortType
     */
    @WebEndpoint(name = "RailAvailabilitySearchPort")
    public RailAvailabilitySearchPortType getRailAvailabilitySearchPort() {
        // The port QName must match a port in the WSDL service element, or getPort fails.
        return super.getPort(new QName("http://www.norrito.com/service/rail_v30_0", "RailAvailabilitySearchPort"), RailAvailabilitySearchPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns RailAvailabilitySearchPortType
     */
    @WebEndpoint(name = "RailAvailabilitySearchPort")
    public RailAvailabilitySearchPortType getRailAvailabilitySearchPort(WebServiceFeature... features) {
        // Features not passed here keep their default values on the proxy.
        return super.getPort(new QName("http://www.norrito.com/service/rail_v30_0", "RailAvailabilitySearchPort"), RailAvailabilitySearchPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns RailRefundQuotePortType
     */
    @WebEndpoint(name = "RailRefundQuotePort")
    public RailRefundQuotePortType getRailRefundQuotePort() {
        // This returns a new proxy on each call. Callers that configure the proxy should keep the
        // returned instance.
        return super.getPort(new QName("http://www.norrito.com/service/rail_v30_0", "RailRefundQuotePort"), RailRefundQuotePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns RailRefundQuotePortType
     */
    @WebEndpoint(name = "RailRefundQuotePort")
    public RailRefundQuotePortType getRailRefundQuotePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/rail_v30_0", "RailRefundQuotePort"), RailRefundQuotePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns RailRefundPortType
     */
    @WebEndpoint(name = "RailRefundPort")
    public RailRefundPortType getRailRefundPort() {
        // The local part "RailRefundPort" must match the WSDL port name exactly.
        return super.getPort(new QName("http://www.norrito.com/service/rail_v30_0", "RailRefundPort"), RailRefundPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns RailRefundPortType
     */
    @WebEndpoint(name = "RailRefundPort")
    public RailRefundPortType getRailRefundPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/rail_v30_0", "RailRefundPort"), RailRefundPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns RailExchangeQuotePortType
     */
    @WebEndpoint(name = "RailExchangeQuotePort")
    public RailExchangeQuotePortType getRailExchangeQuotePort() {
        // The interface given here must be the one bound to the named port.
        return super.getPort(new QName("http://www.norrito.com/service/rail_v30_0", "RailExchangeQuotePort"), RailExchangeQuotePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns RailExchangeQuotePortType
     */
    @WebEndpoint(name = "RailExchangeQuotePort")
    public RailExchangeQuotePortType getRailExchangeQuotePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/rail_v30_0", "RailExchangeQuotePort"), RailExchangeQuotePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns RailSeatMapPortType
     */
    @WebEndpoint(name = "RailSeatMapPort")
    public RailSeatMapPortType getRailSeatMapPort() {
        // A separate proxy is returned for each port type, because every operation is named
        // service.
        return super.getPort(new QName("http://www.norrito.com/service/rail_v30_0", "RailSeatMapPort"), RailSeatMapPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns RailSeatMapPortType
     */
    @WebEndpoint(name = "RailSeatMapPort")
    public RailSeatMapPortType getRailSeatMapPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/rail_v30_0", "RailSeatMapPort"), RailSeatMapPortType.class, features);
    }

}
