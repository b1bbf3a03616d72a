/*
 * Cancels the bookings named in a supplier cancellation request. It first loads the stored
 * confirmation for each distinct booking from persistence. Then it takes a traveller email from
 * the first service's first participant and builds one task per instruction. All tasks run through
 * the request's executor, and their results are gathered in instruction order into the response. A
 * booking that persistence cannot find ends the whole request with a runtime exception before any
 * cancellation is sent.
 */
package com.dortanex.supplier.adapter.galrolix.cancellation;

import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transIT.tools.contact.NoSuitableCommunicationChannelFound;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.entities.Person;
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
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Controller class that processes a cancellation request that contains sub requests for the southern sun supplier
 */
public class GalroLixCancellationController {

    /**
     * All instructions are checked and turned into tasks before any runs; a booking that lacks a
     * traveller email gets a failed result, and the others are still cancelled.
     */
    public SupplierCancellationResponse cancel(GalroLixCancelRequest request)
    {
        SupplierCancellationResponse response = new SupplierCancellationResponse();
        List<Future<CancellationResult>> taskHandles;
        try
        {

            logger.log(Level.FINER, "Retrieving all booking information for cancellation request");
            List<CancellationInstruction> cancellationInstructions =
                    request.getSupplierCancellationRequest().getCancellationInstruction();
            // Done before any task is built; a BookingConfirmationNotFound skips straight to its
            // catch clause, so no booking in the request is cancelled.
            Map<String,BookingConfirmation> bookingConfirmations =
                    retrieveBookingConfirmations(cancellationInstructions, request.getPersistence());
            logger.log(Level.FINER, "Setting up parralel cancellation tasks");
            List<Callable<CancellationResult>> tasks = new ArrayList<Callable<CancellationResult>>();
            for (CancellationInstruction cancellationInstruction : cancellationInstructions)
            {
                // A confirmation that persistence could not find has already ended the request, so
                // this is present in the map.
                BookingConfirmation bookingConfirmation = bookingConfirmations.get(cancellationInstruction.getBooking());
                
                // Stays null if any check below fails or the picker finds no suitable channel,
                // which leads to the failure task further down.
                EMail email = null;
    		    // Only the first service and its first participant are examined; an empty list
    		    // falls through to the missing-email message.
    		    if (bookingConfirmation.getService()!=null && !bookingConfirmation.getService().isEmpty() &&
    		        bookingConfirmation.getService().get(0)!=null &&
    		        (bookingConfirmation.getService().get(0) instanceof Accomodation))
    		    {
    		        Accomodation accomodation = (Accomodation)(bookingConfirmation.getService().get(0));
    		        if (accomodation.getParticipant()!=null && !accomodation.getParticipant().isEmpty() &&
    		            accomodation.getParticipant().get(0)!=null && 
    		            (accomodation.getParticipant().get(0) instanceof Person))
    		        {
    		            Person traveller = (Person)(accomodation.getParticipant().get(0));
    		            try
    		            {
    		                // Asks for the traveller's primary contact that is an EMail, chosen
    		                // for the fixed context URI passed as the third argument.
    		                email = (EMail) contactPicker.pickPrimaryContact(traveller.getContact(), EMail.class, "http://en.wikipedia.org/wiki/Employment");
    		            }
    		            catch (NoSuitableCommunicationChannelFound e)
    		            {
    		                // we are going to handle this with the nicer message below
    		            }
    		        }
    		    }
    		    if (email == null)
    		    {
    		        // A failure result is still added as a task rather than straight to the
    		        // response, so it keeps its place and results stay aligned with the
    		        // instructions.
    		        tasks.add(new Callable<CancellationResult>()
    		        {
    		            public CancellationResult call()
    		            {
    		                CancellationException cex = new CancellationException();
    		                cex.setBooking(cancellationInstruction.getBooking());
    		                cex.setDescription("No travel arranger email available in booking confirmation for Southern Sun cancellation request");
    		                return cex;
    		            }
    		        });
    		        // Skips building the real cancellation task for this instruction.
    		        continue;
    		    }
    		    
                // The supplier reference here is the reservation id that the booking
                // ResponseBuilder stored on the confirmation; the supplier identifies the
                // reservation by this id.
                tasks.add(new ProcessCancellationInstructionTask(cancellationInstruction,
                        request.getBookingCredentialManager(), request.getGalroLix(), email.getAddress(), bookingConfirmation.getSupplierReference()));
            }

            logger.log(Level.FINER, "Waiting for cancellation to complete");
            // invokeAll blocks until every task has completed and returns the futures in the same
            // order as the tasks list.
            taskHandles = request.getExecutorService().invokeAll(tasks);

            logger.log(Level.FINER, "Collecting results");
            for (Future<CancellationResult> result : taskHandles)
            {
                try
                {
                    // Each future is already done, so get does not wait. It throws only if the
                    // task threw or was cancelled.
                    response.getResult().add(result.get());
                }
                catch (Exception e)
                {
                    // A result built here carries only the exception text and has no booking set.
                    CancellationException cex = new CancellationException();
                    cex.setDescription(e.toString());
                    response.getResult().add(cex);
                }
            }
            return response;
        } catch (InterruptedException e)
        {
            // hit if the pool is shut down or terminated forcibly
            throw new RuntimeException("Cancellation process interrupted by shutdown or forceful termination", e);
        }
        catch (BookingConfirmationNotFound e)
        {
            // Uses the booking from the fault info when present, otherwise the exception's own
            // text.
            String msg = "Missing booking confirmation: "+(e.getFaultInfo()!=null?e.getFaultInfo().getBooking():e.toString());
            logger.log(Level.SEVERE, msg);
            throw new RuntimeException(msg);
        }
    }

    /**
     * Collects the booking URIs into a set, so several instructions for the same booking cause one
     * lookup and share one map entry. The first booking that persistence cannot find stops the
     * loop and propagates to cancel.
     */
    private Map<String,BookingConfirmation> retrieveBookingConfirmations(Collection<CancellationInstruction> cancellationInstructions,
                                                                        Persistence persistence)
        throws BookingConfirmationNotFound
    {
        Set<String> bookingURIs = new HashSet<String>();
        for (CancellationInstruction cancellationInstruction : cancellationInstructions)
        {
            bookingURIs.add(cancellationInstruction.getBooking());
        }

        Map<String,BookingConfirmation> bookingConfirmationMap = new HashMap<String, BookingConfirmation>();
        for (String bookingURI : bookingURIs)
        {
            RetrieveBookingConfirmationRequest bookingConfirmationRequest = new RetrieveBookingConfirmationRequest();
            bookingConfirmationRequest.setBooking(bookingURI);
            try
            {
                logger.log(Level.FINER, "Retrieveing booking from persistence: "+bookingURI);
                RetrieveBookingConfirmationResponse bookingConfirmationResponse =
                        persistence.retrieveBookingConfirmation(bookingConfirmationRequest);
                BookingConfirmation bookingConfirmation = bookingConfirmationResponse.getBookingConfirmation();
                // Keyed by the URI as given in the instruction, which is the key cancel uses to
                // look the confirmation up again.
                bookingConfirmationMap.put(bookingURI, bookingConfirmation);
            }
            catch (BookingConfirmationNotFound bookingConfirmationNotFound)
            {
                throw bookingConfirmationNotFound;
            }
        }
        return bookingConfirmationMap;
    }

    /**
     * One picker, obtained when the class loads, is shared by every controller instance.
     */
    private static final ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();
    private static final Logger logger = Logger.getLogger(GalroLixCancellationController.class.getName());
}
