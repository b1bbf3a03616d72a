package com.dortanex.supplier.adapter.gallanex.booking.util;

import za.co.gallanex.MakeReservationRequest;
import za.co.gallanex.QuickBookingRequest;

/**
 * This class represents a client where the input data model can be transformed
 * into a request required by the GallaNex web service.
 */
public interface RequestBuilder {

	/**
	 * This method builds the request that is required to book a ChauffeurDrivenVehicle
	 */
	@Deprecated
	MakeReservationRequest createBookingRequestOld(CreateBookingRequest createBookingRequest);
	
	/**
	 * This method returns a quick booking request
	 */
	QuickBookingRequest createBookingRequest(CreateBookingRequest createBookingRequest);
}
