/*
 * Builds an AirAdd that adds one air segment to a reservation for a booking traveler. The segment
 * is a field-by-field copy of a given segment under a newly generated key, with its arrival and
 * departure times cut to their local date-time part. The three values come in through chained
 * setters, and build checks each before copying.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.air;

import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.universal_v30_0.AirAdd;

import java.util.logging.Logger;

public class AirAddSegmentBuilder {
	private static final Logger logger = Logger.getLogger(AirAddSegmentBuilder.class.getName());

	protected String reservationLocatorCode;
	protected String bookingTravelerKey;
	private TypeBaseAirSegment typeBaseAirSegment;
	private String key;
	
	public AirAdd build(){
		// Only null values are rejected; an empty locator or traveler key passes.
		if (reservationLocatorCode == null)
			throw new IllegalArgumentException("Reservation Locator Code cannot be empty");		
		if (bookingTravelerKey == null)
			throw new IllegalArgumentException("BookingTravellerKey cannot be empty");
		if (typeBaseAirSegment == null)
			throw new IllegalArgumentException("TypeBaseAirSegment cannot be empty");
				
		AirAdd airAdd = new AirAdd();
		airAdd.setReservationLocatorCode(reservationLocatorCode);
		airAdd.setBookingTravelerRef(bookingTravelerKey);
		airAdd.getAirSegment().add(createAirSegmentFrom(typeBaseAirSegment));
		
		return airAdd;		
	}
	
	private TypeBaseAirSegment createAirSegmentFrom(TypeBaseAirSegment from){
		TypeBaseAirSegment airSegment = new TypeBaseAirSegment();
		// The copy gets a new generated key, so the source segment's key is not carried over.
		airSegment.setKey(CommonFunctions.generateBase64EncodedUUID());
		airSegment.setProviderCode(from.getProviderCode());
		airSegment.setGroup(from.getGroup());
		airSegment.setChangeOfPlane(from.isChangeOfPlane());
		airSegment.setFlightNumber(from.getFlightNumber());
		airSegment.setSupplierCode(from.getSupplierCode());
		airSegment.setOrigin(from.getOrigin());
		airSegment.setDestination(from.getDestination());
		
		// keep only the local date-time part (yyyy-MM-ddTHH:mm:ss), dropping millis and offset
		airSegment.setArrivalTime(from.getArrivalTime().substring(0, 19));
		// Both time strings must be at least 19 characters long, or substring throws
		// StringIndexOutOfBoundsException; a null time throws NullPointerException.
		airSegment.setDepartureTime(from.getDepartureTime().substring(0, 19));
		airSegment.setClassOfService(from.getClassOfService());
		airSegment.setCarrier(from.getCarrier());				
		
		return airSegment;
	}
	
	public AirAddSegmentBuilder setTypeBaseAirSegment(TypeBaseAirSegment typeBaseAirSegment) {
		this.typeBaseAirSegment = typeBaseAirSegment;
		return this;
	}

	public AirAddSegmentBuilder setReservationLocatorCode(String reservationLocatorCode) {
		this.reservationLocatorCode = reservationLocatorCode;
		return this;
	}

	public AirAddSegmentBuilder setBookingTravelerKey(String bookingTravelerKey) {
		this.bookingTravelerKey = bookingTravelerKey;
		return this;
	}
	
	public void setKey(String key) {
		this.key = key;
	}
}
