/*
 * Builds an OTA hotel availability request for one accommodation, limited to the hotels in a given
 * code map. createOTAHotelAvailRQ puts a single AvailRequestSegment under Parameters, holding
 * hotel criteria, stay dates and one room candidate. POSFactory turns the credential into a
 * response that carries both the POS and a HotelRef. The chain and agent codes in that HotelRef
 * become the defaults for each hotel criterion. createGuestCounts and addHotelSearchCriteria each
 * fill one part of the segment.
 */
package com.dortanex.supplier.adapter.bookingcenter.availability.util;

import com.dortanex.supplier.adapter.bookingcenter.availability.pos.CredentialResponse;
import com.dortanex.supplier.adapter.bookingcenter.availability.pos.POSFactory;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.RoomStayCandidates.RoomStayCandidate;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.RoomStayCandidates.RoomStayCandidate.GuestCounts.GuestCount;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.StayDateRange;

public class RequestBuilder {

	/**
	 * Each value in hotelCodes becomes one hotel criterion. A null or empty map leaves the segment
	 * without hotel criteria. credentialInfo must give a non-null response whose POS has a
	 * RequestorID, because both are read without checks.
	 */
	public OTAHotelAvailRQ createOTAHotelAvailRQ(
		Accomodation accomodation,
		HashMap<String, String> hotelCodes,
		CredentialInfo credentialInfo) {

		OTAHotelAvailRQ otaHotelAvailRQ = new OTAHotelAvailRQ();
		
		Parameters p = new Parameters();

		otaHotelAvailRQ.setParameters(p);
		
		p.setTarget("Production");		

		otaHotelAvailRQ.getParameters().setAvailRequestSegments(new AvailRequestSegments());
		
		AvailRequestSegment availRequestSegment =
			new OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment();
		
		CredentialResponse credentialResponse = POSFactory.buildPOS(credentialInfo.getCredential());		
		otaHotelAvailRQ.getParameters().setPOS(credentialResponse.getPos());

		Random random = new Random();
		// The echo token is the requestor ID followed by a random int that may be negative, for
		// example "ab-42".
		String echo_token = credentialResponse.getPos().getRequestorID().getID() + new Integer(random.nextInt()).toString();
		otaHotelAvailRQ.getParameters().setEchoToken(echo_token);
		
		otaHotelAvailRQ.getParameters().setVersion("1");
		
		// The credential's HotelRef is passed along so each hotel criterion can take its chain and
		// agent codes from it.
		availRequestSegment.setHotelSearchCriteria(addHotelSearchCriteria(hotelCodes, credentialResponse.getHotelRef()));

		GregorianCalendar start = 
			ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(accomodation);

		GregorianCalendar end = 
			ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCompletionTime(accomodation);

		String DATE_FORMAT = "yyyy-MM-dd";

		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

		StayDateRange dateTimeSpan = new StayDateRange();
		// Each calendar is formatted in its own time zone, so the printed date is that calendar's
		// local date. Under the JVM default zone, a start at 00:30 in a zone ahead of the default
		// would print as the previous day.
		sdf.setTimeZone(start.getTimeZone());
		dateTimeSpan.setStart(sdf.format(start.getTime()));
		sdf.setTimeZone(end.getTimeZone());
		dateTimeSpan.setEnd(sdf.format(end.getTime()));	
		
		availRequestSegment.setStayDateRange(dateTimeSpan);
			
		availRequestSegment.setRoomStayCandidates(new AvailRequestSegment.RoomStayCandidates());
		RoomStayCandidate roomStayCandidate = new RoomStayCandidate();
		roomStayCandidate.setQuantity("1");
		// A single room holds all guests. Its GuestCounts is created first because
		// createGuestCounts adds to it.
		roomStayCandidate.setGuestCounts(new RoomStayCandidate.GuestCounts());		
		createGuestCounts(accomodation, roomStayCandidate);	
		
		availRequestSegment.getRoomStayCandidates().getRoomStayCandidate().add(roomStayCandidate);
		
		otaHotelAvailRQ.getParameters().getAvailRequestSegments().getAvailRequestSegment().add(availRequestSegment);
		return otaHotelAvailRQ;
	}
	
	/**
	 * Adds a GuestCount only for each group whose count is above zero: adults under code "10" and
	 * children under "8". IsPerRoom is then set to "false" in every case. The candidate's
	 * GuestCounts must already exist.
	 */
	public void createGuestCounts(Accomodation accomodation, RoomStayCandidate roomStayCandidate) {
			EntityCounter entityCounter =
				EntityCounterFactory.getInstance().getEntityCounter();
			
			int adultCount =
				entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.ADULT);
			int childCount =
				entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.CHILD);
			
			if (adultCount > 0) {
				GuestCount guestCount = new GuestCount();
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
			roomStayCandidate.getGuestCounts().setIsPerRoom("false");
		}
		
		/**
		 * Makes one Criterion per map value and uses the value as the hotel code; keys are
		 * ignored. Returns null for a null or empty map. HashMap iteration order is not fixed, so
		 * the order of criteria can change between runs, and equal values produce duplicate
		 * criteria. credentialRef must be non-null whenever the map has entries.
		 */
		public HotelSearchCriteria addHotelSearchCriteria(HashMap<String, String> hotelCodes, HotelRef credentialRef) {
			if (hotelCodes == null || hotelCodes.size() == 0)
				return null;

			HotelSearchCriteria hotelSearchCriteriaType = new HotelSearchCriteria();

			Set entries = hotelCodes.entrySet();
			Iterator iterator = entries.iterator();
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				HotelRef hotelRef = new HotelRef();			

				hotelRef.setHotelCode((String)entry.getValue());	
				
				// The chain code comes from the credential unless it is null or empty, in which
				// case "RES" is used. The agent code falls back to "BCM" in the same way.
				if (credentialRef.getChainCode() != null && !credentialRef.getChainCode().equals(""))
					hotelRef.setChainCode(credentialRef.getChainCode());
				else
					hotelRef.setChainCode("RES");				
				
				if (credentialRef.getAgentCode() != null && !credentialRef.getAgentCode().equals(""))
					hotelRef.setAgentCode(credentialRef.getAgentCode());
				else 
					hotelRef.setAgentCode("BCM");
				
				Criterion c = new Criterion();
				c.setHotelRef(hotelRef);
				hotelSearchCriteriaType.getCriterion().add(c);
			}

			return hotelSearchCriteriaType;
		}
}
