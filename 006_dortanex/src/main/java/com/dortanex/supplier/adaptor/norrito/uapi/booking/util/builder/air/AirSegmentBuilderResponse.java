/*
 * Wraps one air segment result, supplied through the constructor or set afterwards through the
 * setter.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.air;

import com.norrito.schema.air_v30_0.TypeBaseAirSegment;

public class AirSegmentBuilderResponse
{
	private TypeBaseAirSegment	airSegment;

	public AirSegmentBuilderResponse(TypeBaseAirSegment airSegment)
	{
		this.airSegment = airSegment;
	}

	/**
	 * Leaves airSegment null, so getAirSegment returns null until setAirSegment is called.
	 */
	public AirSegmentBuilderResponse()
	{
		;
	}

	public TypeBaseAirSegment getAirSegment()
	{
		return airSegment;
	}

	public void setAirSegment(TypeBaseAirSegment airSegment)
	{
		this.airSegment = airSegment;
	}

}
