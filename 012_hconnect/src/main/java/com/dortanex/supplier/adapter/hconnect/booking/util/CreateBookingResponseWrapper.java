/*
 * Carries the supplier's booking response as a single field, with a plain getter and setter and no
 * checks on the value stored.
 */
package com.dortanex.supplier.adapter.hconnect.booking.util;

import za.co.hsolutions.hconnect.CreateBookingResponse;

public class CreateBookingResponseWrapper {
	
	private CreateBookingResponse createBookingResponse;

	public  CreateBookingResponse getCreateBookingResponse() {
		return createBookingResponse;
	}

	public void setCreateBookingResponse( CreateBookingResponse createBookingResponse) {
		this.createBookingResponse = createBookingResponse;
	}
	
}
