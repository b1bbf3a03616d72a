package com.norrito.service.vehicle_v30_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * One Service exposes eight vehicle ports from Vehicle.wsdl; each getter pair below returns a
 * proxy for one port type.
 */
@WebServiceClient(name = "VehicleService", 
                  targetNamespace = "http://www.norrito.com/service/vehicle_v30_0", 
                  wsdlLocation = "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/vehicle_v30_0/Vehicle.wsdl") 
public class VehicleService extends Service {

    private final static URL VEHICLESERVICE_WSDL_LOCATION;
    /**
     * Must stay above the static block: static initialisers run top to bottom, and the catch
     * branch logs through this field.
     */
    private final static Logger logger = Logger.getLogger(VehicleService.class.getName());

    static {
        URL url = null;
        try {
            // Not needed to resolve the absolute spec below; it may be null without harm.
            URL baseUrl = VehicleService.class.getResource(".");
            // An absolute "file:" spec overrides the base, so the WSDL is always read from this
            // fixed path.
            url = new URL(baseUrl, "file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/vehicle_v30_0/Vehicle.wsdl");
        } catch (MalformedURLException e) {
            // No fallback attempt follows, whatever this text says; the location ends up null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/devuser/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/vehicle_v30_0/Vehicle.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // Single assignment of the final field; it is null after a MalformedURLException.
        VEHICLESERVICE_WSDL_LOCATION = url;
    }

    /**
     * Preferred where the fixed path is absent: pass an explicit WSDL URL and service QName.
     */
    public VehicleService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public VehicleService() {
        // The service QName uses the vehicle_v30_0 namespace; it must match the WSDL or
        // construction fails.
        super(VEHICLESERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleService"));
    }
    

    /**
     * 
     * @return
     *     returns VehicleSearchServicePortType
     */
    @WebEndpoint(name = "VehicleSearchServicePort")
    public VehicleSearchServicePortType getVehicleSearchServicePort() {
        // The port QName local part must match the WSDL port name exactly, including the "Service"
        // infix.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleSearchServicePort"), VehicleSearchServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns VehicleSearchServicePortType
     */
    @WebEndpoint(name = "VehicleSearchServicePort")
    public VehicleSearchServicePortType getVehicleSearchServicePort(WebServiceFeature... features) {
        // The features apply only to the returned proxy.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleSearchServicePort"), VehicleSearchServicePortType.class, features);
    }


    /**
     * 
     * @return
     *     returns VehicleRetrieveServicePortType
     */
    @WebEndpoint(name = "VehicleRetrieveServicePort")
    public VehicleRetrieveServicePortType getVehicleRetrieveServicePort() {
        // Same namespace as the other vehicle ports; only the local part and interface differ.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleRetrieveServicePort"), VehicleRetrieveServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns VehicleRetrieveServicePortType
     */
    @WebEndpoint(name = "VehicleRetrieveServicePort")
    public VehicleRetrieveServicePortType getVehicleRetrieveServicePort(WebServiceFeature... features) {
        // This overload is the same as the plain form, plus per-proxy features.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleRetrieveServicePort"), VehicleRetrieveServicePortType.class, features);
    }


    /**
     * 
     * @return
     *     returns VehicleLocationDetailServicePortType
     */
    @WebEndpoint(name = "VehicleLocationDetailServicePort")
    public VehicleLocationDetailServicePortType getVehicleLocationDetailServicePort() {
        // The QName and interface must name the same port, or getPort cannot bind the proxy.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleLocationDetailServicePort"), VehicleLocationDetailServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns VehicleLocationDetailServicePortType
     */
    @WebEndpoint(name = "VehicleLocationDetailServicePort")
    public VehicleLocationDetailServicePortType getVehicleLocationDetailServicePort(WebServiceFeature... features) {
        // Features configure only this proxy; omitted ones keep their defaults.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleLocationDetailServicePort"), VehicleLocationDetailServicePortType.class, features);
    }


    /**
     * 
     * @return
     *     returns VehicleRulesServicePortType
     */
    @WebEndpoint(name = "VehicleRulesServicePort")
    public VehicleRulesServicePortType getVehicleRulesServicePort() {
        // Returns a new proxy for the rules port on each call.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleRulesServicePort"), VehicleRulesServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns VehicleRulesServicePortType
     */
    @WebEndpoint(name = "VehicleRulesServicePort")
    public VehicleRulesServicePortType getVehicleRulesServicePort(WebServiceFeature... features) {
        // Per-proxy features for the rules port.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleRulesServicePort"), VehicleRulesServicePortType.class, features);
    }


    /**
     * 
     * @return
     *     returns VehicleKeywordsServicePortType
     */
    @WebEndpoint(name = "VehicleKeywordsServicePort")
    public VehicleKeywordsServicePortType getVehicleKeywordsServicePort() {
        // The QName local part must match the keywords port name in the WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleKeywordsServicePort"), VehicleKeywordsServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns VehicleKeywordsServicePortType
     */
    @WebEndpoint(name = "VehicleKeywordsServicePort")
    public VehicleKeywordsServicePortType getVehicleKeywordsServicePort(WebServiceFeature... features) {
        // Per-proxy features for the keywords port.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleKeywordsServicePort"), VehicleKeywordsServicePortType.class, features);
    }


    /**
     * 
     * @return
     *     returns VehicleLocationServicePortType
     */
    @WebEndpoint(name = "VehicleLocationServicePort")
    public VehicleLocationServicePortType getVehicleLocationServicePort() {
        // Distinct from the location detail port above: a different port name and interface.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleLocationServicePort"), VehicleLocationServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns VehicleLocationServicePortType
     */
    @WebEndpoint(name = "VehicleLocationServicePort")
    public VehicleLocationServicePortType getVehicleLocationServicePort(WebServiceFeature... features) {
        // Per-proxy features for the location port.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleLocationServicePort"), VehicleLocationServicePortType.class, features);
    }


    /**
     * 
     * @return
     *     returns VehicleUpsellSearchServicePortType
     */
    @WebEndpoint(name = "VehicleUpsellSearchServicePort")
    public VehicleUpsellSearchServicePortType getVehicleUpsellSearchServicePort() {
        // The QName local part must match the upsell search port name in the WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleUpsellSearchServicePort"), VehicleUpsellSearchServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns VehicleUpsellSearchServicePortType
     */
    @WebEndpoint(name = "VehicleUpsellSearchServicePort")
    public VehicleUpsellSearchServicePortType getVehicleUpsellSearchServicePort(WebServiceFeature... features) {
        // Per-proxy features for the upsell search port.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleUpsellSearchServicePort"), VehicleUpsellSearchServicePortType.class, features);
    }


    /**
     * 
     * @return
     *     returns VehicleMediaLinksServicePortType
     */
    @WebEndpoint(name = "VehicleMediaLinksServicePort")
    public VehicleMediaLinksServicePortType getVehicleMediaLinksServicePort() {
        // The QName local part must match the media links port name in the WSDL.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleMediaLinksServicePort"), VehicleMediaLinksServicePortType.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns VehicleMediaLinksServicePortType
     */
    @WebEndpoint(name = "VehicleMediaLinksServicePort")
    public VehicleMediaLinksServicePortType getVehicleMediaLinksServicePort(WebServiceFeature... features) {
        // Per-proxy features for the media links port.
        return super.getPort(new QName("http://www.norrito.com/service/vehicle_v30_0", "VehicleMediaLinksServicePort"), VehicleMediaLinksServicePortType.class, features);
    }

}
