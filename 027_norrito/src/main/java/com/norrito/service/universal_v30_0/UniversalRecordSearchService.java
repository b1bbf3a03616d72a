/*
 * Builds a JAX-WS client service whose one port hands out proxies for the universal record search
 * contract. At class load, a static block turns a fixed absolute file location into the WSDL URL.
 * The no-argument constructor pairs that URL with the service name in SERVICE, while the
 * two-argument constructor lets the caller supply both. Each port getter asks the base Service for
 * a proxy bound to the port named by UniversalRecordSearchServicePort.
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

@WebServiceClient(name = "UniversalRecordSearchService", 
                  wsdlLocation = "file:/Users/developer/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl",
                  targetNamespace = "http://www.norrito.com/service/universal_v30_0") 
public class UniversalRecordSearchService extends Service {

    /**
     * Assigned only in the static block. It stays null if building the URL throws, and the
     * no-argument constructor then passes that null on to Service.
     */
    private final static URL WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(UniversalRecordSearchService.class.getName());

    private final static QName SERVICE = new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordSearchService");
    private final static QName UniversalRecordSearchServicePort = new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordSearchServicePort");
    static {
        // Static initializers run in text order, so the logger and QName fields above are already
        // set when this block runs and the catch can log.
        URL url = null;
        try {
            // resolved against this class's location; an absolute spec overrides the base
            URL baseUrl = UniversalRecordSearchService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/developer/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // After logging, the block goes on with url still null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        WSDL_LOCATION = url;
    }

    /**
     * Lets a caller point at another copy of the WSDL, skipping the class-load URL; serviceName
     * must name a service declared in that document.
     */
    public UniversalRecordSearchService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public UniversalRecordSearchService() {
        // Relies on the static block having run, which the JVM guarantees before any constructor.
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     *
     * @return
     *     returns UniversalRecordSearchServicePortType
     */
    @WebEndpoint(name = "UniversalRecordSearchServicePort")
    public UniversalRecordSearchServicePortType getUniversalRecordSearchServicePort() {
        // Each call asks the base Service for a proxy whose calls go to the endpoint the WSDL
        // gives for this port.
        return super.getPort(UniversalRecordSearchServicePort, UniversalRecordSearchServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UniversalRecordSearchServicePortType
     */
    @WebEndpoint(name = "UniversalRecordSearchServicePort")
    public UniversalRecordSearchServicePortType getUniversalRecordSearchServicePort(WebServiceFeature... features) {
        // Same as the no-argument getter, with the given features applied to the proxy; features
        // left out keep their defaults.
        return super.getPort(UniversalRecordSearchServicePort, UniversalRecordSearchServicePortType.class, features);
    }

}
