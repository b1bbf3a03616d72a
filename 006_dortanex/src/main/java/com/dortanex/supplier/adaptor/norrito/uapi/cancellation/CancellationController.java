/*
 * Cancels supplier bookings held in a Norrito universal record, one PNR at a time, and reports a
 * confirmation or an exception for each booking URI. optimiseCancellationInstruction loads each
 * booking confirmation and login credential, then merges services that share a supplier reference
 * and a service type; groupByPnr buckets those units by PNR. For each PNR, cancel imports the
 * universal record once and builds one shared modify request. It then runs the flight, hotel or
 * vehicle path, and each path threads the record version into that request and queues deletes for
 * accounting remarks. After all units of a PNR are done, the queued deletes go out in a single
 * modify call.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.cancellation;

import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.MappedQuote;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.InsufficientHotelInformation;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.InsufficientVehicleInformation;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.hotel.HotelReservationBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.hotel.HotelReservationBuilderRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.hotel.HotelReservationBuilderResponse;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.VehicleReservationBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.VehicleReservationBuilderRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.VehicleReservationBuilderResponse;
import com.dortanex.supplier.adaptor.norrito.uapi.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.cancellation.util.ResponseBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichBookingRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.MessageEnricher;
import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIInterface;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.dortanex.supplier.adaptor.norrito.uapi.util.LocationUtil;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.payment.RateSource;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationRequest;
import com.dortanex.transit._2008a.persistencesoap.BookingConfirmationNotFound;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.AccountingRemark;
import com.norrito.schema.common_v30_0.BillingPointOfSaleInfo;
import com.norrito.schema.common_v30_0.ResponseMessage;
import com.norrito.schema.common_v30_0.TypeElement;
import com.norrito.schema.hotel_v30_0.HotelProperty;
import com.norrito.schema.hotel_v30_0.HotelReservation;
import com.norrito.schema.hotel_v30_0.HotelStay;
import com.norrito.schema.universal_v30_0.AirCancelReq;
import com.norrito.schema.universal_v30_0.AirCancelRsp;
import com.norrito.schema.universal_v30_0.HotelCancelReq;
import com.norrito.schema.universal_v30_0.HotelCancelRsp;
import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;
import com.norrito.schema.universal_v30_0.ProviderReservationInfo;
import com.norrito.schema.universal_v30_0.RecordIdentifier;
import com.norrito.schema.universal_v30_0.UniversalDelete;
import com.norrito.schema.universal_v30_0.UniversalModifyCmd;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.UniversalRecordImportReq;
import com.norrito.schema.universal_v30_0.UniversalRecordImportRsp;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;
import com.norrito.schema.universal_v30_0.UniversalRecordRetrieveReq;
import com.norrito.schema.universal_v30_0.VehicleCancelReq;
import com.norrito.schema.universal_v30_0.VehicleCancelRsp;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;
import com.norrito.schema.vehicle_v30_0.Vehicle;
import com.norrito.schema.vehicle_v30_0.VehicleDateLocation;
import com.norrito.schema.vehicle_v30_0.VehicleReservation;
import com.norrito.service.universal_v30_0.AirFaultMessage;
import com.norrito.service.universal_v30_0.HotelFaultMessage;
import com.norrito.service.universal_v30_0.UniversalRecordFaultMessage;
import com.norrito.service.universal_v30_0.VehicleFaultMessage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.WebServiceException;

/**
 * Keeps no instance state beyond the static logger; everything a cancellation needs travels in the
 * request argument and in locals, so nothing from one call reaches another.
 */
public class CancellationController {


    private static final Logger logger = Logger.getLogger(CancellationController.class.getName());


    /**
     * Returns one result per booking URI, except that units already failed during optimisation are
     * added straight to the result list and bypass the map. The type-specific paths store a
     * confirmation only when the booking has no result yet, but they always store an exception. So
     * a booking with two services ends as an exception if either fails, in any order. Example:
     * hotel service A confirms, then service B faults, and B's exception replaces A's
     * confirmation.
     */
    public SupplierCancellationResponse cancel(NorritoUAPICancelRequest request) {
        SupplierCancellationResponse supplierCancellationResponse = new SupplierCancellationResponse();
        HashMap<String, CancellationResult> bookingUriToResultMap = new HashMap<>();

        // Group by PNr
        Collection<PnrGroupedOptimisedCancellationInstruction> pnrGroupedOptimisedCancellationInstructions = groupByPnr(request);

        for (PnrGroupedOptimisedCancellationInstruction pnrGroupedOptimisedCancellationInstruction : pnrGroupedOptimisedCancellationInstructions) {
            // Per-PNR state, reset for each group, filled by the first unit that reaches the
            // import, and reused by every later unit of the same PNR.
            UniversalRecordImportRsp urImportRsp = null;
            UniversalRecordModifyReq acountingRemarksURModReqForPnr = null;
            ParsedCredential parsedCredential = null;


            for (OptimisedCancellationInstruction oci : pnrGroupedOptimisedCancellationInstruction.getOptimisedCancellationInstructions()) {

                // Units built from a lookup failure carry a ready-made exception and are reported
                // as they are, without importing anything.
                if (oci.isFailed()) {
                    supplierCancellationResponse.getResult().add(oci.getCancellationException());
                    continue;
                }

                try {
                    // The import is attempted once per PNR. If importPNR throws, urImportRsp stays
                    // null and the next unit of the same group retries it. If it returns a
                    // response without a record, that response is kept, and every later unit of
                    // the group fails at the check below without another call.
                    if (urImportRsp == null) {
                        parsedCredential = oci.getParsedCredential();
                        urImportRsp = importPNR(oci.getProviderReservationLocatorCode(), parsedCredential, request.getNorritoUAPIInterface());
                        if (urImportRsp.getUniversalRecord() != null) {
                            // The modify request is created only when a record came back. It
                            // starts at the imported version and is updated by each cancel path,
                            // so later cancels and the final remark deletion use the record's
                            // latest version.
                            acountingRemarksURModReqForPnr = createUniversalRecordModifyReq(urImportRsp.getUniversalRecord(), parsedCredential, oci.getProviderReservationLocatorCode());
                        }
                    }

                    if (urImportRsp.getUniversalRecord() == null) { // import reservation failed
                        logger.log(Level.SEVERE, "Couldn't import PNR.");
                        ArrayList<CancellationException> exceptions = createCancellationExceptionForOCI(oci, "Failed to import PNr.");
                        for (CancellationException ce : exceptions) {
                            bookingUriToResultMap.put(ce.getBooking(), ce);
                        }
                        continue;
                    }

                    // Each unit has a single service type because optimiseCancellationInstruction
                    // splits services by type; OTHER gets an exception for every booking in the
                    // unit.
                    switch (oci.getServiceType()) {
                        case FLIGHT:
                            cancelFlights(request, bookingUriToResultMap, oci, urImportRsp, acountingRemarksURModReqForPnr);
                            break;
                        case ACCOMMODATION:
                            cancelAccommodation(request, bookingUriToResultMap, oci, urImportRsp, acountingRemarksURModReqForPnr);
                            break;
                        case VEHICLE_HIRE:
                            cancelVehicles(request, bookingUriToResultMap, oci, urImportRsp, acountingRemarksURModReqForPnr);
                            break;
                        case OTHER:
                            ArrayList<CancellationException> cancellationExceptions = createCancellationExceptionForOCI(oci, "Couldn't process cancellation. Service type unknown");
                            for (CancellationException cancellationException : cancellationExceptions) {
                                bookingUriToResultMap.put(cancellationException.getBooking(), cancellationException);
                            }
                            break;
                    }

                } catch (UniversalRecordFaultMessage | AirFaultMessage | VehicleFaultMessage | HotelFaultMessage e) {
                    logger.log(Level.SEVERE, "Error on UAPI's side: " + e.getMessage());
                    ArrayList<CancellationException> exceptions = createCancellationExceptionForOCI(oci, "Error on UAPI's side: " + e.getMessage());
                    for (CancellationException ce : exceptions) {
                        bookingUriToResultMap.put(ce.getBooking(), ce);
                    }
                } catch (InsufficientHotelInformation | SupplierDoesNotExist e) {
                    logger.log(Level.SEVERE, "Failed to create criteria hotel segment: " + e.getMessage());
                    ArrayList<CancellationException> exceptions = createCancellationExceptionForOCI(oci, "Failed to create criteria hotel segment: " + e.getMessage());
                    for (CancellationException ce : exceptions) {
                        bookingUriToResultMap.put(ce.getBooking(), ce);
                    }
                } catch (Exception e) {
                    logger.log(Level.SEVERE, "Failed to cancel instruction for supplier " + oci.getProviderReservationLocatorCode(), e);
                    List<CancellationException> exceptions = createCancellationExceptionForOCI(oci, "Failed to create criteria hotel segment: " + e.getMessage());
                    for (CancellationException ce : exceptions) {
                        bookingUriToResultMap.put(ce.getBooking(), ce);
                    }
                }
            }

            // The deletes are sent once per PNR after all its units, so one modify call carries
            // the remark removals from every service type; a null request here means the import
            // never yielded a record.
            if (acountingRemarksURModReqForPnr != null) {
                //remove defunct accounting remarks
                removeAccountingRemarks(acountingRemarksURModReqForPnr, parsedCredential, request);
            }
        }

        // HashMap iteration order is unspecified, so the returned results do not follow the order
        // of the request.
        supplierCancellationResponse.getResult().addAll(bookingUriToResultMap.values());

        return supplierCancellationResponse;
    }

