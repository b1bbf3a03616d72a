package com.norrito.service.hotel_v30_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * Binds this client to the hotel_v30_0 namespace. Every port QName below must use the same
 * namespace, or the port lookup will not match the WSDL.
 */
@WebServiceClient(name = "HotelService", targetNamespace = "http://www.norrito.com/service/hotel_v30_0",
        wsdlLocation = "file:/Users/developer/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/hotel_v30_0/Hotel.wsdl")
public class HotelService extends Service {

    /**
     * Resolved once at class load and shared by every instance built with the no-argument
     * constructor. It stays null if the URL could not be formed.
     */
    private static final URL HOTELSERVICE_WSDL_LOCATION;

    private static final Logger logger = Logger.getLogger(com.norrito.service.hotel_v30_0.HotelService.class.getName());

    static {
        // Starts as null so the final field is always assigned, even when URL construction throws.
        URL url = null;
        try {
            URL baseUrl;
            // The class-relative base is passed in, but the spec below is an absolute file: URL,
            // so the URL constructor ignores the base. Changing the spec to a relative path would
            // make it resolve against this class's package location.
            baseUrl = com.norrito.service.hotel_v30_0.HotelService.class.getResource(".");
            // Pointing at a file on disk means the default constructor depends on that file
            // existing on the machine that runs this code.
            url =
                    new URL(baseUrl,
                            "file:/Users/developer/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/hotel_v30_0/Hotel.wsdl");
        } catch (MalformedURLException e) {
            // Only logs the failure. The field is still assigned null below, and construction of
            // the class goes on.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/sampleproject/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/hotel_v30_0/Hotel.wsdl', retrying as a local file");
            // Logs the exception's own message separately, so the cause is visible alongside the
            // location.
            logger.warning(e.getMessage());
        }
        // Assigned exactly once, after the try block, as a static final field requires.
        HOTELSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this constructor to supply a WSDL location other than the built-in one, such as a
     * classpath resource. The service name must match a service element in that WSDL.
     */
    public HotelService(URL wsdlLocation, QName serviceName) {
        // The base Service reads the WSDL here, so a bad location fails at construction rather
        // than at the first call.
        super(wsdlLocation, serviceName);
    }

    /**
     * Uses the location resolved in the static block, with the service name declared in the class
     * annotation.
     */
    public HotelService() {
        super(HOTELSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/hotel_v30_0", "HotelService"));
    }

    /**
     * 
     * @return returns HotelSearchServicePortType
     */
    @WebEndpoint(name = "HotelSearchServicePort")
    public HotelSearchServicePortType getHotelSearchServicePort() {
        // The local part must equal the port name in the WSDL and in the @WebEndpoint annotation
        // above. A mismatch makes getPort fail at runtime rather than at compile time.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelSearchServicePort"),
                HotelSearchServicePortType.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *        the<code>features</code> parameter will have their default values.
     * @return returns HotelSearchServicePortType
     */
    @WebEndpoint(name = "HotelSearchServicePort")
    public HotelSearchServicePortType getHotelSearchServicePort(WebServiceFeature... features) {
        // Same port as the no-argument overload. Any features given, such as addressing or MTOM,
        // apply only to the proxy returned by this call.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelSearchServicePort"),
                HotelSearchServicePortType.class, features);
    }

    /**
     * 
     * @return returns HotelMediaLinksServicePortType
     */
    @WebEndpoint(name = "HotelMediaLinksServicePort")
    public HotelMediaLinksServicePortType getHotelMediaLinksServicePort() {
        // Each call asks the runtime for a proxy. Callers that reuse one should configure it
        // before sharing it.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelMediaLinksServicePort"),
                HotelMediaLinksServicePortType.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *        the<code>features</code> parameter will have their default values.
     * @return returns HotelMediaLinksServicePortType
     */
    @WebEndpoint(name = "HotelMediaLinksServicePort")
    public HotelMediaLinksServicePortType getHotelMediaLinksServicePort(WebServiceFeature... features) {
        // Features not passed keep their default values on this proxy.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelMediaLinksServicePort"),
                HotelMediaLinksServicePortType.class, features);
    }

    /**
     * 
     * @return returns HotelDetailsServicePortType
     */
    @WebEndpoint(name = "HotelDetailsServicePort")
    public HotelDetailsServicePortType getHotelDetailsServicePort() {
        // The port name and the interface type must stay paired. Passing another PortType class
        // for this QName breaks the binding.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelDetailsServicePort"),
                HotelDetailsServicePortType.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *        the<code>features</code> parameter will have their default values.
     * @return returns HotelDetailsServicePortType
     */
    @WebEndpoint(name = "HotelDetailsServicePort")
    public HotelDetailsServicePortType getHotelDetailsServicePort(WebServiceFeature... features) {
        // Same lookup as above, with per-proxy features.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelDetailsServicePort"),
                HotelDetailsServicePortType.class, features);
    }

    /**
     * 
     * @return returns HotelRetrieveServicePortType
     */
    @WebEndpoint(name = "HotelRetrieveServicePort")
    public HotelRetrieveServicePortType getHotelRetrieveServicePort() {
        // The port name must match the WSDL port element exactly, including case.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelRetrieveServicePort"),
                HotelRetrieveServicePortType.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *        the<code>features</code> parameter will have their default values.
     * @return returns HotelRetrieveServicePortType
     */
    @WebEndpoint(name = "HotelRetrieveServicePort")
    public HotelRetrieveServicePortType getHotelRetrieveServicePort(WebServiceFeature... features) {
        // Same lookup as above, with per-proxy features.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelRetrieveServicePort"),
                HotelRetrieveServicePortType.class, features);
    }

    /**
     * 
     * @return returns HotelRulesServicePortType
     */
    @WebEndpoint(name = "HotelRulesServicePort")
    public HotelRulesServicePortType getHotelRulesServicePort() {
        // The port name must match the WSDL port element exactly.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelRulesServicePort"),
                HotelRulesServicePortType.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *        the<code>features</code> parameter will have their default values.
     * @return returns HotelRulesServicePortType
     */
    @WebEndpoint(name = "HotelRulesServicePort")
    public HotelRulesServicePortType getHotelRulesServicePort(WebServiceFeature... features) {
        // Same lookup as above, with per-proxy features.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelRulesServicePort"),
                HotelRulesServicePortType.class, features);
    }

    /**
     * 
     * @return returns HotelUpsellSearchServicePortType
     */
    @WebEndpoint(name = "HotelUpsellSearchServicePort")
    public HotelUpsellSearchServicePortType getHotelUpsellSearchServicePort() {
        // The port is named UpsellSearch, but its interface exchanges HotelUpsellDetails messages.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelUpsellSearchServicePort"),
                HotelUpsellSearchServicePortType.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *        the<code>features</code> parameter will have their default values.
     * @return returns HotelUpsellSearchServicePortType
     */
    @WebEndpoint(name = "HotelUpsellSearchServicePort")
    public HotelUpsellSearchServicePortType getHotelUpsellSearchServicePort(WebServiceFeature... features) {
        // Same lookup as above, with per-proxy features.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelUpsellSearchServicePort"),
                HotelUpsellSearchServicePortType.class, features);
    }

    /**
     * 
     * @return returns HotelSearchAvailabilityAsynchServicePortType
     */
    @WebEndpoint(name = "HotelSearchAvailabilityAsynchServicePort")
    public HotelSearchAvailabilityAsynchServicePortType getHotelSearchAvailabilityAsynchServicePort() {
        // The port name keeps the "Asynch" spelling used in the WSDL. It must not be corrected
        // here alone.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0",
                "HotelSearchAvailabilityAsynchServicePort"), HotelSearchAvailabilityAsynchServicePortType.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *        the<code>features</code> parameter will have their default values.
     * @return returns HotelSearchAvailabilityAsynchServicePortType
     */
    @WebEndpoint(name = "HotelSearchAvailabilityAsynchServicePort")
    public HotelSearchAvailabilityAsynchServicePortType getHotelSearchAvailabilityAsynchServicePort(WebServiceFeature... features) {
        // Same lookup as above, with per-proxy features.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0",
                "HotelSearchAvailabilityAsynchServicePort"), HotelSearchAvailabilityAsynchServicePortType.class, features);
    }

