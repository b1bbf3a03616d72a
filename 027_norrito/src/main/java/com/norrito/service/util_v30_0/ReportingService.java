/*
 * Creates client proxies for the report retrieval port. The default WSDL URL is fixed once in a
 * static initializer. The no-argument constructor passes it with the ReportingService QName to
 * Service, and the two-argument constructor defers entirely to the caller. The getters request a
 * ReportRetrievePortType proxy for the ReportRetrievePort, with or without features.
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
 * Client for the Reporting service.
 * 
 */
@WebServiceClient(name = "ReportingService", targetNamespace = "http://www.norrito.com/service/util_v30_0", wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl")
public class ReportingService
    extends Service
{

    /**
     * Assigned once in the static block below; null if the URL could not be built.
     */
    private final static URL REPORTINGSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.util_v30_0.ReportingService.class.getName());
    static {
        // The null start value keeps the final field definitely assigned whether or not the try
        // completes.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.norrito.service.util_v30_0.ReportingService.class.getResource(".");
            // Because the spec is absolute, URL resolution ignores the base from getResource.
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            // A failure is only logged; construction through the default constructor then passes a
            // null location.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        REPORTINGSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Bypasses the static location when the caller has its own WSDL or service name.
     */
    public ReportingService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ReportingService() {
        // The namespace and local part must match the WSDL's service element.
        super(REPORTINGSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/util_v30_0", "ReportingService"));
    }

    /**
     * 
     * @return
     *     returns ReportRetrievePortType
     */
    @WebEndpoint(name = "ReportRetrievePort")
    public ReportRetrievePortType getReportRetrievePort() {
        // getPort throws WebServiceException when the named port is absent from the WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "ReportRetrievePort"), ReportRetrievePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns ReportRetrievePortType
     */
    @WebEndpoint(name = "ReportRetrievePort")
    public ReportRetrievePortType getReportRetrievePort(WebServiceFeature... features) {
        // Passes features through; incompatible or unsupported ones cause WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/util_v30_0", "ReportRetrievePort"), ReportRetrievePortType.class, features);
    }

}