    /**
     * Sends one vehicle cancel per service of each booking, so a booking with two vehicle services
     * makes two calls. Each request is built from the record and version returned by the previous
     * successful cancel, so it refers to the record as it stands after that cancel. At the end the
     * latest version is written back into the shared modify request. Example: the import gives
     * version 7, the first cancel returns 8, the second request is built with 8, and the modify
     * request leaves with 8.
     */
    private void cancelVehicles(NorritoUAPICancelRequest request, HashMap<String, CancellationResult> bookingUriToResultMap, OptimisedCancellationInstruction oci, UniversalRecordImportRsp urImportRsp, UniversalRecordModifyReq universalRecordModifyReq) throws VehicleFaultMessage {
        UniversalRecord universalRecord = urImportRsp.getUniversalRecord();
        BigInteger version = universalRecordModifyReq.getVersion();
        for (CancellationInstruction ci : oci.getCancellationInstructions()) {

            // Every booking of a unit got a non-empty service list in
            // optimiseCancellationInstruction, so this lookup finds at least one service for each
            // instruction.
            for (Service service : oci.getBookingUriToServicesMap().get(ci.getBooking())) {

                // Returns null when no reservation in the current record matches the service; in
                // that case no call is made, and the booking gets an exception with a fixed
                // message.
                VehicleCancelReq vehicleCancelReq = new RequestBuilder().createCancelVehicleRequestUAPI(service, universalRecord, oci.getParsedCredential(), oci.getProviderReservationLocatorCode(), version);
                VehicleCancelRsp vehicleCancelRsp = null;

                boolean success = false;
                String errorMessage;
                if (vehicleCancelReq != null) {
                    try {
                        // A transport failure or fault affects only this service: its booking gets
                        // an exception, and the loop moves to the next service without updating
                        // the record or version.
                        vehicleCancelRsp = request.getNorritoUAPIInterface().sendVehicleCancelRequest(vehicleCancelReq, oci.getParsedCredential());
                    } catch (VehicleFaultMessage | WebServiceException e) {
                        logger.log(Level.SEVERE, "Error on UAPI's side: " + e.getMessage());
                        CancellationException cancellationException = createCancellationException(ci.getBooking(), oci.getProviderReservationLocatorCode(), "Error on UAPI's side: " + e.getMessage());
                        bookingUriToResultMap.put(cancellationException.getBooking(), cancellationException);
                        continue;
                    }

                    errorMessage = "";
                    success = true;
                    // Because && binds tighter than ||, an "error" message always marks the cancel
                    // as failed, while a "warning" does so only when the response carries no
                    // record. The text of every such message is joined with line breaks. Example:
                    // a single warning together with a returned record leaves success true.
                    for (ResponseMessage responseMessage : vehicleCancelRsp.getResponseMessage()) {
                        if (responseMessage.getType().trim().toLowerCase().equals("error") || (responseMessage.getType().trim().toLowerCase().equals("warning")) && vehicleCancelRsp.getUniversalRecord() == null) {
                            success = false;
                            errorMessage += responseMessage.getValue() + "\n";
                        }
                    }
                    // A response without a record counts as a failure even when it has no
                    // messages; otherwise its record and version become the base for the next
                    // service.
                    if (vehicleCancelRsp.getUniversalRecord() == null) {
                        success = false;
                    } else {
                        universalRecord = vehicleCancelRsp.getUniversalRecord();
                        version = universalRecord.getVersion();
                    }
                } else {
                    errorMessage = "Couldn't find the Vehicle reservation.";
                }
                if (success) {
                    CancellationConfirmation cancellationConfirmation = new CancellationConfirmation();
                    cancellationConfirmation.setBooking(ci.getBooking());
                    cancellationConfirmation.setSupplierReference(oci.getProviderReservationLocatorCode());
                    // Only fills an empty slot, so an exception stored earlier for this booking by
                    // another service is kept.
                    if (bookingUriToResultMap.get(cancellationConfirmation.getBooking()) == null) {
                        bookingUriToResultMap.put(cancellationConfirmation.getBooking(), cancellationConfirmation);
                    }
                    // Remarks are queued only for services that were cancelled, using this
                    // service's own request and response.
                    generateAccountingRemarksToRemove(ci, oci, request, vehicleCancelReq, vehicleCancelRsp, request.getAirportDirectory(), service, universalRecordModifyReq);
                } else {
                    CancellationException cancellationException = createCancellationException(ci.getBooking(), oci.getProviderReservationLocatorCode(), "Couldn't process cancellation. " + errorMessage);
                    bookingUriToResultMap.put(cancellationException.getBooking(), cancellationException);
                }
            }
        }
        universalRecordModifyReq.setVersion(version);
    }

