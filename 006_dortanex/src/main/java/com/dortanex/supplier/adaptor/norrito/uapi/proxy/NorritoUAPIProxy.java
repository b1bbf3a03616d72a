/*
 * Builds one reusable set of JAX-WS client ports for the reservation, search, pricing, ticketing,
 * cancel and record calls of the Norrito universal API, and sends each typed request through the
 * matching port. The endpoint constructor creates every port, routes it through the same logging
 * and inbound fault handler chain, and fixes its address as the base endpoint plus a service name.
 * Each send method then writes the caller's username and password into that port's request context
 * and calls its service method. The response is returned as is. Declared fault messages propagate
 * unchanged to the caller.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.proxy;

import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.logging.LogSoapMessage;
import com.norrito.schema.air_v30_0.AirPriceReq;
import com.norrito.schema.air_v30_0.AirPriceRsp;
import com.norrito.schema.air_v30_0.AirTicketingReq;
import com.norrito.schema.air_v30_0.AirTicketingRsp;
import com.norrito.schema.air_v30_0.LowFareSearchReq;
import com.norrito.schema.air_v30_0.LowFareSearchRsp;
import com.norrito.schema.universal_v30_0.AirCancelReq;
import com.norrito.schema.universal_v30_0.AirCancelRsp;
import com.norrito.schema.universal_v30_0.AirCreateReservationReq;
import com.norrito.schema.universal_v30_0.AirCreateReservationRsp;
import com.norrito.schema.universal_v30_0.HotelCancelReq;
import com.norrito.schema.universal_v30_0.HotelCancelRsp;
import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;
import com.norrito.schema.universal_v30_0.HotelCreateReservationRsp;
import com.norrito.schema.universal_v30_0.PassiveCreateReservationReq;
import com.norrito.schema.universal_v30_0.PassiveCreateReservationRsp;
import com.norrito.schema.universal_v30_0.UniversalRecordImportReq;
import com.norrito.schema.universal_v30_0.UniversalRecordImportRsp;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyRsp;
import com.norrito.schema.universal_v30_0.UniversalRecordRetrieveReq;
import com.norrito.schema.universal_v30_0.UniversalRecordRetrieveRsp;
import com.norrito.schema.universal_v30_0.VehicleCancelReq;
import com.norrito.schema.universal_v30_0.VehicleCancelRsp;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationRsp;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityReq;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityRsp;
import com.norrito.service.air_v30_0.AirFaultMessage;
import com.norrito.service.air_v30_0.AirLowFareSearchPortType;
import com.norrito.service.air_v30_0.AirPricePortType;
import com.norrito.service.air_v30_0.AirTicketingPortType;
import com.norrito.service.universal_v30_0.AirCancelPortType;
import com.norrito.service.universal_v30_0.AirCreateReservationPortType;
import com.norrito.service.universal_v30_0.AirService;
import com.norrito.service.universal_v30_0.AvailabilityFaultMessage;
import com.norrito.service.universal_v30_0.HotelCancelServicePortType;
import com.norrito.service.universal_v30_0.HotelFaultMessage;
import com.norrito.service.universal_v30_0.HotelReservationServicePortType;
import com.norrito.service.universal_v30_0.HotelService;
import com.norrito.service.universal_v30_0.PassiveFaultMessage;
import com.norrito.service.universal_v30_0.PassiveReservationServicePortType;
import com.norrito.service.universal_v30_0.PassiveService;
import com.norrito.service.universal_v30_0.UniversalModifyFaultMessage;
import com.norrito.service.universal_v30_0.UniversalRecordArchivedFaultMessage;
import com.norrito.service.universal_v30_0.UniversalRecordFaultMessage;
import com.norrito.service.universal_v30_0.UniversalRecordImportService;
import com.norrito.service.universal_v30_0.UniversalRecordImportServicePortType;
import com.norrito.service.universal_v30_0.UniversalRecordModifyService;
import com.norrito.service.universal_v30_0.UniversalRecordModifyServicePortType;
import com.norrito.service.universal_v30_0.UniversalRecordRetrieveServicePortType;
import com.norrito.service.universal_v30_0.UniversalRecordService;
import com.norrito.service.universal_v30_0.VehicleCancelServicePortType;
import com.norrito.service.universal_v30_0.VehicleFaultMessage;
import com.norrito.service.universal_v30_0.VehicleReservationServicePortType;
import com.norrito.service.universal_v30_0.VehicleService;
import com.norrito.service.vehicle_v30_0.VehicleSearchServicePortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;

/*
 * Proxy class that facilitates the API calls to the web service endpoint.
 * All calls are routed to this class and it directs each call to the relevant API.
 */

