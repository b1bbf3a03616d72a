/*
 * Cancels one booking with the supplier as a Callable run on the controller's executor. It looks
 * up the login credential stored for the instruction's booking and builds an OTA cancel request
 * from that credential and the supplier reservation ID. It sends the request through the SOAP
 * port. Only a response status of exactly "Cancelled" is turned into a cancellation confirmation.
 * Any exception along the way is logged and returned as a CancellationException for that booking,
 * so failures arrive as results rather than as thrown exceptions.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.cancellation;

import com.dortanex.supplier.adapter.traveltalkvehicle.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adapter.traveltalkvehicle.cancellation.util.ResponseBuilder;
import com.dortanex.supplier.adapter.traveltalkvehicle.utilities.ExceptionUtility;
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

public class ProcessCancellationInstructionTask implements Callable<CancellationResult>{

	public ProcessCancellationInstructionTask(CancellationInstruction cancellationInstruction, BookingCredentialManager bookingCredentialManager, WsPNRCancelSoap dorneFen,
			String resId) {
		super();
		this.cancellationInstruction = cancellationInstruction;
		this.bookingCredentialsManager = bookingCredentialManager;
		this.dorneFen = dorneFen;
		this.resId = resId;
	}
	
	private CancellationInstruction cancellationInstruction;
	private WsPNRCancelSoap dorneFen;
	private BookingCredentialManager bookingCredentialsManager;
	/**
	 * Supplier reservation reference taken from the stored booking confirmation; it is the ID
	 * placed in the cancel request.
	 */
	private String resId;
	
	/**
	 * The try/catch turns every Exception, including BookingDoesNotExist from the credential
	 * lookup, into a returned result.
	 */
	@Override
	public CancellationResult call() throws Exception {
		
		try {
			
			logger.log(Level.FINER, "Processing cancellation instruction");
			
			CredentialInfo credentialInfo = findLoginCredentialFromBooking(cancellationInstruction.getBooking()).getCredential();
			
			logger.log(Level.FINER, "Making cancellation");
			
			// A fresh RequestBuilder per call keeps tasks running in parallel from sharing builder
			// state.
			RequestBuilder requestBuilder = new RequestBuilder();  
			
			OTACancelRQ request = requestBuilder.createCancelRequest( resId, credentialInfo);
    		
			OTACancelRS response = dorneFen.wmPNRCancel(request);
			
			// The constant comes first, so a null status counts as failure too. The supplier
			// errors are converted and thrown into the catch below.
			if(!"Cancelled".equals(response.getStatus())) {
				
				throw ExceptionUtility.createException(response.getErrors());
				
			}
				
			CancellationResult toReturn = ResponseBuilder.buildCancellationConfirmation( cancellationInstruction, response);
			
			return toReturn;

		} catch (Exception e) {

			logger.log(Level.WARNING, "DorneFen cancellation process unsuccessful", e);
			
            CancellationException cex = new CancellationException();
            // Unlike controller-built failures, this result names the booking it belongs to.
            cex.setBooking(cancellationInstruction.getBooking());
            // The description is the exception's simple class name and its message, e.g.
            // "BookingDoesNotExist: " followed by the message text.
            cex.setDescription(e.getClass().getSimpleName()+": "+e.getMessage());
            
			return cex;

		} 
		
	}
	
	/**
	 * Receives the booking URI from the instruction, not a confirmation object. The credential
	 * manager throws BookingDoesNotExist if it has no record, and call catches it.
	 */
	private FindLoginCredentialForBookingResponse findLoginCredentialFromBooking(String bookingConfirmation) throws BookingDoesNotExist {
		
		FindLoginCredentialForBookingRequest findLoginCredentialForBookingRequest = new FindLoginCredentialForBookingRequest();
		findLoginCredentialForBookingRequest.setBooking(bookingConfirmation);
		
		FindLoginCredentialForBookingResponse findLoginCredentialForBookingResponse = bookingCredentialsManager.findCredentialForBooking(findLoginCredentialForBookingRequest);
		
		return findLoginCredentialForBookingResponse;
		
	}

	private static final Logger logger = Logger.getLogger( ProcessCancellationInstructionTask.class.getName() );

}
