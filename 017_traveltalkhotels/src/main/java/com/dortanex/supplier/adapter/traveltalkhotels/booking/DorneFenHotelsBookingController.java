/*
 * Books every instruction in one supplier booking request. It first fetches all the referenced
 * quotes from persistence in a single call. It then runs one ProcessBookingInstructionTask per
 * instruction on the request's executor and waits for all of them. The results are gathered, in
 * instruction order, into one SupplierBookingResponse. A failing task becomes a BookingException
 * entry instead of ending the whole booking. Only a quote missing from persistence, or an
 * interruption while waiting, ends it, rethrown as a RuntimeException.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.booking;

import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.QuoteExpired;
import com.dortanex.transit._2008a.supplierssoap.TermsAndConditionsNotAccepted;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A controller that encapsulates the logic required to perform a booking
 */
public class DorneFenHotelsBookingController {
	private static final Logger logger = Logger.getLogger(DorneFenHotelsBookingController.class.getName());

	/**
	 * The booking process consists of a number of steps
	 * 1. Retrieve the quotes from the Persistence component
	 * 2. Schedule booking tasks for each booking instruction
	 * 3. Wait for all booking instruction tasks to complete
	 * 4. Collect the booking results from the tasks into a single SupplierBookingResponse
	 */
	public SupplierBookingResponse book(DorneFenHotelsBookingRequest request) throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {
		SupplierBookingResponse response = new SupplierBookingResponse();
		try {
			logger.log(Level.FINE,"Retrieving all quotes for booking request");
			// The ids sent here come from the same instructions looped over below, so each task
			// can find its quote by a local lookup in the returned list.
			RetreiveQuotesResponse retrieveQuotesResponse = request.getPersistence().retrieveQuotes(createRetrieveQuotesRequest(request.getSupplierBookingRequest()));
			
			logger.log(Level.FINE,"Setting up parralel booking tasks");
			List<ProcessBookingInstructionTask> tasks = new ArrayList<ProcessBookingInstructionTask>();
			for (BookingInstruction bookingInstruction:request.getSupplierBookingRequest().getBookingInstruction()) {
				// Every task gets the same quote list and the same service clients from the
				// request object.
				tasks.add(new ProcessBookingInstructionTask(bookingInstruction,
						request.getWsTravelBuildSoap(), request.getWsHotelInfoSoap(), retrieveQuotesResponse.getQuote(),
						request.getCredentialsManager(), request.getAccommodationManager()));
			}
			
			logger.log(Level.FINE,"Waiting for bookings to complete");
			// invokeAll blocks until every task is done and returns the futures in task order. So
			// with three instructions, result 0 belongs to the first instruction, and so on.
			List<Future<BookingResult>> taskHandles = request.getExecutorService().invokeAll(tasks);
			
			logger.log(Level.FINE,"Collecting results");
			for (Future<BookingResult> result:taskHandles) {
				try {
					response.getBookingResult().add(result.get());
				} catch (Exception e) {
					BookingException bex = new BookingException();
					bex.setDescription(e.toString()); 
					response.getBookingResult().add(bex);
				}
			}
			return response;
			
		} catch (QuoteNotFound e) {
			throw new RuntimeException("One or more quotes have gone missing: "+e.getMessage(), e);
		} catch (InterruptedException e) {
			throw new RuntimeException("Booking process interrupted by shutdown or forceful termination", e);
		}
	}
	
	/**
	 * Adds one id per instruction, in order, so a quote used by two instructions is listed twice.
	 * No instructions gives a request with no ids.
	 */
	public RetreiveQuotesRequest createRetrieveQuotesRequest(SupplierBookingRequest supplierBookingRequest) {
		RetreiveQuotesRequest rqr = new RetreiveQuotesRequest();
		for (BookingInstruction bi:supplierBookingRequest.getBookingInstruction()) {
			rqr.getId().add(bi.getQuote());
		}
		return rqr;
	}
}
