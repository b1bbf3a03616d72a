/*
 * Cancels a batch of bookings with the supplier. It first loads the stored confirmation for each
 * distinct booking URI, then builds one task per cancellation instruction carrying that booking's
 * supplier reference and services. It runs all tasks together on the request's executor and
 * gathers their outcomes in instruction order. All persistence lookups finish before any supplier
 * call starts, so one missing confirmation aborts the whole batch with a RuntimeException and
 * nothing is cancelled. Per-task failures do not abort the batch; they become
 * CancellationException entries in the response.
 */
package com.dortanex.supplier.adapter.firstcar.cancellation;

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

public class FirstCarCancellationController {

    /**
     * Returns one result per instruction, each a CancellationConfirmation or a
     * CancellationException. An empty instruction list yields a response with no results and makes
     * no persistence or supplier calls.
     */
    public SupplierCancellationResponse cancel(FirstCarCancelRequest request) {

        SupplierCancellationResponse response = new SupplierCancellationResponse();

        try {

            // 1) Retrieve all booking information in one go
            logger.log(Level.FINE, "Retrieving all booking information for cancellation request");
            List<CancellationInstruction> cancellationInstructions = request.getSupplierCancellationRequest().getCancellationInstruction();

            Map<String, BookingConfirmation> bookingConfirmations = retrieveBookingConfirmations(cancellationInstructions,
                    request.getPersistence());

            // 2) Set up parallel cancellation of all booking cancellations
            logger.log(Level.FINE, "Setting up parallel cancellation tasks");

            List<ProcessCancellationInstructionTask> tasks = new ArrayList<ProcessCancellationInstructionTask>();

            for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
                // Several instructions may name the same booking and then share one confirmation.
                // A booking that was not found has already raised BookingConfirmationNotFound
                // during retrieval, so get returns a confirmation for every instruction here.
                BookingConfirmation bookingConfirmation = bookingConfirmations.get(cancellationInstruction.getBooking());
                tasks.add(new ProcessCancellationInstructionTask(cancellationInstruction, request.getBookingCredentialManager(),
                        request.getFirstCarCancellation(), bookingConfirmation.getSupplierReference(),
                        bookingConfirmation.getService()));
            }
            // 3) Wait for all cancellation to complete
            logger.log(Level.FINE, "Waiting for cancellation to complete");
            // invokeAll blocks until every task has finished and returns futures in the same order
            // as the tasks list, so the results line up with the instructions. An interrupt while
            // waiting surfaces as InterruptedException.
            List<Future<CancellationResult>> taskHandles = request.getExecutorService().invokeAll(tasks);

            // 4) Collect results
            logger.log(Level.FINE, "Collecting results");

            for (Future<CancellationResult> result : taskHandles) {
                try {

                    // Each task catches its own exceptions and returns a CancellationException, so
                    // get normally returns a value. The catch covers what still escapes, such as
                    // an Error wrapped in an ExecutionException.
                    response.getResult().add(result.get());
                } catch (Exception e) {

                    // This fallback carries only the exception text and no booking URI, unlike the
                    // exceptions built inside a task.
                    CancellationException cex = new CancellationException();
                    cex.setDescription(e.toString());
                    System.out.println("EXCEPTION: " + cex.getDescription());
                    response.getResult().add(cex);

                }
            }
            return response;
        } catch (InterruptedException e) {
            // Only an interrupt from invokeAll reaches here, since one thrown by get is caught per
            // future above.
            throw new RuntimeException("Cancellation process interrupted by shutdown or forceful termination", e);
        } catch (BookingConfirmationNotFound e) {
            // The fault info may be absent, in which case the exception's own text stands in for
            // the booking URI.
            String msg = "Missing booking confirmation: "
                    + (null != e.getFaultInfo() ? e.getFaultInfo().getBooking() : e.toString());
            logger.log(Level.SEVERE, msg);
            throw new RuntimeException(msg);
        }
    }

    private Map<String, BookingConfirmation> retrieveBookingConfirmations(
            Collection<CancellationInstruction> cancellationInstructions,
            Persistence persistence) throws BookingConfirmationNotFound {
        // Collect all booking URIs

        Set<String> bookingURIs = new HashSet<String>();

        // The set removes duplicates, so two instructions for the same booking URI cause a single
        // persistence call.
        for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
            bookingURIs.add(cancellationInstruction.getBooking());
        }

        Map<String, BookingConfirmation> bookingConfirmationMap = new HashMap<String, BookingConfirmation>();

        // Lookups run one after another on the calling thread. The first not-found booking stops
        // the loop and discards any confirmations already loaded.
        for (String bookingURI : bookingURIs) {
            RetrieveBookingConfirmationRequest bookingConfirmationRequest = new RetrieveBookingConfirmationRequest();
            bookingConfirmationRequest.setBooking(bookingURI);
            try {
                logger.log(Level.FINER, "Retrieving booking from persistence: " + bookingURI);
                RetrieveBookingConfirmationResponse bookingConfirmationResponse = persistence
                        .retrieveBookingConfirmation(bookingConfirmationRequest);

                BookingConfirmation bookingConfirmation = bookingConfirmationResponse.getBookingConfirmation();
                bookingConfirmationMap.put(bookingURI, bookingConfirmation);
            } catch (BookingConfirmationNotFound bookingConfirmationNotFound) {

                // A not-found booking is rethrown so the caller's not-found handling runs.
                throw bookingConfirmationNotFound;

            }
        }
        return bookingConfirmationMap;
    }

    private static final Logger logger = Logger.getLogger(FirstCarCancellationController.class.getName());

}
