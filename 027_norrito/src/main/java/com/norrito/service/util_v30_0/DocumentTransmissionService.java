/*
 * Creates JAX-WS client proxies for the document transmission port. The static initializer parses
 * the WSDL location once, when the class loads. The no-argument constructor pairs that location
 * with the service QName. getDocumentTransmissionPort then asks the base Service for a proxy typed
 * as DocumentTransmissionPortType, looked up by a port QName that must match the WSDL.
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

@WebServiceClient(name = "DocumentTransmissionService", 
                  wsdlLocation = "file:/Users/developer/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl",
                  targetNamespace = "http://www.norrito.com/service/util_v30_0") 
public class DocumentTransmissionService extends Service {

    /**
     * Set once by the static block, and null if the location cannot be parsed.
     */
    private final static URL WSDL_LOCATION;

    private static final Logger logger = Logger.getLogger(DocumentTransmissionService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = DocumentTransmissionService.class.getResource(".");
            // The spec has its own file scheme and absolute path, so the base from getResource,
            // which may be null, does not affect the result.
            url = new URL(baseUrl, "file:/Users/developer/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            // When parsing throws, url keeps its null value and WSDL_LOCATION becomes null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        WSDL_LOCATION = url;
    }

    /**
     * Lets callers supply a different WSDL location and service name.
     */
    public DocumentTransmissionService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DocumentTransmissionService() {
        // Uses the location fixed at class load. The local part names the service in the WSDL.
        super(WSDL_LOCATION, new QName("http://www.norrito.com/service/util_v30_0", "DocumentTransmissionService"));
    }
    

    /**
     *
     * @return
     *     returns DocumentTransmissionPortType
     */
    @WebEndpoint(name = "DocumentTransmissionPort")
    public DocumentTransmissionPortType getDocumentTransmissionPort() {
        // Looks up the port by QName and binds it to the interface with default features.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "DocumentTransmissionPort"), DocumentTransmissionPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns DocumentTransmissionPortType
     */
    @WebEndpoint(name = "DocumentTransmissionPort")
    public DocumentTransmissionPortType getDocumentTransmissionPort(WebServiceFeature... features) {
        // Same port lookup, with the given features configured on the returned proxy.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "DocumentTransmissionPort"), DocumentTransmissionPortType.class, features);
    }

}
