/*
 * Cancels one RCI reservation as a task for an executor. call() looks up the login credential for
 * the instruction's booking through the credential manager, turns it into RCI credentials, cancels
 * the reservation by its number and returns a confirmation. Any exception on that path is caught
 * and returned as a CancellationException for the same booking, so call() reports failure through
 * its result instead of throwing.
 */
package com.dortanex.supplier.adaptor.rci.cancellation;

import com.dortanex.supplier.adaptor.rci.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adaptor.rci.cancellation.util.ResponseBuilder;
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

import za.co.cyvenor.BookingsSoap;

public class ProcessCancellationInstructionTask implements Callable<CancellationResult> {

	/**
	 * The reservation is the booking's supplier reference and must be a decimal integer string,
	 * because the cancel call parses it with Integer.valueOf.
	 */
	public ProcessCancellationInstructionTask(
			CancellationInstruction cancellationInstruction,
			BookingCredentialManager bookingCredentialsManager, BookingsSoap rci, String reservation) {
		
		this.cancellationInstruction = cancellationInstruction;
		this.bookingCredentialsManager = bookingCredentialsManager;
		this.rci = rci;
		this.reservationNumber = reservation;
	}

	@Override
	public CancellationResult call() throws Exception {

		
		try
		{

			logger.log(Level.FINER, "Processing cancellation instruction");

			// Get Login Credentials for Booking
			CredentialInfo credentialInfo = findLoginCredentialFromBooking(cancellationInstruction.getBooking())
					.getCredential();
			logger.log(Level.INFO, "Cancelling reservation: "+reservationNumber);
			// This check runs after the credential lookup, so a null number still costs one
			// credential call; it gives the failure a readable description.
			if(reservationNumber == null)
			{
				throw new RuntimeException("No reservation number specified.");
			}
			logger.log(Level.INFO, "Inside cancelling reservation: "+reservationNumber);
			// A non-numeric reference such as "AB12" makes Integer.valueOf throw
			// NumberFormatException, which the catch below turns into a failed result.
			rci.cancelBooking(RequestBuilder.setCredentials(credentialInfo), Integer.valueOf(reservationNumber));

			logger.log(Level.INFO, "After cancelling reservation: "+reservationNumber);
			return ResponseBuilder.buildCancellationConfirmation(cancellationInstruction, reservationNumber);
					
		
		
		}
		catch (Exception e) 
		{
			logger.log(Level.INFO, "Inside cancelling error: "+reservationNumber);
			logger.log(Level.WARNING, "RCI cancellation process unsuccessful", e);
		
			CancellationException cex = new CancellationException();
			cex.setBooking(cancellationInstruction.getBooking());
			// For a null reservation the description becomes "RuntimeException: No reservation
			// number specified."
			cex.setDescription(e.getClass().getSimpleName() + ": " + e.getMessage());
			return cex;
		}
		
	}

	/**
	 * Propagates BookingDoesNotExist when the credential manager knows no such booking; call()
	 * catches it like any other exception.
	 */
	private FindLoginCredentialForBookingResponse findLoginCredentialFromBooking(
			String bookingConfirmation) throws BookingDoesNotExist
	{
		// Find Credentials to query
		FindLoginCredentialForBookingRequest findLoginCredentialForBookingRequest = new FindLoginCredentialForBookingRequest();
		findLoginCredentialForBookingRequest.setBooking(bookingConfirmation);
		FindLoginCredentialForBookingResponse findLoginCredentialForBookingResponse = bookingCredentialsManager
				.findCredentialForBooking(findLoginCredentialForBookingRequest);

		return findLoginCredentialForBookingResponse;
	}

	private CancellationInstruction cancellationInstruction;
	private BookingsSoap rci;
	BookingCredentialManager bookingCredentialsManager;
	private String reservationNumber;
	private static final Logger logger = Logger.getLogger(ProcessCancellationInstructionTask.class.getName());

	

	
}
