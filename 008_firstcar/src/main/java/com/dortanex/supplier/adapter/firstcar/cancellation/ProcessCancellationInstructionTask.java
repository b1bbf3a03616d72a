/*
 * Cancels one booking with the supplier. It looks up the login credential for the instruction's
 * booking, builds a supplier cancel request from the stored supplier reference, the services and
 * that credential, sends it, and turns an accepted reply into a cancellation confirmation. The
 * credential lookup must come first because the request's login info is built from it. Any failure
 * along the way is caught and returned as a CancellationException naming the booking, so the
 * future the controller waits on ends with a result rather than an exception.
 */
package com.dortanex.supplier.adapter.firstcar.cancellation;

import com.dortanex.supplier.adapter.firstcar.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adapter.firstcar.cancellation.util.ResponseBuilder;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.nordalix.cancellation.CancelBooking;
import za.co.nordalix.cancellation.FirstCarCancellation;
import za.co.nordalix.cancellation.Response;

public class ProcessCancellationInstructionTask implements Callable<CancellationResult> {

    private   CancellationInstruction cancellationInstruction;
    private   FirstCarCancellation firstCarCancellation;
    private   BookingCredentialManager bookingCredentialManager;
    /**
     * Supplier reference taken from the stored booking confirmation; it becomes the existing
     * reservation number in the cancel request.
     */
    private   String resId;
    /**
     * Services from the stored confirmation; the request builder reads the surname from their
     * participants.
     */
    private  List<Service> services;

    public ProcessCancellationInstructionTask(CancellationInstruction cancellationInstruction,
            BookingCredentialManager bookingCredentialManager, FirstCarCancellation firstCarCancellation, String resId, List<Service> services) {
        this.cancellationInstruction = cancellationInstruction;
        this.bookingCredentialManager = bookingCredentialManager;
        this.firstCarCancellation = firstCarCancellation;
        this.resId = resId;
        this.services = services;
    }

    @Override
    public CancellationResult call()throws Exception{
        
        try{
        logger.log(Level.FINE, "Processing cancellation instruction");
        // 1) Look up credential
        CredentialInfo credentialInfo = findLoginCredentialFromBooking(
                cancellationInstruction.getBooking()).getCredential();

        // 2) Make the cancellation
        logger.log(Level.FINE, "Making cancellation");
        RequestBuilder requestBuilder = new RequestBuilder();
        CancelBooking request = requestBuilder.createCancelRequest(resId,services, credentialInfo);
        Response response = firstCarCancellation.cancelReservation(request);
        
        // Only the exact, case-sensitive reply value "Success" counts as cancelled. A null
        // response or a null status is also a failure.
        if(response == null || response.getCancelled()==null || !response.getCancelled().equals("Success")){
            
            String errorMessage = null;
            
            // When the response or its status is null, errorMessage stays null and the message
            // ends in "null". Otherwise the message carries the supplier's status text.
            if(response != null && response.getCancelled()!=null && !response.getCancelled().equals("Success")){
                errorMessage = response.getCancelled();
            }
          throw new RuntimeException("Failed to make cancellation : "+ errorMessage);
        }

        // The confirmation's supplier reference is taken from the request that was sent, not from
        // the supplier's reply.
        return ResponseBuilder.buildCancellationConfirmation(this.cancellationInstruction, request);
        }
        catch (Exception e) {
            logger.log(Level.WARNING, "Firstcar cancellation process unsuccessful", e);
            
            CancellationException cex = new CancellationException();
            cex.setBooking(cancellationInstruction.getBooking());
            // A rejected status X yields the description "RuntimeException: Failed to make
            // cancellation : X".
            cex.setDescription(e.getClass().getSimpleName() + ": " + e.getMessage());
            return cex;
        }
        
    }
        
        /**
         * A BookingDoesNotExist fault is not handled here. It propagates to call, which turns it
         * into a CancellationException.
         */
        private FindLoginCredentialForBookingResponse findLoginCredentialFromBooking(
                String bookingConfirmation) throws BookingDoesNotExist {

            // 1) Create request object
            FindLoginCredentialForBookingRequest findLoginCredentialForBookingRequest = new FindLoginCredentialForBookingRequest();
            findLoginCredentialForBookingRequest.setBooking(bookingConfirmation);

            // 2) Make the request

            FindLoginCredentialForBookingResponse findLoginCredentialForBookingResponse = bookingCredentialManager
                    .findCredentialForBooking(findLoginCredentialForBookingRequest);
            return findLoginCredentialForBookingResponse;
        }

        private static final Logger logger = Logger.getLogger(ProcessCancellationInstructionTask.class.getName());

}