    /**
     * Follows the same per-service flow as cancelVehicles, but for hotel reservations. success is
     * set before the call here, which gives the same outcome, because a fault leaves through
     * continue and every later check can only clear it. Remark generation on this path is not
     * wrapped in a try, so its exceptions reach cancel.
     */
    private void cancelAccommodation(NorritoUAPICancelRequest request, HashMap<String, CancellationResult> bookingUriToResultMap, OptimisedCancellationInstruction oci, UniversalRecordImportRsp urImportRsp, UniversalRecordModifyReq universalRecordModifyReq) throws InsufficientHotelInformation, SupplierDoesNotExist, HotelFaultMessage {

        // Reset before each response is scanned, and overwritten when no matching reservation is
        // found, so text from one service never carries into the next.
        String errorMessage = "";

        UniversalRecord universalRecord = urImportRsp.getUniversalRecord();
        BigInteger version = universalRecordModifyReq.getVersion();
        for (CancellationInstruction ci : oci.getCancellationInstructions()) {

            for (Service service : oci.getBookingUriToServicesMap().get(ci.getBooking())) {


                HotelCancelReq hotelCancelReq = new RequestBuilder().createCancelHotelRequestUAPI(service, universalRecord, oci.getParsedCredential(), oci.getProviderReservationLocatorCode(), version);
                HotelCancelRsp hotelCancelRsp = null;

                boolean success = false;
                if (hotelCancelReq != null) {
                    success = true;
                    try {
                        hotelCancelRsp = request.getNorritoUAPIInterface().sendHotelCancelRequest(hotelCancelReq, oci.getParsedCredential());
                    } catch (HotelFaultMessage | WebServiceException e) {
                        logger.log(Level.SEVERE, "Error on UAPI's side: " + e.getMessage());
                        CancellationException cancellationException = createCancellationException(ci.getBooking(), oci.getProviderReservationLocatorCode(), "Error on UAPI's side: " + e.getMessage());
                        bookingUriToResultMap.put(cancellationException.getBooking(), cancellationException);
                        continue;
                    }

                    errorMessage = "";
                    // Same rule as for vehicles: an error always fails the cancel, and a warning
                    // fails it only when no record was returned.
                    for (ResponseMessage responseMessage : hotelCancelRsp.getResponseMessage()) {
                        if (responseMessage.getType().trim().toLowerCase().equals("error") || (responseMessage.getType().trim().toLowerCase().equals("warning")) && hotelCancelRsp.getUniversalRecord() == null) {
                            success = false;
                            errorMessage += responseMessage.getValue() + "\n";
                        }
                    }

                    if (hotelCancelRsp.getUniversalRecord() == null) {
                        success = false;
                    } else {
                        universalRecord = hotelCancelRsp.getUniversalRecord();
                        version = universalRecord.getVersion();
                    }

                } else {
                    errorMessage = "Couldn't find the Hotel reservation.";
                }

                if (success) {
                    CancellationConfirmation cancellationConfirmation = new CancellationConfirmation();
                    cancellationConfirmation.setBooking(ci.getBooking());
                    cancellationConfirmation.setSupplierReference(oci.getProviderReservationLocatorCode());
                    if (bookingUriToResultMap.get(cancellationConfirmation.getBooking()) == null) {
                        bookingUriToResultMap.put(cancellationConfirmation.getBooking(), cancellationConfirmation);
                    }

                    // The accommodation manager and airport directory are passed so the hotel
                    // create request can be rebuilt to find the remarks that belonged to this
                    // stay.
                    generateAccountingRemarksToRemove(ci, oci, hotelCancelReq, hotelCancelRsp, service, request.getAccommodationManager(), request.getAirportDirectory(), universalRecordModifyReq);
                } else {
                    CancellationException cancellationException = createCancellationException(ci.getBooking(), oci.getProviderReservationLocatorCode(), "Couldn't process cancellation. " + errorMessage);
                    bookingUriToResultMap.put(cancellationException.getBooking(), cancellationException);
                }
            }
        }

        universalRecordModifyReq.setVersion(version);
    }

    /**
     * Unlike hotels and vehicles, every service of every booking in the unit goes into a single
     * air cancel request, and one response decides the outcome for all those bookings together.
     */
    private void cancelFlights(NorritoUAPICancelRequest request, HashMap<String, CancellationResult> bookingUriToResultMap, OptimisedCancellationInstruction oci, UniversalRecordImportRsp urImportRsp, UniversalRecordModifyReq universalRecordModifyReq) throws AirFaultMessage {
        // Services are gathered across all bookings of the unit in instruction order.
        ArrayList<Service> services = new ArrayList<>();
        for (CancellationInstruction cancellationInstruction : oci.getCancellationInstructions()) {
            services.addAll(oci.getBookingUriToServicesMap().get(cancellationInstruction.getBooking()));
        }
        AirCancelReq airCancelReq = new RequestBuilder().createCancelFlightRequestUAPI(services, urImportRsp.getUniversalRecord(), oci.getParsedCredential(), oci.getProviderReservationLocatorCode(), universalRecordModifyReq.getVersion());


        // An empty segment list means none of the services matched a segment in the record;
        // nothing is sent, and every booking in the unit gets an exception.
        if (airCancelReq.getAirSegment().isEmpty()) {
            ArrayList<CancellationException> exceptions = createCancellationExceptionForOCI(oci, "Failed to create criteria air segment - cannot proceed with deletion.");
            for (CancellationException ce : exceptions) {
                bookingUriToResultMap.put(ce.getBooking(), ce);
            }
            return;
        }

        // Faults thrown here are not caught locally; they reach cancel, which fails every booking
        // of the unit.
        AirCancelRsp airCancelRsp = request.getNorritoUAPIInterface().sendAirCancelRequest(airCancelReq, oci.getParsedCredential());
        String errorMessage = "";
        boolean success = true;
        for (ResponseMessage responseMessage : airCancelRsp.getResponseMessage()) {
            // A warning fails the cancel only when the response has no record or its record lists
            // no air reservation; an error always fails it.
            if (responseMessage.getType().trim().toLowerCase().equals("error") || (responseMessage.getType().trim().toLowerCase().equals("warning")) && (airCancelRsp.getUniversalRecord() == null || airCancelRsp.getUniversalRecord().getAirReservation().isEmpty())) {
                success = false;
                errorMessage += responseMessage.getValue() + "\n";
            }
        }

        if (success) {
            // ResponseBuilder makes the confirmations for the unit's bookings, and each one is
            // stored only when its booking has no result yet.
            ArrayList<CancellationConfirmation> ccs = new ResponseBuilder().buildCancellationConfirmation(oci);
            for (CancellationConfirmation cc : ccs) {
                if(bookingUriToResultMap.get(cc.getBooking()) == null) {
                    bookingUriToResultMap.put(cc.getBooking(), cc);
                }
            }
            generateAccountingRemarksToRemove(oci, airCancelReq, airCancelRsp, universalRecordModifyReq);
        } else {
            ArrayList<CancellationException> exceptions = createCancellationExceptionForOCI(oci, "UAPI refused to process cancellation request: " + errorMessage);
            for (CancellationException ce : exceptions) {
                bookingUriToResultMap.put(ce.getBooking(), ce);
            }
        }

        // The version is taken from any returned record, even after a refused cancel, so the next
        // path and the final modify use the version the service last reported.
        if (airCancelRsp.getUniversalRecord() != null) {
            universalRecordModifyReq.setVersion(airCancelRsp.getUniversalRecord().getVersion());
        }
    }


