/*
 * Creates a JAX-WS client service tied to the System WSDL and hands out typed proxies for the
 * cache access port. A static initializer builds the WSDL URL once, when the class loads. The
 * no-argument constructor pairs that URL with the fixed service QName, while the other constructor
 * takes both from the caller. Each getter asks Service.getPort for a proxy implementing
 * ExternalCacheAccessPortType, with optional WebServiceFeature settings.
 */
package com.norrito.service.system_v9_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The name and namespace declared here must agree with the QName built in the no-argument
 * constructor.
 */
@WebServiceClient(name = "ExternalCacheAccessService", targetNamespace = "http://www.norrito.com/service/system_v9_0", wsdlLocation = "file:/Users/dev/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/system_v9_0/System.wsdl")
public class ExternalCacheAccessService
    extends Service
{

    /**
     * Set once in the static block, and it stays null if the URL could not be built.
     */
    private final static URL EXTERNALCACHEACCESSSERVICE_WSDL_LOCATION;
    /**
     * Used only by the static block to report a URL that could not be built.
     */
    private final static Logger logger = Logger.getLogger(com.norrito.service.system_v9_0.ExternalCacheAccessService.class.getName());

    static {
        URL url = null;
        try {
        	// The spec below is an absolute file: URL, so it sets the location; new URL accepts a
        	// null base when the spec has its own scheme.
        	URL baseUrl = com.norrito.service.system_v9_0.ExternalCacheAccessService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/dev/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/system_v9_0/System.wsdl");
        } catch (MalformedURLException e) {
            // A malformed spec is only logged, first the warning and then the exception message,
            // and url keeps its null value.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/dev/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/system_v9_0/System.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Assigned after the try, so the final field is set on both the success and the failure
        // path.
        EXTERNALCACHEACCESSSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers point at a different WSDL copy or service name, and this class performs no
     * checks of its own.
     */
    public ExternalCacheAccessService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ExternalCacheAccessService() {
        // The QName must name a service that the WSDL at this location declares.
        super(EXTERNALCACHEACCESSSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/system_v9_0", "ExternalCacheAccessService"));
    }

    /**
     * 
     * @return
     *     returns ExternalCacheAccessPortType
     */
    @WebEndpoint(name = "ExternalCacheAccessPort")
    public ExternalCacheAccessPortType getExternalCacheAccessPort() {
        // The local part must match a port in the WSDL, and calls on the returned proxy go through
        // ExternalCacheAccessPortType.service.
        return super.getPort(new QName("http://www.norrito.com/service/system_v9_0", "ExternalCacheAccessPort"), ExternalCacheAccessPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ExternalCacheAccessPortType
     */
    @WebEndpoint(name = "ExternalCacheAccessPort")
    public ExternalCacheAccessPortType getExternalCacheAccessPort(WebServiceFeature... features) {
        // Same port, but the given features configure only this proxy, and features left out keep
        // their defaults.
        return super.getPort(new QName("http://www.norrito.com/service/system_v9_0", "ExternalCacheAccessPort"), ExternalCacheAccessPortType.class, features);
    }

}
