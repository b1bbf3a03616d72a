/*
 * Builds an OTA hotel search request for one accommodation booking. createOTAHotelSearchRQ fills a
 * single Criterion and adds it to the Criteria under Parameters. That Criterion holds fixed room
 * amenities, an address taken from the first region URI of the accommodation's location, the stay
 * dates and one room candidate. POSFactory supplies the POS, whose requestor ID also seeds the
 * echo token. createGuestCounts fills the room candidate and can also be called on its own. The
 * class keeps no state, so one instance can build many requests.
 */
package com.dortanex.supplier.adapter.bookingcenter.availability.util;

import com.dortanex.supplier.adapter.bookingcenter.availability.search.pos.POSFactory;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.location.Region;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.StringTokenizer;

import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.Criteria;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.Criteria.Criterion;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.Criteria.Criterion.Address;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.Criteria.Criterion.Address.CityName;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.Criteria.Criterion.Address.CountryName;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.Criteria.Criterion.Address.StateProv;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.Criteria.Criterion.HotelRef;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.Criteria.Criterion.RoomAmenity;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.Criteria.Criterion.RoomStayCandidates.RoomStayCandidate;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.Criteria.Criterion.RoomStayCandidates.RoomStayCandidate.GuestCounts.GuestCount;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.Criteria.Criterion.StayDateRange;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.POS;

public class HotelSearchRequestBuilder {
	
	
	
	public HotelSearchRequestBuilder() {
		super();
	}
	

	/**
	 * The credential in credentialInfo must give a non-null POS with a RequestorID, because that
	 * ID is read straight away. A null credential gives a null POS, and the call then fails at the
	 * echo token. The accommodation's location must have at least one region.
	 */
	public OTAHotelSearchRQ createOTAHotelSearchRQ(Accomodation accomodation, CredentialInfo credentialInfo) {
		OTAHotelSearchRQ otaHotelAvailRQ = new OTAHotelSearchRQ();
		
		Parameters p = new Parameters();

		otaHotelAvailRQ.setParameters(p);
		
		p.setTarget("Production");		
		otaHotelAvailRQ.getParameters().setCriteria(new Criteria());
		
		Criterion criterion =
			new Criterion();
		
		POS pos = POSFactory.buildPOS(credentialInfo.getCredential());		
		otaHotelAvailRQ.getParameters().setPOS(pos);

		Random random = new Random();
		// The echo token is the requestor ID followed by a random int, which may be negative. For
		// example, ID "ab" and a draw of -42 give "ab-42".
		String echo_token = pos.getRequestorID().getID() + new Integer(random.nextInt()).toString();
		otaHotelAvailRQ.getParameters().setEchoToken(echo_token);
		
		otaHotelAvailRQ.getParameters().setVersion("1.001");
		
		RoomAmenity amenity1 =
			new RoomAmenity();
		amenity1.setRoomAmenity(new Integer(74).byteValue());
	
		RoomAmenity amenity2 =
			new RoomAmenity();
		amenity2.setRoomAmenity(new Integer(123).byteValue());
		
		// Amenities are added to the criterion. The criterion is attached to the Criteria set
		// above before the method returns.
		criterion.getRoomAmenity().add(amenity1);
		criterion.getRoomAmenity().add(amenity2);

		// Only the first region is used. parseRegion splits its URI into country, province, city
		// and suburb by position.
		Map<String, String> regionData = parseRegion(((Region) accomodation.getLocation().getRegion().get(0)).getUri());
		
		Address address = new Address();
		
		CountryName country = new CountryName();
		// The country code is always "ZA", whatever country token the region URI carries. Province
		// and city are set only when the URI had those segments.
		country.setCode("ZA");
		address.setCountryName(country);
		
		if (regionData.containsKey("province")) {
			StateProv province = new StateProv();
			province.setValue(regionData.get("province"));
			address.setStateProv(province);			
		}
		
		if (regionData.containsKey("city")) {
			CityName city = new CityName();
			city.setValue(regionData.get("city"));		
			address.setCityName(city);
		}
		
		criterion.setAddress(address);
				
		GregorianCalendar start =
			ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(accomodation);

		GregorianCalendar end =
			ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCompletionTime(accomodation);
		
		String DATE_FORMAT = "yyyy-MM-dd";
		// This formatter uses the JVM default time zone, so each printed day follows that zone
		// rather than the calendar's own zone.
		SimpleDateFormat sdf =	new SimpleDateFormat(DATE_FORMAT);

		StayDateRange dateTimeSpan = new StayDateRange();
		dateTimeSpan.setStart(sdf.format(start.getTime()));
		dateTimeSpan.setEnd(sdf.format(end.getTime()));		
		
		criterion.setStayDateRange(dateTimeSpan);		
		criterion.setRoomStayCandidates(new Criterion.RoomStayCandidates());
		
		RoomStayCandidate roomStayCandidate = new RoomStayCandidate();
		// A single room holds all guests. Its GuestCounts is created before createGuestCounts
		// because that method adds to it.
		roomStayCandidate.setQuantity("1");
	
		roomStayCandidate.setGuestCounts(new RoomStayCandidate.GuestCounts());		
		createGuestCounts(accomodation, roomStayCandidate);
		criterion.getRoomStayCandidates().getRoomStayCandidate().add(roomStayCandidate);
		
		HotelRef hotelRef = new HotelRef();
		hotelRef.setChainCode("BC");
		// The criterion becomes the only entry in the Criteria list set earlier.
		otaHotelAvailRQ.getParameters().getCriteria().getCriterion().add(criterion);
		return otaHotelAvailRQ;
	}
	
