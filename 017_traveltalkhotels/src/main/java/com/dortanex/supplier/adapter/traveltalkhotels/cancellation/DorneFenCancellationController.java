/*
 * Cancels every instruction in a supplier cancellation request in parallel. It first loads the
 * stored booking confirmation for each distinct booking URI from persistence. It then builds one
 * task per instruction, passing the confirmation's supplier reference as the reservation id. It
 * runs all the tasks on the request's executor and collects their results in instruction order. A
 * failed task becomes a CancellationException entry in the response. Interruption or a missing
 * confirmation fails the whole request with a RuntimeException.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.cancellation;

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

public class DorneFenCancellationController {

	public SupplierCancellationResponse cancel(DorneFenCancelRequest request) {
		SupplierCancellationResponse response = new SupplierCancellationResponse();

		try {
			logger.log(Level.FINER, "Retrieving all booking information for cancellation request");
			List<CancellationInstruction> cancellationInstructions = request.getSupplierCancellationRequest()
					.getCancellationInstruction();

			// All confirmations are fetched before any task is created, so a missing booking stops
			// the run before any supplier call is made.
			Map<String, BookingConfirmation> bookingConfirmations = retrieveBookingConfirmations(cancellationInstructions,
					request.getPersistence());

			logger.log(Level.FINER, "Setting up parralel cancellation tasks");
			List<ProcessCancellationInstructionTask> tasks = new ArrayList<>();

			for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
				BookingConfirmation bookingConfirmation = bookingConfirmations
						.get(cancellationInstruction.getBooking());
				// The supplier reference saved at booking time is the reservation id the
				// supplier's cancel call needs.
				tasks.add(new ProcessCancellationInstructionTask(cancellationInstruction,
						request.getBookingCredentialManager(), request.getDorneFen(),
						bookingConfirmation.getSupplierReference()));
			}

			logger.log(Level.FINER, "Waiting for cancellation to complete");

			// invokeAll blocks until every task has finished and returns the futures in task
			// order, so the results line up with the cancellation instructions.
			List<Future<CancellationResult>> taskHandles = request.getExecutorService().invokeAll(tasks);

			logger.log(Level.FINER, "Collecting results");
			for (Future<CancellationResult> result : taskHandles) {
				// If a task threw instead of returning, get() throws and the result is recorded as
				// a CancellationException with only a description and no booking URI.
				try {
					response.getResult().add(result.get());
				} catch (Exception e) {
					CancellationException cex = new CancellationException();
					cex.setDescription(e.toString());
					response.getResult().add(cex);
				}
			}

			return response;
		} catch (InterruptedException e) {
			throw new RuntimeException("Cancellation process interrupted by shutdown or forceful termination", e);
		} catch (BookingConfirmationNotFound e) {
			String msg = "Missing booking confirmation: "
					+ (e.getFaultInfo() != null ? e.getFaultInfo().getBooking() : e.toString());
			logger.log(Level.SEVERE, msg);
			throw new RuntimeException(msg);
		}
	}

	private Map<String, BookingConfirmation> retrieveBookingConfirmations(
			Collection<CancellationInstruction> cancellationInstructions, Persistence persistence)
			throws BookingConfirmationNotFound {
		// The set removes duplicates, so several instructions for the same booking cause just one
		// persistence lookup.
		Set<String> bookingURIs = new HashSet<>();

		for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
			bookingURIs.add(cancellationInstruction.getBooking());
		}

		Map<String, BookingConfirmation> bookingConfirmationMap = new HashMap<>();

		for (String bookingURI : bookingURIs) {
			RetrieveBookingConfirmationRequest bookingConfirmationRequest = new RetrieveBookingConfirmationRequest();
			bookingConfirmationRequest.setBooking(bookingURI);
			logger.log(Level.FINER, "Retrieveing booking from persistence: " + bookingURI);
			// A BookingConfirmationNotFound fault leaves the loop at once and reaches cancel's
			// handler; no partial map is returned.
			RetrieveBookingConfirmationResponse bookingConfirmationResponse = persistence
					.retrieveBookingConfirmation(bookingConfirmationRequest);
			BookingConfirmation bookingConfirmation = bookingConfirmationResponse.getBookingConfirmation();

			bookingConfirmationMap.put(bookingURI, bookingConfirmation);
		}

		return bookingConfirmationMap;
	}

	private final static Logger logger = Logger.getLogger(DorneFenCancellationController.class.getName());

}