    /**
     * Buckets units by supplier reference, the PNR, keeping their order within a bucket; the order
     * of the buckets follows HashMap iteration and is not defined.
     */
    private Collection<PnrGroupedOptimisedCancellationInstruction> groupByPnr(NorritoUAPICancelRequest request) {

        Map<String, PnrGroupedOptimisedCancellationInstruction> pnrGroupedOptimisedCancellationInstructionHashMap = new HashMap<>();
        List<OptimisedCancellationInstruction> optimisedCancellationInstructions = optimiseCancellationInstruction(request);
        for (OptimisedCancellationInstruction optimisedCancellationInstruction : optimisedCancellationInstructions) {

            String pnr = optimisedCancellationInstruction.getProviderReservationLocatorCode();

            PnrGroupedOptimisedCancellationInstruction pnrGroupedOptimisedCancellationInstruction = pnrGroupedOptimisedCancellationInstructionHashMap.get(pnr);
            if (!pnrGroupedOptimisedCancellationInstructionHashMap.containsKey(pnr)) {
                pnrGroupedOptimisedCancellationInstruction = new PnrGroupedOptimisedCancellationInstruction(pnr);
                pnrGroupedOptimisedCancellationInstructionHashMap.put(pnr, pnrGroupedOptimisedCancellationInstruction);
            }
            pnrGroupedOptimisedCancellationInstruction.getOptimisedCancellationInstructions().add(optimisedCancellationInstruction);

        }

        return pnrGroupedOptimisedCancellationInstructionHashMap.values();
    }

    /**
     * Turns the request's cancellation instructions into units keyed by supplier reference and
     * service type. For each instruction it fetches the booking confirmation and looks up the
     * company's login credentials. Each service of the booking then goes into the existing unit
     * with the same reference and type, or into a new unit. Example: booking B1 with a hotel and a
     * car on PNR P, plus booking B2 with a hotel on P, gives two units: (P, hotel) holding B1 and
     * B2, and (P, car) holding B1.
     */
    public ArrayList<OptimisedCancellationInstruction> optimiseCancellationInstruction(NorritoUAPICancelRequest request) {
        ArrayList<OptimisedCancellationInstruction> ocis = new ArrayList<>();

        for (CancellationInstruction ci : request.getSupplierCancellationRequest().getCancellationInstruction()) {

            RetrieveBookingConfirmationRequest retrieveBookingConfirmationRequest = new RetrieveBookingConfirmationRequest();
            retrieveBookingConfirmationRequest.setBooking(ci.getBooking());
            try {
                // Only BookingConfirmationNotFound is caught; any other exception from the
                // persistence or credential lookup leaves this method, and therefore cancel.
                BookingConfirmation bookingConfirmation = request.getPersistence().retrieveBookingConfirmation(retrieveBookingConfirmationRequest).getBookingConfirmation();
                FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = CommonFunctions.getAllLoginCredentials(request.getCredentialsManager(), bookingConfirmation.getInvoice().getClientOrder().getCompany());

                // An empty credential list turns the whole booking into a failed unit, since no
                // import or cancel can be sent without a credential.
                if (findAllLoginCredentialsResponse.getLoginCredentials().isEmpty()) {
                    CancellationException cancellationException = createCancellationException(ci.getBooking(), bookingConfirmation.getSupplierReference(), "No login credentials found.");
                    OptimisedCancellationInstruction oci = new OptimisedCancellationInstruction(cancellationException);
                    ocis.add(oci);
                    continue;
                }

                // Only the first credential returned is used.
                ParsedCredential parsedCredential = ParsedCredential.parseCredentialInfo(getCredentialInfo(findAllLoginCredentialsResponse));

                // Without a supplier reference there is no PNR to import, so the booking fails
                // with "not found" recorded as its reference.
                if (bookingConfirmation.getSupplierReference() == null) {
                    CancellationException cancellationException = createCancellationException(ci.getBooking(), "not found", "Supplier reference not found.");
                    OptimisedCancellationInstruction oci = new OptimisedCancellationInstruction(cancellationException);
                    ocis.add(oci);
                    continue;
                }

                for (Service service : bookingConfirmation.getService()) {
                    CommonFunctions.ServiceType serviceType = CommonFunctions.getServiceType(service);

                    // The first service of all creates the first unit directly; this builds the
                    // same unit as the not-added branch below would.
                    if (ocis.isEmpty()) {
                        OptimisedCancellationInstruction oci = new OptimisedCancellationInstruction();
                        oci.getCancellationInstructions().add(ci);
                        oci.setParsedCredential(parsedCredential);
                        oci.setProviderReservationLocatorCode(bookingConfirmation.getSupplierReference());
                        oci.setServiceType(serviceType);
                        oci.getBookingUriToBookingConfirmation().put(ci.getBooking(), bookingConfirmation);
                        oci.getBookingUriToServicesMap().put(ci.getBooking(), new ArrayList<Service>());
                        oci.getBookingUriToServicesMap().get(ci.getBooking()).add(service);
                        oci.setCompany(bookingConfirmation.getInvoice().getClientOrder().getCompany());
                        ocis.add(oci);
                        continue;
                    }

                    boolean added = false;
                    for (OptimisedCancellationInstruction optimisedCancellationInstruction : ocis) {
                        // Units match on supplier reference and service type. A booking is added
                        // to a unit's instruction list only once, while each of its services is
                        // appended to its per-booking service list.
                        if (optimisedCancellationInstruction.getProviderReservationLocatorCode().equals(bookingConfirmation.getSupplierReference()) && optimisedCancellationInstruction.getServiceType().equals(serviceType)) {
                            if (!optimisedCancellationInstruction.getCancellationInstructions().contains(ci)) {
                                optimisedCancellationInstruction.getCancellationInstructions().add(ci);
                            }
                            if (optimisedCancellationInstruction.getBookingUriToServicesMap().get(ci.getBooking()) == null) {
                                optimisedCancellationInstruction.getBookingUriToServicesMap().put(ci.getBooking(), new ArrayList<Service>());
                            }
                            optimisedCancellationInstruction.getBookingUriToServicesMap().get(ci.getBooking()).add(service);
                            // The confirmation is kept per booking so the hotel and vehicle remark
                            // paths can hand it to the enricher.
                            optimisedCancellationInstruction.getBookingUriToBookingConfirmation().put(ci.getBooking(), bookingConfirmation);
                            added = true;
                            break;
                        }
                    }

                    if (!added) {
                        OptimisedCancellationInstruction oci = new OptimisedCancellationInstruction();
                        oci.getCancellationInstructions().add(ci);
                        oci.getBookingUriToBookingConfirmation().put(ci.getBooking(), bookingConfirmation);
                        oci.setParsedCredential(parsedCredential);
                        oci.setProviderReservationLocatorCode(bookingConfirmation.getSupplierReference());
                        oci.setServiceType(serviceType);
                        oci.getBookingUriToServicesMap().put(ci.getBooking(), new ArrayList<Service>());
                        oci.getBookingUriToServicesMap().get(ci.getBooking()).add(service);
                        oci.setCompany(bookingConfirmation.getInvoice().getClientOrder().getCompany());
                        ocis.add(oci);
                    }
                }
            } catch (BookingConfirmationNotFound bookingConfirmationNotFound) {
                // A missing confirmation fails only this booking; the loop continues with the next
                // instruction.
                logger.log(Level.SEVERE, "Booking confirmation not found. ERROR MESSAGE: " + bookingConfirmationNotFound.getMessage());
                CancellationException cancellationException = createCancellationException(ci.getBooking(), "not found", "Booking confirmation not found. ERROR MESSAGE: " + bookingConfirmationNotFound.getMessage());
                OptimisedCancellationInstruction oci = new OptimisedCancellationInstruction(cancellationException);
                ocis.add(oci);
            }
        }

        return ocis;
    }


