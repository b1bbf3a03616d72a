/*
 * Cancels a batch of bookings with the supplier. It loads the stored booking confirmation for each
 * distinct booking named in the request, then runs one ProcessCancellationInstructionTask per
 * instruction whose confirmation was found, all on the request's executor. Every outcome is
 * gathered into one SupplierCancellationResponse. Instructions with no confirmation are reported
 * as CancellationException entries before any task runs. The persistence module, executor,
 * supplier interface and credential manager are all taken from the
 * NightsbridgeCancelBookingRequest.
 */
package com.dortanex.supplier.adaptor.nightsbridge.cancellation;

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

public class CancellationController
{
    public SupplierCancellationResponse cancel(NightsbridgeCancelBookingRequest cancelBookingRequest)
    {
        SupplierCancellationResponse response = new SupplierCancellationResponse();

        try
        {
            //  First, retrieve all of the booking information.
            logger.log(Level.FINER, "Retrieving all booking information for cancellation request ("
                + cancelBookingRequest.getSupplierCancellationRequest().getCancellationInstruction().size() + " item(s))");
            // The same list drives both the confirmation lookup and task creation. A booking named
            // by two instructions is therefore fetched once but cancelled by two tasks that share
            // one confirmation.
            List<CancellationInstruction> cancellationInstructions
                = cancelBookingRequest.getSupplierCancellationRequest().getCancellationInstruction();
            Map<String, BookingConfirmation> bookingConfirmations = retrieveBookingConfirmations(
                cancellationInstructions, cancelBookingRequest.getPersistence());

            List<ProcessCancellationInstructionTask> tasks = new ArrayList<ProcessCancellationInstructionTask>();

            //  Create tasks for each cancellation instruction
            for (CancellationInstruction cancellationInstruction : cancellationInstructions)
            {
                // The map is keyed by the URI that each returned confirmation reports. This lookup
                // finds an entry only when that URI equals the booking string the instruction
                // carries.
                BookingConfirmation bookingConfirmation = bookingConfirmations.get(cancellationInstruction.getBooking());

                if (bookingConfirmation != null)
                {
                    tasks.add(new ProcessCancellationInstructionTask(cancellationInstruction, bookingConfirmation,
                        cancelBookingRequest.getNightsbridgeInterface(), cancelBookingRequest.getBookingCredentialManager()));
                }
                else
                {
                    //  Log the missing confirmation, report it and ignore it.
                    logger.warning("Booking confirmation " + cancellationInstruction.getBooking() + " was not found (ignoring)");
                    // This entry is added before any task runs, so unmatched bookings appear in
                    // the result list ahead of every task outcome.
                    CancellationException cex = new CancellationException();
                    cex.setDescription("Booking confirmation " + cancellationInstruction.getBooking() + " was not found (ignoring)");
                    cex.setBooking(cancellationInstruction.getBooking());
                    response.getResult().add(cex);
                }
            }

            // invokeAll returns only when every task has finished, with the futures in the same
            // order as the task list. An empty task list returns at once and adds no results.
            logger.log(Level.FINER, "Waiting for cancellation to complete");
            //  Block until all tasks are completed
            List<Future<CancellationResult>> taskHandles
                = cancelBookingRequest.getExecutorService().invokeAll(tasks);

            //  Collect the results of those tasks
            logger.log(Level.FINER, "Collecting cancellation results");
            // Since invokeAll has returned, each future is already complete. The task catches its
            // own exceptions and returns a CancellationException, so the fallback below covers
            // only failures that escape the task.
            for (Future<CancellationResult> result : taskHandles)
            {
                try
                {
                    response.getResult().add(result.get());
                }
                catch (Exception e)
                {
                    // This fallback entry carries no booking reference, only the exception
                    // message.
                    CancellationException cex = new CancellationException();
                    cex.setDescription("Unexpected error when cancelling booking: " + e.getMessage());
                    response.getResult().add(cex);
                }
            }
        }
        catch (InterruptedException e)
        {
            //  Thrown by ExecutorService.invokeAll() when the waiting thread
            //  is interrupted.
            throw new RuntimeException("Cancellation process interrupted by shutdown " +
                "or forceful termination", e);
        }
        catch (BookingConfirmationNotFound e)
        {
            // The booking comes from the fault info when present; otherwise the exception's own
            // text is used.
            String msg = "Missing booking confirmation: "
                + (e.getFaultInfo() != null ? e.getFaultInfo().getBooking() : e.toString());
            logger.log(Level.SEVERE, msg);
            // Both failures handled here abort the whole batch with an unchecked exception instead
            // of returning a partial response.
            throw new RuntimeException(msg);
        }

        // The response holds one entry per instruction: either the exception for a missing
        // confirmation or the outcome of that instruction's task.
        return response;
    }

    /**
     *  Returns a map of all of the booking confirmations referenced in the
     *  given set of cancellation instructions.  Confirmations that were not
     *  found will not be included in this map.
     */
    private Map<String, BookingConfirmation> retrieveBookingConfirmations(
        Collection<CancellationInstruction> cancellationInstructions, Persistence persistence)
            throws BookingConfirmationNotFound
    {
        //  Find the distinct set of booking confirmations that we require.
        Set<String> bookingURIs = new HashSet<String>();
        // The HashSet drops duplicate bookings. Fetch order then follows the set's iteration order
        // rather than the instruction order.
        for (CancellationInstruction cancellationInstruction : cancellationInstructions)
            bookingURIs.add(cancellationInstruction.getBooking());

        //  Retrieve the booking confirmations
        Map<String, BookingConfirmation> bookingConfirmationMap = new HashMap<String, BookingConfirmation>();
        for (String bookingURI : bookingURIs)
        {
            RetrieveBookingConfirmationRequest bookingConfirmationRequest
                = new RetrieveBookingConfirmationRequest();
            bookingConfirmationRequest.setBooking(bookingURI);

            // A not-found fault for one booking is logged and skipped, so the remaining bookings
            // are still fetched. The caller then reports each gap per instruction.
            try
            {
                logger.log(Level.FINER, "Retrieving booking from persistence: " + bookingURI);
                RetrieveBookingConfirmationResponse bookingConfirmationResponse
                    = persistence.retrieveBookingConfirmation(bookingConfirmationRequest);
                BookingConfirmation bookingConfirmation
                    = bookingConfirmationResponse.getBookingConfirmation();
                bookingConfirmationMap.put(bookingConfirmation.getUri(), bookingConfirmation);
            }
            catch (BookingConfirmationNotFound bookingConfirmationNotFound)
            {
                //  Missing confirmations are left out of the map.
                logger.warning("Booking confirmation " + bookingURI
                    + " was not found: " + bookingConfirmationNotFound.getMessage());
            }
        }

        // An empty instruction list yields an empty map without any persistence call.
        return bookingConfirmationMap;
    }

    private static final Logger logger = Logger.getLogger(CancellationController.class.getName());
}
