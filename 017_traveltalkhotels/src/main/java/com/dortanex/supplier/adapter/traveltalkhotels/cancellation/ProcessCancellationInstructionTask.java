/*
 * Cancels one booking with the supplier as a Callable run by the controller's executor. It looks
 * up the login credential stored for the booking URI, builds the cancel request from that
 * credential and the reservation id, and sends it to the supplier. A "Cancelled" status is turned
 * into a cancellation confirmation. Any other status, and any Exception along the way, is returned
 * as a CancellationException holding the booking URI.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.cancellation;

import com.dortanex.supplier.adapter.traveltalkhotels.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adapter.traveltalkhotels.cancellation.util.ResponseBuilder;
import com.dortanex.supplier.adapter.traveltalkhotels.utilities.ExceptionUtility;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dornefen.wspnrcancel.OTACancelRQ;
import com.dornefen.wspnrcancel.OTACancelRS;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProcessCancellationInstructionTask implements Callable<CancellationResult> {

	private CancellationInstruction cancellationInstruction;
	private WsPNRCancelSoap dorneFen;
	private BookingCredentialManager bookingCredentialsManager;
	/**
	 * The supplier's reservation id, taken from the stored confirmation's supplier reference.
	 */
	private String resId;

	public ProcessCancellationInstructionTask(CancellationInstruction cancellationInstruction,
			BookingCredentialManager bookingCredentialManager, WsPNRCancelSoap dorneFen, String resId) {
		this.cancellationInstruction = cancellationInstruction;
		this.bookingCredentialsManager = bookingCredentialManager;
		this.dorneFen = dorneFen;
		this.resId = resId;

	}

	@Override
	public CancellationResult call() throws Exception {

		// Because this try catches Exception, lookup, transport and supplier errors all come back
		// as a CancellationException result rather than a thrown one.
		try {
			logger.log(Level.FINER, "Processing cancellation instruction");
			CredentialInfo credentialInfo = findLoginCredentialFromBooking(cancellationInstruction.getBooking())
					.getCredential();

			logger.log(Level.FINER, "Making cancellation");
			RequestBuilder requestBuilder = new RequestBuilder();
			OTACancelRQ request = requestBuilder.createCancelRequest(resId, credentialInfo);
			OTACancelRS response;
			response = dorneFen.wmPNRCancel(request);

			// The match is exact and case-sensitive; calling equals on the literal also treats a
			// null status as failure instead of throwing.
			if ("Cancelled".equals(response.getStatus())) {
				return ResponseBuilder.buildCancellationConfirmation(cancellationInstruction, response);
			}

			// The exception built from the supplier's errors is caught just below, so a rejection
			// is reported the same way as a transport failure.
			throw ExceptionUtility.createException(response.getErrors());
		} catch (Exception e) {
			logger.log(Level.WARNING, "DorneFen cancellation process unsuccessful", e);

			CancellationException cex = new CancellationException();
			cex.setBooking(cancellationInstruction.getBooking());
			// Gives a description such as "BookingDoesNotExist: " followed by the exception
			// message, which may be null.
			cex.setDescription(e.getClass().getSimpleName() + ": " + e.getMessage());
			return cex;
		}
	}

	/**
	 * Despite its name, the argument is the booking URI from the instruction; BookingDoesNotExist
	 * passes up to call's catch.
	 */
	private FindLoginCredentialForBookingResponse findLoginCredentialFromBooking(String bookingConfirmation)
			throws BookingDoesNotExist {
		FindLoginCredentialForBookingRequest findLoginCredentialForBookingRequest = new FindLoginCredentialForBookingRequest();

		findLoginCredentialForBookingRequest.setBooking(bookingConfirmation);

		FindLoginCredentialForBookingResponse findLoginCredentialForBookingResponse = bookingCredentialsManager
				.findCredentialForBooking(findLoginCredentialForBookingRequest);

		return findLoginCredentialForBookingResponse;
	}

	private final static Logger logger = Logger.getLogger(ProcessCancellationInstructionTask.class.getName());

}
