/*
 * Produces client proxies for the upsell admin search port. A static initializer computes the
 * default WSDL URL once per class load. The no-argument constructor uses that URL and the
 * UpsellAdminSearchService QName, and the two-argument form takes both from the caller. Both
 * getters delegate to Service.getPort for an UpsellAdminSearchPortType on the
 * UpsellAdminSearchPort, and one variant accepts features.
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

/**
 * Request for Upsell Admin Search Data
 * 
 */
@WebServiceClient(name = "UpsellAdminSearchService", targetNamespace = "http://www.norrito.com/service/util_v30_0", wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl")
public class UpsellAdminSearchService
    extends Service
{

    /**
     * Written only in the static block; it remains null when URL creation fails.
     */
    private final static URL UPSELLADMINSEARCHSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.util_v30_0.UpsellAdminSearchService.class.getName());
    static {
        // Initialised to null so the final assignment after the catch block always has a value.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.norrito.service.util_v30_0.UpsellAdminSearchService.class.getResource(".");
            // The spec is absolute, so the result does not depend on the package base URL.
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            // The exception is logged and swallowed, leaving the default location null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        UPSELLADMINSEARCHSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Uses the caller's WSDL and service name instead of the static default.
     */
    public UpsellAdminSearchService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UpsellAdminSearchService() {
        // This QName has to match the service element declared in the WSDL.
        super(UPSELLADMINSEARCHSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/util_v30_0", "UpsellAdminSearchService"));
    }

    /**
     * 
     * @return
     *     returns UpsellAdminSearchPortType
     */
    @WebEndpoint(name = "UpsellAdminSearchPort")
    public UpsellAdminSearchPortType getUpsellAdminSearchPort() {
        // If the WSDL has no port with this name, getPort throws WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "UpsellAdminSearchPort"), UpsellAdminSearchPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UpsellAdminSearchPortType
     */
    @WebEndpoint(name = "UpsellAdminSearchPort")
    public UpsellAdminSearchPortType getUpsellAdminSearchPort(WebServiceFeature... features) {
        // The given features are applied to the proxy; unsupported ones make getPort throw
        // WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "UpsellAdminSearchPort"), UpsellAdminSearchPortType.class, features);
    }

}
