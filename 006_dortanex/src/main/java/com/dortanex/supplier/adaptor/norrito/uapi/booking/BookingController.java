/*
 * Takes a supplier booking request, checks it, groups and optimises its booking instructions, then
 * books each optimised instruction as a flight, hotel or vehicle through the reservation service
 * interface carried by the request. One credential, one shared modify request and the latest
 * universal record (UR) are placed on each optimised instruction before it is booked. The record
 * each booking returns is then read back and passed to the next instruction. The trip identifiers
 * object is also shared: the first booking that yields a UR and PNR fills it, and later bookings
 * add to that record. After all bookings, accounting remarks are sent and flight confirmation
 * numbers are filled in; failures in either step are only logged.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking;

import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.optimiser.MissingQuoteException;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.optimiser.impl.BasicBookingInstructionOptimiserFactory;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.InsufficientFareInformation;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.InsufficientHotelInformation;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.InsufficientVehicleInformation;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.RequestMapper;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.ResponseMapper;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.enrichment.BuildRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.enrichment.EnrichmentRequestBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.hotel.HotelReservationBuilderResponse;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle.VehicleReservationBuilderResponse;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichBookingRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.MessageEnricher;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.dortanex.supplier.adaptor.norrito.uapi.util.LocationUtil;
import com.dortanex.supplier.adaptor.norrito.uapi.util.UniversalRecordHelper;
import com.dortanex.transIT.tools.comparators.ServiceCommenceTimeComparator;
import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.QuoteExpired;
import com.dortanex.transit._2008a.supplierssoap.TermsAndConditionsNotAccepted;
import com.dortanex.transit._2015a.object.identification.GetLinkedIdsRequest;
import com.dortanex.transit._2015a.object.identification.GetLinkedIdsResponse;
import com.dortanex.transit._2015a.object.identification.RealmObjectIdentifier;
import com.dortanex.transit._2015a.object.identification.service.soap.IdentifierMapping;
import com.dortanex.voucher.manager.CheckInVoucherRequest;
import com.norrito.schema.air_v30_0.AirPriceRsp;
import com.norrito.schema.air_v30_0.AirPricingInfo;
import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.AirSegmentError;
import com.norrito.schema.air_v30_0.BookingInfo;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.BillingPointOfSaleInfo;
import com.norrito.schema.common_v30_0.ResponseMessage;
import com.norrito.schema.common_v30_0.SupplierLocator;
import com.norrito.schema.hotel_v30_0.HotelReservation;
import com.norrito.schema.universal_v30_0.AirCancelRsp;
import com.norrito.schema.universal_v30_0.AirCreateReservationRsp;
import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;
import com.norrito.schema.universal_v30_0.HotelCreateReservationRsp;
import com.norrito.schema.universal_v30_0.RecordIdentifier;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.UniversalRecordImportReq;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyRsp;
import com.norrito.schema.universal_v30_0.UniversalRecordRetrieveReq;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationRsp;
import com.norrito.schema.vehicle_v30_0.VehicleReservation;
import com.norrito.service.universal_v30_0.AirFaultMessage;
import com.norrito.service.universal_v30_0.AvailabilityFaultMessage;
import com.norrito.service.universal_v30_0.HotelFaultMessage;
import com.norrito.service.universal_v30_0.UniversalModifyFaultMessage;
import com.norrito.service.universal_v30_0.UniversalRecordArchivedFaultMessage;
import com.norrito.service.universal_v30_0.UniversalRecordFaultMessage;
import com.norrito.service.universal_v30_0.VehicleFaultMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.WebServiceException;

/**
 * Books Norrito UAPI flights, hotels and vehicles for a supplier booking request. All
 * instructions in one request must share a company, and every booked service is written into a
 * single universal record (UR) and its PNR. The UR is carried from one instruction to the next so
 * that later bookings add to the same trip.
 */
public class BookingController {

    private final static Logger logger = Logger.getLogger(BookingController.class.getName());
    /**
     * Loaded once, when the class is first used, from the classpath resource
     * mappings/settlementOptions.xml through ResponseMapper's class loader. It is shared by every
     * instance and passed to the hotel and flight confirmation mappers.
     */
    private final static SettlementOptionsUtility settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(ResponseMapper.class.getClassLoader()
			.getResourceAsStream(
					"mappings/settlementOptions.xml"));

