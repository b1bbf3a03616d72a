/*
 * Creates JAX-WS client proxies for two ports of one service, MctCountPort and MctLookupPort. The
 * static block resolves the WSDL location once at class load, and the no-argument constructor
 * passes it with the SERVICE QName to javax.xml.ws.Service. Each pair of getters asks that Service
 * for a proxy of the matching port interface. One MctService instance can therefore hand out both
 * proxies, and they share its WSDL and service name.
 */
package com.norrito.service.util_v30_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "MctService", 
                  wsdlLocation = "file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl",
                  targetNamespace = "http://www.norrito.com/service/util_v30_0") 
public class MctService extends Service {

    /**
     * Set once by the static block, and null when the WSDL URL cannot be constructed.
     */
    private final static URL MCTSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(MctService.class.getName());

    /**
     * Must match a service name in the WSDL, since the no-argument constructor looks up this
     * service there.
     */
    private final static QName SERVICE = new QName("http://www.norrito.com/service/util_v30_0", "MctService");
    /**
     * The two port QNames must each name a port of SERVICE, and each getter pairs one of them with
     * its own interface.
     */
    private final static QName MctCountPort = new QName("http://www.norrito.com/service/util_v30_0", "MctCountPort");
    private final static QName MctLookupPort = new QName("http://www.norrito.com/service/util_v30_0", "MctLookupPort");
    static {
        URL url = null;
        try {
            // Acts only as a context, because the absolute file: spec that follows determines the
            // resulting URL.
            URL baseUrl = MctService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            // Only logged, so the class still loads and the location ends up null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Assigned after the try so the final static field is definitely set whether construction
        // succeeded or failed.
        MCTSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Allows a different WSDL URL or service QName than the compiled-in defaults.
     */
    public MctService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the static location, which may be null after a failed URL construction.
     */
    public MctService() {
        super(MCTSERVICE_WSDL_LOCATION, SERVICE);
    }

    /**
     *
     * @return
     *     returns MctCountPortType
     */
    @WebEndpoint(name = "MctCountPort")
    public MctCountPortType getMctCountPort() {
        // Returns a JAXB-backed dynamic proxy for MctCountPort, and calls on it become SOAP
        // requests to that port.
        return super.getPort(MctCountPort, MctCountPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns MctCountPortType
     */
    @WebEndpoint(name = "MctCountPort")
    public MctCountPortType getMctCountPort(WebServiceFeature... features) {
        // Same as above, with the given features applied to the new proxy.
        return super.getPort(MctCountPort, MctCountPortType.class, features);
    }


    /**
     *
     * @return
     *     returns MctLookupPortType
     */
    @WebEndpoint(name = "MctLookupPort")
    public MctLookupPortType getMctLookupPort() {
        // Returns a dynamic proxy for MctLookupPort, built from the same Service and WSDL as the
        // MctCount proxy.
        return super.getPort(MctLookupPort, MctLookupPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns MctLookupPortType
     */
    @WebEndpoint(name = "MctLookupPort")
    public MctLookupPortType getMctLookupPort(WebServiceFeature... features) {
        // Same lookup, with the given features configured on the proxy.
        return super.getPort(MctLookupPort, MctLookupPortType.class, features);
    }

}
