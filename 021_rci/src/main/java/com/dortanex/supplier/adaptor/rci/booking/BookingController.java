/*
 * Turns one supplier booking request into one booking result per booking instruction. It first
 * fetches every referenced quote in a single persistence call. It then builds one
 * ProcessBookingInstructionTask per instruction, all sharing that quote list, the rci client and
 * the credentials manager, and runs them together on the request's executor. Results are collected
 * in instruction order, and a failed task adds a BookingException instead of aborting the
 * response. A missing quote or an interruption while waiting ends the whole call with a
 * RuntimeException.
 */
package com.dortanex.supplier.adaptor.rci.booking;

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
 * Booking controller handles booking requests, setting up and managing
 * parallel processing of booking instructions and collecting their results.
 *
 */
public class BookingController {
	
    private static final Logger logger = Logger.getLogger(BookingController.class.getName());
	
	/**
	 * Main servicing method that processes booking requests by retrieving
	 * quotes from the TransIT platform and processing each booking instruction
	 * in a separate task.
	 *  
	 * @param request RCIBookingRequest
	 * @return SupplierBookingResponse
	 * @throws InsufficientInformation
	 * @throws QuoteExpired
	 * @throws TermsAndConditionsNotAccepted
	 */
	public SupplierBookingResponse book(RCIBookingRequest request) throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {

		// Results from every task are appended here, so the response carries one entry per
		// instruction whether the booking succeeded or not.
		SupplierBookingResponse response = new SupplierBookingResponse();
		try {
			
	        logger.log(Level.FINER, "Retrieving all quotes for booking request");
			// Fetching all quotes up front lets each task find its quote with a local lookup; if
			// retrieval throws QuoteNotFound, no task is started.
			RetreiveQuotesResponse retrieveQuotesResponse = request.getPersistence().retrieveQuotes(
					createRetrieveQuotesRequest(request.getSupplierBookingRequest()));


	        logger.log(Level.FINER, "Setting up parallel booking tasks");
	        List<ProcessBookingInstructionTask> tasks = new ArrayList<ProcessBookingInstructionTask>();
	        for(BookingInstruction bookingInstruction :request.getSupplierBookingRequest().getBookingInstruction()){
				// Every task gets the same quote list, which the tasks only iterate over.
				tasks.add(new ProcessBookingInstructionTask(bookingInstruction,
						request.getRci(), retrieveQuotesResponse.getQuote(), request.getCredentialsManager()));
	        }
	        
	        logger.log(Level.FINER, "Waiting for bookings to complete");
	        // invokeAll blocks until every task has finished and returns the futures in task
	        // order, which keeps results in instruction order; an empty instruction list gives an
	        // empty response.
	        List<Future<BookingResult>> taskHandles = request.getExecutorService().invokeAll(tasks);
	        
	        logger.log(Level.FINER, "Collecting results");
	        for (Future<BookingResult> result : taskHandles) {
	            try {
					// get wraps anything that escapes the task's call in an exception; the catch
					// below turns it into a BookingException that carries only a description.
					response.getBookingResult().add(result.get());
	            } catch (Exception e) {
					BookingException bex = new BookingException();
					bex.setDescription(e.toString());
					response.getBookingResult().add(bex);
	            }
	        }
	        return response;
	        
		} catch (QuoteNotFound e) {
			// QuoteNotFound is a checked exception that book does not declare, so it is rethrown
			// unchecked with the cause kept.
			throw new RuntimeException("One or more quotes have gone missing: " + e.getMessage(), e);
		} catch (InterruptedException e) {
			// Raised when the calling thread is interrupted while invokeAll is waiting.
			throw new RuntimeException("Booking process interrupted by shutdown or forceful termination", e);
		}
		
	}

	
	/**
	 * Util/helper method that creates a RetreiveQuotes request based on
	 * a list of booking instructions.
	 * 
	 * @param supplierBookingRequest
	 * @return RetreiveQuotesRequest
	 */
	public RetreiveQuotesRequest createRetrieveQuotesRequest(SupplierBookingRequest supplierBookingRequest) {
		
		// Holds the quote IDs to fetch in one persistence call.
		RetreiveQuotesRequest rqr = new RetreiveQuotesRequest();
		
		for (BookingInstruction bi : supplierBookingRequest.getBookingInstruction()){
			// One ID is added per instruction in order, so two instructions on the same quote add
			// that ID twice.
			rqr.getId().add(bi.getQuote());
		}
		
		return rqr;
	}
		
	
}
