package com.norrito.service.terminal_v9_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The wsdlLocation attribute and the static URL below name the same absolute file; a change to one
 * without the other leaves tools and the no-argument constructor reading different contracts.
 */
@WebServiceClient(name = "TerminalService", targetNamespace = "http://www.norrito.com/service/terminal_v9_0", wsdlLocation = "file:/Users/developer/projects/booking/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/terminal_v9_0/Terminal.wsdl")
public class TerminalService
    extends Service
{

    private final static URL TERMINALSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(TerminalService.class.getName());

    static {
        URL url = null;
        try {
            // getResource(".") may return null, for example inside some jars; new URL with a null
            // base still parses the absolute file URL, so the base never changes the result here.
            URL baseUrl = TerminalService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/developer/projects/booking/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/terminal_v9_0/Terminal.wsdl");
        } catch (MalformedURLException e) {
            // No retry follows this message; on failure the location simply stays null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/booking/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/terminal_v9_0/Terminal.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Assigned exactly once whether or not parsing failed, so a MalformedURLException leaves
        // this field null rather than aborting class initialisation.
        TERMINALSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this constructor to point at a WSDL that exists on the running host, since the default
     * one depends on the absolute path above being readable.
     */
    public TerminalService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Passes the static location, which may be null, and the fixed service QName; both must match
     * the service element in the WSDL or Service construction fails.
     */
    public TerminalService() {
        super(TERMINALSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/terminal_v9_0", "TerminalService"));
    }

    /**
     * 
     * @return
     *     returns CreateTerminalSessionServicePortType
     */
    @WebEndpoint(name = "CreateTerminalSessionServicePort")
    public CreateTerminalSessionServicePortType getCreateTerminalSessionServicePort() {
        // Each call asks the Service for a new proxy; the local part must equal a port name in the
        // WSDL, otherwise getPort throws a WebServiceException.
        return super.getPort(new QName("http://www.norrito.com/service/terminal_v9_0", "CreateTerminalSessionServicePort"), CreateTerminalSessionServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns CreateTerminalSessionServicePortType
     */
    @WebEndpoint(name = "CreateTerminalSessionServicePort")
    public CreateTerminalSessionServicePortType getCreateTerminalSessionServicePort(WebServiceFeature... features) {
        // Features apply only to the proxy returned by this call, not to proxies obtained earlier
        // or later.
        return super.getPort(new QName("http://www.norrito.com/service/terminal_v9_0", "CreateTerminalSessionServicePort"), CreateTerminalSessionServicePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns TerminalServicePortType
     */
    @WebEndpoint(name = "TerminalServicePort")
    public TerminalServicePortType getTerminalServicePort() {
        return super.getPort(new QName("http://www.norrito.com/service/terminal_v9_0", "TerminalServicePort"), TerminalServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns TerminalServicePortType
     */
    @WebEndpoint(name = "TerminalServicePort")
    public TerminalServicePortType getTerminalServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/terminal_v9_0", "TerminalServicePort"), TerminalServicePortType.class, features);
    }

    /**
     * 
     * @return
     *     returns EndTerminalSessionServicePortType
     */
    @WebEndpoint(name = "EndTerminalSessionServicePort")
    public EndTerminalSessionServicePortType getEndTerminalSessionServicePort() {
        return super.getPort(new QName("http://www.norrito.com/service/terminal_v9_0", "EndTerminalSessionServicePort"), EndTerminalSessionServicePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns EndTerminalSessionServicePortType
     */
    @WebEndpoint(name = "EndTerminalSessionServicePort")
    public EndTerminalSessionServicePortType getEndTerminalSessionServicePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/terminal_v9_0", "EndTerminalSessionServicePort"), EndTerminalSessionServicePortType.class, features);
    }

}
