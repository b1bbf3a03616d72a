package com.norrito.service.air_v30_0;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

/**
 * The WSDL location is an absolute file URL into a build machine's source tree, so the default
 * constructor only finds the contract where that exact path exists; elsewhere, use the
 * two-argument constructor with a reachable WSDL.
 */
@WebServiceClient(name = "AirService", 
                  wsdlLocation = "file:/Users/developer/projects/workspace/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/air_v30_0/Air.wsdl",
                  targetNamespace = "http://www.norrito.com/service/air_v30_0") 
public class AirService extends Service {

    /**
     * Resolved once when the class loads and shared by every instance made with the no-argument
     * constructor; it stays null if the URL could not be built.
     */
    private final static URL AIRSERVICE_WSDL_LOCATION;
    /**
     * The logger is named after this class, so the URL warnings below can be filtered or silenced
     * by that name.
     */
    private final static Logger logger = Logger.getLogger(com.norrito.service.air_v30_0.AirService.class.getName());

    static {
        // Starts as null so that a malformed URL leaves the field null rather than aborting class
        // initialisation.
        URL url = null;
        try {
            // The base is this class's package directory. Because the second argument is an
            // absolute "file:" URL, the base does not affect the result, and a null base is
            // accepted here.
            URL baseUrl = com.norrito.service.air_v30_0.AirService.class.getResource(".");
            // The URL constructor only checks syntax; it does not open the file, so a missing WSDL
            // is not noticed until a Service is built from it.
            url = new URL(baseUrl, "file:/Users/developer/projects/workspace/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/air_v30_0/Air.wsdl");
        } catch (MalformedURLException e) {
            // Despite the wording, nothing further is attempted after this warning; the field is
            // simply left null.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/Users/developer/projects/workspace/project_norrito_adaptor/osgi_supplier_norrito_uapi/norrito-uapi-contract/src/main/resources/schema/Release-V8.1.0.78-V8.1/air_v30_0/Air.wsdl', retrying as a local file");
            // The exception message goes to the log as a second warning and the exception is
            // swallowed, so class loading still succeeds.
            logger.warning(e.getMessage());
        }
        // This is the only assignment of the final static field, and it runs on both the success
        // and the failure path.
        AIRSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Use this constructor when the WSDL lives somewhere other than the built-in path, or when
     * another service QName is needed. Both values go straight to the JAX-WS Service base class.
     */
    public AirService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * The service QName must match the service element in the WSDL's target namespace, or the
     * runtime cannot find the service.
     */
    public AirService() {
        super(AIRSERVICE_WSDL_LOCATION, new QName("http://www.norrito.com/service/air_v30_0", "AirService"));
    }

    /**
     *
     * @return
     *     returns AirRepriceSearchPortType
     */
    @WebEndpoint(name = "AirRepriceSearchPort")
    public AirRepriceSearchPortType getAirRepriceSearchPort() {
        // Each call asks the JAX-WS runtime for a proxy bound to this port QName. The local part
        // must match the port name in the WSDL exactly.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirRepriceSearchPort"), AirRepriceSearchPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirRepriceSearchPortType
     */
    @WebEndpoint(name = "AirRepriceSearchPort")
    public AirRepriceSearchPortType getAirRepriceSearchPort(WebServiceFeature... features) {
        // Features passed here apply only to this proxy; any supported feature left out keeps its
        // default value.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirRepriceSearchPort"), AirRepriceSearchPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirScheduleSearchPortType
     */
    @WebEndpoint(name = "AirScheduleSearchPort")
    public AirScheduleSearchPortType getAirScheduleSearchPort() {
        // The port QName and the interface form a pair; pairing a port name with the wrong
        // interface makes getPort fail at runtime.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirScheduleSearchPort"), AirScheduleSearchPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirScheduleSearchPortType
     */
    @WebEndpoint(name = "AirScheduleSearchPort")
    public AirScheduleSearchPortType getAirScheduleSearchPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirScheduleSearchPort"), AirScheduleSearchPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirLowFareSearchPortType
     */
    @WebEndpoint(name = "AirLowFareSearchPort")
    public AirLowFareSearchPortType getAirLowFareSearchPort() {
        // Low fare search proxy; the port name string must stay in step with the WebEndpoint name
        // above.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirLowFareSearchPort"), AirLowFareSearchPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirLowFareSearchPortType
     */
    @WebEndpoint(name = "AirLowFareSearchPort")
    public AirLowFareSearchPortType getAirLowFareSearchPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirLowFareSearchPort"), AirLowFareSearchPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirLowFareSearchAsynchPortType
     */
    @WebEndpoint(name = "AirLowFareSearchAsynchPort")
    public AirLowFareSearchAsynchPortType getAirLowFareSearchAsynchPort() {
        // The asynchronous low fare search has its own port and interface, separate from the
        // synchronous one.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirLowFareSearchAsynchPort"), AirLowFareSearchAsynchPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirLowFareSearchAsynchPortType
     */
    @WebEndpoint(name = "AirLowFareSearchAsynchPort")
    public AirLowFareSearchAsynchPortType getAirLowFareSearchAsynchPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirLowFareSearchAsynchPort"), AirLowFareSearchAsynchPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirRetrieveLowFareSearchPortType
     */
    @WebEndpoint(name = "AirRetrieveLowFareSearchPort")
    public AirRetrieveLowFareSearchPortType getAirRetrieveLowFareSearchPort() {
        // Proxy for retrieving earlier low fare search results, again with a port name of its own.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirRetrieveLowFareSearchPort"), AirRetrieveLowFareSearchPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirRetrieveLowFareSearchPortType
     */
    @WebEndpoint(name = "AirRetrieveLowFareSearchPort")
    public AirRetrieveLowFareSearchPortType getAirRetrieveLowFareSearchPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirRetrieveLowFareSearchPort"), AirRetrieveLowFareSearchPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirPricePortType
     */
    @WebEndpoint(name = "AirPricePort")
    public AirPricePortType getAirPricePort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirPricePort"), AirPricePortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirPricePortType
     */
    @WebEndpoint(name = "AirPricePort")
    public AirPricePortType getAirPricePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirPricePort"), AirPricePortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirFareRulesPortType
     */
    @WebEndpoint(name = "AirFareRulesPort")
    public AirFareRulesPortType getAirFareRulesPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirFareRulesPort"), AirFareRulesPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirFareRulesPortType
     */
    @WebEndpoint(name = "AirFareRulesPort")
    public AirFareRulesPortType getAirFareRulesPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirFareRulesPort"), AirFareRulesPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirAvailabilitySearchPortType
     */
    @WebEndpoint(name = "AirAvailabilitySearchPort")
    public AirAvailabilitySearchPortType getAirAvailabilitySearchPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirAvailabilitySearchPort"), AirAvailabilitySearchPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirAvailabilitySearchPortType
     */
    @WebEndpoint(name = "AirAvailabilitySearchPort")
    public AirAvailabilitySearchPortType getAirAvailabilitySearchPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirAvailabilitySearchPort"), AirAvailabilitySearchPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirFareDisplayPortType
     */
    @WebEndpoint(name = "AirFareDisplayPort")
    public AirFareDisplayPortType getAirFareDisplayPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirFareDisplayPort"), AirFareDisplayPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirFareDisplayPortType
     */
    @WebEndpoint(name = "AirFareDisplayPort")
    public AirFareDisplayPortType getAirFareDisplayPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirFareDisplayPort"), AirFareDisplayPortType.class, features);
    }
    /**
     *
     * @return
     *     returns SeatMapPortType
     */
    @WebEndpoint(name = "SeatMapPort")
    public SeatMapPortType getSeatMapPort() {
        // The seat map port name has no "Air" prefix; it must match the WSDL as written.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "SeatMapPort"), SeatMapPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns SeatMapPortType
     */
    @WebEndpoint(name = "SeatMapPort")
    public SeatMapPortType getSeatMapPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "SeatMapPort"), SeatMapPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirRefundQuotePortType
     */
    @WebEndpoint(name = "AirRefundQuotePort")
    public AirRefundQuotePortType getAirRefundQuotePort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirRefundQuotePort"), AirRefundQuotePortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirRefundQuotePortType
     */
    @WebEndpoint(name = "AirRefundQuotePort")
    public AirRefundQuotePortType getAirRefundQuotePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirRefundQuotePort"), AirRefundQuotePortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirRefundTicketPortType
     */
    @WebEndpoint(name = "AirRefundTicketPort")
    public AirRefundTicketPortType getAirRefundTicketPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirRefundTicketPort"), AirRefundTicketPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirRefundTicketPortType
     */
    @WebEndpoint(name = "AirRefundTicketPort")
    public AirRefundTicketPortType getAirRefundTicketPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirRefundTicketPort"), AirRefundTicketPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirTicketingPortType
     */
    @WebEndpoint(name = "AirTicketingPort")
    public AirTicketingPortType getAirTicketingPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirTicketingPort"), AirTicketingPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirTicketingPortType
     */
    @WebEndpoint(name = "AirTicketingPort")
    public AirTicketingPortType getAirTicketingPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirTicketingPort"), AirTicketingPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirVoidDocumentPortType
     */
    @WebEndpoint(name = "AirVoidDocumentPort")
    public AirVoidDocumentPortType getAirVoidDocumentPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirVoidDocumentPort"), AirVoidDocumentPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirVoidDocumentPortType
     */
    @WebEndpoint(name = "AirVoidDocumentPort")
    public AirVoidDocumentPortType getAirVoidDocumentPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirVoidDocumentPort"), AirVoidDocumentPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirRetrieveDocumentPortType
     */
    @WebEndpoint(name = "AirRetrieveDocumentBindingPort")
    public AirRetrieveDocumentPortType getAirRetrieveDocumentBindingPort() {
        // The port is named "AirRetrieveDocumentBindingPort", but the interface is
        // AirRetrieveDocumentPortType. Keep both spellings exactly as they are.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirRetrieveDocumentBindingPort"), AirRetrieveDocumentPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirRetrieveDocumentPortType
     */
    @WebEndpoint(name = "AirRetrieveDocumentBindingPort")
    public AirRetrieveDocumentPortType getAirRetrieveDocumentBindingPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirRetrieveDocumentBindingPort"), AirRetrieveDocumentPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirExchangeProcessPortType
     */
    @WebEndpoint(name = "AirExchangeProcessPort")
    public AirExchangeProcessPortType getAirExchangeProcessPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirExchangeProcessPort"), AirExchangeProcessPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirExchangeProcessPortType
     */
    @WebEndpoint(name = "AirExchangeProcessPort")
    public AirExchangeProcessPortType getAirExchangeProcessPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirExchangeProcessPort"), AirExchangeProcessPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirExchangeQuotePortType
     */
    @WebEndpoint(name = "AirExchangeQuotePort")
    public AirExchangeQuotePortType getAirExchangeQuotePort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirExchangeQuotePort"), AirExchangeQuotePortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirExchangeQuotePortType
     */
    @WebEndpoint(name = "AirExchangeQuotePort")
    public AirExchangeQuotePortType getAirExchangeQuotePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirExchangeQuotePort"), AirExchangeQuotePortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirExchangeTicketingPortType
     */
    @WebEndpoint(name = "AirExchangeTicketingPort")
    public AirExchangeTicketingPortType getAirExchangeTicketingPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirExchangeTicketingPort"), AirExchangeTicketingPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirExchangeTicketingPortType
     */
    @WebEndpoint(name = "AirExchangeTicketingPort")
    public AirExchangeTicketingPortType getAirExchangeTicketingPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirExchangeTicketingPort"), AirExchangeTicketingPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirMerchandisingOfferAvailabilityPortType
     */
    @WebEndpoint(name = "AirMerchandisingOfferAvailabilityPort")
    public AirMerchandisingOfferAvailabilityPortType getAirMerchandisingOfferAvailabilityPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirMerchandisingOfferAvailabilityPort"), AirMerchandisingOfferAvailabilityPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirMerchandisingOfferAvailabilityPortType
     */
    @WebEndpoint(name = "AirMerchandisingOfferAvailabilityPort")
    public AirMerchandisingOfferAvailabilityPortType getAirMerchandisingOfferAvailabilityPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirMerchandisingOfferAvailabilityPort"), AirMerchandisingOfferAvailabilityPortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirUpsellSearchPortType
     */
    @WebEndpoint(name = "AirUpsellSearchPort")
    public AirUpsellSearchPortType getAirUpsellSearchPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirUpsellSearchPort"), AirUpsellSearchPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirUpsellSearchPortType
     */
    @WebEndpoint(name = "AirUpsellSearchPort")
    public AirUpsellSearchPortType getAirUpsellSearchPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirUpsellSearchPort"), AirUpsellSearchPortType.class, features);
    }
    /**
     *
     * @return
     *     returns FlightTimeTablePortType
     */
    @WebEndpoint(name = "FlightTimeTablePort")
    public FlightTimeTablePortType getFlightTimeTablePort() {
        // The timetable port name has no "Air" prefix, unlike most ports in this service.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "FlightTimeTablePort"), FlightTimeTablePortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns FlightTimeTablePortType
     */
    @WebEndpoint(name = "FlightTimeTablePort")
    public FlightTimeTablePortType getFlightTimeTablePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "FlightTimeTablePort"), FlightTimeTablePortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirPrePayPortType
     */
    @WebEndpoint(name = "AirPrePayPort")
    public AirPrePayPortType getAirPrePayPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirPrePayPort"), AirPrePayPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirPrePayPortType
     */
    @WebEndpoint(name = "AirPrePayPort")
    public AirPrePayPortType getAirPrePayPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirPrePayPort"), AirPrePayPortType.class, features);
    }
    /**
     *
     * @return
     *     returns EMDRetrievePortType
     */
    @WebEndpoint(name = "EMDRetrievePort")
    public EMDRetrievePortType getEMDRetrievePort() {
        // The EMD ports use the upper-case "EMD" prefix in both the QName and the type name.
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "EMDRetrievePort"), EMDRetrievePortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns EMDRetrievePortType
     */
    @WebEndpoint(name = "EMDRetrievePort")
    public EMDRetrievePortType getEMDRetrievePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "EMDRetrievePort"), EMDRetrievePortType.class, features);
    }
    /**
     *
     * @return
     *     returns EMDIssuancePortType
     */
    @WebEndpoint(name = "EMDIssuancePort")
    public EMDIssuancePortType getEMDIssuancePort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "EMDIssuancePort"), EMDIssuancePortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns EMDIssuancePortType
     */
    @WebEndpoint(name = "EMDIssuancePort")
    public EMDIssuancePortType getEMDIssuancePort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "EMDIssuancePort"), EMDIssuancePortType.class, features);
    }
    /**
     *
     * @return
     *     returns AirMerchandisingDetailsPortType
     */
    @WebEndpoint(name = "AirMerchandisingDetailsPort")
    public AirMerchandisingDetailsPortType getAirMerchandisingDetailsPort() {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirMerchandisingDetailsPort"), AirMerchandisingDetailsPortType.class);
    }

    /**
     *
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns AirMerchandisingDetailsPortType
     */
    @WebEndpoint(name = "AirMerchandisingDetailsPort")
    public AirMerchandisingDetailsPortType getAirMerchandisingDetailsPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.norrito.com/service/air_v30_0", "AirMerchandisingDetailsPort"), AirMerchandisingDetailsPortType.class, features);
    }

}
