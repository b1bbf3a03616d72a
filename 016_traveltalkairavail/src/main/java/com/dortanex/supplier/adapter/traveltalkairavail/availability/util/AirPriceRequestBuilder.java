/*
 * Builds the supplier's air price request for one origin-destination option taken from an
 * availability response. The passenger mix for the request comes from the requested Flight. The
 * credential response from the airprice POSFactory supplies the POS and the price request
 * information. Each availability flight segment is copied into an airprice flight segment, keeping
 * the airports, marketing airline, times, flight number and first booking class. The traveler
 * summary follows the same counting rules as the availability request, but uses the airprice
 * types. Age codes come from a static mapper shared by all instances and only used while holding
 * its lock.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.traveltalkairavail.pos.airprice.CredentialResponse;
import com.dortanex.supplier.adapter.traveltalkairavail.pos.airprice.POSFactory;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dornefen.wsairavail.BookingClassAvail;
import com.dornefen.wsairavail.FlightSegment;
import com.dornefen.wsairavail.OriginDestinationOption;
import com.dornefen.wsairprice.AirItinerary;
import com.dornefen.wsairprice.AirTravelerAvail;
import com.dornefen.wsairprice.ArrayOfArrayOfFlightSegment;
import com.dornefen.wsairprice.ArrayOfFlightSegment;
import com.dornefen.wsairprice.ArrivalAirport;
import com.dornefen.wsairprice.DepartureAirport;
import com.dornefen.wsairprice.MarketingAirline;
import com.dornefen.wsairprice.OTAAirPriceRQ;
import com.dornefen.wsairprice.PassengerTypeQuantity;
import com.dornefen.wsairprice.TravelerInfoSummary;

import java.util.Collection;
import java.util.List;

public class AirPriceRequestBuilder
{
    /**
     * @param originDestinationOption may be null, then the itinerary has no options
     * @param requestedService not Null
     */
	public OTAAirPriceRQ createOTAAirPriceRQ( OriginDestinationOption originDestinationOption, CredentialInfo credentialInfo, Flight requestedService ) 
	{
		OTAAirPriceRQ otaAirPriceRQ = new OTAAirPriceRQ();

		// This POSFactory and CredentialResponse come from the airprice package, not the airavail
		// one, so their POS and price information use the price service's types.
		CredentialResponse credentialResponse = POSFactory.buildPOS(credentialInfo.getCredential());
		otaAirPriceRQ.setPOS(credentialResponse.getPos());

		otaAirPriceRQ.setAirItinerary(createAirItinerary( originDestinationOption ));

		TravelerInfoSummary travInfoSum = createTravelerInfoSummary(requestedService);
		travInfoSum.setPriceRequestInformation(credentialResponse.getPriceRequestInformation());
		otaAirPriceRQ.setTravelerInfoSummary(travInfoSum);

		return otaAirPriceRQ;
	}
	
	/**
	 * Creates an AirItinerary holding the flight segments of the given option, converted
	 * to air price flight segments.
	 * @param originDestinationOption
	 */

	private AirItinerary createAirItinerary(OriginDestinationOption originDestinationOption) 
	{
		// The outer options container is always set, even when empty. A non-null option adds
		// exactly one inner segment array, with the segments kept in their original order. For
		// example, an option with two segments produces one inner array holding two converted
		// segments.
		AirItinerary airItinerary = new AirItinerary();
		ArrayOfArrayOfFlightSegment arrOfArrOfFlightSegment = new ArrayOfArrayOfFlightSegment();
		airItinerary.setOriginDestinationOptions(arrOfArrOfFlightSegment);
		
		if( originDestinationOption != null )
		{
			ArrayOfFlightSegment arrayOfFlightSegments = new ArrayOfFlightSegment();
			
			List<FlightSegment> listOfFlightSegments = originDestinationOption.getFlightSegment();
			for (FlightSegment flightSegment : listOfFlightSegments ) 
			{
				arrayOfFlightSegments.getFlightSegment().add(transformAirAvailFlightSegmentToAirPriceFlightSegment( flightSegment ));
			}
			arrOfArrOfFlightSegment.getOriginDestinationOption().add(arrayOfFlightSegments);
			
		}
		
		return airItinerary;
	}

	/**
	 * Departure and arrival airports are required, since they are read without a null check. The
	 * marketing airline is optional and is copied only when present. Location code, code context
	 * and value are copied field by field into the airprice types.
	 */
	private com.dornefen.wsairprice.FlightSegment transformAirAvailFlightSegmentToAirPriceFlightSegment(FlightSegment fs)
	{
		com.dornefen.wsairprice.FlightSegment flightSegment = new com.dornefen.wsairprice.FlightSegment();

		DepartureAirport depAirport = new DepartureAirport();
		depAirport.setLocationCode(fs.getDepartureAirport().getLocationCode());
		depAirport.setCodeContext(fs.getDepartureAirport().getCodeContext());
		depAirport.setValue(fs.getDepartureAirport().getValue());
		flightSegment.setDepartureAirport(depAirport);

		ArrivalAirport arrAirport = new ArrivalAirport();
		arrAirport.setLocationCode(fs.getArrivalAirport().getLocationCode());
		arrAirport.setCodeContext(fs.getArrivalAirport().getCodeContext());
		arrAirport.setValue(fs.getArrivalAirport().getValue());
		flightSegment.setArrivalAirport(arrAirport);

		if( fs.getMarketingAirline() != null )
		{
			MarketingAirline marketingAirline = new MarketingAirline();
			marketingAirline.setCode(fs.getMarketingAirline().getCode());
			marketingAirline.setCodeContext(fs.getMarketingAirline().getCodeContext());
			marketingAirline.setCompanyShortName(fs.getMarketingAirline().getCompanyShortName());
			marketingAirline.setTravelSector(fs.getMarketingAirline().getTravelSector());
			marketingAirline.setValue(fs.getMarketingAirline().getValue());
			flightSegment.setMarketingAirline(marketingAirline);
		}

		flightSegment.setDepartureDateTime(fs.getDepartureDateTime());
		flightSegment.setArrivalDateTime(fs.getArrivalDateTime());

		flightSegment.setFlightNumber(fs.getFlightNumber());

		// Only the first booking class is passed on.
		if( fs.getBookingClassAvail().size() > 0 )
		{
			// Each element is cast to BookingClassAvail. When the segment has no booking classes,
			// the booking designator stays unset.
			flightSegment.setResBookDesigCode( ((BookingClassAvail) fs.getBookingClassAvail().get(0)).getResBookDesigCode() );
		}
		
		return flightSegment;

	}
	/**
	 * Accepts any Service, because only the per-age-group people counts are read from it. For
	 * example, 1 adult and 2 infants give 3 seats requested, with an adult entry followed by an
	 * infant entry and no child entry.
	 */
	private TravelerInfoSummary createTravelerInfoSummary( Service service )
	{
		TravelerInfoSummary travInfoSum = new TravelerInfoSummary();
		
		EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
		
		int adultPax = entityCounter.countNumberOfPeopleByAgeGroup(service, AgeGroup.ADULT);
		int childPax = entityCounter.countNumberOfPeopleByAgeGroup(service, AgeGroup.CHILD);
		int infantPax = entityCounter.countNumberOfPeopleByAgeGroup(service, AgeGroup.INFANT);

		// Seats requested counts infants too, so it is the plain sum of all three groups.
		travInfoSum.getSeatsRequested().add( adultPax + childPax + infantPax);
		
		{
			if( adultPax > 0 )
			{
				AirTravelerAvail defAirTravelerAvail = new AirTravelerAvail();

				PassengerTypeQuantity defPassengerTypeQuantity = new PassengerTypeQuantity();
				// The passenger type code comes from the mapper and is null when the mapping file
				// has no entry for the group.
				defPassengerTypeQuantity.setCode(mapAgeFromTransIT(AgeGroup.ADULT));
				defPassengerTypeQuantity.setQuantity(adultPax);
				
				defAirTravelerAvail.getPassengerTypeQuantity().add(defPassengerTypeQuantity);
				
				travInfoSum.getAirTravelerAvail().add(defAirTravelerAvail);
			}
			
			if( childPax > 0 )
			{
				AirTravelerAvail defAirTravelerAvail = new AirTravelerAvail();
	
				PassengerTypeQuantity defPassengerTypeQuantity = new PassengerTypeQuantity();
				defPassengerTypeQuantity.setCode(mapAgeFromTransIT(AgeGroup.CHILD));
				defPassengerTypeQuantity.setQuantity(childPax);
				
				defAirTravelerAvail.getPassengerTypeQuantity().add(defPassengerTypeQuantity);
				
				travInfoSum.getAirTravelerAvail().add(defAirTravelerAvail);
			}
			
			if( infantPax > 0 )
			{
				AirTravelerAvail defAirTravelerAvail = new AirTravelerAvail();
	
				PassengerTypeQuantity defPassengerTypeQuantity = new PassengerTypeQuantity();
				defPassengerTypeQuantity.setCode(mapAgeFromTransIT(AgeGroup.INFANT));
				defPassengerTypeQuantity.setQuantity(infantPax);
				
				defAirTravelerAvail.getPassengerTypeQuantity().add(defPassengerTypeQuantity);
				
				travInfoSum.getAirTravelerAvail().add(defAirTravelerAvail);
			}
		}
		
		return travInfoSum;
	}
	
	/**
	 * The age group's enum name is sent as a one-element array, and only the first mapped value is
	 * used. Null is returned when nothing maps. Calls take turns on the single static mapper
	 * because they hold its lock.
	 */
	private static String mapAgeFromTransIT(AgeGroup age) {
		synchronized(ageMapper) {
			Collection<String> ageTypes = ageMapper.mapToSupplierDomain(new String[]{age.name()});
			if (ageTypes != null && ageTypes.size() > 0)
				return ageTypes.iterator().next();
			else {
				return null;
			}
		}
	}
	
	/**
	 * Created once during class initialization from the classpath mapping resource, using this
	 * class's loader. This instance is separate from the one the availability builder holds.
	 */
	private static SupplierConceptMapper ageMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/ageGroup.xml", AirPriceRequestBuilder.class.getClassLoader());

}
