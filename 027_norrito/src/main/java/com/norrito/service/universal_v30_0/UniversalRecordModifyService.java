/*
 * Creates JAX-WS clients for modifying a universal record. The static initializer settles a
 * default WSDL URL when the class is first loaded. The no-argument constructor passes that URL and
 * the UniversalRecordModifyService QName to the Service base class, and the alternative
 * constructor accepts both from the caller. Each port getter returns a proxy for the
 * UniversalRecordModifyServicePort entry that implements UniversalRecordModifyServicePortType.
 * That proxy's service call can fail with any of three fault exceptions.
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
 * Service Description of Universal Record Modify
 * 
 */
@WebServiceClient(name = "UniversalRecordModifyService", targetNamespace = "http://www.norrito.com/service/universal_v30_0", wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class UniversalRecordModifyService
    extends Service
{

    /**
     * Default location read only by the no-argument constructor. It is assigned once at class load
     * and remains null if the URL could not be formed.
     */
    private final static URL UNIVERSALRECORDMODIFYSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.universal_v30_0.UniversalRecordModifyService.class.getName());

    static {
        // The null initial value guarantees the final field is assigned even on the exception
        // path. Because the spec is absolute, resolving it against the class-relative base leaves
        // it as is.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.norrito.service.universal_v30_0.UniversalRecordModifyService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // Logs the failure and its message, then continues. url is still null here, so the
            // static default becomes null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        UNIVERSALRECORDMODIFYSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Overrides both the WSDL document and the service QName. This is the route when the default
     * location is not usable.
     */
    public UniversalRecordModifyService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the static default location. The QName must match the service element in the WSDL, or
     * the base class cannot bind the service.
     */
    public UniversalRecordModifyService() {
        super(UNIVERSALRECORDMODIFYSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordModifyService"));
    }

    /**
     * 
     * @return
     *     returns UniversalRecordModifyServicePortType
     */
    @WebEndpoint(name = "UniversalRecordModifyServicePort")
    public UniversalRecordModifyServicePortType getUniversalRecordModifyServicePort() {
        // Binds a proxy to the named port of the WSDL service. Methods called on it are sent as
        // SOAP requests to that port's endpoint.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordModifyServicePort"), UniversalRecordModifyServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UniversalRecordModifyServicePortType
     */
    @WebEndpoint(name = "UniversalRecordModifyServicePort")
    public UniversalRecordModifyServicePortType getUniversalRecordModifyServicePort(WebServiceFeature... features) {
        // Adds the caller's features to the proxy configuration. Supported features that are not
        // passed keep their defaults, and an empty call matches the plain getter.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordModifyServicePort"), UniversalRecordModifyServicePortType.class, features);
    }

}