public class NorritoUAPIProxy implements NorritoUAPIInterface {

    /**
     * Base address prefix for all services; the constructor appends service names such as
     * "AirService" directly, so it needs its own trailing separator. Changing it after
     * construction does not move the ports, whose addresses were copied into their request
     * contexts.
     */
    private String ENDPOINT;

    /**
     * Each port field holds a generated proxy that is also a BindingProvider. It is created once
     * in the endpoint constructor and reused for every call, with credentials rewritten on each
     * call.
     */
    private UniversalRecordModifyServicePortType universalRecordModifyServicePortType;
    private UniversalRecordRetrieveServicePortType universalRecordRetrieveServicePortType;
    private PassiveReservationServicePortType passiveReservationServicePortType;
    /**
     * Comes from the air_v30_0 AirService, unlike the cancel and create ports below, which come
     * from the universal_v30_0 AirService; both use the "AirService" address.
     */
    private AirTicketingPortType airTicketingPortType;
    private AirCancelPortType airCancelPortType;
    private AirCreateReservationPortType airCreateReservationPortType;
    private HotelReservationServicePortType hotelReservationServicePortType;
    private HotelCancelServicePortType hotelCancelServicePortType;
    private VehicleReservationServicePortType vehicleReservationServicePortType;
    private VehicleCancelServicePortType vehicleCancelServicePortType;
    private UniversalRecordImportServicePortType universalRecordImportServicePortType;
    /**
     * Also taken from the air_v30_0 AirService instance, like the ticketing and price ports.
     */
    private AirLowFareSearchPortType airLowFareSearchPortType;
    /**
     * Comes from the vehicle_v30_0 VehicleService, not the universal one used for vehicle create
     * and cancel.
     */
    private VehicleSearchServicePortType vehicleSearchServicePortType;
    private AirPricePortType airPricePortType;

    /**
     * Used only for the fine-level messages that bracket port setup in the endpoint constructor.
     */
    private static final Logger logger = Logger.getLogger(NorritoUAPIProxy.class.getName());

    /**
     * Leaves ENDPOINT and every port field null, so the send methods rely on the endpoint
     * constructor having built the ports.
     */
    public NorritoUAPIProxy () {

    }

    /**
     * This takes one endpoint to set up the WSDL endpoints for the different API calls.
     * All the API end points are on the same server.
     *
     * @param endpoint The server url to be used as a the endpoint for the different APIs.
     */
    public NorritoUAPIProxy(String endpoint) {

        logger.fine("Setting up SOAP client proxies");

        // Stored before any port is built because each address below is derived from this field.
        this.ENDPOINT = endpoint;

        UniversalRecordService universalRecordService = new UniversalRecordService();
        Map<String, List<String>> httpHeaders = new HashMap<String, List<String>>();
        httpHeaders.put("Accept-Encoding", Collections.singletonList("gzip,deflate"));

        // Retrieve, modify and import all point at the same "UniversalRecordService" address even
        // though they come from different generated service classes.
        universalRecordRetrieveServicePortType = universalRecordService.getUniversalRecordRetrieveServicePort();
        BindingProvider URRSBindingProvider = (BindingProvider) universalRecordRetrieveServicePortType;
        // Each port gets its own handler list from setHandlerChain, so a change to one port's
        // chain does not affect the others.
        setHandlerChain(URRSBindingProvider);
        // The address is plain string concatenation: an endpoint of "E/" yields
        // "E/UniversalRecordService", while "E" without the separator would yield
        // "EUniversalRecordService".
        URRSBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "UniversalRecordService");

