/*
 * Supplies client proxies for the upsell admin port. The default WSDL location is resolved once,
 * in a static block. The no-argument constructor pairs it with the UpsellAdminService QName, and
 * the other constructor takes both values as arguments. The getters obtain an UpsellAdminPortType
 * proxy for the UpsellAdminPort from Service.getPort, optionally with features.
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
 * Upsell Admin service admin bo read Data
 * 
 */
@WebServiceClient(name = "UpsellAdminService", targetNamespace = "http://www.norrito.com/service/util_v30_0", wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl")
public class UpsellAdminService
    extends Service
{

    /**
     * Set once at class load; null when building the URL threw.
     */
    private final static URL UPSELLADMINSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.util_v30_0.UpsellAdminService.class.getName());
    static {
        // Null first, so the final field is assigned exactly once on either path.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.norrito.service.util_v30_0.UpsellAdminService.class.getResource(".");
            // The base URL plays no part, because the absolute spec overrides it during
            // resolution.
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            // The class still initialises after this warning, and the default location stays null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        UPSELLADMINSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Takes the WSDL location and service name from the caller.
     */
    public UpsellAdminService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UpsellAdminService() {
        // Service creation fails unless this name matches a service in the WSDL.
        super(UPSELLADMINSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/util_v30_0", "UpsellAdminService"));
    }

    /**
     * 
     * @return
     *     returns UpsellAdminPortType
     */
    @WebEndpoint(name = "UpsellAdminPort")
    public UpsellAdminPortType getUpsellAdminPort() {
        // The port QName must appear in the WSDL, or getPort throws WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "UpsellAdminPort"), UpsellAdminPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UpsellAdminPortType
     */
    @WebEndpoint(name = "UpsellAdminPort")
    public UpsellAdminPortType getUpsellAdminPort(WebServiceFeature... features) {
        // Features go to getPort unchanged, and it rejects unsupported ones with
        // WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "UpsellAdminPort"), UpsellAdminPortType.class, features);
    }

}
