/*
 * Supplies JAX-WS clients for searching a universal record's history. A static initializer works
 * out a default WSDL URL once per class load. The no-argument constructor passes that URL and the
 * UniversalRecordHistorySearchService QName to the Service base class, while the two-argument
 * constructor takes both from the caller. Both port getters look up the
 * UniversalRecordHistorySearchServicePort entry and return a proxy typed as
 * UniversalRecordHistorySearchPortType. That proxy's service method performs the actual request.
 * No instance state is kept beyond what the Service base holds.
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

/**
 * Service Description of Universal Record History Search
 * 
 */
@WebServiceClient(name = "UniversalRecordHistorySearchService", targetNamespace = "http://www.norrito.com/service/universal_v30_0", wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class UniversalRecordHistorySearchService
    extends Service
{

    /**
     * Shared default for every instance built with the no-argument constructor. It is fixed at
     * class load and is null if the URL construction threw.
     */
    private final static URL UNIVERSALRECORDHISTORYSEARCHSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.universal_v30_0.UniversalRecordHistorySearchService.class.getName());

    static {
        // A null start value lets the assignment after the try block run even when URL
        // construction fails. The base from getResource does not alter the absolute file spec, and
        // a null base is accepted by the URL constructor.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.norrito.service.universal_v30_0.UniversalRecordHistorySearchService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // Only logs the cause; no second attempt is made. The field below then holds null, and
            // the no-argument constructor will pass null on to Service.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        UNIVERSALRECORDHISTORYSEARCHSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Bypasses the static default, so it is the way to run with a WSDL at another location. The
     * serviceName must name a service in that document.
     */
    public UniversalRecordHistorySearchService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * The namespace and local name must stay in step with the WebServiceClient annotation; a
     * mismatch would stop the base class from finding the service in the WSDL.
     */
    public UniversalRecordHistorySearchService() {
        super(UNIVERSALRECORDHISTORYSEARCHSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordHistorySearchService"));
    }

    /**
     * 
     * @return
     *     returns UniversalRecordHistorySearchPortType
     */
    @WebEndpoint(name = "UniversalRecordHistorySearchServicePort")
    public UniversalRecordHistorySearchPortType getUniversalRecordHistorySearchServicePort() {
        // The port QName selects which port of the service the proxy is bound to. The returned
        // object implements UniversalRecordHistorySearchPortType, so a request is sent by calling
        // service on it.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordHistorySearchServicePort"), UniversalRecordHistorySearchPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UniversalRecordHistorySearchPortType
     */
    @WebEndpoint(name = "UniversalRecordHistorySearchServicePort")
    public UniversalRecordHistorySearchPortType getUniversalRecordHistorySearchServicePort(WebServiceFeature... features) {
        // Passes the given features through to the proxy. Features not supplied keep their default
        // values, and calling with none gives the same result as the getter above.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordHistorySearchServicePort"), UniversalRecordHistorySearchPortType.class, features);
    }

}
