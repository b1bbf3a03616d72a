/*
 * Declares the single contract through which the adaptor sends Norrito Universal API operations:
 * vehicle and hotel bookings and cancellations, air search, pricing, booking, ticketing and
 * cancellation, passive bookings, and universal record retrieve, modify and import. Requests and
 * responses use the v30_0 schema types. Each operation is one independent call, and the interface
 * imposes no order among them. The fault types are checked exceptions, so callers must catch or
 * declare every fault that a method lists.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.proxy;

import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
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
import com.norrito.service.universal_v30_0.AvailabilityFaultMessage;
import com.norrito.service.universal_v30_0.HotelFaultMessage;
import com.norrito.service.universal_v30_0.PassiveFaultMessage;
import com.norrito.service.universal_v30_0.UniversalModifyFaultMessage;
import com.norrito.service.universal_v30_0.UniversalRecordArchivedFaultMessage;
import com.norrito.service.universal_v30_0.UniversalRecordFaultMessage;
import com.norrito.service.universal_v30_0.VehicleFaultMessage;

/**
 * Each method sends one Norrito Universal API request, built by the caller, and returns the
 * matching response. The ParsedCredential travels with every call rather than being held here, so
 * one implementation can serve several credentials.
 */
public interface NorritoUAPIInterface {
    /**
     * VehicleFaultMessage here is the imported universal_v30_0 class. It is the same class thrown
     * by sendVehicleCancelRequest, but not the one thrown by sendVehicleSearchAvailabilityRequest.
     */
    public VehicleCreateReservationRsp sendVehicleCreateReservationRequest(VehicleCreateReservationReq vehicleCreateReservationReq, final ParsedCredential parsedCredential) throws VehicleFaultMessage;

    public VehicleCancelRsp sendVehicleCancelRequest(VehicleCancelReq vehicleCancelReq, final ParsedCredential parsedCredential) throws VehicleFaultMessage;

    public HotelCreateReservationRsp sendHotelCreateReservationRequest(HotelCreateReservationReq hotelCreateReservationReq, final ParsedCredential parsedCredential) throws HotelFaultMessage;

    public HotelCancelRsp sendHotelCancelRequest(HotelCancelReq hotelCancelReq, final ParsedCredential parsedCredential) throws HotelFaultMessage;

    /**
     * AirFaultMessage here is the imported air_v30_0 class, shared with sendLowFareSearchRequest
     * and sendAirPriceRequest.
     */
    public AirTicketingRsp sendAirTicketingRequest(AirTicketingReq airTicketingReq, final ParsedCredential parsedCredential) throws AirFaultMessage;

    /**
     * The fully qualified universal_v30_0 AirFaultMessage is a different class from the imported
     * air_v30_0 one, despite the shared simple name. A catch clause written against the imported
     * name will not match this fault, so callers must name the universal_v30_0 class explicitly.
     */
    public AirCancelRsp sendAirCancelRequest(AirCancelReq airCancelReq, final ParsedCredential parsedCredential) throws com.norrito.service.universal_v30_0.AirFaultMessage;

    /**
     * Booking can fail with either of two unrelated checked faults: the universal_v30_0
     * AirFaultMessage or AvailabilityFaultMessage. Callers must handle both, and neither is the
     * imported air_v30_0 type.
     */
    public AirCreateReservationRsp sendAirCreateReservationRequest(AirCreateReservationReq airCreateReservationReq, final ParsedCredential parsedCredential) throws com.norrito.service.universal_v30_0.AirFaultMessage, AvailabilityFaultMessage;

    public LowFareSearchRsp sendLowFareSearchRequest(LowFareSearchReq searchReq, final ParsedCredential parsedCredential) throws AirFaultMessage;

    /**
     * Retrieval declares a separate archived-record fault alongside the general universal record
     * fault, so callers must handle each type.
     */
    public UniversalRecordRetrieveRsp sendURRetrieveReq(UniversalRecordRetrieveReq urReq, final ParsedCredential parsedCredential) throws UniversalRecordFaultMessage, UniversalRecordArchivedFaultMessage;

    /**
     * Modify declares three checked faults. AvailabilityFaultMessage is shared with
     * sendAirCreateReservationRequest, and UniversalRecordFaultMessage is shared with retrieve and
     * import.
     */
    public UniversalRecordModifyRsp sendURModifyReq(UniversalRecordModifyReq urModReq, final ParsedCredential parsedCredential) throws UniversalModifyFaultMessage, AvailabilityFaultMessage, UniversalRecordFaultMessage;

    public PassiveCreateReservationRsp sendPassiveCreateReservationReq(PassiveCreateReservationReq passiveReq, final ParsedCredential parsedCredential) throws PassiveFaultMessage;

    public UniversalRecordImportRsp sendUniversalRecordImportReq(UniversalRecordImportReq urImpReq, final ParsedCredential parsedCredential) throws UniversalRecordFaultMessage;

    /**
     * The thrown type is the vehicle_v30_0 VehicleFaultMessage, not the imported universal_v30_0
     * class used by the vehicle booking and cancel methods. Handlers for those methods will not
     * catch it.
     */
    public VehicleSearchAvailabilityRsp sendVehicleSearchAvailabilityRequest(VehicleSearchAvailabilityReq vehicleReq, final ParsedCredential parsedCredential) throws com.norrito.service.vehicle_v30_0.VehicleFaultMessage;

    public AirPriceRsp sendAirPriceRequest(AirPriceReq pricerequest, final ParsedCredential parsedCredential) throws AirFaultMessage;
}
