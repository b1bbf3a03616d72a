/*
 * Groups what one availability fetch needs: the supplier FetchRequest, a Header and the hotel
 * code. Each is set and read through plain accessors that do no checks.
 */
package com.dortanex.supplier.adapter.hconnect.availability.util;

import com.dortanex.supplier.adapter.hconnect.util.Header;

import za.co.hsolutions.hconnect.FetchRequest;

public class FetchAvailabilityRequest {
	private FetchRequest fetchRequest;
	private Header header;
	private String hotelCode;
	
	public FetchRequest getFetchRequest() {
		return fetchRequest;
	}
	public void setFetchRequest(FetchRequest fetchRequest) {
		this.fetchRequest = fetchRequest;
	}
	public Header getHeader() {
		return header;
	}
	public void setHeader(Header header) {
		this.header = header;
	}
	public String getHotelCode() {
		return hotelCode;
	}
	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}
	
	
}