    /**
     * Builds an import request from the credential's target branch and provider code plus the
     * provider locator, marked with origin application "UAPI". It returns the service's response
     * as it is and throws any fault from the service to the caller.
     */
    public UniversalRecordImportRsp importPNR(String providerLocatorCode, ParsedCredential parsedCredential, NorritoUAPIInterface norritoUAPIInterface) throws UniversalRecordFaultMessage {
        UniversalRecordImportReq universalRecordImportReq = new UniversalRecordImportReq();

        BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
        billingPointOfSaleInfo.setOriginApplication("UAPI");
        universalRecordImportReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
        universalRecordImportReq.setTargetBranch(parsedCredential.getTargetBranch());
        universalRecordImportReq.setProviderCode(parsedCredential.getProviderCode());
        universalRecordImportReq.setProviderLocatorCode(providerLocatorCode);

        return norritoUAPIInterface.sendUniversalRecordImportReq(universalRecordImportReq, parsedCredential);

    }


    /**
     * Produces one exception per cancellation instruction in the unit, all with the same
     * description and the unit's supplier reference; used when a failure affects every booking of
     * the unit at once.
     */
    private ArrayList<CancellationException> createCancellationExceptionForOCI(OptimisedCancellationInstruction oci, String desc) {
        ArrayList<CancellationException> cancellationExceptions = new ArrayList<>();
        for (CancellationInstruction ci : oci.getCancellationInstructions()) {
            CancellationException cancellationException = new CancellationException();
            cancellationException.setBooking(ci.getBooking());
            cancellationException.setSupplierReference(oci.getProviderReservationLocatorCode());
            cancellationException.setDescription(desc);
            cancellationExceptions.add(cancellationException);
        }
        return cancellationExceptions;
    }

    /**
     * Works out which accounting remarks belonged to the cancelled flight segments. A trimmed
     * record holding only those segments goes to MessageEnricher as a flight booking. The remarks
     * the enricher would add are then looked up in the record from the cancel response, and the
     * matches are queued as deletes on the shared modify request. The enrichment request gets a
     * new empty modify request, and only the enricher's returned request is read.
     */
    private void generateAccountingRemarksToRemove(OptimisedCancellationInstruction oci, AirCancelReq airCancelReq, AirCancelRsp airCancelRsp, UniversalRecordModifyReq universalRecordModifyReq) {
        UniversalRecord universalRecord = airCancelRsp.getUniversalRecord();
        UniversalRecord fakeUniversalRecord = createFakeUniversalRecordForFlight(universalRecord, airCancelReq);
        EnrichBookingRequest enrichBookingRequest = new EnrichBookingRequest(oci.getParsedCredential().getPcc(), oci.getCompany(), fakeUniversalRecord);
        enrichBookingRequest.setEnrichmentType(EnrichBookingRequest.EnrichmentType.FLIGHT);
        enrichBookingRequest.setUniversalRecordModifyReq(new UniversalRecordModifyReq());

        generateAccountingRemarksToRemove(universalRecordModifyReq, universalRecord, MessageEnricher.enrichBooking(enrichBookingRequest));
    }

    /**
     * Hotel counterpart of the flight remark path. First the hotel create request that a booking
     * of this service would send is rebuilt; if that fails, no remarks are queued for this
     * service. Otherwise the matched hotel reservation, the booking confirmation and the
     * credential go to the enricher, and its remarks are matched against the record from the
     * cancel response.
     */
    private void generateAccountingRemarksToRemove(CancellationInstruction ci, OptimisedCancellationInstruction oci, HotelCancelReq hotelCancelReq, HotelCancelRsp hotelCancelRsp, Service service, AccommodationManager accommodationManager, AirportDirectory airportDirectory, UniversalRecordModifyReq universalRecordModifyReq) {
        UniversalRecord universalRecord = hotelCancelRsp.getUniversalRecord();
        HotelCreateReservationReq hotelCreateReservationReq = buildHotelCreateReservation(service, oci.getParsedCredential(), accommodationManager, airportDirectory);
        if (hotelCreateReservationReq != null) {
            UniversalRecord fakeUniversalRecord = createFakeUniversalRecordForAccommodation(universalRecord, hotelCancelReq);
            EnrichBookingRequest enrichBookingRequest = new EnrichBookingRequest(oci.getParsedCredential().getPcc(), oci.getCompany(), fakeUniversalRecord);
            enrichBookingRequest.setEnrichmentType(EnrichBookingRequest.EnrichmentType.ACCOMMODATION);
            enrichBookingRequest.setAssociatedBookingConfirmation(oci.getBookingUriToBookingConfirmation().get(ci.getBooking()));
            enrichBookingRequest.setParsedCredential(oci.getParsedCredential());
            enrichBookingRequest.setRelatedHotelCreateReservationReq(hotelCreateReservationReq);
            enrichBookingRequest.setUniversalRecordModifyReq(new UniversalRecordModifyReq());

            generateAccountingRemarksToRemove(universalRecordModifyReq, universalRecord, MessageEnricher.enrichBooking(enrichBookingRequest));
        }
    }

