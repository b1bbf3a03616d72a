/*
 * Builds JAX-WS clients for cancelling a universal record, which the class description says
 * cancels all products within it. The static initializer resolves one default WSDL URL when the
 * class loads. The no-argument constructor uses that URL together with the
 * UniversalRecordCancelService QName. The other constructor lets the caller supply both values
 * instead. Either way, the port getters return a proxy typed as
 * UniversalRecordCancelServicePortType, tied to the UniversalRecordCancelServicePort entry.
 * Calling service on that proxy sends the cancel request. The shared WSDL file also backs the
 * history search, import and modify clients.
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
 * Service Description of Complete Universal Record Cancel - cancelling all products within a Universal Record.
 * 
 */
@WebServiceClient(name = "UniversalRecordCancelService", targetNamespace = "http://www.norrito.com/service/universal_v30_0", wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class UniversalRecordCancelService
    extends Service
{

    /**
     * Holds the location that the static block computes; it is null when the URL could not be
     * built. Only the no-argument constructor reads it, so the two-argument constructor works
     * regardless.
     */
    private final static URL UNIVERSALRECORDCANCELSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.universal_v30_0.UniversalRecordCancelService.class.getName());

    static {
        // Starts as null so that a failure in the try block leaves a defined value to store.
        // Because the spec is an absolute file URL, the class-relative base from getResource has
        // no effect on the result.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.norrito.service.universal_v30_0.UniversalRecordCancelService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged. Execution falls through with url still null, and the
            // static final field receives that null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        UNIVERSALRECORDCANCELSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets the caller override both the WSDL source and the service QName, for example to load a
     * packaged copy of the WSDL. The default location is not consulted.
     */
    public UniversalRecordCancelService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * The service QName here has to agree with the name and targetNamespace on the
     * WebServiceClient annotation and with the WSDL service element.
     */
    public UniversalRecordCancelService() {
        super(UNIVERSALRECORDCANCELSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordCancelService"));
    }

    /**
     * 
     * @return
     *     returns UniversalRecordCancelServicePortType
     */
    @WebEndpoint(name = "UniversalRecordCancelServicePort")
    public UniversalRecordCancelServicePortType getUniversalRecordCancelServicePort() {
        // Returns the proxy for the named port, using the WSDL endpoint address for that port.
        // Each call on the proxy goes out as a SOAP request bound by that port's binding.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordCancelServicePort"), UniversalRecordCancelServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns UniversalRecordCancelServicePortType
     */
    @WebEndpoint(name = "UniversalRecordCancelServicePort")
    public UniversalRecordCancelServicePortType getUniversalRecordCancelServicePort(WebServiceFeature... features) {
        // Same as the no-argument getter, plus the caller's WebServiceFeature settings applied to
        // the proxy. An empty varargs call behaves like the getter above.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "UniversalRecordCancelServicePort"), UniversalRecordCancelServicePortType.class, features);
    }

}
