package com.norrito.service.gdsqueue_v30_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * JAX-WS client for the GDS queue service. Each port getter builds a proxy for one operation from
 * the WSDL named here. The wsdlLocation is an absolute file URL, so the no-argument constructor
 * only works where that file exists. Other hosts should use the constructor that takes a URL.
 */
@WebServiceClient(targetNamespace = "http://www.norrito.com/service/gdsQueue_v30_0", name = "GdsQueueService", wsdlLocation = "file:/Users/builder/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/gdsQueue_v30_0/GDSQueue.wsdl")
public class GdsQueueService
        extends Service {

    /**
     * Null when the URL could not be built. The no-argument constructor then passes null to
     * Service, which must then resolve the service without a WSDL document.
     */
    private final static URL GDSQUEUESERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.gdsqueue_v30_0.GdsQueueService.class.getName());

    static {
        // Stays null if the URL constructor throws, so a malformed location leaves the static
        // field null instead of failing class loading.
        URL url = null;
        try {
            URL baseUrl;
            // The base only matters for relative specs. The absolute file: spec below ignores it,
            // and getResource may return null here without harm.
            baseUrl = com.norrito.service.gdsqueue_v30_0.GdsQueueService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/builder/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/gdsQueue_v30_0/GDSQueue.wsdl");
        } catch (MalformedURLException e) {
            // Only logged. Despite the wording, nothing retries, and the field ends up null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/builder/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/gdsQueue_v30_0/GDSQueue.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Assigned exactly once, outside the try, so the final field is set on both the success
        // path and the failure path.
        GDSQUEUESERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this to point at a WSDL that exists on the running host. serviceName must match the
     * service element in that WSDL.
     */
    public GdsQueueService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on the WSDL location built at class load. That file path exists only on the machine
     * that generated this class.
     */
    public GdsQueueService() {
        super(GDSQUEUESERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsQueueService"));
    }

    /**
     * @return returns GdsQueueCountServicePortType
     */
    @WebEndpoint(name = "GdsQueueCountServicePort")
    public GdsQueueCountServicePortType getGdsQueueCountServicePort() {
        // The port QName must match a port in the WSDL. An unknown name makes getPort throw
        // WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsQueueCountServicePort"), GdsQueueCountServicePortType.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to
     *                 configure on the proxy.  Supported features not in the
     *                 <code>features</code>
     *                 parameter will have their default values.
     * @return returns GdsQueueCountServicePortType
     */
    @WebEndpoint(name = "GdsQueueCountServicePort")
    public GdsQueueCountServicePortType getGdsQueueCountServicePort(WebServiceFeature... features) {
        // Features passed here apply only to this proxy. Any supported feature that is left out
        // keeps its default.
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsQueueCountServicePort"), GdsQueueCountServicePortType.class, features);
    }

    /**
     * @return returns GdsQueueListServicePortType
     */
    @WebEndpoint(name = "GdsQueueListServicePort")
    public GdsQueueListServicePortType getGdsQueueListServicePort() {
        // Each call returns a new proxy. Callers that want to reuse request-context settings
        // should keep the returned port.
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsQueueListServicePort"), GdsQueueListServicePortType.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to
     *                 configure on the proxy.  Supported features not in the
     *                 <code>features</code>
     *                 parameter will have their default values.
     * @return returns GdsQueueListServicePortType
     */
    @WebEndpoint(name = "GdsQueueListServicePort")
    public GdsQueueListServicePortType getGdsQueueListServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsQueueListServicePort"), GdsQueueListServicePortType.class, features);
    }

    /**
     * @return returns GdsQueuePlaceServicePortType
     */
    @WebEndpoint(name = "GdsQueuePlaceServicePort")
    public GdsQueuePlaceServicePortType getGdsQueuePlaceServicePort() {
        // Uses the same namespace as the other ports. Only the local part selects the operation.
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsQueuePlaceServicePort"), GdsQueuePlaceServicePortType.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to
     *                 configure on the proxy.  Supported features not in the
     *                 <code>features</code>
     *                 parameter will have their default values.
     * @return returns GdsQueuePlaceServicePortType
     */
    @WebEndpoint(name = "GdsQueuePlaceServicePort")
    public GdsQueuePlaceServicePortType getGdsQueuePlaceServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsQueuePlaceServicePort"), GdsQueuePlaceServicePortType.class, features);
    }

    /**
     * @return returns GdsEnterQueueServicePortType
     */
    @WebEndpoint(name = "GdsEnterQueueServicePort")
    public GdsEnterQueueServicePortType getGdsEnterQueueServicePort() {
        // Returns a proxy bound to GdsEnterQueueServicePortType, whose interface is defined
        // elsewhere in this package.
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsEnterQueueServicePort"), GdsEnterQueueServicePortType.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to
     *                 configure on the proxy.  Supported features not in the
     *                 <code>features</code>
     *                 parameter will have their default values.
     * @return returns GdsEnterQueueServicePortType
     */
    @WebEndpoint(name = "GdsEnterQueueServicePort")
    public GdsEnterQueueServicePortType getGdsEnterQueueServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsEnterQueueServicePort"), GdsEnterQueueServicePortType.class, features);
    }

    /**
     * @return returns GdsExitQueueServicePortType
     */
    @WebEndpoint(name = "GdsExitQueueServicePort")
    public GdsExitQueueServicePortType getGdsExitQueueServicePort() {
        // Returns a proxy bound to the exit-queue port named in the WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsExitQueueServicePort"), GdsExitQueueServicePortType.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to
     *                 configure on the proxy.  Supported features not in the
     *                 <code>features</code>
     *                 parameter will have their default values.
     * @return returns GdsExitQueueServicePortType
     */
    @WebEndpoint(name = "GdsExitQueueServicePort")
    public GdsExitQueueServicePortType getGdsExitQueueServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsExitQueueServicePort"), GdsExitQueueServicePortType.class, features);
    }

    /**
     * @return returns GdsNextOnQueueServicePortType
     */
    @WebEndpoint(name = "GdsNextOnQueueServicePort")
    public GdsNextOnQueueServicePortType getGdsNextOnQueueServicePort() {
        // Returns a proxy bound to the next-on-queue port named in the WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsNextOnQueueServicePort"), GdsNextOnQueueServicePortType.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to
     *                 configure on the proxy.  Supported features not in the
     *                 <code>features</code>
     *                 parameter will have their default values.
     * @return returns GdsNextOnQueueServicePortType
     */
    @WebEndpoint(name = "GdsNextOnQueueServicePort")
    public GdsNextOnQueueServicePortType getGdsNextOnQueueServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsNextOnQueueServicePort"), GdsNextOnQueueServicePortType.class, features);
    }

    /**
     * @return returns GdsClearQueueServicePortType
     */
    @WebEndpoint(name = "GdsClearQueueServicePort")
    public GdsClearQueueServicePortType getGdsClearQueueServicePort() {
        // Returns a proxy bound to the clear-queue port named in the WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsClearQueueServicePort"), GdsClearQueueServicePortType.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to
     *                 configure on the proxy.  Supported features not in the
     *                 <code>features</code>
     *                 parameter will have their default values.
     * @return returns GdsClearQueueServicePortType
     */
    @WebEndpoint(name = "GdsClearQueueServicePort")
    public GdsClearQueueServicePortType getGdsClearQueueServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsClearQueueServicePort"), GdsClearQueueServicePortType.class, features);
    }

    /**
     * @return returns GdsQueueAgentListServicePortType
     */
    @WebEndpoint(name = "GdsQueueAgentListServicePort")
    public GdsQueueAgentListServicePortType getGdsQueueAgentListServicePort() {
        // Returns a proxy bound to the agent-list port named in the WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsQueueAgentListServicePort"), GdsQueueAgentListServicePortType.class);
    }

    /**
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to
     *                 configure on the proxy.  Supported features not in the
     *                 <code>features</code>
     *                 parameter will have their default values.
     * @return returns GdsQueueAgentListServicePortType
     */
    @WebEndpoint(name = "GdsQueueAgentListServicePort")
    public GdsQueueAgentListServicePortType getGdsQueueAgentListServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/gdsQueue_v30_0", "GdsQueueAgentListServicePort"), GdsQueueAgentListServicePortType.class, features);
    }

}
