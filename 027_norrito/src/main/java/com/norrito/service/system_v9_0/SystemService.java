package com.norrito.service.system_v9_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * Client for the system service, with ping, info and time ports. The WSDL location is an absolute
 * file path.
 */
@WebServiceClient(name = "SystemService", targetNamespace = "http://www.norrito.com/service/system_v9_0", wsdlLocation = "file:/Users/dev/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/system_v9_0/System.wsdl")
public class SystemService
    extends Service
{

    /**
     * This holds the resolved WSDL URL and is null if resolution failed.
     */
    private final static URL SYSTEMSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.norrito.service.system_v9_0.SystemService.class.getName());

    static {
        URL url = null;
        try {
        	// The class-relative base is overridden by the absolute file URL below.
        	URL baseUrl = com.norrito.service.system_v9_0.SystemService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/dev/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/system_v9_0/System.wsdl");
        } catch (MalformedURLException e) {
            // A failure here only warns and leaves the location null; the message's retry does not
            // happen.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/dev/projects/sample/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/system_v9_0/System.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // This is always assigned, so class loading still succeeds when the URL is bad.
        SYSTEMSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this constructor for deployments where the file path does not exist.
     */
    public SystemService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * The default constructor depends on the static WSDL location built above.
     */
    public SystemService() {
        super(SYSTEMSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/system_v9_0", "SystemService"));
    }

    /**
     * 
     * @return
     *     returns SystemPingPortType
     */
    @WebEndpoint(name = "SystemPingPort")
    public SystemPingPortType getSystemPingPort() {
        // A new proxy is returned on each call. Keep it if request context settings are applied.
        return super.getPort(new QName("http://www.norrito.com/service/system_v9_0", "SystemPingPort"), SystemPingPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SystemPingPortType
     */
    @WebEndpoint(name = "SystemPingPort")
    public SystemPingPortType getSystemPingPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/system_v9_0", "SystemPingPort"), SystemPingPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns SystemInfoPortType
     */
    @WebEndpoint(name = "SystemInfoPort")
    public SystemInfoPortType getSystemInfoPort() {
        return super.getPort(new QName("http://www.norrito.com/service/system_v9_0", "SystemInfoPort"), SystemInfoPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SystemInfoPortType
     */
    @WebEndpoint(name = "SystemInfoPort")
    public SystemInfoPortType getSystemInfoPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/system_v9_0", "SystemInfoPort"), SystemInfoPortType.class, features);
    }

    /**
     * 
     * @return
     *     returns SystemTimePortType
     */
    @WebEndpoint(name = "SystemtimePort")
    public SystemTimePortType getSystemtimePort() {
        // The port is named "SystemtimePort" with a lowercase t; this must stay exactly as the
        // WSDL spells it.
        return super.getPort(new QName("http://www.norrito.com/service/system_v9_0", "SystemtimePort"), SystemTimePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SystemTimePortType
     */
    @WebEndpoint(name = "SystemtimePort")
    public SystemTimePortType getSystemtimePort(WebServiceFeature... features) {
        // The odd casing must be kept here as well, because it is the WSDL port name.
        return super.getPort(new QName("http://www.norrito.com/service/system_v9_0", "SystemtimePort"), SystemTimePortType.class, features);
    }

}
