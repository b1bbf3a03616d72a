/*
 * Builds Norrito universal API cancel requests for flights, hotels and vehicles, taking the
 * reservation details from a UniversalRecord the caller has already retrieved. Each builder sets
 * the target branch, the record version and a point-of-sale origin of "UAPI". For flights, each
 * Flight is matched against the air segments of the PNR's reservation on route, flight number,
 * carrier, booking class and minute-level times, and a trimmed criteria segment is added for every
 * match. For hotels and vehicles, the builder finds the reservation whose booking confirmation
 * equals the service's provider confirmation number. The class holds no fields, so one instance
 * can serve any number of calls.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.cancellation.util;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.InsufficientHotelInformation;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.supplier.adaptor.norrito.uapi.util.UniversalRecordHelper;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.AirReservationLocatorCode;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.BillingPointOfSaleInfo;
import com.norrito.schema.common_v30_0.ContinuityCheckOverride;
import com.norrito.schema.hotel_v30_0.HotelReservation;
import com.norrito.schema.universal_v30_0.AirCancelReq;
import com.norrito.schema.universal_v30_0.HotelCancelReq;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.VehicleCancelReq;
import com.norrito.schema.vehicle_v30_0.VehicleReservation;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class RequestBuilder
{

	/**
	 * The result always carries the PNR reservation's locator. It may hold zero, one or several
	 * segments, because each Flight can match more than one air segment and services that are not
	 * Flights contribute nothing.
	 */
	public AirCancelReq createCancelFlightRequestUAPI(List<Service> flights, UniversalRecord universalRecord, ParsedCredential parsedCredential, String pnr, BigInteger version) 
	{
		AirCancelReq airCancelReq = new AirCancelReq();
		ContinuityCheckOverride continuityCheckOverride = new ContinuityCheckOverride();
		continuityCheckOverride.setValue("False");
		airCancelReq.setContinuityCheckOverride(continuityCheckOverride);
		airCancelReq.setTargetBranch(parsedCredential.getTargetBranch());
		airCancelReq.setVersion(version);
		BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
		billingPointOfSaleInfo.setOriginApplication("UAPI");
		airCancelReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
		// The locator is taken once from the reservation that belongs to the given PNR, and only
		// that reservation's segments are searched below.
		AirReservation airReservationForPnr = UniversalRecordHelper.getAirReservationForPnr(universalRecord, pnr);
		AirReservationLocatorCode airReservationLocatorCode = new AirReservationLocatorCode();
		airReservationLocatorCode.setValue(airReservationForPnr.getLocatorCode());
		airCancelReq.setAirReservationLocatorCode(airReservationLocatorCode);
		for(Service s: flights)
		{
			if(!(s instanceof Flight))
			{
				continue;
			}
			Flight flight = (Flight) s;
			// These casts assume a BoundedTimeFrame with DateTimePoint ends and Airport endpoints.
			// Any other subtype throws ClassCastException and aborts the whole request.
			BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame) flight.getTimeFrame();
			DateTimePoint startDateTimePoint = (DateTimePoint) boundedTimeFrame.getCommence();
			DateTimePoint endDateTimePoint = (DateTimePoint) boundedTimeFrame.getComplete();
			XMLGregorianCalendar startDate = startDateTimePoint.getDateTime();
			XMLGregorianCalendar endDate = endDateTimePoint.getDateTime();
			Airport airportFrom = (Airport) flight.getFrom();
			Airport airportTo = (Airport) flight.getTo();
			String origin = airportFrom.getIataCode();
			String destination = airportTo.getIataCode();
			String flightNumber = flight.getNumber();
			// The carrier code comes from the first industry identifier of the flight's service
			// provider. An empty identifier list therefore throws IndexOutOfBoundsException.
			String supplierCode = ((IndustryIdentifier) flight.getServiceProvider().getIndustryIdentifier().get(0)).getIdentifier();
			// Strips the carrier prefix so the number matches the segment's form. For example, "BA
			// 117" with code "BA" becomes " 117", and trimming gives "117".
			flightNumber = flightNumber.replace(supplierCode, "").trim();
			for(TypeBaseAirSegment airSegment: airReservationForPnr.getAirSegment())
			{
				if(compareGeneralFlightDetails(airSegment, origin, destination, flightNumber, supplierCode, flight.getSeat()))
				{
					try 
					{
						// The segment's departure and arrival strings are parsed as XML Schema
						// lexical date-times. A malformed string raises IllegalArgumentException
						// from newXMLGregorianCalendar, which this catch does not handle.
						if(compareDateTime(DatatypeFactory.newInstance().newXMLGregorianCalendar(airSegment.getDepartureTime()), startDate, DatatypeFactory.newInstance().newXMLGregorianCalendar(airSegment.getArrivalTime()), endDate))
						{
							airCancelReq.getAirSegment().add(createCriteriaAirSegment(airSegment));
						}
					} 
					catch (DatatypeConfigurationException e) 
					{
					}
				}
			}
		}
		return airCancelReq;
	}
	
	/**
	 * Every segment from every locator is added, but the request holds a single locator field that
	 * is overwritten on each segment, so callers pass the segments of one locator at a time.
	 */
	public AirCancelReq createCancelFlightRequestUAPI(Map<String, List<TypeBaseAirSegment>> reservationSegments, BigInteger universalRecordVersion, String parsedCredentialTargetBranch) 
	{
		// Unlike the overload above, this one adds every supplied segment unchecked, with no
		// route, class or time matching. An empty map yields a request with no segments and no
		// locator.
		ContinuityCheckOverride continuityCheckOverride = new ContinuityCheckOverride();
		continuityCheckOverride.setValue("False");
		BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
		billingPointOfSaleInfo.setOriginApplication("UAPI");
		AirCancelReq airCancelReq = new AirCancelReq();
		airCancelReq.setTargetBranch(parsedCredentialTargetBranch);
		airCancelReq.setVersion(universalRecordVersion);
		airCancelReq.setContinuityCheckOverride(continuityCheckOverride);
		airCancelReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
		for(String reservationLocatorCode: reservationSegments.keySet())
		{
			AirReservationLocatorCode airReservationLocatorCode = new AirReservationLocatorCode();
			airReservationLocatorCode.setValue(reservationLocatorCode);
			for(TypeBaseAirSegment airSegment: reservationSegments.get(reservationLocatorCode))
			{
				airCancelReq.getAirSegment().add(createCriteriaAirSegment(airSegment));
				// The locator is assigned only inside the segment loop, so a key whose list is
				// empty never sets it. Keys are visited in the map's own iteration order.
				airCancelReq.setAirReservationLocatorCode(airReservationLocatorCode);
			}
		}
		return airCancelReq;
	}

	/**
	 * The segment must pass two tests. First, some seat's provider-specific class must equal the
	 * segment's class of service, ignoring case; an empty seat list therefore always returns
	 * false. Second, origin, destination, flight number and carrier must all match exactly, case
	 * included.
	 */
	public boolean compareGeneralFlightDetails(TypeBaseAirSegment airSegment, String origin, String destination, String flightNumber, String supplierCode, List<SeatConfiguration> seat)
	{
		boolean foundSeat = false;
		for(SeatConfiguration seatConfiguration: seat)
		{
			if(seatConfiguration.getClazz().getProviderSpecificClass().equalsIgnoreCase(airSegment.getClassOfService()))
			{
				foundSeat = true;
				break;
			}
		}

		return foundSeat && airSegment.getOrigin().equals(origin) 
				&& airSegment.getDestination().equals(destination) 
				&& airSegment.getFlightNumber().equals(flightNumber) 
				&& airSegment.getCarrier().equals(supplierCode);
	}

	/**
	 * Compares year, month, day, hour and minute fields as stored, without normalising time zones.
	 * Seconds and zones are ignored, so 10:30:00+01:00 matches 10:30:45Z, but the same instant
	 * written as 09:30Z does not match 10:30+01:00.
	 */
	public boolean compareDateTime(XMLGregorianCalendar flightStartDateTime, XMLGregorianCalendar startDate, XMLGregorianCalendar flightEndDateTime, XMLGregorianCalendar endDate)
	{
		return flightEndDateTime.getDay() == endDate.getDay()
				&& flightEndDateTime.getMonth() == endDate.getMonth()
				&& flightEndDateTime.getYear() == endDate.getYear()
				&& flightEndDateTime.getHour() == endDate.getHour()
				&& flightEndDateTime.getMinute() == endDate.getMinute()
				&& flightStartDateTime.getDay() == startDate.getDay()
				&& flightStartDateTime.getMonth() == startDate.getMonth()
				&& flightStartDateTime.getYear() == startDate.getYear()
				&& flightStartDateTime.getHour() == startDate.getHour()
				&& flightStartDateTime.getMinute() == startDate.getMinute();
	}

	/**
	 * Only the key, origin, destination, flight number and arrival time go into the new segment.
	 * The source segment is left unchanged.
	 */
	private TypeBaseAirSegment createCriteriaAirSegment(TypeBaseAirSegment airSegment)
	{
		TypeBaseAirSegment criteriaAirSegment = new TypeBaseAirSegment();
		criteriaAirSegment.setKey(airSegment.getKey());
	    criteriaAirSegment.setOrigin(airSegment.getOrigin());
	    criteriaAirSegment.setDestination(airSegment.getDestination());
	    criteriaAirSegment.setFlightNumber(airSegment.getFlightNumber());
	    criteriaAirSegment.setArrivalTime(airSegment.getArrivalTime());
	    criteriaAirSegment.setDestination(airSegment.getDestination());
		return criteriaAirSegment;
	}
	
	/**
	 * Returns the request built from the first hotel reservation whose booking confirmation
	 * matches the service's provider confirmation number.
	 */
	public HotelCancelReq createCancelHotelRequestUAPI(Service service, UniversalRecord universalRecord, ParsedCredential parsedCredential, String providerLocatorCode, BigInteger version) throws InsufficientHotelInformation, SupplierDoesNotExist 
	{
		HotelCancelReq hotelCancelReq = new HotelCancelReq();
		hotelCancelReq.setTargetBranch(parsedCredential.getTargetBranch());
		hotelCancelReq.setVersion(version);
		BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
		billingPointOfSaleInfo.setOriginApplication("UAPI");
		hotelCancelReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
		String confirmationNumber = service.getServiceProviderConfirmationNumber();
		for(HotelReservation hotelReservation: universalRecord.getHotelReservation())
		{
			if(hotelReservation.getBookingConfirmation().equals(confirmationNumber))
			{
				hotelCancelReq.setHotelProperty(hotelReservation.getHotelProperty());
				hotelCancelReq.setHotelStay(hotelReservation.getHotelStay());
				// The provider code comes from the credential and the provider locator from the
				// argument, while the supplier locator is the matched reservation's own locator
				// code.
				hotelCancelReq.setProviderCode(parsedCredential.getProviderCode());
				hotelCancelReq.setProviderLocatorCode(providerLocatorCode);
				hotelCancelReq.setSupplierLocatorCode(hotelReservation.getLocatorCode());
				return hotelCancelReq;
			}
		}
		// When no hotel reservation matches, the caller receives null rather than an exception and
		// must check for it.
		return null;
	}

	/**
	 * Mirrors the hotel builder. It returns the request for the first vehicle reservation whose
	 * booking confirmation equals the service's provider confirmation number, carrying over that
	 * reservation's vehicle and date/location details.
	 */
	public VehicleCancelReq createCancelVehicleRequestUAPI(Service service, UniversalRecord universalRecord, ParsedCredential parsedCredential, String providerLocatorCode, BigInteger version)
	{
		VehicleCancelReq vehicleCancelReq = new VehicleCancelReq();
		vehicleCancelReq.setTargetBranch(parsedCredential.getTargetBranch());
		vehicleCancelReq.setVersion(version);
		BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
		billingPointOfSaleInfo.setOriginApplication("UAPI");
		vehicleCancelReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
		String confirmationNumber = service.getServiceProviderConfirmationNumber();
		for(VehicleReservation vehicleReservation: universalRecord.getVehicleReservation())
		{
			if(vehicleReservation.getBookingConfirmation().equals(confirmationNumber))
			{
				vehicleCancelReq.setVehicle(vehicleReservation.getVehicle());
				vehicleCancelReq.setVehicleDateLocation(vehicleReservation.getVehicleDateLocation());
				vehicleCancelReq.setProviderCode(parsedCredential.getProviderCode());
				vehicleCancelReq.setProviderLocatorCode(providerLocatorCode);
				vehicleCancelReq.setSupplierLocatorCode(vehicleReservation.getLocatorCode());
				return vehicleCancelReq;
			}
		}
		// When no vehicle reservation matches, null is returned, so callers must handle that case.
		return null;
	}


}
