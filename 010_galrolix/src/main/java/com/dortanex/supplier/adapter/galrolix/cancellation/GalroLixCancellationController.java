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
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Controller class that processes a cancellation request that contains sub requests for the southern sun supplier
 */
public class GalroLixCancellationController {

    /**
     * All instructions are checked and turned into tasks before any runs; if one booking lacks a
     * traveller email, the whole request fails and nothing is cancelled.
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
            Map<String,BookingConfirmation> bookingConfirmations =
                    retrieveBookingConfirmations(cancellationInstructions, request.getPersistence());
            logger.log(Level.FINER, "Setting up parralel cancellation tasks");
            List<ProcessCancellationInstructionTask> tasks = new ArrayList<ProcessCancellationInstructionTask>();
            for (CancellationInstruction cancellationInstruction : cancellationInstructions)
            {
                // Confirmations that persistence could not find are left out of the map, so this
                // lookup returns null for them and the next check throws a NullPointerException.
                BookingConfirmation bookingConfirmation = bookingConfirmations.get(cancellationInstruction.getBooking());
                
                EMail email = null;
    		    // Only the first service and its first participant are examined; an empty list
    		    // makes get(0) throw rather than fall through to the missing-email message.
    		    if (bookingConfirmation.getService()!=null && 
    		        bookingConfirmation.getService().get(0)!=null &&
    		        (bookingConfirmation.getService().get(0) instanceof Accomodation))
    		    {
    		        Accomodation accomodation = (Accomodation)(bookingConfirmation.getService().get(0));
    		        if (accomodation.getParticipant()!=null && 
    		            accomodation.getParticipant().get(0)!=null && 
    		            (accomodation.getParticipant().get(0) instanceof Person))
    		        {
    		            Person traveller = (Person)(accomodation.getParticipant().get(0));
    		            try
    		            {
    		                // The primary email is picked from the traveller's contacts for the
    		                // employment context; a failed pick leaves email null so the clearer
    		                // message below is raised.
    		                email = (EMail) (Object) contactPicker.pickPrimaryContact(traveller.getContact(), EMail.class, "http://en.wikipedia.org/wiki/Employment");
    		            }
    		            catch (NoSuitableCommunicationChannelFound e)
    		            {
    		                // we are going to handle this with the nicer message below
    		            }
    		        }
    		    }
    		    if (email == null)
    		    {
    		        throw new RuntimeException("No travel arranger email available in booking confirmation for Southern Sun cancellation request");
    		    }
    		    
                tasks.add(new ProcessCancellationInstructionTask(cancellationInstruction,
                        request.getBookingCredentialManager(), request.getGalroLix(), email.getAddress(), bookingConfirmation.getSupplierReference()));
            }

            logger.log(Level.FINER, "Waiting for cancellation to complete");
            // invokeAll blocks until every task has finished, and handles come back in the same
            // order as the instructions.
            taskHandles = request.getExecutorService().invokeAll(tasks);

            logger.log(Level.FINER, "Collecting results");
            for (Future<CancellationResult> result : taskHandles)
            {
                try
                {
                    // Tasks normally return their own CancellationException, so this catch only
                    // covers failures outside the task's handling, such as cancellation of the
                    // Future; such results carry no booking.
                    response.getResult().add(result.get());
                }
                catch (Exception e)
                {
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
            String msg = "Missing booking confirmation: "+(e.getFaultInfo()!=null?e.getFaultInfo().getBooking():e.toString());
            logger.log(Level.SEVERE, msg);
            throw new RuntimeException(msg);
        }
    }

    /**
     * Each distinct booking URI is fetched once even if several instructions share it.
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
                bookingConfirmationMap.put(bookingURI, bookingConfirmation);
            }
            catch (BookingConfirmationNotFound bookingConfirmationNotFound)
            {
                // missing confirmations are skipped
            }
        }
        return bookingConfirmationMap;
    }

    private static final ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();
    private static final Logger logger = Logger.getLogger(GalroLixCancellationController.class.getName());
}
