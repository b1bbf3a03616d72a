package com.dortanex.supplier.adapter.zalvedor.cancellation;

import com.dortanex.supplier.adapter.zalvedor.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adapter.zalvedor.cancellation.util.ResponseBuilder;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.Holder;

import org.tempuri.APIPortType;
import org.tempuri.CancelResInput;
import org.tempuri.CancelResOutput;

/**
 * Cancels one booking with the supplier. It never throws from call: every failure comes back as a
 * CancellationException for that booking.
 */
public class ProcessCancellationInstructionTask implements Callable<CancellationResult> {

	/** Logger. */
	private static final Logger logger = Logger.getLogger(ProcessCancellationInstructionTask.class.getName());

	/** The cancellation instruction. */
	private CancellationInstruction cancellationInstruction;

	/** The zalvedor web service. */
	private APIPortType zalvedor;

	/** The booking credential manager web service. */
	private BookingCredentialManager bookingCredentialManager;
	
	/** The supplier reservation id to cancel. */
	private String resId;

	/**
	 * Instantiates a new process cancellation instruction task.
	 *
	 * @param cancellationInstruction the cancellation instruction
	 * @param bookingCredentialManager the booking credential manager web service
	 * @param zalvedor the zalvedor  web service
	 * @param resId the supplier reservation id to cancel
	 */
	public ProcessCancellationInstructionTask(CancellationInstruction cancellationInstruction,
			BookingCredentialManager bookingCredentialManager, APIPortType zalvedor, String resId) {

		this.cancellationInstruction = cancellationInstruction;
		this.bookingCredentialManager = bookingCredentialManager;
		this.zalvedor = zalvedor;
		this.resId = resId;

	}

	/**
	 * Although declared to throw Exception, the catch-all below turns any failure into a returned
	 * result.
	 */
	@Override
	public CancellationResult call() throws Exception {

		try {

			logger.log(Level.FINE, "Processing cancellation instruction");

			/** Retrieve credentials from the booking. */
			CredentialInfo credentialInfo = findLoginCredentialFromBooking(cancellationInstruction.getBooking()).getCredential();

			logger.log(Level.FINE, "Making cancellation");

			/** Create zalvedor cancellation request. */
			RequestBuilder requestBuilder = new RequestBuilder();
			// The credential looked up for the booking, not a shared one, signs this supplier
			// request.
			CancelResInput request = requestBuilder.createCancelRequest(resId, credentialInfo);


			// The port returns its output through holders; the values are read only after
			// cancelReservation returns.
			Holder<CancelResOutput> resultHolder = new Holder<CancelResOutput>();
			Holder<String> errorHolder = new Holder<String>();

			/** Make zalvedor cancellation. */
			zalvedor.cancelReservation("", request, errorHolder, resultHolder);
			
			// The error holder is never read; failure is judged from this output alone.
			CancelResOutput response = resultHolder.value;
			
			/** Response has error */
			if (response == null || response.getData() == null
					|| response.getData().getSuccess() == null || !response.getData().getSuccess().equals("1")){

				// Success requires data with a success flag exactly equal to "1"; a null response,
				// null data, null flag or any other value counts as failure.
				String errorMessage=null;

				/** 
				 * Get error reason from supplier's response 
				 */
				if (response != null && response.getData() != null){

					// This may still be null if the supplier sent data without a message, giving
					// "null" in the text.
					errorMessage = response.getData().getResultMsg();	
				}
				else{

					errorMessage = "Supplier did not specify the nature of cancellation error";
				}
				// Thrown here only to reach the catch below, which turns it into a
				// CancellationException.
				throw new RuntimeException("Failed to make cancellation : " + errorMessage);
			}
			

			/** Process and return response. */
			return ResponseBuilder.buildCancellationConfirmation( cancellationInstruction, response);
			
		}

		catch(Exception e) {

			// Failures are logged and returned, not rethrown, so one failed booking never cancels
			// its siblings.
			logger.log(Level.WARNING, "Zalvedor cancellation process unsuccessful", e);

			CancellationException cex = new CancellationException();
			cex.setBooking(cancellationInstruction.getBooking());
			// Example description: "RuntimeException: Failed to make cancellation : <message>".
			cex.setDescription(e.getClass().getSimpleName() + ": " + e.getMessage());

			return cex;
		}

	}
	/**
	 * Returns the booking credentials for the given booking
	 * 
	 * @param bookingConfirmation the booking for which credentials need to be retrieved
	 * @return the response FindLoginCredentialForBookingResponse object
	 * @throws BookingDoesNotExist if booking does not exist in persistence
	 */
	private FindLoginCredentialForBookingResponse findLoginCredentialFromBooking
	(final String bookingConfirmation) throws BookingDoesNotExist {

		FindLoginCredentialForBookingRequest findLoginCredentialForBookingRequest 
		= new FindLoginCredentialForBookingRequest();

		// The booking URI, not a supplier reference, is used to look up the login credential.
		findLoginCredentialForBookingRequest.setBooking(bookingConfirmation);

		FindLoginCredentialForBookingResponse findLoginCredentialForBookingResponse 
		= bookingCredentialManager.findCredentialForBooking(findLoginCredentialForBookingRequest);

		return findLoginCredentialForBookingResponse;
	}

}
