/*
 * Mutable holder that hands the booking instruction, the quote that was booked and the supplier's
 * quick-booking response to a response builder as one argument. The constructor stores the three
 * references exactly as given, with no null checks or copies, and each setter replaces one of
 * them. Caller and holder therefore share the same objects.
 */
package com.dortanex.supplier.adapter.gallanex.booking.util;

import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;

import za.co.gallanex.QuickBookingResponse;

/**
 * This object represents a class that will be used to encapsulate all
 * the data required to build a booking confirmation
 */
public class BuildBookingConfirmationRequest {

	/**
	 * The three fields are independent; nothing here checks that they describe the same booking.
	 */
	private BookingInstruction bookingInstruction;
	private Quote bookedQuote;
	private QuickBookingResponse quickBookingResponse;
	
	public BuildBookingConfirmationRequest(BookingInstruction bookingInstruction, Quote bookedQuote, QuickBookingResponse quickBookingResponse) {
		super();
		this.bookingInstruction = bookingInstruction;
		this.bookedQuote = bookedQuote;
		this.quickBookingResponse = quickBookingResponse;
	}

	public BookingInstruction getBookingInstruction() {
		return bookingInstruction;
	}

	public void setBookingInstruction(BookingInstruction bookingInstruction) {
		this.bookingInstruction = bookingInstruction;
	}

	public Quote getBookedQuote() {
		return bookedQuote;
	}

	public void setBookedQuote(Quote bookedQuote) {
		this.bookedQuote = bookedQuote;
	}

	public QuickBookingResponse getQuickBookingResponse() {
		return quickBookingResponse;
	}

	public void setQuickBookingResponse(QuickBookingResponse quickBookingResponse) {
		this.quickBookingResponse = quickBookingResponse;
	}
	
	
}
