/*
 * Holds the supplier booking request together with a header and a hotel code so they travel as one
 * object; it only stores and returns what its setters receive.
 */
package com.dortanex.supplier.adapter.hconnect.booking.util;

import com.dortanex.supplier.adapter.hconnect.util.Header;

import za.co.hsolutions.hconnect.CreateBookingRequest;

public class CreateBookingRequestWrapper {

	private Header header;

	private CreateBookingRequest createBookingRequest;

	/**
	 * Stored only; no method here checks or derives it.
	 */
	private String hotelCode;

	public Header getHeader() {
		return header;
	}

	public void setHeader(Header header) {
		this.header = header;
	}

	public CreateBookingRequest getCreateBookingRequest() {
		return this.createBookingRequest;
	}

	public void setCreateBookingRequest(CreateBookingRequest createBookingRequest) {
		this.createBookingRequest = createBookingRequest;
	}

	public String getHotelCode() {
		return this.hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}
	
	
	
}
