/*
 * Holds one AirCreateReservationReq, which is set either through the constructor or later through
 * the setter.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking;

import com.norrito.schema.universal_v30_0.AirCreateReservationReq;

public class WrappedAirCreateReservationRequest {
	public WrappedAirCreateReservationRequest(AirCreateReservationReq airCreateReservationReq) {
		this.airCreateReservationReq = airCreateReservationReq;
	}

	public AirCreateReservationReq getAirCreateReservationReq() {
		return airCreateReservationReq;
	}

	public void setAirCreateReservationReq(AirCreateReservationReq airCreateReservationReq) {
		this.airCreateReservationReq = airCreateReservationReq;
	}

	/**
	 * Leaves the request null until setAirCreateReservationReq is called, so the getter returns
	 * null before then.
	 */
	public WrappedAirCreateReservationRequest() {
	}

	private AirCreateReservationReq airCreateReservationReq;

}
