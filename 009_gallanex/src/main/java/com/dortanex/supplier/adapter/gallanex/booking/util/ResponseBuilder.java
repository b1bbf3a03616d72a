package com.dortanex.supplier.adapter.gallanex.booking.util;

import com.dortanex.transit._2008a.booking.BookingConfirmation;

/**
 * This interface represents a class that processes the GallaNex response and creates
 * a valid BookingConfirmation object.
 */
public interface ResponseBuilder {
	
	/**
	 * Turns the instruction, the booked quote and the quick booking response into a
	 * BookingConfirmation.
	 */
	BookingConfirmation buildBookingConfirmation(BuildBookingConfirmationRequest bookingConfirmationRequestData);
}