    /**
     * 
     * @return returns HotelKeywordsServicePortType
     */
    @WebEndpoint(name = "HotelKeywordsServicePort")
    public HotelKeywordsServicePortType getHotelKeywordsServicePort() {
        // The port name must match the WSDL port element exactly.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelKeywordsServicePort"),
                HotelKeywordsServicePortType.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *        the<code>features</code> parameter will have their default values.
     * @return returns HotelKeywordsServicePortType
     */
    @WebEndpoint(name = "HotelKeywordsServicePort")
    public HotelKeywordsServicePortType getHotelKeywordsServicePort(WebServiceFeature... features) {
        // Same lookup as above, with per-proxy features.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelKeywordsServicePort"),
                HotelKeywordsServicePortType.class, features);
    }

    /**
     * 
     * @return returns HotelSuperShopperServicePortType
     */
    @WebEndpoint(name = "HotelSuperShopperServicePort")
    public HotelSuperShopperServicePortType getHotelSuperShopperServicePort() {
        // Returns the proxy whose service method takes a HotelSuperShopperReq.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelSuperShopperServicePort"),
                HotelSuperShopperServicePortType.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *        the<code>features</code> parameter will have their default values.
     * @return returns HotelSuperShopperServicePortType
     */
    @WebEndpoint(name = "HotelSuperShopperServicePort")
    public HotelSuperShopperServicePortType getHotelSuperShopperServicePort(WebServiceFeature... features) {
        // Same lookup as above, with per-proxy features.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0", "HotelSuperShopperServicePort"),
                HotelSuperShopperServicePortType.class, features);
    }

    /**
     * 
     * @return returns RetrieveHotelSearchAvailabilityServicePortType
     */
    @WebEndpoint(name = "RetrieveHotelSearchAvailabilityServicePort")
    public RetrieveHotelSearchAvailabilityServicePortType getRetrieveHotelSearchAvailabilityServicePort() {
        // Returns the proxy for RetrieveHotelSearchAvailabilityReq messages.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0",
                "RetrieveHotelSearchAvailabilityServicePort"), RetrieveHotelSearchAvailabilityServicePortType.class);
    }

    /**
     * 
     * @param features A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy. Supported features not in
     *        the<code>features</code> parameter will have their default values.
     * @return returns RetrieveHotelSearchAvailabilityServicePortType
     */
    @WebEndpoint(name = "RetrieveHotelSearchAvailabilityServicePort")
    public RetrieveHotelSearchAvailabilityServicePortType getRetrieveHotelSearchAvailabilityServicePort(
            WebServiceFeature... features) {
        // Same lookup as above, with per-proxy features.
        return super.getPort(new QName("http://www.norrito.com/service/hotel_v30_0",
                "RetrieveHotelSearchAvailabilityServicePort"), RetrieveHotelSearchAvailabilityServicePortType.class, features);
    }
}
