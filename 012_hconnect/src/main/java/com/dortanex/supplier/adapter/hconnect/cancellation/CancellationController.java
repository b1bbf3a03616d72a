/*
 * Cancels a batch of bookings in parallel and gathers one result per cancellable instruction.
 * cancel first looks up each distinct booking URI once in persistence through
 * retrieveBookingConfirmations. It then builds one ProcessCancellationInstructionTask per
 * instruction whose confirmation was found, runs them all on the request's executor and waits for
 * every one. Results are added in task order, and an instruction with a missing confirmation
 * leaves no entry at all rather than a failure entry.
 */
package com.dortanex.supplier.adapter.hconnect.cancellation;

import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationRequest;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationResponse;
import com.dortanex.transit._2008a.persistencesoap.BookingConfirmationNotFound;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Keeps no per-call state; its only fields are static and are never written after class loading.
 */
public class CancellationController {
    private static final ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();
    private static final Logger logger = Logger.getLogger(CancellationController.class.getName());

    public SupplierCancellationResponse cancel(HConnectCancelRequest request) {
        final SupplierCancellationResponse response = new SupplierCancellationResponse();
        try {
            logger.log(Level.FINER, "Retrieving all booking information for cancellation request ("+request.getSupplierCancellationRequest().getCancellationInstruction().size()+" item(s))");
            final List<CancellationInstruction> cancellationInstructions = request.getSupplierCancellationRequest().getCancellationInstruction();
            // Duplicate booking URIs are fetched once, but the map is keyed by the URI the
            // returned confirmation carries, so a lookup below only hits when that URI equals the
            // instruction's booking string.
            final Map<String, BookingConfirmation> bookingConfirmations = retrieveBookingConfirmations(cancellationInstructions, request.getPersistence());
            final List<ProcessCancellationInstructionTask> tasks = new ArrayList<ProcessCancellationInstructionTask>();
            // Each instruction gets its own task even when it shares a booking with another;
            // instructions for A, A and a missing B cause two lookups, two tasks and two results,
            // while B is only logged.
            for (final CancellationInstruction cancellationInstruction : cancellationInstructions) {
                final BookingConfirmation bookingConfirmation = bookingConfirmations.get(cancellationInstruction.getBooking());
                if (bookingConfirmation != null) {
                    tasks.add(new ProcessCancellationInstructionTask(
                            cancellationInstruction,
                            bookingConfirmation,
                            request.gethConnectInterface(),
                            request.getBookingCredentialManager(),
                            request.getAccommodationManager()
                    ));
                } else {
                    logger.warning("Booking confirmation "+cancellationInstruction.getBooking()+" was not found (ignoring)");
                }
            }
            logger.log(Level.FINER, "Waiting for cancellation to complete");
            // invokeAll blocks until every task has finished and returns the futures in the list's
            // order; an empty list returns at once, leaving the response with no results.
            final List<Future<CancellationResult>> taskHandles = request.getExecutorService().invokeAll(tasks);
            logger.log(Level.FINER, "Collecting cancellation results");
            for (Future<CancellationResult> result : taskHandles) {
                try {
                    response.getResult().add(result.get());
                } catch (Exception e) {
                    CancellationException cex = new CancellationException();
                    cex.setDescription("Unexpected error when cancelling booking: "+e.getMessage());
                    response.getResult().add(cex);
                }
            }
            return response;
        } catch (InterruptedException e) {
            // The interrupt is rethrown unchecked, so the caller gets no partial response.
            throw new RuntimeException("Cancellation process interrupted by shutdown or forceful termination", e);
        } catch (BookingConfirmationNotFound e) {
            // Uses the booking named in the fault when present, otherwise the exception's own
            // text.
            String msg = "Missing booking confirmation: "+(e.getFaultInfo() != null ? e.getFaultInfo().getBooking() : e.toString());
            logger.log(Level.SEVERE, msg);
            throw new RuntimeException(msg);
        }
    }

    /**
     * Returns confirmations keyed by their own URI; a booking that persistence reports as not
     * found is logged and left out, so the map may be smaller than the set of requested URIs and
     * is empty when there are no instructions.
     */
    private Map<String,BookingConfirmation> retrieveBookingConfirmations(
            Collection<CancellationInstruction> cancellationInstructions,
            Persistence persistence) throws BookingConfirmationNotFound {
        // The set removes repeated booking URIs so each is retrieved at most once; its iteration
        // order is unspecified, which only affects lookup and log order.
        final Set<String> bookingURIs = new HashSet<String>();
        for (final CancellationInstruction cancellationInstruction : cancellationInstructions) {
            bookingURIs.add(cancellationInstruction.getBooking());
        }
        final Map<String,BookingConfirmation> bookingConfirmationMap = new HashMap<String, BookingConfirmation>();
        for (final String bookingURI : bookingURIs) {
            final RetrieveBookingConfirmationRequest bookingConfirmationRequest = new RetrieveBookingConfirmationRequest();
            bookingConfirmationRequest.setBooking(bookingURI);
            try {
                logger.log(Level.FINER, "Retrieving booking from persistence: " + bookingURI);
                final RetrieveBookingConfirmationResponse bookingConfirmationResponse = persistence.retrieveBookingConfirmation(bookingConfirmationRequest);
                final BookingConfirmation bookingConfirmation = bookingConfirmationResponse.getBookingConfirmation();
                bookingConfirmationMap.put(bookingConfirmation.getUri(), bookingConfirmation);
            } catch (BookingConfirmationNotFound bookingConfirmationNotFound) {
                logger.warning("Booking confirmation " + bookingURI + " was not found: " + bookingConfirmationNotFound.getMessage());
            }
        }
        return bookingConfirmationMap;
    }

}
