/*
 * Provides JAX-WS clients for importing a universal record. Class loading computes a default WSDL
 * URL once. The no-argument constructor combines it with the UniversalRecordImportService QName,
 * and the other constructor takes both values from the caller instead. The two getters fetch a
 * proxy implementing UniversalRecordImportServicePortType for the UniversalRecordImportServicePort
 * entry, with or without extra features. Invoking service on that proxy sends the import request.
 * The class keeps no instance fields, and the static URL is read only at construction time.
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
 * Service Description of Universal Record Import
 * 
 */
@WebServiceClient(name = "UniversalRecordImportService", targetNamespace = "http://www.norrito.com/service/universal_v30_0", wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class UniversalRecordImportService
    extends Service
{

    /**
     * Set once in the static block below and never reassigned. It is read only by the no-argument
     * constructor and is null after a malformed-URL failure.
     */
    private final static URL UNIVERSALRECORDIMPORTSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.universal_v30_0.UniversalRecordImportService.class.getName());

    static {
        // Starts null so the field gets a value on every path. The spec is absolute, so resolving
        // it against this class's resource directory yields the spec unchanged, including when
        // getResource returns null.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.norrito.service.universal_v30_0.UniversalRecordImportService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // Both lines only log; control continues with url still null. An instance made later
            // with the no-argument constructor receives that null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        UNIVERSALRECORDIMPORTSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Takes the WSDL location and service QName directly from the caller and does not use the
     * static default.
     */
    public UniversalRecordImportService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on the static default location. The QName has to match the WSDL service element and
     * the annotation's name and namespace.
     */
    public UniversalRecordImportService() {
        super(UNIVERSALRECORDIMPORTSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordImportService"));
    }

    /**
     * 
     * @return
     *     returns UniversalRecordImportServicePortType
     */
    @WebEndpoint(name = "UniversalRecordImportServicePort")
    public UniversalRecordImportServicePortType getUniversalRecordImportServicePort() {
        // Looks up the named port in the WSDL and returns a proxy typed as
        // UniversalRecordImportServicePortType. The proxy carries that port's binding and endpoint
        // address.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordImportServicePort"), UniversalRecordImportServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UniversalRecordImportServicePortType
     */
    @WebEndpoint(name = "UniversalRecordImportServicePort")
    public UniversalRecordImportServicePortType getUniversalRecordImportServicePort(WebServiceFeature... features) {
        // Like the getter above, but the supplied WebServiceFeature values configure the proxy.
        // Any feature that is omitted keeps its default.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordImportServicePort"), UniversalRecordImportServicePortType.class, features);
    }

}