        // A separate generated service class supplies the modify port, but it is bound to the same
        // address as retrieve.
        UniversalRecordModifyService universalRecordModifyService = new UniversalRecordModifyService();
        universalRecordModifyServicePortType = universalRecordModifyService.getUniversalRecordModifyServicePort();
        BindingProvider URMSBindingProvider = (BindingProvider) universalRecordModifyServicePortType;
        setHandlerChain(URMSBindingProvider);
        URMSBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "UniversalRecordService");

        // The passive reservation port is the only one bound to the "PassiveService" address.
        PassiveService passiveService = new PassiveService();
        passiveReservationServicePortType = passiveService.getPassiveReservationServicePort();
        BindingProvider PSBindingProvider = (BindingProvider) passiveReservationServicePortType;
        setHandlerChain(PSBindingProvider);
        PSBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "PassiveService");

        // This universal_v30_0 AirService instance supplies both the air create-reservation and
        // air cancel ports.
        AirService universalAirService = new AirService();
        airCreateReservationPortType = universalAirService.getAirCreateReservationPort();
        BindingProvider airCreateBindingProvider = (BindingProvider) airCreateReservationPortType;
        setHandlerChain(airCreateBindingProvider);
        airCreateBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "AirService");

        // Reuses the same service instance as the create port and the same "AirService" address.
        airCancelPortType = universalAirService.getAirCancelPort();
        BindingProvider airCancelBindingProvider = (BindingProvider) airCancelPortType;
        setHandlerChain(airCancelBindingProvider);
        airCancelBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "AirService");

        // Fully qualified because the imported AirService name already refers to the
        // universal_v30_0 class. This instance supplies the ticketing, low fare search and price
        // ports.
        com.norrito.service.air_v30_0.AirService airService = new com.norrito.service.air_v30_0.AirService();
        airTicketingPortType = airService.getAirTicketingPort();
        BindingProvider airTicketingBindingProvider = (BindingProvider) airTicketingPortType;
        setHandlerChain(airTicketingBindingProvider);
        airTicketingBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "AirService");

        // One hotel service instance supplies both the create and cancel ports, both bound to
        // "HotelService".
        HotelService hotelService = new HotelService();
        hotelReservationServicePortType = hotelService.getHotelReservationServicePort();
        BindingProvider hotelCreateBindingProvider = (BindingProvider) hotelReservationServicePortType;
        setHandlerChain(hotelCreateBindingProvider);
        hotelCreateBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "HotelService");

        hotelCancelServicePortType = hotelService.getHotelCancelServicePort();
        BindingProvider hotelCancelBindingProvider = (BindingProvider) hotelCancelServicePortType;
        setHandlerChain(hotelCancelBindingProvider);
        hotelCancelBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "HotelService");

        // The universal VehicleService supplies the vehicle create and cancel ports, both bound to
        // "VehicleService".
        VehicleService vehicleService = new VehicleService();
        vehicleReservationServicePortType = vehicleService.getVehicleReservationServicePort();
        BindingProvider vehicleCreateBindingProvider = (BindingProvider) vehicleReservationServicePortType;
        setHandlerChain(vehicleCreateBindingProvider);
        vehicleCreateBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "VehicleService");

        vehicleCancelServicePortType = vehicleService.getVehicleCancelServicePort();
        BindingProvider vehicleCancelBindingProvider = (BindingProvider) vehicleCancelServicePortType;
        setHandlerChain(vehicleCancelBindingProvider);
        vehicleCancelBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "VehicleService");

        // The import port is the third one bound to "UniversalRecordService".
        UniversalRecordImportService universalRecordImportService = new UniversalRecordImportService();
        universalRecordImportServicePortType = universalRecordImportService.getUniversalRecordImportServicePort();
        BindingProvider universalRecordImportBindingProvider = (BindingProvider) universalRecordImportServicePortType;
        setHandlerChain(universalRecordImportBindingProvider);
        universalRecordImportBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "UniversalRecordService");

        // Reuses the air_v30_0 service instance created for ticketing.
        airLowFareSearchPortType = airService.getAirLowFareSearchPort();
        BindingProvider airLowFareSearchBindingProvider = (BindingProvider) airLowFareSearchPortType;
        setHandlerChain(airLowFareSearchBindingProvider);
        airLowFareSearchBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "AirService");

        // Fully qualified because VehicleService is already imported from universal_v30_0. It
        // still binds to the same "VehicleService" address as vehicle create and cancel.
        com.norrito.service.vehicle_v30_0.VehicleService service = new com.norrito.service.vehicle_v30_0.VehicleService();
        vehicleSearchServicePortType = service.getVehicleSearchServicePort();
        BindingProvider vehicleSearchBindingProvider = (BindingProvider) vehicleSearchServicePortType;
        setHandlerChain(vehicleSearchBindingProvider);
        vehicleSearchBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "VehicleService");

        // The last port built; it also reuses the air_v30_0 AirService instance.
        airPricePortType = airService.getAirPricePort();
        BindingProvider airPriceBindingProvider = (BindingProvider) airPricePortType;
        setHandlerChain(airPriceBindingProvider);
        airPriceBindingProvider.getRequestContext().put("javax.xml.ws.service.endpoint.address", this.ENDPOINT + "AirService");

        // Reached only if every port above was built without an exception, so all fourteen port
        // fields are then non-null.
        logger.fine("Done setting up all required SOAP client proxies, ready for use.");
    }


    /**
     * Called by the endpoint constructor once for each of the fourteen ports. It sets two request
     * context flags and installs a fresh two-handler chain on the given binding. Being public, it
     * can also reinstall the chain on any other BindingProvider.
     */
    public void setHandlerChain (BindingProvider bindingProvider) {

        // Keep CXF from throwing IO exceptions on HTTP error responses
        bindingProvider.getRequestContext().put("org.apache.cxf.http.no_io_exceptions", "true");
        // The transport-level key is set with the same "true" value as the HTTP key above.
        bindingProvider.getRequestContext().put("org.apache.cxf.transport.no_io_exceptions", "true");

        // The handler chain is attached to the binding, not the request context, so it applies to
        // every later call on this port.
        Binding binding = bindingProvider.getBinding();

        // A new list per call keeps ports from sharing one mutable chain.
        List<Handler> chain = new ArrayList<Handler>();
        // The logging handler sees both outgoing requests and incoming responses.
        chain.add(new LogSoapMessage(Direction.Both));

        // The fault handler is limited to inbound messages, so only responses pass through it.
        chain.add(new UapiSoapFaultHandler(Direction.Inbound));

        // JAX-WS setHandlerChain replaces whatever chain the binding had, so calling this twice on
        // a port does not add duplicate handlers.
        binding.setHandlerChain(chain);
    }

    /*
     * The API calls below all follow the same basic pattern.
     */

    @Override
    public VehicleCreateReservationRsp sendVehicleCreateReservationRequest(
            VehicleCreateReservationReq vehicleCreateReservationReq,
            ParsedCredential parsedCredential) throws VehicleFaultMessage {
        // Every send method below has the same three steps: cast the port to BindingProvider, put
        // the standard JAX-WS username and password properties into its request context, then call
        // service. The context belongs to the port, so these values stay there and are overwritten
        // by the next call on that port. A null parsedCredential fails with NullPointerException
        // before any request is sent.
        BindingProvider bp = (BindingProvider) vehicleReservationServicePortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        return vehicleReservationServicePortType.service(vehicleCreateReservationReq);
    }

    /**
     * The vehicle cancel request uses its own port, although that port has the same
     * "VehicleService" address as vehicle create. It throws the universal_v30_0
     * VehicleFaultMessage, like create.
     */
    @Override
    public VehicleCancelRsp sendVehicleCancelRequest(
            VehicleCancelReq vehicleCancelReq,
            ParsedCredential parsedCredential) throws VehicleFaultMessage {
        BindingProvider bp = (BindingProvider) vehicleCancelServicePortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        return vehicleCancelServicePortType.service(vehicleCancelReq);
    }

    /**
     * Hotel create uses the hotelReservationServicePortType port at the "HotelService" address,
     * and any HotelFaultMessage from the port reaches the caller unchanged.
     */
    @Override
    public HotelCreateReservationRsp sendHotelCreateReservationRequest(
            HotelCreateReservationReq hotelCreateReservationReq,
            ParsedCredential parsedCredential) throws HotelFaultMessage {
        BindingProvider bp = (BindingProvider) hotelReservationServicePortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        return hotelReservationServicePortType.service(hotelCreateReservationReq);
    }

    /**
     * Hotel cancel shares the "HotelService" address with create but has its own port and request
     * context, so credentials set here do not affect create.
     */
    @Override
    public HotelCancelRsp sendHotelCancelRequest(
            HotelCancelReq hotelCancelReq,
            ParsedCredential parsedCredential) throws HotelFaultMessage {
        BindingProvider bp = (BindingProvider) hotelCancelServicePortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        return hotelCancelServicePortType.service(hotelCancelReq);
    }

    /**
     * Ticketing uses the air_v30_0 port and throws the imported air_v30_0 AirFaultMessage.
     */
    @Override
    public AirTicketingRsp sendAirTicketingRequest(
            AirTicketingReq airTicketingReq,
            ParsedCredential parsedCredential) throws AirFaultMessage {
        BindingProvider bp = (BindingProvider) airTicketingPortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        return airTicketingPortType.service(airTicketingReq);
    }

    /**
     * Air cancel declares the universal_v30_0 AirFaultMessage, a different class from the
     * air_v30_0 one. A catch block written for ticketing will not catch faults from this method.
     */
    @Override
    public AirCancelRsp sendAirCancelRequest(
            AirCancelReq airCancelReq,
            ParsedCredential parsedCredential) throws com.norrito.service.universal_v30_0.AirFaultMessage {
        BindingProvider bp = (BindingProvider) airCancelPortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        return airCancelPortType.service(airCancelReq);
    }

    /**
     * Air create reservation can also fail with AvailabilityFaultMessage in addition to the
     * universal_v30_0 AirFaultMessage.
     */
    @Override
    public AirCreateReservationRsp sendAirCreateReservationRequest(
            AirCreateReservationReq airCreateReservationReq,
            ParsedCredential parsedCredential) throws com.norrito.service.universal_v30_0.AirFaultMessage, AvailabilityFaultMessage {
        BindingProvider bp = (BindingProvider) airCreateReservationPortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        return airCreateReservationPortType.service(airCreateReservationReq);
    }

    /**
     * Low fare search runs on the air_v30_0 port built from the same service instance as ticketing
     * and price.
     */
    @Override
    public LowFareSearchRsp sendLowFareSearchRequest(
            LowFareSearchReq lowFareSearchReq,
            ParsedCredential parsedCredential) throws AirFaultMessage {
        BindingProvider bp = (BindingProvider) airLowFareSearchPortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        return airLowFareSearchPortType.service(lowFareSearchReq);
    }

    /**
     * Air pricing follows the same pattern on the airPricePortType port at the "AirService"
     * address.
     */
    @Override
    public AirPriceRsp sendAirPriceRequest(
            AirPriceReq airPriceReq,
            ParsedCredential parsedCredential) throws AirFaultMessage {
        BindingProvider bp = (BindingProvider) airPricePortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        return airPricePortType.service(airPriceReq);
    }

    /**
     * The record retrieve call declares two faults, UniversalRecordFaultMessage and
     * UniversalRecordArchivedFaultMessage.
     */
    @Override
    public UniversalRecordRetrieveRsp sendURRetrieveReq(
            UniversalRecordRetrieveReq universalRecordRetrieveReq,
            ParsedCredential parsedCredential) throws UniversalRecordFaultMessage, UniversalRecordArchivedFaultMessage {
        BindingProvider bp = (BindingProvider) universalRecordRetrieveServicePortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        // The response is held in a local only to be returned. No checks or changes happen between
        // the call and the return.
        UniversalRecordRetrieveRsp universalRecordRetrieveRsp = universalRecordRetrieveServicePortType.service(universalRecordRetrieveReq);
        return universalRecordRetrieveRsp;
    }

    /**
     * The record modify call can fail with a modify fault, an availability fault or a record
     * fault, all thrown by the port's service method.
     */
    @Override
    public UniversalRecordModifyRsp sendURModifyReq(
            UniversalRecordModifyReq universalRecordModifyReq,
            ParsedCredential parsedCredential) throws UniversalModifyFaultMessage, AvailabilityFaultMessage, UniversalRecordFaultMessage {
        BindingProvider bp = (BindingProvider) universalRecordModifyServicePortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        UniversalRecordModifyRsp universalRecordModifyRsp = universalRecordModifyServicePortType.service(universalRecordModifyReq);
        return universalRecordModifyRsp;
    }

    /**
     * Passive create reservation is the only call that goes to the "PassiveService" address.
     */
    @Override
    public PassiveCreateReservationRsp sendPassiveCreateReservationReq(
            PassiveCreateReservationReq passiveCreateReservationReq,
            ParsedCredential parsedCredential) throws PassiveFaultMessage {
        BindingProvider bp = (BindingProvider) passiveReservationServicePortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        PassiveCreateReservationRsp passiveCreateReservationRsp = passiveReservationServicePortType.service(passiveCreateReservationReq);
        return passiveCreateReservationRsp;
    }

    /**
     * Record import shares the "UniversalRecordService" address with retrieve and modify but uses
     * its own port and credentials context.
     */
    @Override
    public UniversalRecordImportRsp sendUniversalRecordImportReq(
            UniversalRecordImportReq universalRecordImportReq,
            ParsedCredential parsedCredential) throws UniversalRecordFaultMessage {
        BindingProvider bp = (BindingProvider) universalRecordImportServicePortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        UniversalRecordImportRsp universalRecordImportRsp = universalRecordImportServicePortType.service(universalRecordImportReq);
        return universalRecordImportRsp;
    }

    /**
     * Vehicle availability search declares the vehicle_v30_0 VehicleFaultMessage, not the
     * universal_v30_0 one thrown by vehicle create and cancel.
     */
    @Override
    public VehicleSearchAvailabilityRsp sendVehicleSearchAvailabilityRequest(
            VehicleSearchAvailabilityReq vehicleSearchAvailabilityReq,
            ParsedCredential parsedCredential) throws com.norrito.service.vehicle_v30_0.VehicleFaultMessage {
        BindingProvider bp = (BindingProvider) vehicleSearchServicePortType;
        bp.getRequestContext().put("javax.xml.ws.security.auth.username", parsedCredential.getUsername());
        bp.getRequestContext().put("javax.xml.ws.security.auth.password", parsedCredential.getPassword());
        return vehicleSearchServicePortType.service(vehicleSearchAvailabilityReq);
    }


    /**
     * Prints the current ENDPOINT value and each port proxy's own string form. After the
     * no-argument constructor every port prints as null.
     */
    @Override
    public String toString() {
        return "NorritoUAPIProxy{" +
                "ENDPOINT='" + ENDPOINT + '\'' +
                ", universalRecordModifyServicePortType=" + universalRecordModifyServicePortType +
                ", universalRecordRetrieveServicePortType=" + universalRecordRetrieveServicePortType +
                ", passiveReservationServicePortType=" + passiveReservationServicePortType +
                ", airTicketingPortType=" + airTicketingPortType +
                ", airCancelPortType=" + airCancelPortType +
                ", airCreateReservationPortType=" + airCreateReservationPortType +
                ", hotelReservationServicePortType=" + hotelReservationServicePortType +
                ", hotelCancelServicePortType=" + hotelCancelServicePortType +
                ", vehicleReservationServicePortType=" + vehicleReservationServicePortType +
                ", vehicleCancelServicePortType=" + vehicleCancelServicePortType +
                ", universalRecordImportServicePortType=" + universalRecordImportServicePortType +
                ", airLowFareSearchPortType=" + airLowFareSearchPortType +
                ", vehicleSearchServicePortType=" + vehicleSearchServicePortType +
                ", airPricePortType=" + airPricePortType +
                '}';
    }

    /**
     * Returns the field as it stands now, which after setEndpoint may differ from the prefix the
     * ports were actually bound to.
     */
    public String getEndpoint() {
        return ENDPOINT;
    }

    /**
     * Only reassigns the field and does not rebuild or readdress any port, so later calls keep
     * going to the addresses fixed in the constructor.
     */
    public void setEndpoint(String endpoint) {
        ENDPOINT = endpoint;
    }
}