    /**
     * Rebuilds the create request with HotelReservationBuilder from a one-service mapped quote and
     * the service cast to Accomodation, so the service must be an accommodation. The result is
     * looked up by the service's URI. It is null when the builder reports a missing supplier or
     * insufficient hotel details, or when no request is mapped to that URI.
     */
    private HotelCreateReservationReq buildHotelCreateReservation(Service service, com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential parsedCredential, AccommodationManager accommodationManager, AirportDirectory airportDirectory) {
        HotelReservationBuilder hotelReservationBuilder = new HotelReservationBuilder();

        HotelReservationBuilderRequest hrbRequest = new HotelReservationBuilderRequest();
        // Double-brace initialisation creates anonymous subclasses whose instance initialisers
        // fill the lists; the captured service must be effectively final, which this parameter is.
        hrbRequest.getMappedQuotes().add(new MappedQuote() {{
            getAcceptedServices().add(service);
            setOriginalQuote(new Quote() {{
                setSupplierIdentifier("unusedSupplierIdentifier");
            }});
        }});
        hrbRequest.setAccommodationManager(accommodationManager);
        hrbRequest.setAirportDirectory(airportDirectory);
        hrbRequest.setAccomodation(new ArrayList<Accomodation>() {{
            add((Accomodation) service);
        }});
        hrbRequest.setParsedCredential(parsedCredential);

        HotelReservationBuilderResponse hrbResponse = null;

        try {
            hrbResponse = hotelReservationBuilder.build(hrbRequest);
            return (HotelCreateReservationReq) hrbResponse.getServiceToHotelReservation().get(service.getUri());
        } catch (SupplierDoesNotExist | InsufficientHotelInformation supplierDoesNotExist) {
            return null;
        }

    }

    /**
     * Builds an exception for a single booking, used when only one service of a unit fails, in
     * contrast to createCancellationExceptionForOCI, which covers the whole unit.
     */
    private CancellationException createCancellationException(String booking, String supplierReference, String description) {
        CancellationException cancellationException = new CancellationException();
        cancellationException.setBooking(booking);
        cancellationException.setSupplierReference(supplierReference);
        cancellationException.setDescription(description);
        return cancellationException;
    }

    /**
     * Vehicle counterpart of the remark path: the vehicle create request is rebuilt first, then a
     * trimmed record holding the matching vehicle reservation goes to the enricher. Any exception
     * from the enricher or the matching is logged at FINE and dropped, so a confirmed vehicle
     * cancel stays confirmed even when its remarks cannot be worked out.
     */
    private void generateAccountingRemarksToRemove(CancellationInstruction ci, OptimisedCancellationInstruction oci, NorritoUAPICancelRequest request, VehicleCancelReq vehicleCancelReq, VehicleCancelRsp vehicleCancelRsp, AirportDirectory airportDirectory, Service service, UniversalRecordModifyReq universalRecordModifyReq) {
        VehicleCreateReservationReq vehicleCreateReservationReq = buildVehicleCreateReservation(airportDirectory, service, request);
        if (vehicleCreateReservationReq != null) {
            UniversalRecord universalRecord = vehicleCancelRsp.getUniversalRecord();
            UniversalRecord fakeUniversalRecord = createFakeUniversalRecordForVehicle(universalRecord, vehicleCancelReq);
            EnrichBookingRequest enrichBookingRequest = new EnrichBookingRequest(oci.getParsedCredential().getPcc(), oci.getCompany(), fakeUniversalRecord);
            enrichBookingRequest.setAssociatedBookingConfirmation(oci.getBookingUriToBookingConfirmation().get(ci.getBooking()));
            enrichBookingRequest.setEnrichmentType(EnrichBookingRequest.EnrichmentType.VEHICLE);
            enrichBookingRequest.setRelatedVehicleCreateReservationReq(vehicleCreateReservationReq);
            enrichBookingRequest.setUniversalRecordModifyReq(new UniversalRecordModifyReq());

            try {
                generateAccountingRemarksToRemove(universalRecordModifyReq, universalRecord, MessageEnricher.enrichBooking(enrichBookingRequest));
            } catch (Exception e) {
                logger.log(Level.FINE, "Unable to add accounting remarks.", e);
            }
        }
    }
    // util methods

    private CredentialInfo getCredentialInfo(FindAllLoginCredentialsResponse findAllLoginCredentialsResponse) {
        // Precondition: the list is non-empty, which optimiseCancellationInstruction checks before
        // calling.
        return findAllLoginCredentialsResponse.getLoginCredentials().get(0);
    }

    /**
     * Copies the provider reservation info. Then, for each air reservation whose locator equals
     * the cancel request's, it adds a new reservation holding only the segments whose keys appear
     * in the request. Example: record segments S1, S2 and S3 with request segments S1 and S3 give
     * a reservation with S1 and S3. Reservations with other locators are left out.
     */
    private UniversalRecord createFakeUniversalRecordForFlight(UniversalRecord ur, AirCancelReq airCancelReq) {
        UniversalRecord fakeUR = new UniversalRecord();
        fakeUR.getProviderReservationInfo().addAll(ur.getProviderReservationInfo());

        for (AirReservation air_res : ur.getAirReservation()) {
            if (!air_res.getLocatorCode().equals(airCancelReq.getAirReservationLocatorCode().getValue())) {
                continue;
            }
            AirReservation required_air_res = new AirReservation();
            required_air_res.getAirSegment().clear();
            for (TypeBaseAirSegment retrievedAirSegment : air_res.getAirSegment()) {
                for (TypeBaseAirSegment toCancelAirSegment : airCancelReq.getAirSegment()) {
                    if (toCancelAirSegment.getKey().equals(retrievedAirSegment.getKey())) {
                        required_air_res.getAirSegment().add(retrievedAirSegment);
                    }
                }
            }

            fakeUR.getAirReservation().add(required_air_res);
        }

        return fakeUR;
    }

    /**
     * Keeps the provider reservation info plus the first hotel reservation whose property and stay
     * dates match the cancel request. Reservations missing property or date details throw in the
     * comparers and are skipped, so the result can hold no hotel reservation at all.
     */
    private UniversalRecord createFakeUniversalRecordForAccommodation(UniversalRecord universalRecord, HotelCancelReq hotelCancelReq) {
        UniversalRecord fakeUniversalRecord = new UniversalRecord();
        fakeUniversalRecord.getProviderReservationInfo().addAll(universalRecord.getProviderReservationInfo());

        for (HotelReservation res : universalRecord.getHotelReservation()) {


            try {
                if (compareHotelProperty(res.getHotelProperty(), hotelCancelReq.getHotelProperty()) && compareHotelStays(res.getHotelStay(), hotelCancelReq.getHotelStay())) {
                    fakeUniversalRecord.getHotelReservation().add(res);
                    break;
                }
            } catch (InsufficientHotelInformation i) {
                // reservations that cannot be compared are skipped
            }


        }


        return fakeUniversalRecord;
    }

