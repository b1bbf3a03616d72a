/*
 * Carries one air price response, one requested segment and nine flags: eight choose which segment
 * fields (carrier, origin, destination, times, class of service, group, flight number) take part
 * in a match, and findCheapest is a separate choice. All flags start false, as Java defaults
 * boolean fields. Each match flag can be set alone or all eight at once through setMatchAll. The
 * fields have package access, so code in the same package can read or change them without the
 * accessors.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder;

import com.norrito.schema.air_v30_0.AirPriceRsp;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;

public class AirSegmentMatcherRequest {
	AirPriceRsp airPriceRsp;
	TypeBaseAirSegment typeBaseAirSegmentReq;
	boolean matchCarrier;
	boolean matchDestination;
	boolean matchOrigin;
	boolean matchArrivalTime;
	boolean matchDepartureTime;
	boolean matchClassOfService;
	boolean matchGroup;
	boolean matchFlightNumber;
	boolean findCheapest;
	
	public AirPriceRsp getAirPriceRsp() {
		return airPriceRsp;
	}
	public void setAirPriceRsp(AirPriceRsp airPriceRsp) {
		this.airPriceRsp = airPriceRsp;
	}
	public TypeBaseAirSegment getTypeBaseAirSegmentReq() {
		return typeBaseAirSegmentReq;
	}
	public void setTypeBaseAirSegmentReq(TypeBaseAirSegment typeBaseAirSegmentReq) {
		this.typeBaseAirSegmentReq = typeBaseAirSegmentReq;
	}
	/**
	 * The field flags are read through methods named like the flag itself, with no "is" or "get"
	 * prefix; only findCheapest uses an isX getter.
	 */
	public boolean matchCarrier() {
		return matchCarrier;
	}
	public boolean matchClassOfService() {
		return matchClassOfService;
	}
	public boolean matchDestination() {
		return matchDestination;
	}
	public boolean matchFlightNumber() {
		return matchFlightNumber;
	}
	public boolean matchOrigin() {
		return matchOrigin;
	}
	public boolean matchGroup() {
		return matchGroup;
	}
	public boolean matchDepartureTime() {
		return matchDepartureTime;
	}
	public boolean matchArrivalTime() {
		return matchArrivalTime;
	}	
	
	/**
	 * Sets the eight field-match flags to the same value but leaves findCheapest unchanged, so a
	 * later call to setFindCheapest is still needed to pick the cheapest option.
	 */
	public void setMatchAll(boolean match){
		matchCarrier = match;
		matchDestination = match;
		matchOrigin = match;
		matchArrivalTime = match;
		matchDepartureTime = match;
		matchClassOfService = match;
		matchGroup = match;
		matchFlightNumber = match;
	}
	
	public void setMatchCarrier(boolean match){
		matchCarrier = match;
	}
	
	public void setMatchDestination(boolean match){
		matchDestination = match;
	}
	
	public void setMatchOrigin(boolean match){
		matchOrigin = match;
	}
	
	public void setMatchArrivalTime(boolean match){
		matchArrivalTime = match;
	}
	
	public void setMatchDepartureTime(boolean match){
		matchDepartureTime = match;
	}

	public void setMatchClassOfService(boolean match){
		matchClassOfService = match;
	}

	public void setMatchGroup(boolean match){
		matchGroup = match;
	}
	
	public void setMatchFlightNumber(boolean match){
		matchFlightNumber = match;
	}
	/**
	 * Independent of setMatchAll; stays false unless set here.
	 */
	public boolean isFindCheapest() {
		return findCheapest;
	}
	public void setFindCheapest(boolean findCheapest) {
		this.findCheapest = findCheapest;
	}
	
}
