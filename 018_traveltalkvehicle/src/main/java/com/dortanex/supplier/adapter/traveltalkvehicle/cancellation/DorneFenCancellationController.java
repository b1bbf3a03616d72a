/*
 * Cancels a batch of bookings with the supplier in parallel. It first loads the stored booking
 * confirmation for each distinct booking URI, one at a time from persistence, to get the supplier
 * reference. It then builds one ProcessCancellationInstructionTask per instruction and runs them
 * all on the request's executor. Results are collected in instruction order, and a task failure
 * becomes a CancellationException entry instead of failing the batch. A missing confirmation or an
 * interrupt aborts the whole call with a RuntimeException.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.cancellation;

import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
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

public class DorneFenCancellationController {

	public SupplierCancellationResponse cancel( DorneFenCancelRequest request ) {
		
		SupplierCancellationResponse response = new SupplierCancellationResponse();
		
		try {
			
			logger.log(Level.FINER, "Retrieving all booking information for cancellation request");
			
			List<CancellationInstruction> cancellationInstructions = request.getSupplierCancellationRequest().getCancellationInstruction();
			
			// All lookups finish before any cancellation is sent, so one missing confirmation
			// stops the batch before the supplier is contacted.
			Map<String, BookingConfirmation> bookingConfirmations = retrieveBookingConfirmations(cancellationInstructions, request.getPersistence());
			
			logger.log(Level.FINER, "Setting up parralel cancellation tasks");
			
			List<Callable<CancellationResult>> tasks = new ArrayList<Callable<CancellationResult>>();
			
			for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
				
				// Instructions that name the same booking URI share one confirmation and so the
				// same supplier reference.
				BookingConfirmation bookingConfirmation = bookingConfirmations.get(cancellationInstruction.getBooking());
				
				// The supplier reference stored at booking time is what identifies the reservation
				// in the supplier cancel request.
				tasks.add(new ProcessCancellationInstructionTask(cancellationInstruction, request.getBookingCredentialManager(), request.getDorneFen(), bookingConfirmation.getSupplierReference()));
				
			}
			
			logger.log(Level.FINER, "Waiting for cancellation to complete");
			
			// invokeAll blocks until every task has finished and returns futures in task order, so
			// results line up with the instructions.
			List<Future<CancellationResult>> taskHandles = request.getExecutorService().invokeAll(tasks);
			
			logger.log(Level.FINER, "Collecting results");
			
			for(Future<CancellationResult> result : taskHandles) {
				
				try {
					
					// get() does not wait here. It throws only if the task threw or was cancelled,
					// which the catch turns into a result.
					response.getResult().add( result.get());
					
				} catch(Exception e) {
					
					// Entries built here carry only a description, with no booking URI set.
					CancellationException cex = new CancellationException();
					cex.setDescription(e.toString());
					response.getResult().add(cex) ;
					
				}
				
			}
			
		} catch (InterruptedException e) {
			
			// An interrupt while waiting is rethrown unchecked with the cause kept, and results
			// gathered so far are discarded.
			throw new RuntimeException("Cancellation process interrupted by shutdown or forceful termination", e);
			
		} catch (BookingConfirmationNotFound e) {
		
			// Uses the booking from the fault detail when present, otherwise the exception's text.
			String msg = "Missing booking confirmation: " + (e.getFaultInfo() != null ? e.getFaultInfo().getBooking() : e.toString());
			
			logger.log(Level.SEVERE, msg);
			
			throw new RuntimeException(msg);
			
		}
		
		return response;
	}

	private Map<String, BookingConfirmation> retrieveBookingConfirmations(Collection<CancellationInstruction> cancellationInstructions, Persistence persistence) throws BookingConfirmationNotFound {
	
		// The set removes duplicates, so each booking is fetched from persistence only once.
		Set<String> bookingURIs = new HashSet<String>();
		
		for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
			
			bookingURIs.add(cancellationInstruction.getBooking());
			
		}

		Map<String, BookingConfirmation> bookingConfirmationMap = new HashMap<String, BookingConfirmation>();
		
		for(String bookingURI : bookingURIs) {
			
			RetrieveBookingConfirmationRequest bookingConfirmationRequest = new RetrieveBookingConfirmationRequest(); 
			bookingConfirmationRequest.setBooking(bookingURI);
			
			logger.log(Level.FINER, "Retrieveing booking from persistence: "+bookingURI);
			
			// A BookingConfirmationNotFound from persistence propagates out and is handled in
			// cancel.
			RetrieveBookingConfirmationResponse bookingConfirmationResponse = persistence.retrieveBookingConfirmation(bookingConfirmationRequest);
			
			BookingConfirmation bookingConfirmation = bookingConfirmationResponse.getBookingConfirmation();
			
			bookingConfirmationMap.put(bookingURI, bookingConfirmation);
			
		}
		
		return bookingConfirmationMap;
	}
	
	private static final Logger logger = Logger.getLogger( DorneFenCancellationController.class.getName() );

	
}
