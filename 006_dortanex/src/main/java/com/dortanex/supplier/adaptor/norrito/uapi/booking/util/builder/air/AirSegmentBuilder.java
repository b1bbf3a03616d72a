/*
 * Fills a new segment from a flight. Departure comes from the time frame's commence point and
 * arrival from its complete point, origin and destination from the two airports' IATA codes, and
 * both carrier and supplier code from the provider's first industry identifier. Class of service
 * is the provider-specific class of the first seat, and change of plane is set to false. The group
 * is copied from the request, and the segment is returned inside a response object.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.air;

import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;

/**
 * Converts one Flight into a Norrito air segment. The time frame, both airports and the first
 * seat and identifier must be present, or a cast or null dereference fails.
 */
public class AirSegmentBuilder {
	
	public AirSegmentBuilderResponse createAirSegment(AirSegmentBuilderRequest airSegmentBuilderRequest){
		Flight flight = airSegmentBuilderRequest.getFlight();
		TypeBaseAirSegment airSegment = new TypeBaseAirSegment();
		
		//get the commence and complete times
		BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame)flight.getTimeFrame();
		DateTimePoint startDateTimePoint = (DateTimePoint)boundedTimeFrame.getCommence();
		DateTimePoint endDateTimePoint = (DateTimePoint)boundedTimeFrame.getComplete();
		
		// The times are set from the DateTimePoint value's toString output, so their text form is
		// whatever that type prints.
		String startDate = startDateTimePoint.getDateTime().toString();
		String endDate = endDateTimePoint.getDateTime().toString();
		
		Airport airportFrom = (Airport)flight.getFrom();
		Airport airportTo = (Airport)flight.getTo();
		
		String origin = airportFrom.getIataCode();
		String destination = airportTo.getIataCode();

		String flightNumber = flight.getNumber();
		String supplierCode = ((IndustryIdentifier) flight.getServiceProvider().getIndustryIdentifier().get(0)).getIdentifier();
		
		// Removes the supplier code from the flight number and trims it: number "XX 123" with code
		// "XX" becomes "123". String.replace removes every occurrence, not only a leading one.
		flightNumber = flightNumber.replace(supplierCode, "").trim();
		
		String classOfService = ((SeatConfiguration) flight.getSeat().get(0)).getClazz().getProviderSpecificClass();
		// A new key is generated on each call, so converting the same flight twice gives two
		// segments with different keys.
		String airKey = CommonFunctions.generateBase64EncodedUUID();
		
		airSegment.setKey(airKey);
		airSegment.setOrigin(origin);
		airSegment.setDestination(destination);
		airSegment.setFlightNumber(flightNumber);
		airSegment.setSupplierCode(supplierCode);
		airSegment.setArrivalTime(endDate);
		airSegment.setDepartureTime(startDate);
		airSegment.setClassOfService(classOfService);
		airSegment.setCarrier(((IndustryIdentifier) flight.getServiceProvider().getIndustryIdentifier().get(0)).getIdentifier());
		airSegment.setChangeOfPlane(false);
		airSegment.setProviderCode("1G"); //travel port
		
		// Taken from the request; AirPriceReqBuilder passes the flight's position in its list.
		airSegment.setGroup(airSegmentBuilderRequest.getGroup());
			
		AirSegmentBuilderResponse activeFlightRequestBuilderResponse = new AirSegmentBuilderResponse();
		activeFlightRequestBuilderResponse.setAirSegment(airSegment);
		return activeFlightRequestBuilderResponse;
		
	}
}