    /**
     * Maps the vehicle's locations to supplier codes from the request's depot list; an empty map
     * is logged, but the build is still attempted. The mapped quote carries a rate source with a
     * fixed rate code. Any exception from the builder or from the cast of its result yields null,
     * and the caller then skips remark generation.
     */
    private VehicleCreateReservationReq buildVehicleCreateReservation(AirportDirectory airportDirectory, Service service, NorritoUAPICancelRequest request) {

        Map<String, String> supplierCodeForLocation = LocationUtil.getSupplierCodeForLocation((VehicleHire) service, request.getVehicleHireDepots());
        if (supplierCodeForLocation.isEmpty()) {
            logger.severe("Cannot create accounting remarks for removal because there are no supplier codes for locations");
        }

        VehicleReservationBuilder vehicleReservationBuilder = new VehicleReservationBuilder();
        VehicleReservationBuilderRequest vrdRequest = new VehicleReservationBuilderRequest();
        vrdRequest.setSupplierCodeForLocation(supplierCodeForLocation);
        vrdRequest.setCredentialsManager(request.getCredentialsManager());
        vrdRequest.setAirportDirectory(airportDirectory);
        vrdRequest.getVehicleHireArrayList().add((VehicleHire) service);
        vrdRequest.getMappedQuotes().add(new MappedQuote() {{
            getAcceptedServices().add(service);
            setOriginalQuote(new Quote() {{
                setRateSource(new RateSource() {{
                    setRateCode("unusedRateCode");
                }});
            }});
        }});

        VehicleReservationBuilderResponse vrdResponse = null;

        try {
            vrdResponse = vehicleReservationBuilder.build(vrdRequest);
            return (VehicleCreateReservationReq) vrdResponse.getServiceToVehicleCreateReservationReq().get(service.getUri());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Keeps the provider reservation info plus the first vehicle reservation whose vehicle and
     * date/location details match the cancel request; reservations that cannot be compared are
     * skipped.
     */
    private UniversalRecord createFakeUniversalRecordForVehicle(UniversalRecord universalRecord, VehicleCancelReq vehicleCancelReq) {
        UniversalRecord fakeUniversalRecord = new UniversalRecord();

        fakeUniversalRecord.getProviderReservationInfo().addAll(universalRecord.getProviderReservationInfo());
        for (VehicleReservation vr : universalRecord.getVehicleReservation()) {
            try {
                if (compareVehicle(vr.getVehicle(), vehicleCancelReq.getVehicle()) && compareVehicleDateLocation(vr.getVehicleDateLocation(), vehicleCancelReq.getVehicleDateLocation())) {
                    fakeUniversalRecord.getVehicleReservation().add(vr);
                    break;
                }
            } catch (InsufficientVehicleInformation ignored) {
            }
        }

        return fakeUniversalRecord;
    }

    /**
     * Fetches a universal record by its universal locator and wraps any failure in a
     * RuntimeException whose message holds the locator and the cause's message.
     */
    private UniversalRecord retrieveUniversalRecord(String universalRecordLocatorCode, NorritoUAPIInterface norritoUAPIInterface, ParsedCredential parsedCredential) {
        UniversalRecordRetrieveReq universalRecordRetrieveReq = new UniversalRecordRetrieveReq();
        universalRecordRetrieveReq.setUniversalRecordLocatorCode(universalRecordLocatorCode);

        BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
        billingPointOfSaleInfo.setOriginApplication("UAPI");
        universalRecordRetrieveReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);


        try {
            return norritoUAPIInterface.sendURRetrieveReq(universalRecordRetrieveReq, parsedCredential).getUniversalRecord();
        } catch (Exception e) {
            throw new RuntimeException("Failed to retrieve universalRecord - " + universalRecordLocatorCode + "\n" + e.getMessage());
        }
    }

    /**
     * Matches two hotel properties on code, location and chain. All three must be present on both
     * sides, or InsufficientHotelInformation is thrown, which callers treat as not comparable
     * rather than as different.
     */
    private boolean compareHotelProperty(HotelProperty hp1, HotelProperty hp2) throws InsufficientHotelInformation {

        if (hp1 == null || hp1.getHotelCode() == null || hp1.getHotelLocation() == null ||
                hp1.getHotelChain() == null || hp2 == null || hp2.getHotelCode() == null ||
                hp2.getHotelLocation() == null || hp2.getHotelChain() == null) {
            throw new InsufficientHotelInformation("Failed to compare hotels because either the service or the already booked hotel has missing hotel property information");
        }

        return hp2.getHotelCode().equals(hp1.getHotelCode()) &&
                hp2.getHotelLocation().equals(hp1.getHotelLocation()) &&
                hp2.getHotelChain().equals(hp1.getHotelChain());
    }

    /**
     * Compares only the year, month and day of check-in and check-out, so times and time zones
     * play no part. Example: a check-in on the same day at 14:00 in one record and with no time in
     * the other still counts as a match.
     */
    private boolean compareHotelStays(HotelStay hs1, HotelStay hs2) throws InsufficientHotelInformation {

        if (hs1.getCheckinDate() == null || hs1.getCheckoutDate() == null ||
                hs2.getCheckinDate() == null || hs2.getCheckoutDate() == null) {
            throw new InsufficientHotelInformation("Failed to compare hotels because either the service or the already booked hotel has missing hotel stay information");
        }

        return hs1.getCheckinDate().getYear() == hs2.getCheckinDate().getYear() &&
                hs1.getCheckinDate().getMonth() == hs2.getCheckinDate().getMonth() &&
                hs1.getCheckinDate().getDay() == hs2.getCheckinDate().getDay() &&
                hs1.getCheckoutDate().getYear() == hs2.getCheckoutDate().getYear() &&
                hs1.getCheckoutDate().getMonth() == hs2.getCheckoutDate().getMonth() &&
                hs1.getCheckoutDate().getDay() == hs2.getCheckoutDate().getDay();
    }

    /**
     * Matches on vendor code, vehicle class, door count, air conditioning and transmission.
     * Category must be present on both sides, but its value is not compared. Enumerated fields are
     * compared through their value() strings.
     */
    private boolean compareVehicle(Vehicle v1, Vehicle v2) throws InsufficientVehicleInformation {

        if (v1.getTransmissionType() == null || v2.getTransmissionType() == null ||
                v1.getCategory() == null || v2.getCategory() == null ||
                v1.getDoorCount() == null || v2.getDoorCount() == null ||
                v1.getVehicleClass() == null || v2.getVehicleClass() == null ||
                v1.getVendorCode() == null || v2.getVendorCode() == null
        ) {
            throw new InsufficientVehicleInformation("Failed to compare Vehicles because either the service or the already booked vehicle has missing vehicle date location information");
        }

        return v1.getVendorCode().equals(v2.getVendorCode()) &&
                v1.getVehicleClass().value().equals(v2.getVehicleClass().value()) &&
                v1.getDoorCount().value().equals(v2.getDoorCount().value()) &&
                v1.isAirConditioning() == v2.isAirConditioning() &&
                v1.getTransmissionType().value().equals(v2.getTransmissionType().value());
    }

    /**
     * Parses the pickup and return date strings of both sides into XMLGregorianCalendar and
     * compares them with equals, together with the locations.
     */
    private boolean compareVehicleDateLocation(VehicleDateLocation retrievedVehicleDateLocation, VehicleDateLocation builtVehicleDateLocation) throws InsufficientVehicleInformation {

        if (retrievedVehicleDateLocation.getPickupDateTime() == null || retrievedVehicleDateLocation.getPickupLocation() == null || retrievedVehicleDateLocation.getReturnDateTime() == null || builtVehicleDateLocation.getPickupDateTime() == null || builtVehicleDateLocation.getPickupLocation() == null || builtVehicleDateLocation.getReturnDateTime() == null) {
            throw new InsufficientVehicleInformation("Failed to compare Vehicles because either the service or the already booked vehicle has missing vehicle date location information");
        }

        XMLGregorianCalendar retrievePickupDate;
        XMLGregorianCalendar retrieveReturnDate;
        XMLGregorianCalendar builtPickupDate;
        XMLGregorianCalendar builtReturnDate;
        try {
            retrievePickupDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(retrievedVehicleDateLocation.getPickupDateTime());
            retrieveReturnDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(retrievedVehicleDateLocation.getReturnDateTime());
            builtPickupDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(builtVehicleDateLocation.getPickupDateTime());
            builtReturnDate = DatatypeFactory.newInstance().newXMLGregorianCalendar(builtVehicleDateLocation.getReturnDateTime());
            // The built dates take on the retrieved dates' time zone offsets without shifting
            // their fields. Example: a retrieved pickup at 10:00 with a +60 minute offset and a
            // built pickup at 10:00 with no offset both end up as 10:00 at +60, so they compare
            // equal.
            builtPickupDate.setTimezone(retrievePickupDate.getTimezone());
            builtReturnDate.setTimezone(retrieveReturnDate.getTimezone());
        } catch (DatatypeConfigurationException e) {
            // DatatypeConfigurationException only arises when no DatatypeFactory implementation
            // can be created, so it is rethrown unchecked; an unparseable date string throws
            // IllegalArgumentException, which is not caught here.
            throw new RuntimeException("Cannot convert pickup/return date (string) to XMLGregorianCalendar");
        }

        if (retrievedVehicleDateLocation.getReturnLocation() == null) { // no return location on the booked vehicle, so only the pickup location is compared
            return retrievePickupDate.equals(builtPickupDate) && retrieveReturnDate.equals(builtReturnDate) && retrievedVehicleDateLocation.getPickupLocation().equals(builtVehicleDateLocation.getPickupLocation());
        } else {
            // When the booked vehicle has a return location, the built one must equal it; a null
            // built return location makes equals return false, so there is no match.
            return retrievePickupDate.equals(builtPickupDate) && retrieveReturnDate.equals(builtReturnDate) && retrievedVehicleDateLocation.getPickupLocation().equals(builtVehicleDateLocation.getPickupLocation()) && retrievedVehicleDateLocation.getReturnLocation().equals(builtVehicleDateLocation.getReturnLocation());
        }
    }


    /**
     * Queues one delete of an accounting remark, identified by its key in the record; each command
     * gets its own generated key, so several deletes can sit in the same request.
     */
    private void addAccountingRemarkToRemove(String key, UniversalRecordModifyReq universalRecordModifyReq) {

        UniversalDelete universalDelete = new UniversalDelete();
        universalDelete.setElement(TypeElement.ACCOUNTING_REMARK);
        universalDelete.setKey(key);

        UniversalModifyCmd universalModifyCmd = new UniversalModifyCmd();
        universalModifyCmd.setUniversalDelete(universalDelete);
        universalModifyCmd.setKey(CommonFunctions.generateBase64EncodedUUID());


        universalRecordModifyReq.getUniversalModifyCmd().add(universalModifyCmd);
    }

    /**
     * Sends the shared modify request only when it holds at least one command; a failure is logged
     * and does not change the cancellation results already collected.
     */
    private void removeAccountingRemarks(UniversalRecordModifyReq acountingRemarksURModReqForPnr, ParsedCredential parsedCredential, NorritoUAPICancelRequest request) {

        if (acountingRemarksURModReqForPnr.getUniversalModifyCmd().size() > 0) {

            try {
                request.getNorritoUAPIInterface().sendURModifyReq(acountingRemarksURModReqForPnr, parsedCredential);
            } catch (Exception e) {
                logger.log(Level.SEVERE, "Failed to cancel accounting remarks", e);
            }
        }
    }

    /**
     * Matches the remarks the enricher would add against the remarks present in the record,
     * comparing remark data without regard to case, and queues a delete for the key of the first
     * match. Only the first command of the enricher's request is read, and each generated remark
     * removes at most one existing remark. Example: generated data "xy 12" against existing "XY
     * 12" under keys K1 and K2 queues a delete for K1 only. A null enricher result queues nothing.
     */
    private void generateAccountingRemarksToRemove(UniversalRecordModifyReq universalRecordModifyReq, UniversalRecord universalRecord, UniversalRecordModifyReq accoutingRemarksUniversalRecordModifyReq) {

        if (accoutingRemarksUniversalRecordModifyReq == null) return;
        List<UniversalModifyCmd> universalModifyCmdList = accoutingRemarksUniversalRecordModifyReq.getUniversalModifyCmd();

        if (!universalModifyCmdList.isEmpty()) {
            UniversalModifyCmd universalModifyCmd = universalModifyCmdList.get(0);
            for (AccountingRemark accountingRemarkToDelete : universalModifyCmd.getUniversalAdd().getAccountingRemark()) {
                for (AccountingRemark accountingRemark : universalRecord.getAccountingRemark()) {
                    //compare remark data. if similar, get the accounting remark key. use this key to generate cancellation command.
                    if (accountingRemark.getRemarkData().toUpperCase().equals(accountingRemarkToDelete.getRemarkData().toUpperCase())) {
                        addAccountingRemarkToRemove(accountingRemark.getKey(), universalRecordModifyReq);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Addresses the record by its universal locator and by the provider code and locator of its
     * first provider reservation, so the record must have at least one. ReturnRecord asks for the
     * updated record back. The version starts at the imported one and is advanced by the cancel
     * paths before the request is sent.
     */
    private UniversalRecordModifyReq createUniversalRecordModifyReq(UniversalRecord universalRecord, ParsedCredential parsedCredential, String pnr) {
        RecordIdentifier recordIdentifier = new RecordIdentifier();
        recordIdentifier.setUniversalLocatorCode(universalRecord.getLocatorCode());
        recordIdentifier.setProviderCode(universalRecord.getProviderReservationInfo().get(0).getProviderCode());
        recordIdentifier.setProviderLocatorCode(universalRecord.getProviderReservationInfo().get(0).getLocatorCode());

        BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
        billingPointOfSaleInfo.setOriginApplication("UAPI");

        UniversalRecordModifyReq universalRecordModifyReq = new UniversalRecordModifyReq();
        universalRecordModifyReq.setRecordIdentifier(recordIdentifier);
        universalRecordModifyReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
        universalRecordModifyReq.setTargetBranch(parsedCredential.getTargetBranch());
        universalRecordModifyReq.setReturnRecord(true);
        universalRecordModifyReq.setVersion(universalRecord.getVersion());

        return universalRecordModifyReq;
    }

    /**
     * Bucket for one PNR; its list is created on first access, so callers always get a non-null
     * list to add to.
     */
    static class PnrGroupedOptimisedCancellationInstruction {
        String pnr;
        List<OptimisedCancellationInstruction> optimisedCancellationInstructions;

        public PnrGroupedOptimisedCancellationInstruction(String pnr) {
            this.pnr = pnr;
        }

        public List<OptimisedCancellationInstruction> getOptimisedCancellationInstructions() {
            if (optimisedCancellationInstructions == null) {
                optimisedCancellationInstructions = new ArrayList<>();
            }
            return optimisedCancellationInstructions;
        }

        public String getPnr() {
            return pnr;
        }
    }

}
