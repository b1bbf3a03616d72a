/*
 * Books every instruction in a supplier booking request at the same time and gathers one result
 * per instruction. book first fetches all referenced quotes in one persistence call, then builds a
 * ProcessBookingInstructionTask per instruction that shares that quote list, runs them on the
 * request's executor and waits for all of them. Results are added in instruction order, because
 * invokeAll returns its futures in task-list order. A missing quote or an interrupted wait aborts
 * the whole call with a RuntimeException instead of giving a partial response.
 */
package com.dortanex.supplier.adapter.hconnect.booking;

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

public class BookingController {
	
	private static final Logger logger = Logger.getLogger(BookingController.class.getName());

	/**
	 * All collaborators come from the request wrapper, so its persistence, executor, interface and
	 * manager fields must be set before this is called.
	 */
	public SupplierBookingResponse book(HConnectBookingRequest request) throws InsufficientInformation,
																					  QuoteExpired,
																					  TermsAndConditionsNotAccepted {

		try {
			SupplierBookingResponse response = new SupplierBookingResponse();
			
			logger.log(Level.FINER, "Retrieving all quotes for booking request");
			// One batch lookup serves every task, so each task finds its quote in this shared list
			// rather than calling persistence itself.
			RetreiveQuotesResponse retrieveQuotesResponse = request.getPersistence().retrieveQuotes(createRetrieveQuotesRequest(request.getSupplierBookingRequest()));
			
			logger.log(Level.FINER, "Setting up parallel booking tasks");
			List<ProcessBookingInstructionTask> tasks = new ArrayList<ProcessBookingInstructionTask>();
			for (BookingInstruction bookingInstruction : request.getSupplierBookingRequest().getBookingInstruction()) {
				tasks.add(new ProcessBookingInstructionTask(bookingInstruction, 
													   		request.gethConnectInterface(), 
													   		retrieveQuotesResponse.getQuote(), 
													   		request.getCredentialsManager(),
													   		request.getAccommodationManager()));
			}
			
			logger.log(Level.FINER, "Waiting for bookings to complete");
			// Blocks until every task has finished.
			List<Future<BookingResult>> taskHandles = request.getExecutorService().invokeAll(tasks); 

			logger.log(Level.FINER, "Collecting results");
			for (Future<BookingResult> result: taskHandles) {
				// get can only fail here if a task ends outside its own catch, because each task
				// turns its ordinary exceptions into a BookingException result; the slot is still
				// filled, so the response keeps one result per instruction.
				try {
					response.getBookingResult().add(result.get());
				}
				catch(Exception e) {
					BookingException bex = new BookingException();
					bex.setDescription(e.toString());
					response.getBookingResult().add(bex);
				}
			}
			
			return response;

		} catch (QuoteNotFound e) {
			throw new RuntimeException("One or more quotes have gone missing: " + e.getMessage(), e);
		}
		catch (InterruptedException e) {
			throw new RuntimeException("Booking process interrupted by shutdown or forceful termination", e);
		}

	}
	
	/**
	 * Lists each instruction's quote URI in instruction order. Repeated URIs are added again, and
	 * an empty instruction list gives an empty request.
	 */
	public RetreiveQuotesRequest createRetrieveQuotesRequest(SupplierBookingRequest supplierBookingRequest) {
		RetreiveQuotesRequest rqr = new RetreiveQuotesRequest();
		for (BookingInstruction bi: supplierBookingRequest.getBookingInstruction()) {
			rqr.getId().add(bi.getQuote());
		}
		return rqr;
	}

}
