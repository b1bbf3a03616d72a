package com.dortanex.supplier.adaptor.rci.cancellation;

import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transIT.tools.contact.NoSuitableCommunicationChannelFound;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.entities.Person;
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

/**
 * The RCICancellationController provides a central store for tasks related to
 * the cancellation service.
 */

public class RCICancellationController {
	/**
	 * Process a SupplierCancellationRequest and return the result as a
	 * SupplierCancellationResponse
	 */
	public SupplierCancellationResponse cancel(RCICancelRequest request) {
		SupplierCancellationResponse response = new SupplierCancellationResponse();

		try {
			logger.log(Level.FINER, "Retrieving all booking information for cancellation request");
			List<CancellationInstruction> cancellationInstructions = request.getSupplierCancellationRequest()
					.getCancellationInstruction();
			// All confirmations are loaded before any task starts, so a lookup failure stops the
			// request before anything is cancelled at RCI.
			Map<String, BookingConfirmation> bookingConfirmations = retrieveBookingConfirmations(
					cancellationInstructions, request.getPersistence());

			logger.log(Level.FINER, "Setting up parallel cancellation tasks");
			// Set up and start processing tasks
			List<ProcessCancellationInstructionTask> tasks = new ArrayList<ProcessCancellationInstructionTask>();

			for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
				// A booking missing from the map gives null here, and the next line then throws
				// NullPointerException, which is not caught in this method.
				BookingConfirmation bookingConfirmation = bookingConfirmations.get(cancellationInstruction
						.getBooking());
				
				

				// Retrieve the first traveller's primary business email from
				// the booking confirmation.
				EMail email = null;
				// Only the first service and its first participant are checked; an empty list
				// throws IndexOutOfBoundsException from get(0).
				if (bookingConfirmation.getService() != null && bookingConfirmation.getService().get(0) != null
						&& bookingConfirmation.getService().get(0) instanceof Accomodation) {
					Accomodation accomodation = (Accomodation) bookingConfirmation.getService().get(0);
					if (accomodation.getParticipant() != null && accomodation.getParticipant().get(0) != null
							&& accomodation.getParticipant().get(0) instanceof Person) {
						Person traveller = (Person) accomodation.getParticipant().get(0);
						try {
							email = contactPicker.pickPrimaryContact(traveller.getContact(), EMail.class,
									"http://en.wikipedia.org/wiki/Employment");
						} catch (NoSuitableCommunicationChannelFound e) {
							// No business email found, email will stay null
						}
					}
				}

				// The email is required even though it is not passed to the task, so a booking
				// without one stops the whole request before any task runs.
				if (email == null) {
					throw new RuntimeException(
							"No travel arranger email available in booking confirmation for RCI cancellation request");
				}

				tasks.add(new ProcessCancellationInstructionTask(cancellationInstruction, request
						.getBookingCredentialManager(), request.getRci(), bookingConfirmation.getSupplierReference()));
			}

			logger.log(Level.FINER, "Waiting for cancellation to complete");
			// invokeAll runs tasks in parallel and returns futures in the same order as the
			// instructions, so results line up with the request.
			List<Future<CancellationResult>> tasksHandles = request.getExecutorService().invokeAll(tasks);

			logger.log(Level.FINER, "Collecting results");
			// invokeAll blocks until all tasks complete
			for (Future<CancellationResult> result : tasksHandles) {
				try {
					// Tasks turn their own failures into results, so this catch covers exceptions
					// raised around the task, such as ExecutionException or cancellation.
					response.getResult().add(result.get());
				} catch (Exception e) {
					// Error processing result. Add a CancellationException to
					// the response list.
					CancellationException cex = new CancellationException();
					cex.setDescription(e.toString());
					response.getResult().add(cex);
				}
			}
			return response;

		} catch (InterruptedException e) {
			// Interruption while waiting is turned into an unchecked exception, and partial
			// results are dropped.
			throw new RuntimeException("Cancellation process interrupted by shutdown or forceful termination", e);
		} catch (BookingConfirmationNotFound e) {
			// Only reached if persistence throws outside the per-booking catch, since
			// retrieveBookingConfirmations catches BookingConfirmationNotFound itself.
			String msg = "Missing booking confirmation: "
					+ ((e.getFaultInfo() != null) ? e.getFaultInfo().getBooking() : e.toString());
			logger.log(Level.SEVERE, msg);
			throw new RuntimeException(msg);
		}
	}

	/**
	 * Retrieve the booking confirmations pointed to by a list of cancellation
	 * instructions, one by one.
	 * 
	 * @param cancellationInstructions
	 *            The cancellation instructions to retrieve booking confirmations
	 *            for
	 * @param persistence
	 *            The persistence service proxy
	 * @return A mapping of booking confirmation references against booking
	 *         confirmations themselves. If no corresponding booking confirmation
	 *         can be found, the booking reference will not be in the map.
	 */
	private Map<String, BookingConfirmation> retrieveBookingConfirmations(
			Collection<CancellationInstruction> cancellationInstructions, Persistence persistence)
			throws BookingConfirmationNotFound {
		// Avoid processing duplicate entries
		Set<String> bookingURIs = new HashSet<String>();

		for (CancellationInstruction cancellationInstruction : cancellationInstructions) {
			// Duplicate booking URIs in the instructions are fetched once; each instruction still
			// gets its own task.
			bookingURIs.add(cancellationInstruction.getBooking());
		}

		// Retrieve booking confirmations
		Map<String, BookingConfirmation> bookingConfirmationMap = new HashMap<String, BookingConfirmation>();
		for (String bookingURI : bookingURIs) {
			RetrieveBookingConfirmationRequest bookingConfirmationRequest = new RetrieveBookingConfirmationRequest();
			bookingConfirmationRequest.setBooking(bookingURI);
			try {
				logger.log(Level.FINER, "Retrieveing booking from persistence: "+bookingURI);
				RetrieveBookingConfirmationResponse bookingConfirmationResponse = persistence
						.retrieveBookingConfirmation(bookingConfirmationRequest);
				BookingConfirmation bookingConfirmation = bookingConfirmationResponse.getBookingConfirmation();
				bookingConfirmationMap.put(bookingURI, bookingConfirmation);
			} catch (BookingConfirmationNotFound bookingConfirmationNotFound) {
				// No booking confirmation has been found. It is up to the caller
				// to interpret this fact.
				logger.log(Level.SEVERE, "No booking confirmation has been found.");
			}
		}
		return bookingConfirmationMap;
	}

	private static final ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();
	private static final Logger logger = Logger.getLogger(RCICancellationController.class.getName());

}
