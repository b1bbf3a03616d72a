package com.norrito.service.util_v30_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * Client for McoService, which exposes three ports: create agency fee, void, and search. All three
 * are described in the same WSDL file.
 */
@WebServiceClient(name = "McoService", 
                  wsdlLocation = "file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl",
                  targetNamespace = "http://www.norrito.com/service/util_v30_0") 
public class McoService extends Service {

    /**
     * This is set exactly once, in the static block below. It is null if building the URL threw an
     * exception.
     */
    private final static URL MCOSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(McoService.class.getName());

    /**
     * The service QName and the three port QNames must match the WSDL. Otherwise getPort cannot
     * find the port and fails at runtime.
     */
    private final static QName SERVICE = new QName("http://www.norrito.com/service/util_v30_0", "McoService");
    private final static QName McoCreateAgencyFeePort = new QName("http://www.norrito.com/service/util_v30_0", "McoCreateAgencyFeePort");
    private final static QName McoVoidPort = new QName("http://www.norrito.com/service/util_v30_0", "McoVoidPort");
    private final static QName McoSearchPort = new QName("http://www.norrito.com/service/util_v30_0", "McoSearchPort");
    static {
        URL url = null;
        try {
            // This base does not affect the result, because the spec below is an absolute file:
            // URL. A null base is accepted in that case.
            URL baseUrl = McoService.class.getResource(".");
            url = new URL(baseUrl, "file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/builder/projects/sampleapp/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/util_v30_0/Util.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // This sits outside the try so that the final static field is definitely assigned, even on
        // failure.
        MCOSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Pass an alternative WSDL location here when the fixed file path does not exist on the host.
     */
    public McoService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Depends on the static WSDL location. Construction fails if that file cannot be read.
     */
    public McoService() {
        super(MCOSERVICE_WSDL_LOCATION, SERVICE);
    }

    /**
     *
     * @return
     *     returns McoCreateAgencyFeePortType
     */
    @WebEndpoint(name = "McoCreateAgencyFeePort")
    public McoCreateAgencyFeePortType getMcoCreateAgencyFeePort() {
        // Returns a new proxy for the create-agency-fee port. Proxies are not shared between
        // calls.
        return super.getPort(McoCreateAgencyFeePort, McoCreateAgencyFeePortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns McoCreateAgencyFeePortType
     */
    @WebEndpoint(name = "McoCreateAgencyFeePort")
    public McoCreateAgencyFeePortType getMcoCreateAgencyFeePort(WebServiceFeature... features) {
        // The given features configure only this proxy. Features that are not listed keep their
        // default values.
        return super.getPort(McoCreateAgencyFeePort, McoCreateAgencyFeePortType.class, features);
    }


    /**
     *
     * @return
     *     returns McoVoidPortType
     */
    @WebEndpoint(name = "McoVoidPort")
    public McoVoidPortType getMcoVoidPort() {
        // Returns a new proxy for the MCO void port.
        return super.getPort(McoVoidPort, McoVoidPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns McoVoidPortType
     */
    @WebEndpoint(name = "McoVoidPort")
    public McoVoidPortType getMcoVoidPort(WebServiceFeature... features) {
        // The features apply only to the returned void proxy.
        return super.getPort(McoVoidPort, McoVoidPortType.class, features);
    }


    /**
     *
     * @return
     *     returns McoSearchPortType
     */
    @WebEndpoint(name = "McoSearchPort")
    public McoSearchPortType getMcoSearchPort() {
        // Returns a new proxy for the MCO search port.
        return super.getPort(McoSearchPort, McoSearchPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns McoSearchPortType
     */
    @WebEndpoint(name = "McoSearchPort")
    public McoSearchPortType getMcoSearchPort(WebServiceFeature... features) {
        // The features apply only to the returned search proxy.
        return super.getPort(McoSearchPort, McoSearchPortType.class, features);
    }

}
