/*
 * Builds a JAX-WS client service whose one port yields proxies for the universal record retrieve
 * contract. It reads the same WSDL file as UniversalRecordSearchService. The file location is
 * resolved once, when the class loads, into WSDL_LOCATION. The no-argument constructor then ties
 * that URL to the service name in SERVICE. The getters ask the base Service for a retrieve proxy,
 * with or without extra features.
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

@WebServiceClient(name = "UniversalRecordService", 
                  wsdlLocation = "file:/Users/developer/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl",
                  targetNamespace = "http://www.norrito.com/service/universal_v30_0") 
public class UniversalRecordService extends Service {

    /**
     * Written once by the static block; it is null when the URL could not be built, and that null
     * reaches the no-argument constructor.
     */
    private final static URL WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(UniversalRecordService.class.getName());

    private final static QName SERVICE = new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordService");
    /**
     * The port name passed to getPort; it must match a port the WSDL declares under this service.
     */
    private final static QName UniversalRecordRetrieveServicePort = new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordRetrieveServicePort");
    static {
        // Runs after the logger and QName fields are initialized, since static initializers run in
        // text order, so the catch can log.
        URL url = null;
        try {
            // resolved against this class's location; an absolute spec overrides the base
            URL baseUrl = UniversalRecordService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/developer/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // Once these warnings are logged, execution continues with url left null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        WSDL_LOCATION = url;
    }

    /**
     * Uses the caller's WSDL location and service name instead of the class-load values; the name
     * must match a service in that document.
     */
    public UniversalRecordService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UniversalRecordService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     *
     * @return
     *     returns UniversalRecordRetrieveServicePortType
     */
    @WebEndpoint(name = "UniversalRecordRetrieveServicePort")
    public UniversalRecordRetrieveServicePortType getUniversalRecordRetrieveServicePort() {
        // Returns a proxy implementing the retrieve contract, bound to the port named above; calls
        // on it go to the endpoint address the WSDL gives for that port.
        return super.getPort(UniversalRecordRetrieveServicePort, UniversalRecordRetrieveServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UniversalRecordRetrieveServicePortType
     */
    @WebEndpoint(name = "UniversalRecordRetrieveServicePort")
    public UniversalRecordRetrieveServicePortType getUniversalRecordRetrieveServicePort(WebServiceFeature... features) {
        // As the plain getter, but applies the given features to the proxy; features not passed
        // keep their default values.
        return super.getPort(UniversalRecordRetrieveServicePort, UniversalRecordRetrieveServicePortType.class, features);
    }

}
