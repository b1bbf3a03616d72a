/*
 * Cancels a single booking as a Callable, so the work can run on an executor. It first asks the
 * credential manager for the booking's login credential. It then builds a cancel request from the
 * traveller email, the reservation ID and that credential, sends it through the proxy and checks
 * that the returned status is CANCELLED. A success becomes a cancellation confirmation. Any
 * exception along the way, including a status other than CANCELLED, is logged and returned as a
 * CancellationException for that booking, so a failure is reported as a result and is not thrown
 * to the caller.
 */
package com.dortanex.supplier.adapter.protea.cancellation;

import com.proteahotels.soap.Protea;
import com.dortanex.supplier.adapter.protea.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adapter.protea.cancellation.util.ResponseBuilder;
import com.dortanex.supplier.adapter.protea.utilities.ExceptionUtility;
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

public class ProcessCancellationInstructionTask implements Callable<CancellationResult>
{

    /**
     * The email and resId are passed in already worked out by the caller. This task does not read
     * them from the booking itself.
     */
    public ProcessCancellationInstructionTask (CancellationInstruction cancellationInstruction, BookingCredentialManager bookingCredentialsManager, Protea protea, String email, String resId)
    {
        this.cancellationInstruction = cancellationInstruction;
        this.bookingCredentialsManager = bookingCredentialsManager;
        this.protea = protea;
        this.email = email;
        this.resId = resId;
    }

    @Override
    public CancellationResult call() throws Exception
    {
        try
        {
            //Now build the cancel request
            logger.log( Level.FINER, "Processing cancellation instruction" );
            // A BookingDoesNotExist raised by this lookup is caught below and turned into a failed
            // result.
            FindLoginCredentialForBookingResponse findLoginCredentialForBookingResponse = findLoginCredentialFromBooking( cancellationInstruction.getBooking() );
            CredentialInfo credentialInfo = findLoginCredentialForBookingResponse.getCredential();
            //Make the actual cancellation
            logger.log( Level.FINER, "Making cancellation" );
            RequestBuilder requestBuilder = new RequestBuilder();
            OTACancelRQ request = requestBuilder.createCancelRequest( email, resId, credentialInfo );
            // The request is marshalled to formatted XML only when FINER logging is enabled, so
            // the JAXB context is not built on normal runs.
            if ( logger.isLoggable( Level.FINER ) )
            {
                Marshaller marshaller = JAXBContext.newInstance( OTACancelRQ.class ).createMarshaller();
                marshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT,true );
                StringWriter sw = new StringWriter();
                marshaller.marshal( request,sw );
                logger.log( Level.FINER,sw.toString() );
            }
            OTACancelRS response = protea.makeCancellation( request);
            // Any status other than CANCELLED counts as a failure, including a null status. The
            // response's error list is then turned into the exception that is thrown.
            if ( !TransactionStatusType.CANCELLED.equals( response.getStatus() ) )
            {
                throw ExceptionUtility.createException( response.getErrors() );
            }
            return ResponseBuilder.buildCancellationConfirmation( cancellationInstruction,response );
        }
        catch ( Exception e )
        {
            logger.log( Level.WARNING,"Protea Hotel cancellation process unsuccessful",e );
            CancellationException cex = new CancellationException();
            cex.setBooking( cancellationInstruction.getBooking() );
            // The description is the simple class name followed by the message, for example
            // "BookingDoesNotExist: " plus the text. If the message is null, the literal text
            // "null" is appended.
            cex.setDescription( e.getClass().getSimpleName() + ": " + e.getMessage() );
            return cex;
        }
    }

    /**
     * Finds the credentials for a booking confirmation.
     *
     * @param bookingConfirmation - The URI of the booking confirmation for  which credentials should be retrieved.
     * @return A login credential.
     * @throws BookingDoesNotExist - Thrown if the URI do not represent a known booking confirmation.
     */
    private FindLoginCredentialForBookingResponse findLoginCredentialFromBooking( String bookingConfirmation ) throws BookingDoesNotExist
    {
        FindLoginCredentialForBookingRequest findLoginCredentialForBookingRequest = new FindLoginCredentialForBookingRequest();
        findLoginCredentialForBookingRequest.setBooking( bookingConfirmation );
        // The request carries only the booking URI, and the response is passed back unchanged.
        FindLoginCredentialForBookingResponse findLoginCredentialForBookingResponse = bookingCredentialsManager.findCredentialForBooking( findLoginCredentialForBookingRequest );
        return findLoginCredentialForBookingResponse;
    }

    private Protea protea;
    private String email;
    private String resId;
    private CancellationInstruction cancellationInstruction;
    BookingCredentialManager bookingCredentialsManager;

    private static final Logger logger = Logger.getLogger( ProcessCancellationInstructionTask.class.getName() );
}
