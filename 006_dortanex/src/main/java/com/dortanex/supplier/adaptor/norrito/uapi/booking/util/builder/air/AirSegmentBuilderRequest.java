/*
 * Carries the flight and group number that AirSegmentBuilder reads; after the no-argument
 * constructor, the group stays 0 until setGroup is called.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.air;

import com.dortanex.transit._2008a.flight.Flight;

public class AirSegmentBuilderRequest {
	private Flight flight;
	private int group;
	
	public AirSegmentBuilderRequest() {
		super();
	}

	public AirSegmentBuilderRequest(Flight flight, int group) {
		this.flight = flight;
		this.group = group;
	}
	public Flight getFlight() {
		return flight;
	}
	
	public void setFlight(Flight flight) {
		this.flight = flight;
	}
	
	public void setGroup(int group) {
		this.group = group;
	}
	
	public int getGroup() {
		return this.group;
	}
	
	
}
