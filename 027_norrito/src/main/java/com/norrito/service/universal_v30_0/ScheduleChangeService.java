/*
 * Gives callers a JAX-WS client for the schedule change acknowledgement service. Loading the class
 * fixes a default WSDL location once. The no-argument constructor passes that location and the
 * fixed service QName to the javax.xml.ws.Service base class. The two port getters then ask the
 * base class for a proxy that implements AckScheduleChangeServicePortType, bound to the
 * AckScheduleChangeServicePort entry of that WSDL. The two-argument constructor skips the default
 * and takes both the location and the service name from the caller. The class declares no instance
 * fields, so every port request goes through state held by Service.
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
 * Service Description of Automatically accept Agency ScheduleChange
 * 
 */
@WebServiceClient(name = "ScheduleChangeService", targetNamespace = "http://www.norrito.com/service/universal_v30_0", wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl")
public class ScheduleChangeService
    extends Service
{

    /**
     * Default WSDL location used only by the no-argument constructor. It is assigned exactly once,
     * in the static block below, and stays null if building the URL failed.
     */
    private final static URL SCHEDULECHANGESERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.universal_v30_0.ScheduleChangeService.class.getName());

    static {
        // Resolves the spec against the directory this class was loaded from. The spec carries its
        // own file scheme and an absolute path, so the base does not change the result, and a null
        // base from getResource is also accepted. The literal must match the wsdlLocation
        // attribute on the class annotation.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.norrito.service.universal_v30_0.ScheduleChangeService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl");
        } catch (MalformedURLException e) {
            // On a malformed spec both warnings are logged and nothing else is tried. The url
            // stays null and is stored as the default location.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/universal_v30_0/UniversalRecord.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        SCHEDULECHANGESERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this constructor to point the client at a different WSDL copy or service name. The
     * static default is ignored here.
     */
    public ScheduleChangeService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * The service QName must match a service element in the WSDL at the default location, or the
     * Service base cannot bind to it.
     */
    public ScheduleChangeService() {
        super(SCHEDULECHANGESERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/universal_v30_0", "ScheduleChangeService"));
    }

    /**
     * 
     * @return
     *     returns AckScheduleChangeServicePortType
     */
    @WebEndpoint(name = "AckScheduleChangeServicePort")
    public AckScheduleChangeServicePortType getAckScheduleChangeServicePort() {
        // The port QName picks the port in the WSDL whose binding and address the proxy uses. The
        // interface class fixes the methods the proxy exposes.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "AckScheduleChangeServicePort"), AckScheduleChangeServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AckScheduleChangeServicePortType
     */
    @WebEndpoint(name = "AckScheduleChangeServicePort")
    public AckScheduleChangeServicePortType getAckScheduleChangeServicePort(WebServiceFeature... features) {
        // Same lookup as the getter above, but the given features (for example addressing or MTOM
        // settings) are applied to the returned proxy. Features left out keep their defaults.
        return super.getPort(new QName("http://www.norrito.com/service/universal_v30_0", "AckScheduleChangeServicePort"), AckScheduleChangeServicePortType.class, features);
    }

}
