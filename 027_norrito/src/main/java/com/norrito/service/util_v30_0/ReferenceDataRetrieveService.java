/*
 * Builds JAX-WS client proxies for the reference-data retrieval port. A static block resolves the
 * WSDL location once, when the class loads. The no-argument constructor passes that location and a
 * fixed service QName to Service, and the two-argument constructor takes both from the caller.
 * Each getter then calls Service.getPort for a ReferenceDataRetrievePortType proxy bound to the
 * ReferenceDataRetrievePort entry, with or without WebServiceFeatures.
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
 * Request for Reference type Data
 * 
 */
@WebServiceClient(name = "ReferenceDataRetrieveService", targetNamespace = "http://www.norrito.com/service/util_v30_0", wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl")
public class ReferenceDataRetrieveService
    extends Service
{

    /**
     * Set exactly once by the static block. It is null if building the URL threw, and in that case
     * the no-argument constructor hands null on to Service.
     */
    private final static URL REFERENCEDATARETRIEVESERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.util_v30_0.ReferenceDataRetrieveService.class.getName());
    static {
        // Starts as null so that the final field still gets its single assignment when the try
        // block fails.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.norrito.service.util_v30_0.ReferenceDataRetrieveService.class.getResource(".");
            // The spec is an absolute file URL, so URL resolution ignores baseUrl here; the base
            // would only count for a relative spec.
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            // Execution continues after logging, and the location field is left null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        REFERENCEDATARETRIEVESERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller point at another WSDL copy or service name and skip the location resolved at
     * class load.
     */
    public ReferenceDataRetrieveService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ReferenceDataRetrieveService() {
        // This namespace and local name must match a service element in the WSDL, the same pair as
        // in the annotation above.
        super(REFERENCEDATARETRIEVESERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/util_v30_0", "ReferenceDataRetrieveService"));
    }

    /**
     * 
     * @return
     *     returns ReferenceDataRetrievePortType
     */
    @WebEndpoint(name = "ReferenceDataRetrievePort")
    public ReferenceDataRetrievePortType getReferenceDataRetrievePort() {
        // The port QName must name a port in the WSDL; getPort throws WebServiceException if it
        // does not.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "ReferenceDataRetrievePort"), ReferenceDataRetrievePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ReferenceDataRetrievePortType
     */
    @WebEndpoint(name = "ReferenceDataRetrievePort")
    public ReferenceDataRetrievePortType getReferenceDataRetrievePort(WebServiceFeature... features) {
        // Features pass through unchanged; an unsupported or incompatible feature makes getPort
        // throw WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "ReferenceDataRetrievePort"), ReferenceDataRetrievePortType.class, features);
    }

}