	private Map<String, String> parseRegion(String locationURI) {
		Map<String, String> regionData = new HashMap<String, String>();
		
		// Strip the scheme prefix from the URI
		if (locationURI.indexOf("//") != -1)
			locationURI = locationURI.substring(locationURI
					.indexOf("//") + 2);
		StringTokenizer st = new StringTokenizer(locationURI, "/");
		
		int elementCount = 0;
		while (st.hasMoreElements()) {
			elementCount++;

			if (elementCount == 1) {
				regionData.put("country", st.nextElement().toString());
			} else if (elementCount == 2) {
				regionData.put("province", st.nextElement().toString());
			} else if (elementCount == 3) {
				regionData.put("city", st.nextElement().toString());
			} else if (elementCount == 4) {
				regionData.put("suburb", st.nextElement().toString());
			} else {
				// Tokens after the fourth must still be consumed, otherwise hasMoreElements would
				// stay true and the loop would never end.
				st.nextElement();
			}
		}
		return regionData;
	}
	
	/**
	 * Counts the accommodation's adults and children and adds one GuestCount for each group whose
	 * count is not zero. If both counts are zero, the list stays empty. The candidate's
	 * GuestCounts must already be non-null.
	 */
	public void createGuestCounts(
		Accomodation accomodation,
		RoomStayCandidate roomStayCandidate) {
			EntityCounter entityCounter =
				EntityCounterFactory.getInstance().getEntityCounter();
			
			int adultCount =
				entityCounter.countNumberOfPeopleByAgeGroup(
					accomodation,
					AgeGroup.ADULT);
			int childCount =
				entityCounter.countNumberOfPeopleByAgeGroup(
					accomodation,
					AgeGroup.CHILD);
			
			if (adultCount > 0) {
				GuestCount guestCount = new GuestCount();
				// Adults are sent under qualifying code "10" and children under "8", each with its
				// count as a decimal string.
				guestCount.setAgeQualifyingCode("10");
				guestCount.setCount(Integer.toString(adultCount));
				roomStayCandidate.getGuestCounts().getGuestCount().add(guestCount);
				
			}
			
			if (childCount > 0) {
				GuestCount guestCount = new GuestCount();
				guestCount.setAgeQualifyingCode("8");
				guestCount.setCount(Integer.toString(childCount));
				roomStayCandidate.getGuestCounts().getGuestCount().add(guestCount);
			}
			
			// IsPerRoom is set to "false" in every case, even when no GuestCount was added.
			roomStayCandidate.getGuestCounts().setIsPerRoom("false");				
	}


}
