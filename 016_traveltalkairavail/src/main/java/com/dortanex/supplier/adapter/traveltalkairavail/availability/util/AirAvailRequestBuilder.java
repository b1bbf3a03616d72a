/*
 * Builds the supplier's air availability request from the Flight held in a service availability
 * group, plus the credential. The credential is turned into a response object first, because that
 * response supplies the POS, the price request information and the TravelPreferences that later
 * steps fill in. Separate helpers then build the route and departure window, the traveler summary,
 * and the flight type and cabin preferences from the same Flight. Passenger type codes come from a
 * static age-group mapper that is shared by every instance and only used while holding its lock.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.availability.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.traveltalkairavail.pos.airavail.CredentialResponse;
import com.dortanex.supplier.adapter.traveltalkairavail.pos.airavail.POSFactory;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.flight.SeatConfiguration;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dornefen.wsairavail.AirTravelerAvail;
import com.dornefen.wsairavail.CabinPref;
import com.dornefen.wsairavail.CabinPrefCabin;
import com.dornefen.wsairavail.DepartureDateTime;
import com.dornefen.wsairavail.DestinationLocation;
import com.dornefen.wsairavail.FlightTypePref;
import com.dornefen.wsairavail.FlightTypePrefFlightType;
import com.dornefen.wsairavail.OTAAirAvailRQ;
import com.dornefen.wsairavail.OriginDestinationInformation;
import com.dornefen.wsairavail.OriginLocation;
import com.dornefen.wsairavail.PassengerTypeQuantity;
import com.dornefen.wsairavail.TravelPreferences;
import com.dornefen.wsairavail.TravelerInfoSummary;

import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class AirAvailRequestBuilder
{
	/**
	 * The requested service must be a Flight, or the cast throws ClassCastException. The origin,
	 * destination and traveler parts depend only on the Flight. The POS, price information and
	 * preference container depend only on the credential.
	 */
	public OTAAirAvailRQ createOTAAirAvailRQ( ServiceAvailabilityGroup serviceAvailabilityGroup, CredentialInfo credentialInfo ) 
	{
		OTAAirAvailRQ otAirAvailRQ = new OTAAirAvailRQ();
		
		CredentialResponse credentialResponse = POSFactory.buildPOS(credentialInfo.getCredential());
		otAirAvailRQ.setPOS(credentialResponse.getPos());
		Flight flight = (Flight) serviceAvailabilityGroup.getRequested();

		otAirAvailRQ.setOriginDestinationInformation(createOriginDestination(flight));

		TravelerInfoSummary travInfoSum = createTravelerInfoSummary(flight);
		// The price request information comes from the credential, not from the Flight, so it is
		// attached after the counts-based summary is built.
		travInfoSum.setPriceRequestInformation(credentialResponse.getPriceRequestInformation());
		otAirAvailRQ.setTravelerInfoSummary(travInfoSum);

		// The TravelPreferences object returned by the credential response is filled in place, so
		// any preferences it already holds stay in the request. Each helper below may return null,
		// and its result is added to the list as returned.
		TravelPreferences travelPreferences = credentialResponse.getTravelPreferences();
		travelPreferences.getFlightTypePref().add(createFlightTypePref(flight));
		travelPreferences.getCabinPref().add(createVendorPref(flight));
		otAirAvailRQ.setTravelPreferences(travelPreferences);
		return otAirAvailRQ;
	}

    /**
     * Only the first seat configuration is read. Null is returned when there are no seats, no
     * class, or no industry class. The conversion relies on the industry class value string
     * matching one of the CabinPrefCabin values.
     */
    private CabinPref createVendorPref(Flight flight)
    {
	    // The industry class value is passed on directly as the cabin preference.
	    if( flight.getSeat().size() > 0 )
	    {
	        SeatConfiguration seatConfiguration = flight.getSeat().get(0);
	        if( null != seatConfiguration.getClazz() )
	        {
	            if( null != seatConfiguration.getClazz().getIndustryClass() )
	            {
			        CabinPref vendorPref = new CabinPref();
			        vendorPref.setCabin(CabinPrefCabin.fromValue(seatConfiguration.getClazz().getIndustryClass().value()));
			        return vendorPref;
	            }	            
	        }}
        return null;
    }
	
	/**
	 * A preference is produced only when a connection count is present; it is NONSTOP for a
	 * count of zero and CONNECTION otherwise, otherwise null is returned.
	 */
	private FlightTypePref createFlightTypePref(Flight flight){
		
		FlightTypePref flightTypePref = null;
		// The count is checked for null before it is unboxed into an int. For example, a count of
		// 2 yields CONNECTION, a count of 0 yields NONSTOP, and a missing count yields no
		// preference at all.
		if( null != flight.getConnections() && null != flight.getConnections().getNumberOfConnections() )
		{
			int numberOfConnections = flight.getConnections().getNumberOfConnections();
			flightTypePref = new FlightTypePref();
			flightTypePref.setFlightType(numberOfConnections > 0 ? FlightTypePrefFlightType.CONNECTION : FlightTypePrefFlightType.NONSTOP);
		}
		
		return flightTypePref;
	}
	
	/**
	 * Creates origin destination information for the requested flight. The code HLA is
	 * sent as JNB.
	 */	
	public OriginDestinationInformation createOriginDestination(Flight flight){
		OriginDestinationInformation originDestination = new OriginDestinationInformation();
		OriginLocation originLocation = new OriginLocation();
		
		// Both endpoints must be Airports with non-null IATA codes; otherwise the cast or the
		// equals call throws. Origin and destination are translated independently of each other.
		if (((Airport) flight.getFrom()).getIataCode().equals("HLA"))
		{
			originLocation.setLocationCode("JNB");
		}
		else
		{
			originLocation.setLocationCode(((Airport) flight.getFrom()).getIataCode());
		}
		
		originDestination.setOriginLocation(originLocation);
		
		DestinationLocation desLocation = new DestinationLocation();
		
		if (((Airport) flight.getTo()).getIataCode().equals("HLA"))
		{
			desLocation.setLocationCode("JNB");
		}
		else
		{
			desLocation.setLocationCode(((Airport) flight.getTo()).getIataCode());
		}
		
		originDestination.setDestinationLocation(desLocation);

		// The time frame must be a BoundedTimeFrame, or the cast throws.
		BoundedTimeFrame timeFrame = (BoundedTimeFrame) flight.getTimeFrame();
		DepartureDateTime departureDateTime = new DepartureDateTime();
		// Only the hours component of each commence window is sent, written as a decimal string.
		// For example, a window of three hours becomes "3". A window that is not set is left out
		// of the request.
		if( timeFrame.getCommence().getWindowAfter() != null )
		{
		    departureDateTime.setWindowAfter( String.valueOf( timeFrame.getCommence().getWindowAfter().getHours() ) );
		}
		if( timeFrame.getCommence().getWindowBefore() != null )
		{
		    departureDateTime.setWindowBefore( String.valueOf( timeFrame.getCommence().getWindowBefore().getHours() ) );
		}

		// The departure value comes from the shared timeframe utility's commence time for the
		// Flight, not from the bounded time frame read above.
		GregorianCalendar serviceCommenceTime = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime( flight );
		XMLGregorianCalendar gregorianCalendar = null;
		try {
			// A new DatatypeFactory is created on each call. toXMLFormat then writes the calendar
			// in xsd dateTime lexical form, including its time zone offset.
			gregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendar(serviceCommenceTime);
		} catch (DatatypeConfigurationException e) {
			// A factory failure is logged only at FINER, a level below what default logging
			// configurations usually show.
			logger.finer("There was a problem creating a XML Gregorian Calendar, " + e);
		}
		departureDateTime.setValue(gregorianCalendar.toXMLFormat());
		
		originDestination.setDepartureDateTime(departureDateTime);
		
	return originDestination;
	}
	 
	/**
	 * Passengers are counted per age group through the shared EntityCounter. Seats requested is
	 * the sum of all three counts, infants included. One AirTravelerAvail is added per non-empty
	 * group, in the order adult, child, infant. For example, 2 adults, 1 child and no infants give
	 * 3 seats and two entries, with quantities 2 and 1.
	 */
	private TravelerInfoSummary createTravelerInfoSummary(Flight flight) {
		TravelerInfoSummary travInfoSum = new TravelerInfoSummary();
		
		EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
		
		int adultPax = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.ADULT);
		int childPax = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.CHILD);
		int infantPax = entityCounter.countNumberOfPeopleByAgeGroup(flight, AgeGroup.INFANT);

		travInfoSum.getSeatsRequested().add( adultPax + childPax + infantPax);
		
		{
			if( adultPax > 0 )
			{
				AirTravelerAvail defAirTravelerAvail = new AirTravelerAvail();

				PassengerTypeQuantity defPassengerTypeQuantity = new PassengerTypeQuantity();
				// The code is whatever the age mapper returns for ADULT, which can be null when
				// the mapping file has no entry for it.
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
	 * The enum constant's name, such as "ADULT", is passed as a one-element array. The first value
	 * of the returned collection is used, and null is returned when the collection is null or
	 * empty. The mapper is locked so that concurrent callers take turns using the single static
	 * instance.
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
	 * Loaded once during class initialization from the classpath resource, using this class's
	 * loader. It is shared by all instances and threads.
	 */
	private static SupplierConceptMapper ageMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/ageGroup.xml", AirAvailRequestBuilder.class.getClassLoader());

	/**
	 * The logger name comes from Class.toString(), so it carries the "class " prefix in front of
	 * the fully qualified class name.
	 */
	Logger logger = Logger.getLogger(AirAvailRequestBuilder.class.toString());

}