    /**
     * Returns one booking result or exception per original booking instruction wherever possible.
     * Request checks and quote lookup failures are thrown as InsufficientInformation. Failures
     * while booking one optimised instruction become booking exceptions, and the next instruction
     * is still booked. Remarks and confirmation-number resolution run last and never change
     * whether the call succeeds.
     */
    public SupplierBookingResponse book(
            NorritoUAPIBookingRequest norritoUAPIBookingRequest)
            throws InsufficientInformation,
            QuoteExpired,
            TermsAndConditionsNotAccepted {

        SupplierBookingResponse supplierBookingResponse = new SupplierBookingResponse();

        // Runs before any remote call, so an invalid request throws without booking anything.
        checkPreconditions(norritoUAPIBookingRequest);


        // Links the existing itineraries to a UR locator and a PNR. When both are found, every
        // booking below adds to that record instead of creating a new one.
        NorritoTripIdentifiers tripIdentifiers = createNorritoTripIdentifiers(
                norritoUAPIBookingRequest.getSupplierBookingRequest().getExisting(),
                norritoUAPIBookingRequest.getIdentifierMapping());

        // These three stay null if optimisation or credential lookup throws, and
        // addAccountingRemarks checks for that and skips its work.
        ParsedCredential parsedCredential = null;
        UniversalRecord universalRecord = null;
        UniversalRecordModifyReq universalRecordModifyReq = null;
        try {
            // QuoteNotFound and MissingQuoteException can only come from here, because the loop
            // below catches every exception itself. The outer handlers turn them into
            // InsufficientInformation.
            List<OptimisedBookingInstruction> optimisedBookingInstructions = optimiseBookingInstructions(norritoUAPIBookingRequest);
            // A single company is used for every instruction because checkPreconditions rejects
            // mixed companies. The list is not empty: there is at least one instruction, and
            // optimisation throws if a group yields nothing.
            String companyUri = optimisedBookingInstructions.get(0).getCompany();
            FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = CommonFunctions.getAllLoginCredentials(norritoUAPIBookingRequest.getCredentialsManager(), companyUri);

            // With no credentials, every optimised instruction gets a booking exception. The
            // method then returns early, so no remarks are sent and no confirmation numbers are
            // resolved.
            if (findAllLoginCredentialsResponse.getLoginCredentials().isEmpty()) {
                logger.log(Level.SEVERE, "No login credentials found for company URI " + companyUri);
                supplierBookingResponse.getBookingResult().addAll(createBookingExceptions(optimisedBookingInstructions, "No login credentials found for company URI " + companyUri));
                return supplierBookingResponse;
            }

            // Only the first credential in the response is used.
            CredentialInfo credentialInfo = getCredentialInfo(findAllLoginCredentialsResponse);
            parsedCredential = ParsedCredential.parseCredentialInfo(credentialInfo);
            // One modify request is shared by every instruction. Enrichment can add commands to
            // it, updateLatestUniversalRecord keeps its version current, and addAccountingRemarks
            // sends it once at the end.
            universalRecordModifyReq = createUniversalRecordModifyReq(parsedCredential);

            // The existing record is fetched only when both identifiers are known. Otherwise
            // universalRecord stays null, and the first booking creates a new record.
            if (tripIdentifiers.hasUrAndPnr()) {
                universalRecord = getUniversalRecord(tripIdentifiers.getUr(), norritoUAPIBookingRequest, parsedCredential);
            }

            for (OptimisedBookingInstruction optimisedBookingInstruction : optimisedBookingInstructions) {

                // Each instruction receives the credential, the record from the previous booking
                // and the shared modify request. The booking methods read these and replace the
                // latest record as responses arrive.
                optimisedBookingInstruction.setParsedCredential(parsedCredential);
                optimisedBookingInstruction.setLatestUniversalRecord(universalRecord);
                optimisedBookingInstruction.setUniversalRecordModifyReq(universalRecordModifyReq);
                try {
                    // The first service chooses the booking path. checkPreconditions requires
                    // every service in an instruction to have the same type, and sorting by
                    // commence time does not change that type.
                    Service sampleService = optimisedBookingInstruction.getServiceInformation().get(0);
                    if (sampleService instanceof Flight) {
                        bookFlight(norritoUAPIBookingRequest, optimisedBookingInstruction, supplierBookingResponse, tripIdentifiers);
                    } else if (sampleService instanceof Accomodation) {
                        bookAccommodation(norritoUAPIBookingRequest, optimisedBookingInstruction, supplierBookingResponse, tripIdentifiers);
                    } else if (sampleService instanceof VehicleHire) {
                        bookVehicle(norritoUAPIBookingRequest, optimisedBookingInstruction, supplierBookingResponse, tripIdentifiers);
                    } else {
                        supplierBookingResponse.getBookingResult().addAll(createBookingExceptions(optimisedBookingInstruction, "Unsupported service type in booking request."));
                    }
                } catch (WebServiceException e) {
                    String msgBase = "Web service call failed: " + e.getMessage();
                    logger.log(Level.SEVERE, msgBase, e);
                    supplierBookingResponse.getBookingResult().addAll(createBookingExceptions(optimisedBookingInstruction, msgBase));
                } catch (Exception e) {
                    logger.log(Level.SEVERE, "A severe error while booking. ", e);
                    supplierBookingResponse.getBookingResult().addAll(createBookingExceptions(optimisedBookingInstruction, "A severe error while booking. " + e.getMessage()));
                }
                // The record is read back even after a failure. A booking that returned a record
                // before failing still passes that newer record and version to the next
                // instruction.
                universalRecord = optimisedBookingInstruction.getLatestUniversalRecord();
            }
        } catch (QuoteNotFound e) {
            logger.log(Level.SEVERE, "Quote not found for booking instruction. ", e);
            throw new InsufficientInformation("Quote not found for a booking instruction.", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
        } catch (MissingQuoteException e) {
            logger.log(Level.SEVERE, "Missing quote in a booking instruction. ", e);
            throw new InsufficientInformation("Missing quote in a booking instruction.", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
        } catch (Exception e) {
            logger.log(Level.SEVERE, "An exception occurred during booking. ", e);
            throw new RuntimeException(e);
        }

        try {
            // The first original booking instruction supplies the company and travel arranger for
            // the remarks. Any failure is logged at FINE, and the results already collected are
            // returned unchanged.
            addAccountingRemarks(norritoUAPIBookingRequest, parsedCredential, universalRecord, universalRecordModifyReq, supplierBookingResponse, norritoUAPIBookingRequest.getSupplierBookingRequest().getBookingInstruction().get(0));
        } catch (Exception e) {
            logger.log(Level.FINE, "Unable to add accounting remarks.", e);
        }

        try {
            // This runs after the bookings, so the trip identifiers include a UR and PNR created
            // during this call.
            resolveServiceProviderConfirmationNumbers(supplierBookingResponse, tripIdentifiers, norritoUAPIBookingRequest, parsedCredential);
        } catch (Exception e) {
            logger.log(Level.FINE, "Unable to resolve service provider numbers", e);
        }
        return supplierBookingResponse;
    }

    /**
     * Enriches the shared modify request with trip-level remarks and sends it against the final
     * record. Each of the four inputs must be present.
     */
    private void addAccountingRemarks(NorritoUAPIBookingRequest norritoUAPIBookingRequest, ParsedCredential parsedCredential, UniversalRecord universalRecord, UniversalRecordModifyReq universalRecordModifyReq, SupplierBookingResponse supplierBookingResponse, BookingInstruction bi)
            throws UniversalModifyFaultMessage, AvailabilityFaultMessage, UniversalRecordFaultMessage {

        // universalRecord is null when no existing record was retrieved and no booking returned
        // one. In that case there is nothing to modify.
        if (universalRecordModifyReq == null || parsedCredential == null || universalRecord == null || bi == null) {
            logger.fine("Pre-condition failed to modify universalRecord");
            logger.fine("Has universalRecordModifyReq: " + (universalRecordModifyReq != null));
            logger.fine("Has parsedCredential: " + (parsedCredential != null));
            logger.fine("Has universalRecord: " + (universalRecord != null));
            logger.fine("Has bookingInstruction: " + (bi != null));
            return;
        }

        // Trip remarks are added only if at least one result is not a BookingException. If every
        // booking failed, no remarks are written.
        boolean addTripRemarks = false;
        for (BookingResult bookingResult : supplierBookingResponse.getBookingResult()) {
            if (!(bookingResult instanceof BookingException)) {
                addTripRemarks = true;
                break;
            }
        }
        if (addTripRemarks) {
            EnrichBookingRequest enrichBookingRequest = new EnrichBookingRequest(parsedCredential.getPcc(), bi.getOrder().getCompany());
            enrichBookingRequest.setTravelArranger(bi.getTravelArranger());
            enrichBookingRequest.setUniversalRecordModifyReq(universalRecordModifyReq);
            enrichBookingRequest.setUniversalRecord(universalRecord);
            MessageEnricher.enrichBooking(enrichBookingRequest);
        }
        // The request is sent only when it carries commands, whether from enrichment during
        // booking or from the trip remarks above. The record identifier comes from the UR locator
        // and from the first provider reservation's code and locator.
        if (!universalRecordModifyReq.getUniversalModifyCmd().isEmpty()) {
            RecordIdentifier recordIdentifier = new RecordIdentifier();
            recordIdentifier.setUniversalLocatorCode(universalRecord.getLocatorCode());
            recordIdentifier.setProviderCode(universalRecord.getProviderReservationInfo().get(0).getProviderCode());
            recordIdentifier.setProviderLocatorCode(universalRecord.getProviderReservationInfo().get(0).getLocatorCode());
            universalRecordModifyReq.setRecordIdentifier(recordIdentifier);

            norritoUAPIBookingRequest.getNorritoUAPIInterface().sendURModifyReq(universalRecordModifyReq, parsedCredential);
        }
    }

    /**
     * Builds the shared modify request with a target branch and ReturnRecord set, so responses
     * carry the updated record. No version is set here; updateLatestUniversalRecord sets it after
     * each booking.
     */
    private UniversalRecordModifyReq createUniversalRecordModifyReq(ParsedCredential parsedCredential) {
        BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
        billingPointOfSaleInfo.setOriginApplication("UAPI");

        UniversalRecordModifyReq universalRecordModifyReq = new UniversalRecordModifyReq();
        universalRecordModifyReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
        universalRecordModifyReq.setTargetBranch(parsedCredential.getTargetBranch());
        universalRecordModifyReq.setReturnRecord(true);
        return universalRecordModifyReq;
    }

    /**
     * Fills blank confirmation numbers on booked flights. It first uses supplier locators from
     * re-imported records, then falls back to the PNR's air reservation locator.
     */
    private void resolveServiceProviderConfirmationNumbers(SupplierBookingResponse supplierBookingResponse, NorritoTripIdentifiers tripIdentifiers, NorritoUAPIBookingRequest norritoUAPIBookingRequest, ParsedCredential parsedCredential) throws UniversalRecordFaultMessage, UniversalRecordArchivedFaultMessage {
        // The UR and PNR may have been set by a booking in this call. Without them there is no PNR
        // to import.
        if (parsedCredential == null || !tripIdentifiers.hasUrAndPnr()) {
            logger.fine("Pre-condition failed to resolve service provider confirmation numbers");
            logger.fine("Has parsedCredential: " + (parsedCredential != null));
            logger.fine("Has UR and PNR: " + (tripIdentifiers.hasUrAndPnr()));
            return;
        }

        List<BookingConfirmation> bookingConfirmations = null;
        UniversalRecord universalRecord = null;
        // The loop condition recounts blank flights before each attempt and stops once none remain
        // or the attempt limit is reached. For example, with 3 attempts and a 2000 ms delay, there
        // are up to three sleep-then-import cycles. If the second import fills every number, the
        // loop ends with retry at 2. With 0 attempts the loop never runs, universalRecord stays
        // null and the fallback below is skipped.
        int retry = 0;

        while (retry < norritoUAPIBookingRequest.getSupplierLocatorRetryAttempts() && (bookingConfirmations = findFlightConfirmationsWithEmptyConfirmationNumber(supplierBookingResponse)).size() > 0) {
            retry++;
            logger.fine("Attempting to resolve SupplierLocator. Retry (" + retry + ") in " + norritoUAPIBookingRequest.getSupplierLocatorDelay() + " milliseconds.");

            try {
                Thread.sleep(norritoUAPIBookingRequest.getSupplierLocatorDelay());
            } catch (InterruptedException e) {
            }

            // Importing by PNR returns the current record, including supplier locators added after
            // the booking was made.
            universalRecord = importUR(tripIdentifiers.getPnr(), norritoUAPIBookingRequest, parsedCredential);

            for (BookingConfirmation bookingConfirmation : bookingConfirmations) {
                // Only the first service of each listed confirmation is updated.
                Service service = bookingConfirmation.getService().get(0);
                try {
                    // The supplier locator is matched through the confirmation's supplier invoice
                    // number. A missing match throws and is logged, and the flight stays blank for
                    // the next attempt or the fallback.
                    SupplierLocator supplierLocator = UniversalRecordHelper.getSupplierLocatorWithSupplierInvoiceNumber(universalRecord, bookingConfirmation.getInvoice().getSupplierInvoiceNumber());
                    service.setServiceProviderConfirmationNumber(supplierLocator.getSupplierLocatorCode());
                } catch (Exception e) {
                    logger.log(Level.FINE, "Unable to resolve Supplier Locator for Service Provider Confirmation Number. Will default to AirReservation locatorCode. Flight: " + service.getUri(), e);
                }
            }
        }

        // This fallback runs only after at least one import. It rebuilds the blank list, so only
        // flights still without a number get the AirReservation locator for the PNR.
        if (bookingConfirmations != null && universalRecord != null) {
            bookingConfirmations = findFlightConfirmationsWithEmptyConfirmationNumber(supplierBookingResponse);
            for (BookingConfirmation bookingConfirmation : bookingConfirmations) {
                Service service = bookingConfirmation.getService().get(0);
                try {
                    // The fallback uses the air reservation tied to the trip's PNR in the last
                    // imported record, not a per-flight supplier locator.
                    AirReservation airReservation = UniversalRecordHelper.getAirReservationForPnr(universalRecord, tripIdentifiers.getPnr());
                    service.setServiceProviderConfirmationNumber(airReservation.getLocatorCode());
                } catch (Exception e) {
                    logger.log(Level.FINE, "Unable to resolve Supplier Locator for Service Provider Confirmation Number. Flight: " + service.getUri(), e);
                }
            }
       }
    }

    /**
     * Returns confirmations that hold a flight with a null or whitespace-only confirmation number.
     * A confirmation is added once for each such flight, so one with two blank flights appears
     * twice.
     */
    private List<BookingConfirmation> findFlightConfirmationsWithEmptyConfirmationNumber(SupplierBookingResponse supplierBookingResponse) {
        List<BookingConfirmation> bookingConfirmations = new ArrayList<BookingConfirmation>();
        for (BookingResult bookingResult : supplierBookingResponse.getBookingResult()) {
            if (bookingResult instanceof BookingConfirmation) {
                BookingConfirmation bookingConfirmation = (BookingConfirmation)bookingResult;
                for (Service service : bookingConfirmation.getService()) {
                    if (service instanceof Flight) {
                        Flight flight = (Flight) service;
                        if (flight.getServiceProviderConfirmationNumber() == null || flight.getServiceProviderConfirmationNumber().trim().length() == 0) {
                            bookingConfirmations.add(bookingConfirmation);
                        }
                    }
                }
            }
        }
        return bookingConfirmations;
    }

    /**
     * Builds an import request from the credential's target branch and provider code plus the
     * given PNR, and returns the record in the response. It is used both to resolve confirmation
     * numbers and to recover a record from an error message.
     */
    public UniversalRecord importUR(String pnr, NorritoUAPIBookingRequest norritoUAPIBookingRequest, ParsedCredential parsedCredential) throws UniversalRecordFaultMessage {
        UniversalRecordImportReq universalRecordImportReq = new UniversalRecordImportReq();
        BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
        billingPointOfSaleInfo.setOriginApplication("UAPI");
        universalRecordImportReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
        universalRecordImportReq.setTargetBranch(parsedCredential.getTargetBranch());
        universalRecordImportReq.setProviderCode(parsedCredential.getProviderCode());
        universalRecordImportReq.setProviderLocatorCode(pnr);
        return norritoUAPIBookingRequest.getNorritoUAPIInterface().sendUniversalRecordImportReq(
                universalRecordImportReq,
                parsedCredential).getUniversalRecord();
    }

    /**
     * The UR locator and the PNR are looked up in two different realms among the linked
     * identifiers. Either can be null, and hasUrAndPnr needs both.
     */
    private NorritoTripIdentifiers createNorritoTripIdentifiers(List<Itinerary> existingItins, IdentifierMapping identifierMapping) {
        List<RealmObjectIdentifier> linkedRoids = getLinkedRoids(existingItins, identifierMapping);
        return new NorritoTripIdentifiers(findRoidInRealm("http://www.norrito.com/uapi", linkedRoids), findRoidInRealm("http://www.norrito.com/galileo", linkedRoids));
    }

    /**
     * Sends one vehicle create request per service in the optimised instruction and adds a
     * confirmation or exception for each. It reuses the trip record when one exists, and returns
     * issued vouchers when a booking fails.
     */
    private void bookVehicle(NorritoUAPIBookingRequest norritoUAPIBookingRequest,
                             OptimisedBookingInstruction optimisedBookingInstruction,
                             SupplierBookingResponse supplierBookingResponse,
                             NorritoTripIdentifiers tripIdentifiers) throws InsufficientInformation {

        // Supplier codes are resolved from the first vehicle hire service and the depot list. An
        // empty map makes every service below fail.
        Map<String, String> supplierCodeForLocation = LocationUtil.getSupplierCodeForLocation((VehicleHire) optimisedBookingInstruction.getServiceInformation().get(0), norritoUAPIBookingRequest.getVehicleHireDepots());

        RequestMapper requestMapper = new RequestMapper();
        VehicleReservationBuilderResponse vehicleReservationBuilderResponse = null;
        // Without an airport directory nothing is built. The RuntimeException is caught in book
        // and turns into booking exceptions for the whole instruction.
        if (norritoUAPIBookingRequest.getAirportDirectory() != null) {
            try {
                vehicleReservationBuilderResponse = requestMapper.buildVehicleReservationRequest(
                        optimisedBookingInstruction,
                        norritoUAPIBookingRequest,
                        supplierCodeForLocation);
            } catch (InsufficientVehicleInformation insufficientVehicleInformation) {
                logger.log(Level.SEVERE, "Cannot create request.");
                throw new InsufficientInformation(insufficientVehicleInformation.getMessage(), new com.dortanex.transit._2008a.suppliers.InsufficientInformation(), insufficientVehicleInformation);
            }
        }
        else {
            throw new RuntimeException("Norrito UAPI Active Segments Adaptor: Booking service - Missing AirportDirectory component");
        }

        // The builder's map has one create request per service URI, and each entry is booked on
        // its own.
        for (String serviceUri : vehicleReservationBuilderResponse.getServiceToVehicleCreateReservationReq().keySet()) {
            BookingInstruction associatedBookingInstruction = null;
            // The break leaves only the inner loop. If several original instructions hold this
            // URI, the last one scanned is used.
            for (BookingInstruction bookingInstruction: optimisedBookingInstruction.getOriginalBookingInstructions()) {
                for (Service serviceInformation : bookingInstruction.getServiceInformation()) {
                    if (serviceInformation.getUri().equals(serviceUri)) {
                        associatedBookingInstruction = bookingInstruction;
                        break;
                    }
                }
            }

            // This check comes before the null check below, so with no supplier codes an exception
            // result is built from whatever instruction was found.
            if (supplierCodeForLocation.isEmpty()) {
                supplierBookingResponse.getBookingResult().add(createBookingException(associatedBookingInstruction,
                        "No supplier codes for location, cannot book"));
                continue;
            }

            // Throwing here ends the loop. book then adds exceptions for every original
            // instruction, and results already added for earlier services remain in the response.
            if (associatedBookingInstruction == null) {
                logger.log(Level.SEVERE, "Couldn't locate associated booking instruction.");
                throw new RuntimeException("Couldn't locate associated booking instruction.");
            }

            try {
                VehicleCreateReservationReq vehicleCreateReservationReq = vehicleReservationBuilderResponse.getServiceToVehicleCreateReservationReq().get(serviceUri);
                List<VehicleReservation> vehicleReservationsBeforeBooking = new ArrayList<VehicleReservation>();
                // With a known trip, the request carries the latest record's version, the PNR and
                // the UR, so the vehicle is added to that record. The vehicle reservations that
                // existed before let the mapper tell the new one apart.
                if (tripIdentifiers.hasUrAndPnr()) {
                    vehicleReservationsBeforeBooking = optimisedBookingInstruction.getLatestUniversalRecord().getVehicleReservation();

                    vehicleCreateReservationReq.setVersion(optimisedBookingInstruction.getLatestUniversalRecord().getVersion());
                    vehicleCreateReservationReq.setProviderCode(optimisedBookingInstruction.getParsedCredential().getProviderCode());
                    vehicleCreateReservationReq.setProviderLocatorCode(tripIdentifiers.getPnr());
                    vehicleCreateReservationReq.setUniversalRecordLocatorCode(tripIdentifiers.getUr());
                }
                VehicleCreateReservationRsp vehicleCreateReservationRsp = norritoUAPIBookingRequest.getNorritoUAPIInterface().sendVehicleCreateReservationRequest(
                        vehicleCreateReservationReq, optimisedBookingInstruction.getParsedCredential());
                // The UR is updated before the response is checked. A null UR leaves the earlier
                // record and the modify request version in place.
                updateLatestUniversalRecord(optimisedBookingInstruction, vehicleCreateReservationRsp.getUniversalRecord());

                // A booking counts as recorded only if the response has a UR whose first provider
                // reservation has a provider code. Anything else is a failure and the voucher is
                // checked back in.
                if (vehicleCreateReservationRsp.getUniversalRecord() != null && !vehicleCreateReservationRsp.getUniversalRecord().getProviderReservationInfo().isEmpty() && vehicleCreateReservationRsp.getUniversalRecord().getProviderReservationInfo().get(0).getProviderCode() != null) {
                    // Only the first recorded booking of the call sets the identifiers. Later
                    // vehicle, hotel or flight bookings then add to it.
                    if (!tripIdentifiers.hasUrAndPnr()) {
                        tripIdentifiers.setUr(vehicleCreateReservationRsp.getUniversalRecord().getLocatorCode());
                        tripIdentifiers.setPnr(vehicleCreateReservationRsp.getUniversalRecord().getProviderReservationInfo().get(0).getLocatorCode());
                    }
                    String errorMessage = "";
                    List<String> noteMessage = new ArrayList<String>();
                    boolean success = true;
                    // Message types are compared after trimming and lower-casing, so " ERROR "
                    // counts as an error. An error always fails the booking. A warning fails it
                    // only when the UR holds no vehicle reservation; otherwise it becomes a note
                    // such as "Warning <text>".
                    for (ResponseMessage responseMessage: vehicleCreateReservationRsp.getResponseMessage()) {
                        if (responseMessage.getType().trim().toLowerCase().equals("error") ||
                                (responseMessage.getType().trim().toLowerCase().equals("warning") &&
                                        (vehicleCreateReservationRsp.getUniversalRecord() == null ||
                                                vehicleCreateReservationRsp.getUniversalRecord().getVehicleReservation().isEmpty())
                                )) {
                            success = false;
                            errorMessage += responseMessage.getValue() + "\n";
                        } else {
                            noteMessage.add(responseMessage.getType() + " " + responseMessage.getValue());
                        }
                    }

                    if (success) {
                        ResponseMapper responseMapper = new ResponseMapper();
                        // The original quote is the one whose accepted services include this URI.
                        // If none match, null is passed to the mapper.
                        Quote originalQuote = null;
                        for (MappedQuote mappedQuote : optimisedBookingInstruction.getQuotes()) {
                            for (Service service : mappedQuote.getAcceptedServices()) {
                                if (service.getUri().equals(serviceUri)) {
                                    originalQuote = mappedQuote.getOriginalQuote();
                                    break;
                                }
                            }
                            if (originalQuote != null) {
                                break;
                            }
                        }
                        List<BookingResult> bookingResults = responseMapper.createBookingConfirmationForVehicle(vehicleCreateReservationRsp, associatedBookingInstruction, originalQuote, vehicleCreateReservationReq, vehicleReservationsBeforeBooking);

                        BookingConfirmation associatedBookingConfirmation = null;
                        // If several confirmations come back, the last one is used for enrichment.
                        // Every result gets the notes either way.
                        for (BookingResult bookingResult: bookingResults) {
                            if (bookingResult instanceof BookingConfirmation) {
                                associatedBookingConfirmation = (BookingConfirmation)bookingResult;
                            }
                            bookingResult.getNote().addAll(noteMessage);
                        }

                        if (associatedBookingConfirmation != null) {
                            processEnrichmentForVehicle(optimisedBookingInstruction, norritoUAPIBookingRequest, vehicleCreateReservationReq, vehicleCreateReservationRsp, bookingResults, associatedBookingConfirmation, noteMessage, optimisedBookingInstruction.getParsedCredential());
                        }
                        else {
                            // Each result gets the whole note list again, now ending with this
                            // message.
                            noteMessage.add("Cannot enrich because there's no Booking Confirmation among Booking Results.");
                            for (BookingResult bookingResult: bookingResults) {
                                bookingResult.getNote().addAll(noteMessage);
                            }
                        }
                        supplierBookingResponse.getBookingResult().addAll(bookingResults);
                    }
                    else {
                        // The voucher issued for this service is looked up by URI and returned to
                        // the voucher manager, so a failed booking does not hold it.
                        checkInVoucher(norritoUAPIBookingRequest, associatedBookingInstruction, vehicleReservationBuilderResponse.getServiceToVoucherNumber().get(serviceUri));
                        supplierBookingResponse.getBookingResult().add(createBookingException(associatedBookingInstruction,
                                "Error in response from UAPI" + errorMessage));
                    }
                }
                else {
                    checkInVoucher(norritoUAPIBookingRequest, associatedBookingInstruction, vehicleReservationBuilderResponse.getServiceToVoucherNumber().get(serviceUri));
                    supplierBookingResponse.getBookingResult().add(createBookingException(associatedBookingInstruction,
                            "Error in response from UAPI. No Universal Record returned."));
                }
            } catch (VehicleFaultMessage vehicleFaultMessage) {
                // A service fault is handled like a failed response: the voucher is checked in and
                // this service gets a booking exception. The remaining services are still booked.
                checkInVoucher(norritoUAPIBookingRequest, associatedBookingInstruction, vehicleReservationBuilderResponse.getServiceToVoucherNumber().get(serviceUri));
                logger.log(Level.WARNING, "Error from UAPI. " + vehicleFaultMessage.getMessage() + "- Creating booking exception.");
                supplierBookingResponse.getBookingResult().add(createBookingException(associatedBookingInstruction,
                        "Error from UAPI. " + vehicleFaultMessage.getMessage()));
            }
        }
    }

    /**
     * Does nothing when no voucher was issued. Failures are only logged, so voucher check-in never
     * changes booking results.
     */
    private void checkInVoucher(NorritoUAPIBookingRequest norritoUAPIBookingRequest, BookingInstruction bookingInstruction, String voucherNumber) {
        if (voucherNumber != null) {
            try {
                CheckInVoucherRequest request = new CheckInVoucherRequest();
                request.setCompany(bookingInstruction.getOrder().getCompany());
                request.setVoucherNumber(voucherNumber);
                // The supplier is the service provider of the instruction's first service.
                request.setSupplier(bookingInstruction.getServiceInformation().get(0).getServiceProvider().getUri());
                norritoUAPIBookingRequest.getVoucherManager().checkInVoucher(request);
            }
            catch (Exception e) {
                logger.log(Level.SEVERE, "Cannot check-in voucher", e);
            }
        }
    }

    /**
     * Builds a vehicle enrichment request from the new record and the matching confirmation and
     * request. Any failure is added as a note to every result rather than thrown, so the booking
     * still counts as confirmed.
     */
    private void processEnrichmentForVehicle(OptimisedBookingInstruction optimisedBookingInstruction, NorritoUAPIBookingRequest norritoUAPIBookingRequest, VehicleCreateReservationReq vehicleCreateReservationReq, VehicleCreateReservationRsp vehicleCreateReservationRsp, List<BookingResult> bookingResults, BookingConfirmation associatedBookingConfirmation, List<String> noteMessage, ParsedCredential parsedCredential) {
        try {
            EnrichmentRequestBuilder enrichmentRequestBuilder = new EnrichmentRequestBuilder();
            BuildRequest buildRequest = new BuildRequest(optimisedBookingInstruction, EnrichBookingRequest.EnrichmentType.VEHICLE, vehicleCreateReservationRsp.getUniversalRecord(), parsedCredential);
            buildRequest.setAssociatedBookingConfirmation(associatedBookingConfirmation);
            buildRequest.setRelatedVehicleCreateReservationReq(vehicleCreateReservationReq);
            enrichmentRequestBuilder.build(buildRequest);
        }
        catch (Exception e) {
            noteMessage.add("Enrichment process failed. " + e.getMessage());
            for (BookingResult bookingResult: bookingResults) {
                bookingResult.getNote().addAll(noteMessage);
            }
            logger.log(Level.WARNING, "Enrichment process failed." + e.getMessage());
        }
    }

    /**
     * Books each hotel service in the optimised instruction with its own create request, reusing
     * the trip record when one exists. Unlike vehicles, it has no voucher handling.
     */
    private void bookAccommodation(NorritoUAPIBookingRequest norritoUAPIBookingRequest,
                                   OptimisedBookingInstruction optimisedBookingInstruction,
                                   SupplierBookingResponse supplierBookingResponse,
                                   NorritoTripIdentifiers tripIdentifiers
                                    ) throws InsufficientInformation {

        RequestMapper requestMapper = new RequestMapper();
        HotelReservationBuilderResponse hotelReservationBuilderResponse = null;
        // Missing accommodation manager or airport directory throws a RuntimeException. Incomplete
        // hotel data becomes InsufficientInformation. book turns either into booking exceptions.
        try {
            checkPreconditionForAccommodation(norritoUAPIBookingRequest);
            hotelReservationBuilderResponse = requestMapper.buildHotelCreateReservationRequest(optimisedBookingInstruction, optimisedBookingInstruction.getParsedCredential(), norritoUAPIBookingRequest.getAccommodationManager(), norritoUAPIBookingRequest.getAirportDirectory());
        } catch (InsufficientHotelInformation insufficientHotelInformation) {
            logger.log(Level.SEVERE, "Insufficient information. Cannot create request.");
            throw new InsufficientInformation("Not enough information: " + insufficientHotelInformation.getMessage(), new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
        }

        for (String serviceUri : hotelReservationBuilderResponse.getServiceToHotelReservation().keySet()) {
            BookingInstruction associatedBookingInstruction = null;
            for (BookingInstruction bookingInstruction: optimisedBookingInstruction.getOriginalBookingInstructions()) {
                for (Service serviceInformation : bookingInstruction.getServiceInformation()) {
                    if (serviceInformation.getUri().equals(serviceUri)) {
                        associatedBookingInstruction = bookingInstruction;
                        break;
                    }
                }
            }

            // An unmatched service ends the loop with an exception, which book turns into
            // exceptions for the whole instruction.
            if (associatedBookingInstruction == null) {
                throw new RuntimeException("Couldn't locate associated booking instruction.");
            }
            try {
                HotelCreateReservationReq hotelCreateReservationReq = hotelReservationBuilderResponse.getServiceToHotelReservation().get(serviceUri);
                List<HotelReservation> hotelReservations = new ArrayList<HotelReservation>();
                // With a known trip, the hotel is added to the existing UR and PNR at the latest
                // version. The hotel reservations already there let the mapper find the new one.
                if (tripIdentifiers.hasUrAndPnr()) {
                    hotelReservations = optimisedBookingInstruction.getLatestUniversalRecord().getHotelReservation();
                    hotelCreateReservationReq.setUniversalRecordLocatorCode(tripIdentifiers.getUr());
                    hotelCreateReservationReq.setProviderCode(optimisedBookingInstruction.getParsedCredential().getProviderCode());
                    hotelCreateReservationReq.setProviderLocatorCode(tripIdentifiers.getPnr());
                    hotelCreateReservationReq.setVersion(optimisedBookingInstruction.getLatestUniversalRecord().getVersion());
                }
                HotelCreateReservationRsp hotelCreateReservationRsp = norritoUAPIBookingRequest.getNorritoUAPIInterface().sendHotelCreateReservationRequest(hotelCreateReservationReq, optimisedBookingInstruction.getParsedCredential());

                if (hotelCreateReservationRsp.getUniversalRecord() != null && !hotelCreateReservationRsp.getUniversalRecord().getProviderReservationInfo().isEmpty() && hotelCreateReservationRsp.getUniversalRecord().getProviderReservationInfo().get(0).getProviderCode() != null) {
                    // Unlike the vehicle path, the latest record is updated only after the
                    // provider check passes. A response without a usable UR leaves the previous
                    // record and version in place.
                    if (!tripIdentifiers.hasUrAndPnr()) {
                        tripIdentifiers.setUr(hotelCreateReservationRsp.getUniversalRecord().getLocatorCode());
                        tripIdentifiers.setPnr(hotelCreateReservationRsp.getUniversalRecord().getProviderReservationInfo().get(0).getLocatorCode());
                    }
                    updateLatestUniversalRecord(optimisedBookingInstruction, hotelCreateReservationRsp.getUniversalRecord());
                    String errorMessage = "";
                    List<String> noteMessage = new ArrayList<String>();
                    boolean success = true;
                    // Same classification as for vehicles, but a warning fails only when the UR
                    // holds no hotel reservation.
                    for (ResponseMessage responseMessage: hotelCreateReservationRsp.getResponseMessage()) {
                        if (responseMessage.getType().trim().toLowerCase().equals("error") ||
                                (responseMessage.getType().trim().toLowerCase().equals("warning") &&
                                        (hotelCreateReservationRsp.getUniversalRecord() == null ||
                                                hotelCreateReservationRsp.getUniversalRecord().getHotelReservation().isEmpty()))) {
                            success = false;
                            errorMessage += responseMessage.getValue() + "\n";
                        } else {
                            noteMessage.add(responseMessage.getType() + " " + responseMessage.getValue());
                        }
                    }

                    if (success) {
                        ResponseMapper responseMapper = new ResponseMapper();
                        // The mapper receives the hotel reservations that existed before, the
                        // service URI and the settlement options to build the confirmation.
                        List<BookingResult> bookingResults = responseMapper.createBookingConfirmationForHotels(hotelCreateReservationRsp, associatedBookingInstruction, hotelReservations, optimisedBookingInstruction, serviceUri, settlementOptionsUtility);


                        BookingConfirmation associatedBookingConfirmation = null;
                        for (BookingResult bookingResult: bookingResults) {
                            if (bookingResult instanceof BookingConfirmation) {
                                associatedBookingConfirmation = (BookingConfirmation)bookingResult;
                            }
                            bookingResult.getNote().addAll(noteMessage);
                        }

                        if (associatedBookingConfirmation != null) {
                            processEnrichmentForAccommodation(optimisedBookingInstruction, norritoUAPIBookingRequest, hotelCreateReservationReq, hotelCreateReservationRsp, associatedBookingConfirmation, bookingResults, noteMessage, optimisedBookingInstruction.getParsedCredential());
                        }
                        else {
                            noteMessage.add("Cannot enrich because there's no Booking Confirmation among Booking Results.");
                            for (BookingResult bookingResult: bookingResults) {
                                bookingResult.getNote().addAll(noteMessage);
                            }
                        }
                        supplierBookingResponse.getBookingResult().addAll(bookingResults);
                    } else {
                        supplierBookingResponse.getBookingResult().add(createBookingException(associatedBookingInstruction,
                                "Error in response from UAPI" + errorMessage));
                    }
                } else {
                    supplierBookingResponse.getBookingResult().add(createBookingException(associatedBookingInstruction,
                            "Error in response from UAPI. No Universal Record returned."));
                }
            } catch (HotelFaultMessage hotelFaultMessage) {
                // A hotel fault fails only this service. The other services in the instruction are
                // still attempted.
                supplierBookingResponse.getBookingResult().add(createBookingException(associatedBookingInstruction,
                        "Error from UAPI. " + hotelFaultMessage.getMessage()));
            }
        }
    }

    /**
     * Both components are needed to build hotel requests. A missing one aborts this instruction
     * with a RuntimeException.
     */
    private void checkPreconditionForAccommodation(NorritoUAPIBookingRequest norritoUAPIBookingRequest) {
        if (norritoUAPIBookingRequest.getAccommodationManager() == null) {
            throw new RuntimeException("Norrito UAPI Active Segments Adaptor: Booking service - Missing AccommodationManager component");
        }

        if (norritoUAPIBookingRequest.getAirportDirectory() == null) {
            throw new RuntimeException("Norrito UAPI Active Segments Adaptor: Booking service - Missing AirportDirectory component");
        }
    }

    /**
     * Same as the vehicle enrichment, but uses the accommodation type and the related hotel
     * request. Failures become notes on every result.
     */
    private void processEnrichmentForAccommodation(OptimisedBookingInstruction optimisedBookingInstruction, NorritoUAPIBookingRequest norritoUAPIBookingRequest, HotelCreateReservationReq hotelCreateReservationReq, HotelCreateReservationRsp hotelCreateReservationRsp, BookingConfirmation associatedBookingConfirmation, List<BookingResult> bookingResults, List<String> noteMessage, ParsedCredential parsedCredential) {
         try {
            EnrichmentRequestBuilder enrichmentRequestBuilder = new EnrichmentRequestBuilder();
            BuildRequest buildRequest = new BuildRequest(optimisedBookingInstruction, EnrichBookingRequest.EnrichmentType.ACCOMMODATION, hotelCreateReservationRsp.getUniversalRecord(), parsedCredential);
            buildRequest.setAssociatedBookingConfirmation(associatedBookingConfirmation);
            buildRequest.setRelatedHotelCreateReservationReq(hotelCreateReservationReq);
            enrichmentRequestBuilder.build(buildRequest);
        }
        catch (Exception e) {
            noteMessage.add("Enrichment process failed. " + e.getMessage());
            for (BookingResult bookingResult: bookingResults) {
                bookingResult.getNote().addAll(noteMessage);
            }
            logger.log(Level.WARNING, "Enrichment process failed." + e.getMessage());
        }
    }

    /**
     * Books all flights of one optimised instruction. It either adds them to the trip's existing
     * air reservation with a modify request, or creates a reservation. The resulting record and
     * messages are checked in verifyFlightUR.
     */
    private void bookFlight(NorritoUAPIBookingRequest norritoUAPIBookingRequest,
                            OptimisedBookingInstruction optimisedBookingInstruction,
                            SupplierBookingResponse supplierBookingResponse,
                            NorritoTripIdentifiers tripIdentifiers) throws Exception {

        RequestMapper requestWrapper = new RequestMapper();
        try {
            // The locator of the first air reservation in the latest record is used. It is null
            // when there is no record or no air reservation.
            String reservationLocatorCode = findAirReservationLocatorCode(optimisedBookingInstruction.getLatestUniversalRecord());
            UniversalRecord universalRecord;
            List<ResponseMessage> responseMessages;

            // The modify path needs both a known trip and an existing air reservation. A trip
            // holding only hotels or vehicles takes the create path.
            if (tripIdentifiers.hasUrAndPnr() && reservationLocatorCode != null) {
                RecordIdentifier recordIdentifier = new RecordIdentifier();
                recordIdentifier.setUniversalLocatorCode(tripIdentifiers.getUr());
                recordIdentifier.setProviderCode(optimisedBookingInstruction.getParsedCredential().getProviderCode());
                recordIdentifier.setProviderLocatorCode(tripIdentifiers.getPnr());

                // This is a separate modify request, not the shared one, with its version taken
                // from the latest record. A stale version would be rejected.
                UniversalRecordModifyReq universalRecordModifyReq = new UniversalRecordModifyReq();
                universalRecordModifyReq.setVersion(optimisedBookingInstruction.getLatestUniversalRecord().getVersion());
                universalRecordModifyReq.setTargetBranch(optimisedBookingInstruction.getParsedCredential().getTargetBranch());
                universalRecordModifyReq.setReturnRecord(true);
                universalRecordModifyReq.setRecordIdentifier(recordIdentifier);

                // Each original instruction is priced on its own, and its price response is used
                // to add an air command to the same modify request. One modify call then books
                // them all.
                for (BookingInstruction originalBookingInstruction : optimisedBookingInstruction.getOriginalBookingInstructions()) {
                    WrappedAirPriceReqRequest wrappedAirPriceReqRequest = requestWrapper.buildAirPriceReq(originalBookingInstruction, optimisedBookingInstruction.getParsedCredential());
                    AirPriceRsp airPriceRsp = norritoUAPIBookingRequest.getNorritoUAPIInterface().sendAirPriceRequest(wrappedAirPriceReqRequest.getAirPriceReq(), optimisedBookingInstruction.getParsedCredential());
                    requestWrapper.buildAirAdd(universalRecordModifyReq, originalBookingInstruction, reservationLocatorCode, airPriceRsp, wrappedAirPriceReqRequest, optimisedBookingInstruction.getLatestUniversalRecord());
                }
                UniversalRecordModifyRsp universalRecordModifyRsp = norritoUAPIBookingRequest.getNorritoUAPIInterface().sendURModifyReq(universalRecordModifyReq, optimisedBookingInstruction.getParsedCredential());
                universalRecord = universalRecordModifyRsp.getUniversalRecord();
                responseMessages = universalRecordModifyRsp.getResponseMessage();

            }
            else {
                WrappedAirCreateReservationRequest wrappedAirCreateReservationRequest = requestWrapper.buildAirCreateReservationRequest(optimisedBookingInstruction);
                AirCreateReservationRsp airCreateReservationRsp = norritoUAPIBookingRequest.getNorritoUAPIInterface().sendAirCreateReservationRequest(wrappedAirCreateReservationRequest.getAirCreateReservationReq(), optimisedBookingInstruction.getParsedCredential());
                universalRecord = airCreateReservationRsp.getUniversalRecord();
                responseMessages = airCreateReservationRsp.getResponseMessage();
            }
            verifyFlightUR(norritoUAPIBookingRequest, optimisedBookingInstruction, supplierBookingResponse, tripIdentifiers, universalRecord, responseMessages);
        } catch(AvailabilityFaultMessage availabilityFaultMessage) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("Fare quote no longer available. Please select another quote. Message from Norrito UAPI: ");
            errorMessage.append(availabilityFaultMessage.getMessage());
            for (AirSegmentError airSegmentError : availabilityFaultMessage.getFaultInfo().getAirSegmentError()) {
                errorMessage.append("\n");
                errorMessage.append(airSegmentError.getAirSegment().getOrigin());
                errorMessage.append(" ");
                errorMessage.append(airSegmentError.getAirSegment().getDestination());
                errorMessage.append(" ");
                errorMessage.append(airSegmentError.getAirSegment().getCarrier());
                errorMessage.append(airSegmentError.getAirSegment().getFlightNumber());
                errorMessage.append(" ");
                errorMessage.append(airSegmentError.getAirSegment().getDepartureTime());
                errorMessage.append(" ");
                errorMessage.append(airSegmentError.getAirSegment().getArrivalTime());
                errorMessage.append(" ");
                errorMessage.append(airSegmentError.getErrorMessage());
            }
            supplierBookingResponse.getBookingResult().addAll(createBookingExceptions(optimisedBookingInstruction, errorMessage.toString()));
        }
        catch(AirFaultMessage airFaultMessage) {
            StringBuilder errorMessage = new StringBuilder();
            errorMessage.append("AirFault error message from Norrito UAPI: ");
            errorMessage.append(airFaultMessage.getFaultInfo().getDescription());
            supplierBookingResponse.getBookingResult().addAll(createBookingExceptions(optimisedBookingInstruction, errorMessage.toString()));
        }
        catch (Exception e) {
            UniversalRecord orphanUniversalRecord = getOrphanPnr(norritoUAPIBookingRequest, optimisedBookingInstruction, e);
            if (orphanUniversalRecord == null) {
                throw e;
            }
            else {
                logger.log(Level.FINE, "Orphan PNR identified and imported. PNR " + orphanUniversalRecord.getProviderReservationInfo().get(0).getLocatorCode() + ", UR " + orphanUniversalRecord.getLocatorCode());
                verifyFlightUR(norritoUAPIBookingRequest, optimisedBookingInstruction, supplierBookingResponse, tripIdentifiers, orphanUniversalRecord, new ArrayList<ResponseMessage>());
            }
        }
    }

    /**
     * Decides whether a flight booking succeeded from the response messages and the fare check. It
     * sets the trip identifiers on the first record and adds either confirmations or exceptions
     * for all original instructions.
     */
    private void verifyFlightUR(NorritoUAPIBookingRequest norritoUAPIBookingRequest, OptimisedBookingInstruction optimisedBookingInstruction, SupplierBookingResponse supplierBookingResponse, NorritoTripIdentifiers tripIdentifiers, UniversalRecord universalRecord, List<ResponseMessage> responseMessages) {
        StringBuilder errorMessage = new StringBuilder();
        boolean success = true;
        // The latest record is updated before judging success, so even a failed booking passes its
        // record and version on.
        updateLatestUniversalRecord(optimisedBookingInstruction, universalRecord);
        List<String> noteMessage = new ArrayList<String>();

        // An error always fails. A warning fails only when there is no record or it holds no air
        // reservation. Other messages become notes.
        for (ResponseMessage responseMessage : responseMessages) {
            if (responseMessage.getType().trim().toLowerCase().equals("error") ||
                    (responseMessage.getType().trim().toLowerCase().equals("warning") &&
                            (universalRecord == null ||
                                    universalRecord.getAirReservation().isEmpty()
                            )
                    )) {
                success = false;
                errorMessage.append(responseMessage.getValue());
                errorMessage.append("\n");
            } else {
                noteMessage.add(responseMessage.getType() + " " + responseMessage.getValue());
            }
        }

        try {
            // Unpriced segments make the booking fail and trigger their cancellation, even when
            // every response message was harmless.
            validateFareInfo(universalRecord);
        } catch (InsufficientFareInformation insufficientFareInformation) {
            errorMessage.append(insufficientFareInformation.getMessage());
            errorMessage.append("\n");
            // The booking is then treated as failed, and its exception results are added below.
            success = false;
            handleInsufficientFareInformation(norritoUAPIBookingRequest, optimisedBookingInstruction, supplierBookingResponse, optimisedBookingInstruction.getParsedCredential(), insufficientFareInformation);
        }

        // Only the first record that has a provider code sets the trip identifiers. This happens
        // whether or not the booking succeeded, so later bookings still add to the record.
        if (universalRecord != null && !universalRecord.getProviderReservationInfo().isEmpty() && universalRecord.getProviderReservationInfo().get(0).getProviderCode() != null && !tripIdentifiers.hasUrAndPnr()) {
            tripIdentifiers.setUr(universalRecord.getLocatorCode());
            tripIdentifiers.setPnr(universalRecord.getProviderReservationInfo().get(0).getLocatorCode());
            logger.log(Level.FINE, "Setting trip identifiers PNR " + tripIdentifiers.getPnr() + " UR " + tripIdentifiers.getUr());
        }
        if (success) {
            ResponseMapper responseMapper = new ResponseMapper();
            // Confirmations are built from the final record for every original instruction, using
            // the settlement options and the IATA country codes.
            List<BookingResult> bookingResults = responseMapper.createBookingConfirmationForFlights(optimisedBookingInstruction.getOriginalBookingInstructions(),settlementOptionsUtility, norritoUAPIBookingRequest.getIataCountryCodes(), universalRecord);
            processEnrichmentForFlights(optimisedBookingInstruction, bookingResults, optimisedBookingInstruction.getParsedCredential(), noteMessage, universalRecord);
            supplierBookingResponse.getBookingResult().addAll(bookingResults);
        } else {
            supplierBookingResponse.getBookingResult().addAll(createBookingExceptions(optimisedBookingInstruction, errorMessage.toString()));
        }
    }

    /**
     * Recovers a record that was created even though the call failed, by reading the PNR from the
     * error text. For example, "... Host PNR 1G: AB12CD has been created" yields "AB12CD" after
     * trimming. A null message, or text without both markers, rethrows the original exception.
     */
    public UniversalRecord getOrphanPnr(NorritoUAPIBookingRequest norritoUAPIBookingRequest, OptimisedBookingInstruction optimisedBookingInstruction, Exception e) throws Exception {
        String message = e.getMessage();
        if (message == null) {
            throw e;
        }
        String msg = "Host PNR 1G:";
        int startIndex = message.indexOf(msg);
        int endIndex = message.indexOf("has been created");
        if (startIndex != -1 && endIndex != -1) {
            String pnr = message.substring(startIndex + msg.length(), endIndex).trim();
            return importUR(pnr, norritoUAPIBookingRequest, optimisedBookingInstruction.getParsedCredential());
        } else {
            throw e;
        }
    }

    /**
     * A null result sends bookFlight down the create path.
     */
    private String findAirReservationLocatorCode(UniversalRecord universalRecord) {
        if (universalRecord == null) {
            return null;
        }
        List<AirReservation> airReservation = universalRecord.getAirReservation();
        if (airReservation.isEmpty()) {
            return null;
        } else {
            return airReservation.iterator().next().getLocatorCode();
        }
    }

    /**
     * The modify request version must follow the newest UR, or later modifies are rejected as
     * stale. A null UR leaves the latest record and the version as they were.
     */
    private void updateLatestUniversalRecord(OptimisedBookingInstruction optimisedBookingInstruction, UniversalRecord universalRecord) {
        if (universalRecord != null) {
            optimisedBookingInstruction.setLatestUniversalRecord(universalRecord);
            optimisedBookingInstruction.getUniversalRecordModifyReq().setVersion(universalRecord.getVersion());
        }
    }

    /**
     * Cancels the unpriced reservations. A cancel fault adds a second exception naming the
     * reservation locators, for example "ABC123, DEF456. <fault message>".
     */
    private void handleInsufficientFareInformation(NorritoUAPIBookingRequest norritoUAPIBookingRequest, OptimisedBookingInstruction optimisedBookingInstruction, SupplierBookingResponse supplierBookingResponse, ParsedCredential parsedCredential, InsufficientFareInformation insufficientFareInformation) {
        try {
            // This assumes the latest UR is not null. That holds here because validateFareInfo
            // only throws for a non-null UR. An air cancel request holds one reservation locator,
            // so each reservation's segments are cancelled by a request of their own.
            for (Map.Entry<String, List<TypeBaseAirSegment>> reservationSegments : insufficientFareInformation.getReservationSegments().entrySet()) {
                AirCancelRsp airCancelRsp = norritoUAPIBookingRequest.getNorritoUAPIInterface().sendAirCancelRequest(new RequestMapper().buildAirCancelReq(Collections.singletonMap(reservationSegments.getKey(), reservationSegments.getValue()), parsedCredential, optimisedBookingInstruction.getLatestUniversalRecord().getVersion()), parsedCredential);
                updateLatestUniversalRecord(optimisedBookingInstruction, airCancelRsp.getUniversalRecord());
            }
        }
        catch (AirFaultMessage airFaultMessage) {
            logger.log(Level.SEVERE, "Error while cancelling created reservation", airFaultMessage);
            StringBuilder stringBuilder = new StringBuilder();
            for (String reservationLocatorCode :insufficientFareInformation.getReservationSegments().keySet()) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(reservationLocatorCode);
            }
            stringBuilder.append(". ");
            stringBuilder.append(airFaultMessage.getMessage());
            supplierBookingResponse.getBookingResult().addAll(createBookingExceptions(optimisedBookingInstruction, "An error occurred after cancelling created reservation(s): " + stringBuilder.toString()));
        }
    }

    /**
     * Collects, per reservation locator, the segments without fare information. If any exist it
     * throws with their keys. For example, reservation R1 with priced S1 and unpriced S2 gives
     * {R1: [S2]} and the message "...key(s): S2". Having no record or no air reservation is not an
     * error.
     */
    private void validateFareInfo(UniversalRecord universalRecord) throws InsufficientFareInformation {
        if (universalRecord == null || universalRecord.getAirReservation().isEmpty()) {
            return;
        }

        Map<String, List<TypeBaseAirSegment>> reservationSegments = new HashMap<String, List<TypeBaseAirSegment>>();

        for (AirReservation airReservation : universalRecord.getAirReservation()) {
            List<TypeBaseAirSegment> segments = new ArrayList<TypeBaseAirSegment>();
            for (TypeBaseAirSegment typeBaseAirSegment : airReservation.getAirSegment()) {
                if (!hasFareInfo(typeBaseAirSegment, airReservation)) {
                    segments.add(typeBaseAirSegment);
                }
            }
            if (!segments.isEmpty()) {
                reservationSegments.put(airReservation.getLocatorCode(), segments);
            }
        }

        if (!reservationSegments.isEmpty()) {
            StringBuilder segmentKeys = new StringBuilder();
            for (List<TypeBaseAirSegment> typeBaseAirSegments : reservationSegments.values()) {
                for (TypeBaseAirSegment segment : typeBaseAirSegments) {
                    if (segmentKeys.length() > 0) {
                        segmentKeys.append(", ");
                    }
                    segmentKeys.append(segment.getKey());
                }
            }
            throw new InsufficientFareInformation("Unable to find Pricing Information for segments with key(s): " + segmentKeys.toString(), reservationSegments, universalRecord);
        }
    }

    /**
     * The first pricing info whose booking info references the segment decides the result. If that
     * pricing info has no fare info, the answer is false even if a later one does. A segment that
     * no booking info references is unpriced.
     */
    private boolean hasFareInfo(TypeBaseAirSegment typeBaseAirSegment, AirReservation airReservation) {
        for(AirPricingInfo airPricingInfo : airReservation.getAirPricingInfo()) {
            for (BookingInfo bookingInfo : airPricingInfo.getBookingInfo()) {
                if(typeBaseAirSegment.getKey().equals(bookingInfo.getSegmentRef())) {
                    return airPricingInfo.getFareInfo().size() > 0;
                }
            }
        }
        return false;
    }

    /**
     * Flight enrichment gets the whole result list rather than one confirmation. A failure adds
     * the notes to every result instead of failing the booking.
     */
    private void processEnrichmentForFlights(OptimisedBookingInstruction optimisedBookingInstruction, List<BookingResult> bookingResults, ParsedCredential parsedCredential, List<String> noteMessage, UniversalRecord universalRecord) {
        try {
            EnrichmentRequestBuilder enrichmentRequestBuilder = new EnrichmentRequestBuilder();
            BuildRequest buildRequest = new BuildRequest(optimisedBookingInstruction, EnrichBookingRequest.EnrichmentType.FLIGHT, universalRecord, parsedCredential);
            buildRequest.setBookingResultList(bookingResults);
            enrichmentRequestBuilder.build(buildRequest);
        }
        catch (Exception e) {
            noteMessage.add("Enrichment process failed. " + e.getMessage());
            for (BookingResult bookingResult: bookingResults) {
                bookingResult.getNote().addAll(noteMessage);
            }
            logger.log(Level.WARNING, "Enrichment process failed." + e.getMessage());
        }
    }

    /**
     * Missing components throw RuntimeException. Missing or inconsistent instruction data throws
     * InsufficientInformation. The terms exception is declared but not thrown here.
     */
    private void checkPreconditions(NorritoUAPIBookingRequest norritoUAPIBookingRequest)
            throws InsufficientInformation,
            TermsAndConditionsNotAccepted {

        if (norritoUAPIBookingRequest.getNorritoUAPIInterface() == null ||
                norritoUAPIBookingRequest.getCredentialsManager() == null ||
                norritoUAPIBookingRequest.getSupplierBookingRequest() == null ||
                norritoUAPIBookingRequest.getPersistence() == null ||
                norritoUAPIBookingRequest.getIdentifierMapping() == null) {
            throw new RuntimeException("Norrito UAPI Active Segments Adaptor: Booking service - Missing component(s)");
        }

        // A null or empty instruction list is rejected, which is why book can later use index 0.
        if (norritoUAPIBookingRequest.getSupplierBookingRequest().getBookingInstruction() == null ||
                norritoUAPIBookingRequest.getSupplierBookingRequest().getBookingInstruction().isEmpty()) {
            throw new InsufficientInformation("No booking instruction found.", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
        }

        String previousCompanyUri = null;
        List<BookingInstruction> bookingInstructions = norritoUAPIBookingRequest.getSupplierBookingRequest().getBookingInstruction();
        // Every instruction needs services, a quote, an order and a company, and all instructions
        // must share the first instruction's company.
        for (BookingInstruction bookingInstruction : bookingInstructions) {
            if (bookingInstruction == null || bookingInstruction.getServiceInformation() == null || bookingInstruction.getServiceInformation().isEmpty() ||
                    bookingInstruction.getQuote() == null || bookingInstruction.getQuote().isEmpty() || bookingInstruction.getOrder() == null || bookingInstruction.getOrder().getCompany() == null) {
                throw new InsufficientInformation("Not enough information in booking instruction.", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
            }
            if (previousCompanyUri != null) {
                if (!previousCompanyUri.equals(bookingInstruction.getOrder().getCompany())) {
                    throw new RuntimeException("Cannot process booking request with different company URIs");
                }
            }
            previousCompanyUri = bookingInstruction.getOrder().getCompany();


            // The first service sets the expected type. Every service, including the first, must
            // give the same non-null type.
            CommonFunctions.ServiceType expectedServiceType = CommonFunctions.getServiceType(bookingInstruction.getServiceInformation().get(0));

            for (int i = 0; i < bookingInstruction.getServiceInformation().size(); i++) {
                Service service = bookingInstruction.getServiceInformation().get(i);
                if (service == null || expectedServiceType == null || !expectedServiceType.equals(CommonFunctions.getServiceType(service))) {
                    throw new InsufficientInformation("Different service types in booking instruction", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
                }
                // Each service needs participants, a provider with a non-empty URI, and a time
                // frame.
                if (service.getParticipant() == null || service.getParticipant().isEmpty() || service.getServiceProvider() == null ||
                        service.getServiceProvider().getUri() == null || service.getServiceProvider().getUri().isEmpty() || service.getTimeFrame() == null) {
                    throw new InsufficientInformation("Not enough information in booking instruction: service information.", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
                }

                // Each service needs at least one Person participant with a Telephone contact.
                // Other entity types and other channels do not count.
                boolean atLeastOnePhoneNumber = false;
                for (Entity entity : service.getParticipant()) {
                    if (entity instanceof Person) {
                        Person person = (Person) entity;

                        for (CommunicationChannel communicationChannel: person.getContact()) {
                            if (communicationChannel instanceof Telephone) {
                                atLeastOnePhoneNumber = true;
                                break;
                            }
                        }
                    }
                    if (atLeastOnePhoneNumber) {
                        break;
                    }
                }
                if (!atLeastOnePhoneNumber) {
                    throw new InsufficientInformation("Not enough information in booking instruction: At least one phone number is required for a booking.", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
                }
            }
        }
    }

    /**
     * Only itineraries with an identifier are looked up. Each one makes a remote call, and every
     * linked identifier from all of them is returned in order.
     */
    private List<RealmObjectIdentifier> getLinkedRoids(List<Itinerary> existingItineraries, IdentifierMapping identifierMapping) {
        List<RealmObjectIdentifier> linkedRoids = new ArrayList<RealmObjectIdentifier>();
        for (Itinerary itinerary: existingItineraries) {
            if (itinerary.getRoid() != null) {
                GetLinkedIdsRequest getLinkedIdsRequest = new GetLinkedIdsRequest();
                getLinkedIdsRequest.setId(itinerary.getRoid());
                GetLinkedIdsResponse getLinkedIdsResponse = identifierMapping.getLinkedIds(getLinkedIdsRequest);
                linkedRoids.addAll(getLinkedIdsResponse.getOtherId());
            }
        }
        if (logger.isLoggable(Level.FINE)) {
        }
        return linkedRoids;
    }

    /**
     * Returns the identifier of the first linked identifier whose realm matches exactly, or null.
     * With several matches, the earliest itinerary's one wins.
     */
    private String findRoidInRealm(String supplierUri, List<RealmObjectIdentifier> linkedRoids) {
        for (RealmObjectIdentifier roid: linkedRoids) {
            if (roid.getRealm().equals(supplierUri)) {
                return roid.getId();
            }
        }
        return null;
    }
    /**
     * Each group gets its quotes fetched and is optimised by the company's optimiser. The
     * resulting instructions' services are sorted by commence time, so get(0) in book and
     * bookVehicle sees the earliest service.
     */
    private List<OptimisedBookingInstruction> optimiseBookingInstructions(NorritoUAPIBookingRequest norritoUAPIBookingRequest)
            throws QuoteNotFound,
            MissingQuoteException {

        List<List<BookingInstruction>> groupedByCompanyBookingInstructions = groupBookingInstructions(norritoUAPIBookingRequest.getSupplierBookingRequest().getBookingInstruction());

        List<OptimisedBookingInstruction> result = new ArrayList<OptimisedBookingInstruction>();


        for (List<BookingInstruction> listOfBookingInstructions: groupedByCompanyBookingInstructions) {
            String companyUri = listOfBookingInstructions.iterator().next().getOrder().getCompany();
            List<String> quoteUris = getListOfQuoteURIsFromAllBookingInstructions(listOfBookingInstructions);

            // Quotes are fetched once per group, with all of the group's quote URIs in one
            // persistence call.
            Set<Quote> quotes = retrieveQuotes(quoteUris, norritoUAPIBookingRequest.getPersistence());

            List<OptimisedBookingInstruction> obis = BasicBookingInstructionOptimiserFactory.getInstance().getBookingInstructionOptimiser(companyUri).optimiseBookingInstructions(listOfBookingInstructions, quotes);

            for (OptimisedBookingInstruction obi: obis){
                Collections.sort(obi.getServiceInformation(), new ServiceCommenceTimeComparator());
            }

            // A group that optimises to nothing aborts the whole call, so book can rely on a
            // non-empty result.
            if (obis.isEmpty()) {
                throw new RuntimeException("Booking Instructions optimization failed");
            }
            result.addAll(obis);
        }

        return result;
    }

    /**
     * One exception per original instruction, each with "Booking failed. " before the message, a
     * fresh random URI, the instruction's quote and its travel arranger.
     */
    private List<BookingException> createBookingExceptions(OptimisedBookingInstruction optimisedBookingInstruction, String message) {
        List<BookingException> bookingExceptions = new ArrayList<BookingException>();


        for (BookingInstruction bookingInstruction : optimisedBookingInstruction.getOriginalBookingInstructions()) {
            BookingException bookingException = new BookingException();
            bookingException.setDescription("Booking failed. " + message);
            bookingException.setUri("http://www.norrito.com/uapi/booking/exception/" + UUID.randomUUID());
            bookingException.getBookedQuote().add(bookingInstruction.getQuote());
            bookingException.setTravelArranger(bookingInstruction.getTravelArranger());
            bookingExceptions.add(bookingException);
        }
        return bookingExceptions;
    }

    /**
     * Exceptions for every original instruction of every optimised instruction, all with the same
     * message.
     */
    private List<BookingException> createBookingExceptions(List<OptimisedBookingInstruction> optimisedBookingInstructions, String message) {
        List<BookingException> bookingExceptions = new ArrayList<BookingException>();

        for (OptimisedBookingInstruction optimisedBookingInstruction : optimisedBookingInstructions) {
            bookingExceptions.addAll(createBookingExceptions(optimisedBookingInstruction, message));
        }
        return bookingExceptions;
    }

    private CredentialInfo getCredentialInfo(FindAllLoginCredentialsResponse findAllLoginCredentialsResponse) {
        return findAllLoginCredentialsResponse.getLoginCredentials().get(0);
    }

    /**
     * Retrieves a record by its UR locator alone. Unlike import, no target branch or provider is
     * set.
     */
    private UniversalRecord getUniversalRecord(String universalRecordLocator, NorritoUAPIBookingRequest norritoUAPIBookingRequest, ParsedCredential parsedCredential) throws UniversalRecordFaultMessage, UniversalRecordArchivedFaultMessage {
        UniversalRecordRetrieveReq universalRecordRetrieveReq = new UniversalRecordRetrieveReq();
        BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
        billingPointOfSaleInfo.setOriginApplication("UAPI");
        universalRecordRetrieveReq.setUniversalRecordLocatorCode(universalRecordLocator);
        universalRecordRetrieveReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
        return norritoUAPIBookingRequest.getNorritoUAPIInterface().sendURRetrieveReq(universalRecordRetrieveReq, parsedCredential).getUniversalRecord();
    }

    /**
     * Unlike createBookingExceptions, this covers one instruction and uses the description as
     * given, without the "Booking failed. " prefix.
     */
    private BookingResult createBookingException(BookingInstruction associatedBookingInstruction, String description) {
        BookingException bookingException = new BookingException();
        bookingException.setDescription(description);
        bookingException.setUri("http://www.norrito.com/uapi/booking/exception/" + UUID.randomUUID());
        bookingException.getBookedQuote().add(associatedBookingInstruction.getQuote());
        bookingException.setTravelArranger(associatedBookingInstruction.getTravelArranger());
        return bookingException;
    }


    /**
     * Joins the instructions' quote URIs with List.toString, for example "[q1, q2]".
     */
    private String render(List<BookingInstruction> ins) {
        List<String> uris = new ArrayList<String>();
        for (BookingInstruction in: ins) {
            uris.add(in.getQuote());
        }
        return uris.toString();
    }

    /**
     * Flight instructions of the same company join the existing flight group, and every other
     * instruction gets a group of its own. For example, flight A, hotel B and flight C of one
     * company give [[A, C], [B]]. Only one flight group per company can form, because a new one is
     * created only when none matches.
     */
    private List<List<BookingInstruction>> groupBookingInstructions(List<BookingInstruction> bookingInstructions) {

        List<List<BookingInstruction>> groupedBookingInstructions = new ArrayList<List<BookingInstruction>>();

        for (BookingInstruction bookingInstruction : bookingInstructions) {
            String company = bookingInstruction.getOrder().getCompany();
            boolean addedToList = false;

            if (bookingInstruction.getServiceInformation().get(0) instanceof Flight) {
                for (List<BookingInstruction> listOfBookingInstructions : groupedBookingInstructions) {
                    if      (listOfBookingInstructions.get(0).getOrder().getCompany().equals(company) &&
                             listOfBookingInstructions.get(0).getServiceInformation().get(0) instanceof Flight) {
                        listOfBookingInstructions.add(bookingInstruction);
                        addedToList = true;
                    }
                }
            }

            if (!addedToList) {
                List<BookingInstruction> list = new ArrayList<BookingInstruction>();
                list.add(bookingInstruction);
                groupedBookingInstructions.add(list);
            }
        }

        return groupedBookingInstructions;
    }

    /**
     * One entry per instruction, in order, including duplicates.
     */
    private List<String> getListOfQuoteURIsFromAllBookingInstructions(
            List<BookingInstruction> bookingInstructions) {

        List<String> quoteURIs = new ArrayList<String>();

        for (BookingInstruction bi : bookingInstructions) {
            quoteURIs.add(bi.getQuote());
        }

        return quoteURIs;

    }

    /**
     * A null response yields an empty set. The HashSet collapses quotes that are equal by their
     * own equals.
     */
    private Set<Quote> retrieveQuotes(List<String> quoteUris, Persistence persistence)
            throws QuoteNotFound {

        RetreiveQuotesRequest retreiveQuotesRequest = new RetreiveQuotesRequest();
        retreiveQuotesRequest.getId().addAll(quoteUris);
        RetreiveQuotesResponse retreiveQuoteResponse = persistence.retrieveQuotes(retreiveQuotesRequest);

        Set<Quote> quotes = new HashSet<Quote>();

        if (retreiveQuoteResponse != null) {
            quotes.addAll(retreiveQuoteResponse.getQuote());
        }

        return quotes;

    }
}
