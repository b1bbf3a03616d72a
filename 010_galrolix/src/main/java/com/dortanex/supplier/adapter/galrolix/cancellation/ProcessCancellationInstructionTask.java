/*
 * Cancels one booking with the supplier and reports the outcome as a cancellation result. It looks
 * up the login credential stored for the booking and builds an OTA cancel request from the
 * traveller email, the reservation id and that credential. It sends the request and accepts only a
 * CANCELLED status. Any exception along the way, including a missing credential or a non-cancelled
 * status, is caught and returned as a CancellationException for the booking. Because of this, the
 * controller's future for this task normally completes with a result rather than an execution
 * failure.
 */
package com.dortanex.supplier.adapter.galrolix.cancellation;

import com.galrolix.soap.GalroLix;
import com.dortanex.supplier.adapter.galrolix.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adapter.galrolix.cancellation.util.ResponseBuilder;
import com.dortanex.supplier.adapter.galrolix.utilities.ExceptionUtility;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.io.StringWriter;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.opentravel.ota._2003._05.OTACancelRQ;
import org.opentravel.ota._2003._05.OTACancelRS;
import org.opentravel.ota._2003._05.TransactionStatusType;

/**
 * Task for canceling a southern sun booking
 */
public class ProcessCancellationInstructionTask implements Callable<CancellationResult>{

    /**
     * The resId is the supplier reference from the stored confirmation, and email is the
     * traveller's address the controller chose.
     */
    public ProcessCancellationInstructionTask(CancellationInstruction cancellationInstruction,
                                              BookingCredentialManager bookingCredentialsManager,
                                              GalroLix galroLix,
                                              String email,
                                              String resId)
    {
        this.cancellationInstruction = cancellationInstruction;
        this.bookingCredentialsManager = bookingCredentialsManager;
        this.galroLix = galroLix;
        this.email = email;
        this.resId = resId;
    }

    @Override
    public CancellationResult call() throws Exception {
        try
        {
            logger.log(Level.FINER, "Processing cancellation instruction");
            CredentialInfo credentialInfo =
                findLoginCredentialFromBooking(cancellationInstruction.getBooking()).getCredential();

            logger.log(Level.FINER, "Making cancellation");
            RequestBuilder requestBuilder = new RequestBuilder();
            OTACancelRQ request = requestBuilder.createCancelRequest(email, resId, credentialInfo);

            // The request is marshalled to XML only when FINER logging is on, since a JAXB context
            // is built here on each call.
            if(logger.isLoggable(Level.FINER))
            {
                JAXBContext jc = JAXBContext.newInstance(OTACancelRQ.class);
                Marshaller marshaller = jc.createMarshaller();
                marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
                StringWriter sw = new StringWriter();
                marshaller.marshal(request, sw);
                logger.log(Level.FINER, sw.toString());
            }

            OTACancelRS response = galroLix.makeCancellation(request);
            
            // Any status other than CANCELLED, including null, counts as failure. The exception
            // built from the supplier's errors is thrown and then caught below.
            if (!TransactionStatusType.CANCELLED.equals(response.getStatus()))
            {
	            throw ExceptionUtility.createException(response.getErrors());
            }
            
            // Reached only after a CANCELLED status, so a confirmation is built only for a
            // successful cancellation.
            return ResponseBuilder.buildCancellationConfirmation(cancellationInstruction, response);                       
        }
        catch(Exception e)
        {
            logger.log(Level.WARNING,"Protea Hotel cancellation process unsuccessful",e);
            CancellationException cex = new CancellationException();
            cex.setBooking(cancellationInstruction.getBooking());
            // The description is the exception's simple class name and its message, for example
            // "BookingDoesNotExist: …". A null message appears as the text "null".
            cex.setDescription(e.getClass().getSimpleName()+": "+e.getMessage());            
            return cex;
        }
    }

    /**
     * Sends a request naming the booking URI to the credential manager. BookingDoesNotExist
     * propagates to call, which turns it into a failure result.
     */
    private FindLoginCredentialForBookingResponse findLoginCredentialFromBooking(String bookingConfirmation)
        throws BookingDoesNotExist
    {
        FindLoginCredentialForBookingRequest findLoginCredentialForBookingRequest = new FindLoginCredentialForBookingRequest();
        findLoginCredentialForBookingRequest.setBooking(bookingConfirmation);
        FindLoginCredentialForBookingResponse findLoginCredentialForBookingResponse =
                bookingCredentialsManager.findCredentialForBooking(findLoginCredentialForBookingRequest);
        return findLoginCredentialForBookingResponse;
    }

   
    private CancellationInstruction cancellationInstruction;
    private GalroLix galroLix;
    /**
     * Package-private, unlike the other fields, so other code in this package can reach it.
     */
    BookingCredentialManager bookingCredentialsManager;
    private String email;
    /**
     * Sent as the reservation id in the cancel request.
     */
    private String resId;
    private static final Logger logger = Logger.getLogger(ProcessCancellationInstructionTask.class.getName());    
}
