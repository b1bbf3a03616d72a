/*
 * Cancels every instruction in a supplier cancellation request in parallel and gathers one result
 * per instruction. Booking confirmations are first fetched from persistence, once per distinct
 * booking URI. Then one task is built per instruction, with that booking's confirmation and the
 * request's shared collaborators, and all tasks run on the request's executor. The response lists
 * results in instruction order, because invokeAll returns futures in the order of the task list.
 */
package com.dortanex.supplier.adapter.bookingcenter.cancellation;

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

public class BookingCenterCancellationController {

    /**
     * Blocks the caller until every task has finished. A failure inside a task normally comes back
     * as a CancellationException result rather than a thrown exception, so one failed booking does
     * not stop the others.
     */
    public SupplierCancellationResponse cancel(BookingCenterCancelRequest cancelRequest) {
        SupplierCancellationResponse response = new SupplierCancellationResponse();
        try {
            logger.log(Level.FINER, "Retrieving all booking information for cancellation request");
            List<CancellationInstruction> cancellationInstructions = cancelRequest.getSupplierCancellationRequest().getCancellationInstruction();

            //retrieve relevant bookings
            Map<String, BookingConfirmation> bookingConfirmations = retrieveBookingConfirmations(cancellationInstructions, cancelRequest.getPersistence());

            logger.log(Level.FINER, "Setting up parralel cancellation tasks");

            //one task per cancellation instruction, run in parallel on the executor
            List<ProcessCancellationInstructionTask> tasks = new ArrayList<ProcessCancellationInstructionTask>();
            for (CancellationInstruction cancellationInstruction : cancellationInstructions) {

                // A booking not found in persistence is absent from the map, so the task gets null
                // here; its call then fails inside its own catch and returns a
                // CancellationException for that booking.
                BookingConfirmation bookingConfirmation = bookingConfirmations.get(cancellationInstruction.getBooking());
                tasks.add(new ProcessCancellationInstructionTask(cancellationInstruction, cancelRequest.getBookingCredentialManager(), cancelRequest.getAccommodationManager(), bookingConfirmation, cancelRequest.getCancellationProxy(), cancelRequest.getEmailSender(), cancelRequest.getCancellationUrl()));

            }

            logger.log(Level.FINER, "Waiting for cancellation to complete");

            // invokeAll waits until all tasks are complete; an interrupt while waiting becomes the
            // RuntimeException below.
            List<Future<CancellationResult>> taskHandles = cancelRequest.getExecutorService().invokeAll(tasks);

            logger.log(Level.FINER, "Collecting results");

            for (Future<CancellationResult> result : taskHandles) {
                try {
                    // get does not block here because invokeAll has already finished; an exception
                    // from it is recorded as a CancellationException that carries only the
                    // exception text, with no booking set.
                    response.getResult().add(result.get());
                } catch (Exception e) {
                    CancellationException cex = new CancellationException();
                    cex.setDescription(e.toString());
                    response.getResult().add(cex);
                    continue;
                }
            }

            return response;
        } catch (InterruptedException e) {
            throw new RuntimeException("Cancellation process interrupted by shutdown or forceful termination", e);
        } catch (BookingConfirmationNotFound e) {
            // Names the booking from the fault info when present, otherwise falls back to the
            // exception's own text.
            String msg = "Missing booking confirmation: " + (e.getFaultInfo() != null ? e.getFaultInfo().getBooking() : e.toString());
            logger.log(Level.SEVERE, msg);
            throw new RuntimeException(msg);
        }
    }

    /**
     * Returns a map from booking URI to its stored confirmation. Example: three instructions, two
     * of which share booking A, give two persistence calls and at most two entries.
     */
    private Map<String, BookingConfirmation> retrieveBookingConfirmations(Collection<CancellationInstruction> cancellationInstructions, Persistence persistence) throws BookingConfirmationNotFound {

        // The set drops duplicate booking URIs, so each booking is fetched only once.
        Set<String> bookingURIs = new HashSet<String>();
        for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
            bookingURIs.add(cancellationInstruction.getBooking());
        }

        Map<String, BookingConfirmation> bookingConfirmationMap = new HashMap<String, BookingConfirmation>();

        for (String bookingURI : bookingURIs) {
            RetrieveBookingConfirmationRequest bookingConfirmationRequest = new RetrieveBookingConfirmationRequest();
            bookingConfirmationRequest.setBooking(bookingURI);
            try {
                logger.log(Level.FINER, "Retrieveing booking from persistence: " + bookingURI);
                RetrieveBookingConfirmationResponse bookingConfirmationResponse = persistence.retrieveBookingConfirmation(bookingConfirmationRequest);
                BookingConfirmation bookingConfirmation = bookingConfirmationResponse.getBookingConfirmation();
                bookingConfirmationMap.put(bookingURI, bookingConfirmation);
            } catch (BookingConfirmationNotFound e) {
                // A missing booking is skipped rather than failing the whole request; it surfaces
                // later as a failed result for each instruction that refers to it.
                continue;
            }
        }
        return bookingConfirmationMap;
    }

    private static final ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();
    private static final Logger logger = Logger.getLogger(BookingCenterCancellationController.class.getName());
}
