/*
 * Cancels a batch of bookings by running one supplier cancellation task per instruction in
 * parallel. It first loads the confirmation of each distinct booking from persistence, then builds
 * a task from each instruction, the shared credential and supplier services, and the
 * confirmation's supplier reference. All tasks go to the request's executor, and the call waits
 * until they finish. Results are collected in task order, one entry per instruction. A missing
 * confirmation aborts the whole batch before any task is created, while a failure read from a
 * task's future becomes a CancellationException entry.
 */
package com.dortanex.supplier.adapter.zalvedor.cancellation;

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
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ZalvedorCancellationController {

	/** Logger. */
	private static final Logger logger = Logger.getLogger(ZalvedorCancellationController.class.getName());


	/**
	 * Handles cancellation instructions using parallel cancel tasks. 
	 */
	public SupplierCancellationResponse cancel(ZalvedorCancelRequest request) {

		SupplierCancellationResponse response = new SupplierCancellationResponse();

		try {
			
			logger.log(Level.FINE, "Retrieving all booking information for cancellation request");

			List<CancellationInstruction> cancellationInstructions 
			= request.getSupplierCancellationRequest().getCancellationInstruction();
			
			// Every confirmation is fetched before any task exists, so a missing booking aborts
			// the batch before the supplier is contacted for anything.
			Map<String, BookingConfirmation> bookingConfirmations 
			=retrieveBookingConfirmations(cancellationInstructions, request.getPersistence());

			logger.log(Level.FINE, "Setting up parralel cancellation tasks");
			
			List<ProcessCancellationInstructionTask> tasks = new ArrayList<ProcessCancellationInstructionTask>(); 

			/*
			 * Create cancellation task for service
			 */
			for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
				
				// A confirmation that is not found stops retrieval with BookingConfirmationNotFound,
				// so every booking named here has an entry in the map.
				BookingConfirmation bookingConfirmation 
				= bookingConfirmations.get(cancellationInstruction.getBooking());
				
				tasks.add(new ProcessCancellationInstructionTask(
						cancellationInstruction, 
						request.getBookingCredentialManager(), 
						request.getZalvedor(),
						bookingConfirmation.getSupplierReference()));
			}

			logger.log(Level.FINE, "Waiting for cancellation to complete");
			// invokeAll blocks until every task has finished, and it returns the futures in the
			// same order as the task list, so results line up with the instructions.
			List<Future<CancellationResult>> taskHandles = request.getExecutorService().invokeAll(tasks);

			logger.log(Level.FINE, "Collecting results");

			for (Future<CancellationResult> result : taskHandles) {

				try{
					// If get throws, the added CancellationException holds only the exception text
					// and no booking, which keeps the count of results equal to the count of
					// tasks.
					response.getResult().add(result.get());	
				} catch (Exception e) {
					CancellationException cex = new CancellationException();
					cex.setDescription(e.toString());
					
					System.out.println("EXCEPTION: " +cex.getDescription());
					response.getResult().add(cex);

				}
			}

			return response;

		} catch (InterruptedException e) { 
			// Results already collected are discarded, and the caller gets an unchecked exception
			// instead of a partial response.
			throw new RuntimeException("Cancellation process interrupted by shutdown or forceful termination", e);	
		} catch (BookingConfirmationNotFound e) {
			// The fault info can be null, and then the exception's own text names the missing
			// booking instead.
			String msg = "Missing booking confirmation: " 
				+ (e.getFaultInfo() != null ? e.getFaultInfo().getBooking() : e.toString());
			logger.log(Level.SEVERE, msg);
			throw new RuntimeException(msg);
		}

	}

	/**
	 * Returns a map of booking confirmations; a booking that cannot be found raises BookingConfirmationNotFound.
	 * 
	 * @param cancellationInstructions the list of instructions to cancel bookings
	 * @param persistence the persistence collaborator to retrieve the confirmations from
	 * @return the list of booking confirmations mapped by URI
	 */
	private Map<String, BookingConfirmation> retrieveBookingConfirmations (
			Collection<CancellationInstruction> cancellationInstructions,
			Persistence persistence)
			throws BookingConfirmationNotFound {

		// A set collapses duplicate bookings, so three instructions that name two bookings make
		// only two persistence calls.
		Set<String> bookingURIs = new HashSet<String>();

		for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
			bookingURIs.add(cancellationInstruction.getBooking());	
		}

		Map<String, BookingConfirmation> bookingConfirmationMap 
		= new HashMap<String, BookingConfirmation>();

		for (String bookingURI : bookingURIs) {

			RetrieveBookingConfirmationRequest bookingConfirmationRequest 
			= new RetrieveBookingConfirmationRequest();

			bookingConfirmationRequest.setBooking(bookingURI);

			try {

				logger.log(Level.FINER, "Retrieveing booking from persistence: " + bookingURI);	
				RetrieveBookingConfirmationResponse bookingConfirmationResponse 
				= persistence.retrieveBookingConfirmation(bookingConfirmationRequest);

				BookingConfirmation bookingConfirmation 
				= bookingConfirmationResponse.getBookingConfirmation();

				bookingConfirmationMap.put(bookingURI, bookingConfirmation);
			} catch(BookingConfirmationNotFound ex) {
				// The first missing booking ends the loop, so no further confirmations are
				// retrieved after it.
				throw ex;
			}
		}	

		return bookingConfirmationMap;
	}

}
