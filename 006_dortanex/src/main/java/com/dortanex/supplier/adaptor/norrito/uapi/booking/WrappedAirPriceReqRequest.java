/*
 * Mutable holder with no constructor logic; both values start null, and nothing outside this
 * package fills them except the setters.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking;

import com.norrito.schema.air_v30_0.AirPriceReq;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;

import java.util.Map;

/**
 * 
 * Wrapper class for the UAPI AirPriceReq together with its flight URI to segment mapping
 */
public class WrappedAirPriceReqRequest {
	
	/**
	 * Package-private, so classes in this package can read and replace these fields directly
	 * without going through the setters.
	 */
	AirPriceReq airPriceReq;
	/**
	 * Stored and returned by reference; getFlightUriToSegment and setFlightUriToSegment read and
	 * write this field.
	 */
	Map<String, TypeBaseAirSegment> flightUriToSegmentKey;
	
	public AirPriceReq getAirPriceReq() {
		return airPriceReq;
	}
	public void setAirPriceReq(AirPriceReq airPriceReq) {
		this.airPriceReq = airPriceReq;
	}
	
	public Map<String, TypeBaseAirSegment> getFlightUriToSegment() {
		return flightUriToSegmentKey;
	}
	public void setFlightUriToSegment(Map<String, TypeBaseAirSegment> flightUriToSegmentKey) {
		this.flightUriToSegmentKey = flightUriToSegmentKey;
	}

}
