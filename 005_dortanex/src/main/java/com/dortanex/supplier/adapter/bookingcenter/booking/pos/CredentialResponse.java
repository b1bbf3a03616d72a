/*
 * Holds the two values that POSFactory.buildPOS derives from a credential: a reservation-request
 * POS and an availability-request hotel reference, exposed through plain getters and setters.
 */
package com.dortanex.supplier.adapter.bookingcenter.booking.pos;

import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ;

public class CredentialResponse {

	OTAHotelResRQ.Parameters.POS pos;
	/**
	 * Stays null when the credential given to buildPOS was already a POS object.
	 */
	OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef hotelRef;
	
	public OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef getHotelRef() {
		return hotelRef;
	}

	public void setHotelRef(
			OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef hotelRef) {
		this.hotelRef = hotelRef;
	}

	public OTAHotelResRQ.Parameters.POS getPos() {
		return pos;
	}

	public void setPos(OTAHotelResRQ.Parameters.POS pos) {
		this.pos = pos;
	}
}
