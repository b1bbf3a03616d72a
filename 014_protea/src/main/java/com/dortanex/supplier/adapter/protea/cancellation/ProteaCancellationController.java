/*
 * Cancels a batch of bookings in parallel. The booking confirmations for every instruction are
 * loaded first. If any one of them is missing, the whole request stops with an unchecked exception
 * before any cancellation is sent. Each instruction then gets a task. When the traveller's email
 * can be found, the task is the real cancellation, given the email and the confirmation's supplier
 * reference. When it cannot, the task simply returns a failure. All tasks run on the request's
 * executor, and their results are collected in the same order as the instructions.
 */
package com.dortanex.supplier.adapter.protea.cancellation;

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

public class ProteaCancellationController
{

    public SupplierCancellationResponse cancel( ProteaCancelRequest request )
    {
        SupplierCancellationResponse response = new SupplierCancellationResponse();
        try
        {
            logger.log( Level.FINER,"Retrieving all booking information for cancellation request" );
            List<CancellationInstruction> cancellationInstructions = request.getSupplierCancellationRequest().getCancellationInstruction();
            // Duplicate booking URIs are loaded only once, so instructions that name the same
            // booking share one confirmation object.
            Map<String,BookingConfirmation> bookingConfirmations = retrieveBookingConfirmations( cancellationInstructions,request.getPersistence() );

            logger.log( Level.FINER,"Setting up parralel cancellation tasks" );
            List<Callable<CancellationResult>> tasks = new ArrayList<Callable<CancellationResult>>();
            for ( CancellationInstruction cancellationInstruction : cancellationInstructions )
            {
                // A booking that persistence could not find has already ended the request, so this
                // is present in the map.
                BookingConfirmation bookingConfirmation = bookingConfirmations.get( cancellationInstruction.getBooking() );
                EMail email = null;
                // Only the first service is checked, and only an accommodation is used. An empty
                // service or participant list fails these checks.
                if ( ( bookingConfirmation.getService() != null ) && !bookingConfirmation.getService().isEmpty() && ( bookingConfirmation.getService().get( 0 ) != null ) && ( bookingConfirmation.getService().get( 0 ) instanceof Accomodation ) )
                {
                    Accomodation accomodation = (Accomodation) bookingConfirmation.getService().get( 0 );
                    if ( ( accomodation.getParticipant() != null ) && !accomodation.getParticipant().isEmpty() && ( accomodation.getParticipant().get( 0 ) != null ) && ( accomodation.getParticipant().get( 0 ) instanceof Person ) )
                    {
                        Person traveller = (Person) accomodation.getParticipant().get( 0 );
                        try
                        {
                            // The email comes from the first participant's contacts, picked as the
                            // primary EMail contact for the context URI passed as the third
                            // argument.
                            email = contactPicker.pickPrimaryContact( traveller.getContact(),EMail.class,"http://en.wikipedia.org/wiki/Employment" );
                        }
                        catch ( NoSuitableCommunicationChannelFound e )
                        {
                            //In this case we will treat it as a failed attempt to retrieve information
                            //with an email address
                        }
                    }
                }
                // One instruction without an email gets a failed result, while the other
                // instructions are still cancelled.
                if(email == null) {
                    tasks.add( new Callable<CancellationResult>()
                    {
                        public CancellationResult call()
                        {
                            CancellationException cex = new CancellationException();
                            cex.setBooking( cancellationInstruction.getBooking() );
                            cex.setDescription( "No travel arranger email available in booking confirmation for Protea Hotel cancellation request" );
                            return cex;
                        }
                    } );
                    continue;
                }
                // The supplier reference is the reservation ID that the booking response builder
                // stored, so it serves as the resId sent to the supplier.
                tasks.add( new ProcessCancellationInstructionTask( cancellationInstruction,
                                request.getBookingCredentialManager(),
                                request.getProtea(), 
                                email.getAddress(),
                                bookingConfirmation.getSupplierReference()) );
            }

            logger.log( Level.FINER,"Waiting for cancellation to complete" );
            // invokeAll blocks until every task has finished. It returns the futures in the same
            // order as the task list, which is the order of the instructions.
            List<Future<CancellationResult>> taskHandles = request.getExecutorService().invokeAll( tasks );

            logger.log( Level.FINER,"Collecting results" );
            for ( Future<CancellationResult> result : taskHandles )
            {
                try
                {
                    // A task that throws surfaces here as an ExecutionException. Tasks that never
                    // throw just return their own success or failure.
                    response.getResult().add( result.get() );
                }
                catch ( Exception e )
                {
                    // This failure has no booking set, because the future does not say which
                    // instruction it belongs to. Only its position in the list shows that.
                    CancellationException cex = new CancellationException();
                    cex.setDescription( e.toString() );
                    response.getResult().add( cex );
                }
            }

        }
        catch ( InterruptedException e )
        {
            // Interruption while waiting or collecting ends the whole request, and no partial
            // results are returned.
            throw new RuntimeException( "Cancellation process interrupted by shutdown or forceful termination",e );
        }
        catch ( BookingConfirmationNotFound e )
        {
            // The booking URI from the fault info is used when it is present. Otherwise the
            // exception's own text is used.
            String msg = "Missing booking confirmation: " + ( ( e.getFaultInfo() != null ) ? ( e.getFaultInfo().getBooking() ) : e.toString() );
            logger.log( Level.SEVERE,msg );
            throw new RuntimeException( msg );
        }
        return response;
    }
    /**
     * Retrieves a booking confirmation from the persistence.
     *
     * @param cancellationInstructions -  The booking confirmations for which updates should be requested.
     * @return A map of booking confirmation URIs to the object that represents the booking confirmation.
     */
    private Map<String,BookingConfirmation> retrieveBookingConfirmations( Collection<CancellationInstruction> cancellationInstructions, Persistence persistence ) throws BookingConfirmationNotFound
    {
        // The set removes repeated bookings, so three instructions for two bookings cause only two
        // persistence calls.
        Set<String> bookingURIs = new HashSet<String>();
        for ( CancellationInstruction cancellationInstruction : cancellationInstructions )
        {
            bookingURIs.add( cancellationInstruction.getBooking() );
        }

        Map<String,BookingConfirmation> bookingConfirmationMap = new HashMap<String,BookingConfirmation>();
        for ( String bookingURI : bookingURIs )
        {
            RetrieveBookingConfirmationRequest bookingConfirmationRequest = new RetrieveBookingConfirmationRequest();
            bookingConfirmationRequest.setBooking( bookingURI );

            RetrieveBookingConfirmationResponse bookingConfirmationResponse;
            try
            {
                logger.log( Level.FINER,"Retrieveing booking from persistence: " + bookingURI );
                bookingConfirmationResponse = persistence.retrieveBookingConfirmation( bookingConfirmationRequest );
                BookingConfirmation bookingConfirmation = bookingConfirmationResponse.getBookingConfirmation();
                bookingConfirmationMap.put( bookingURI,bookingConfirmation );
            }
            catch ( com.dortanex.transit._2008a.persistencesoap.BookingConfirmationNotFound bookingConfirmationNotFound )
            {
                // The first missing booking stops the loop, and any bookings not yet loaded are
                // never requested. Set iteration order is not fixed, so which missing booking gets
                // reported is not determined.
                throw bookingConfirmationNotFound;
            }

        }
        return bookingConfirmationMap;
    }

    /**
     * One ContactPicker is shared by every call on every controller instance.
     */
    private static final ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();
    private static final Logger logger = Logger.getLogger( ProteaCancellationController.class.getName() );


}
