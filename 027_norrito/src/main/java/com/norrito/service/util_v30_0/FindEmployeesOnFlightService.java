/*
 * Creates JAX-WS client proxies for the FindEmployeesOnFlight operation. The static block resolves
 * the WSDL location once, when the class loads. The no-argument constructor passes that location
 * and the SERVICE QName to javax.xml.ws.Service. The getters then ask the Service for a proxy
 * typed as FindEmployeesOnFlightServicePortType and bound to the one port QName, so callers
 * construct, take a port, then call service.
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

@WebServiceClient(name = "FindEmployeesOnFlightService", 
                  wsdlLocation = "file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl",
                  targetNamespace = "http://www.norrito.com/service/util_v30_0") 
public class FindEmployeesOnFlightService extends Service {

    /**
     * Assigned exactly once by the static block, and left null when the URL cannot be built.
     */
    private final static URL FINDEMPLOYEESONFLIGHTSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(FindEmployeesOnFlightService.class.getName());

    private final static QName SERVICE = new QName("http://www.norrito.com/service/util_v30_0", "FindEmployeesOnFlightService");
    /**
     * Must name a port of SERVICE in the WSDL, otherwise getPort cannot bind the proxy.
     */
    private final static QName FindEmployeesOnFlightServicePort = new QName("http://www.norrito.com/service/util_v30_0", "FindEmployeesOnFlightServicePort");
    static {
        URL url = null;
        try {
            // Serves only as a context, because the spec below is an absolute file: URL, so the
            // result points at that absolute path.
            URL baseUrl = FindEmployeesOnFlightService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            // The failure is only logged, so class loading goes on with a null location.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Assigned after the try so the final field is definitely set on both the success and the
        // failure path.
        FINDEMPLOYEESONFLIGHTSERVICE_WSDL_LOCATION = url;
    }

    public FindEmployeesOnFlightService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Relies on the statically resolved location, which is null if URL construction failed.
     */
    public FindEmployeesOnFlightService() {
        super(FINDEMPLOYEESONFLIGHTSERVICE_WSDL_LOCATION, SERVICE);
    }

    /**
     *
     * @return
     *     returns FindEmployeesOnFlightServicePortType
     */
    @WebEndpoint(name = "FindEmployeesOnFlightServicePort")
    public FindEmployeesOnFlightServicePortType getFindEmployeesOnFlightServicePort() {
        // Returns a dynamic proxy whose calls are marshalled by JAXB into SOAP messages for this
        // port.
        return super.getPort(FindEmployeesOnFlightServicePort, FindEmployeesOnFlightServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns FindEmployeesOnFlightServicePortType
     */
    @WebEndpoint(name = "FindEmployeesOnFlightServicePort")
    public FindEmployeesOnFlightServicePortType getFindEmployeesOnFlightServicePort(WebServiceFeature... features) {
        // Same lookup, with the given features applied when the proxy is created.
        return super.getPort(FindEmployeesOnFlightServicePort, FindEmployeesOnFlightServicePortType.class, features);
    }

}
