/*
 * Holds the result of turning a credential into OTA request pieces: a point-of-sale block and a
 * hotel reference. POSFactory fills it, and when the credential is already a POS object only pos
 * is set and hotelRef stays null.
 */
package com.dortanex.supplier.adapter.bookingcenter.availability.pos;

import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.POS;

public class CredentialResponse {

	OTAHotelAvailRQ.Parameters.POS pos;
	AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef hotelRef;
	
	public HotelRef getHotelRef() {
		return hotelRef;
	}
	public void setHotelRef(HotelRef hotelRef) {
		this.hotelRef = hotelRef;
	}
	public POS getPos() {
		return pos;
	}
	public void setPos(POS pos) {
		this.pos = pos;
	}
	
	
}
