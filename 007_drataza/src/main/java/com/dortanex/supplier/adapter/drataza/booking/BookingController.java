/*
 * Books each instruction of a supplier booking request in parallel and returns one result per
 * instruction. book first loads all the quotes the instructions name from persistence in a single
 * call. It then builds one ProcessBookingInstructionTask per instruction, giving each the full
 * quote list, the existing itineraries and the same request and response builders, and runs them
 * on the caller's executor. Tasks take the builders when they are created, so a setter affects
 * only later calls to book.
 */
package com.dortanex.supplier.adapter.drataza.booking;

import com.dortanex.supplier.adapter.drataza.booking.util.RequestBuilder;
import com.dortanex.supplier.adapter.drataza.booking.util.RequestBuilderImpl;
import com.dortanex.supplier.adapter.drataza.booking.util.ResponseBuilder;
import com.dortanex.supplier.adapter.drataza.booking.util.ResponseBuilderImpl;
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

	public SupplierBookingResponse book(DrataZaBookingRequest request)
			throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {
		try {
			SupplierBookingResponse response = new SupplierBookingResponse();
			logger.log(Level.FINER, "Retrieving all quotes for booking request");
			// A single lookup fetches the quotes for every instruction's URI, and a QuoteNotFound
			// from it is rethrown below as unchecked.
			RetreiveQuotesResponse retrieveQuotesResponse = request.getPersistence()
					.retrieveQuotes(createRetrieveQuotesRequest(request.getSupplierBookingRequest()));

			logger.log(Level.FINER, "Setting up parallel booking tasks");
			List<ProcessBookingInstructionTask> tasks = new ArrayList<ProcessBookingInstructionTask>();
			for (BookingInstruction bookingInstruction : request.getSupplierBookingRequest().getBookingInstruction())
				tasks.add(new ProcessBookingInstructionTask(bookingInstruction, request.getDrataZa(),
						retrieveQuotesResponse.getQuote(), request.getCredentialsManager(), request.getLocationMapper(),
						request.getSupplierBookingRequest().getExisting(), requestBuilder, responseBuilder));

			logger.log(Level.FINER, "Waiting for bookings to complete");
			// invokeAll blocks until every task has finished and returns the futures in task
			// order, so results line up with the instructions.
			List<Future<BookingResult>> taskHandles = request.getExecutorService().invokeAll(tasks);

			logger.log(Level.FINER, "Collecting results");
			for (Future<BookingResult> result : taskHandles) {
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
			throw new RuntimeException("One or more quotes have gone missing: " + e.getMessage(), e);
		} catch (InterruptedException e) {
			throw new RuntimeException("Booking process interrupted by shutdown or forceful termination", e);
		}
	}

	/**
	 * Collects each instruction's quote URI in order; duplicates are kept, and no instructions
	 * give an empty id list.
	 */
	public RetreiveQuotesRequest createRetrieveQuotesRequest(SupplierBookingRequest supplierBookingRequest) {
		RetreiveQuotesRequest rqr = new RetreiveQuotesRequest();
		for (BookingInstruction bi : supplierBookingRequest.getBookingInstruction())
			rqr.getId().add(bi.getQuote());

		return rqr;
	}

	public void setRequestBuilder(RequestBuilder requestBuilder) {
		this.requestBuilder = requestBuilder;
	}

	public void setResponseBuilder(ResponseBuilder responseBuilder) {
		this.responseBuilder = responseBuilder;
	}

	/**
	 * A single builder instance serves every task of a call, so several executor threads use it at
	 * once.
	 */
	private RequestBuilder requestBuilder = new RequestBuilderImpl();
	private ResponseBuilder responseBuilder = new ResponseBuilderImpl();

	private static final Logger logger = Logger.getLogger(BookingController.class.getName());

}
