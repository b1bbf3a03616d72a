/*
 * Cancels one booking with the supplier and reports any failure in its steps as a result rather
 * than throwing. It first looks up the login credential that made the booking through the
 * credential manager. It then builds a CancelRQ with RequestBuilder, sends the request's string
 * form through the supplier interface and parses the JSON reply into a CancelRS. ResponseBuilder
 * turns that into a CancellationResult. Any exception along the way is logged and converted into a
 * CancellationException tied to the booking's URI.
 */
package com.dortanex.supplier.adaptor.nightsbridge.cancellation;

import com.dortanex.integration.supplier.nightsbridge.parser.CancelData;
import com.dortanex.integration.supplier.nightsbridge.parser.CancelRQ;
import com.dortanex.integration.supplier.nightsbridge.parser.CancelRS;
import com.dortanex.integration.supplier.nightsbridge.parser.MessageError;
import com.dortanex.supplier.adaptor.nightsbridge.NightsbridgeInterface;
import com.dortanex.supplier.adaptor.nightsbridge.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adaptor.nightsbridge.cancellation.util.ResponseBuilder;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class ProcessCancellationInstructionTask implements Callable<CancellationResult>
{
	/**
	 * The supplier interface and credential manager are the same objects for every task in a
	 * batch, and tasks may run at the same time on the executor's threads.
	 */
	private NightsbridgeInterface nightsbridgeInterface;
    /**
     *  The booking confirmation of the booking that is to be cancelled.
     */
    private BookingConfirmation bookingConfirmation;

    /**
     *  The cancellation instruction that is to be processed.
     */
    private CancellationInstruction cancellationInstruction;

    private BookingCredentialManager bookingCredentialManager;
    
    /**
     *  Creates a task to process the given cancellation instruction.
     */
    public ProcessCancellationInstructionTask(CancellationInstruction cancellationInstruction,
        BookingConfirmation bookingConfirmation, NightsbridgeInterface nightsbridgeInterface,
        BookingCredentialManager bookingCredentialManager)
    {
        this.cancellationInstruction = cancellationInstruction;
        this.bookingConfirmation = bookingConfirmation;
        this.nightsbridgeInterface = nightsbridgeInterface;
        this.bookingCredentialManager = bookingCredentialManager;
    }

	@Override
	public CancellationResult call() throws Exception 
	{
		// The credential is looked up by the instruction's booking, while the cancel request is
		// built from the confirmation's supplier reference.
		try
		{
			logger.fine("Requesting login credentials that were used to make booking: " + cancellationInstruction.getBooking());
            FindLoginCredentialForBookingRequest findBookingCredentialReq = new FindLoginCredentialForBookingRequest();        
            findBookingCredentialReq.setBooking(cancellationInstruction.getBooking());
            FindLoginCredentialForBookingResponse bookingCredentialResponse = 
            	bookingCredentialManager.findCredentialForBooking(findBookingCredentialReq);
			
			CancelRQ cancelRQ = RequestBuilder.createCancelRequest(bookingConfirmation, 
					bookingCredentialResponse.getCredential());
			
			// Send the request to the supplier
			String response = nightsbridgeInterface.sendRequest(cancelRQ.toString());
			
			// Convert to response object
			CancelRS cancelRS = convertToCancelRS(response);
			
			//  Convert the supplier response into a cancellation result
            return ResponseBuilder.createCancellationResult(cancelRS, bookingConfirmation);
		}
		catch (Exception e)
		{
			// Failures all end here: a credential lookup fault, a non-numeric supplier reference,
			// an exception from sending the request, or a reply missing an expected JSON key. In
			// each case the booking gets a CancellationException instead of a confirmation.
			logger.log(Level.SEVERE, 
				"Failed to cancel booking " + cancellationInstruction.getBooking() + ": " 
					+ e.getMessage(), e);
			return ResponseBuilder.createCancellationException(e, bookingConfirmation);
		}
	}
	
	/**
	 * Maps the supplier's JSON reply according to its success flag. For
	 * {"success":true,"data":{"bookingid":4821,"cancelid":17,"cancellationpolicy":"...","status":"..."}}
	 * the four data fields are copied. For {"success":false,"error":{"code":...,"message":"..."}}
	 * only the error is set and data stays null. A missing key or a wrong value type makes the
	 * JSON library throw, and call() catches that.
	 */
	private CancelRS convertToCancelRS(String response)
	{
		CancelRS cancelRS = new CancelRS();
        JSONObject jsonCancelRS = new JSONObject(response);
        if(jsonCancelRS.getBoolean("success")){
        	cancelRS.setSuccess(true);
        	JSONObject data = jsonCancelRS.getJSONObject("data");
        	cancelRS.setData(new CancelData());
        	cancelRS.getData().setBookingid(data.getInt("bookingid"));
        	cancelRS.getData().setCancelid(data.getInt("cancelid"));
        	cancelRS.getData().setCancellationpolicy(data.getString("cancellationpolicy"));
        	cancelRS.getData().setStatus(data.getString("status"));
        }
        else{
        	// Because data stays null on this path, ResponseBuilder reports the failure as an
        	// exception with no supplier reference.
        	cancelRS.setSuccess(false);
        	JSONObject error = jsonCancelRS.getJSONObject("error");
        	MessageError messageError = new MessageError();
        	messageError.setCode(error.getInt("code"));
        	messageError.setMessage(error.getString("message"));
        	cancelRS.setError(messageError);
        }
        return cancelRS;
	}

	private static final Logger logger 
		= Logger.getLogger(ProcessCancellationInstructionTask.class.getName());
}
