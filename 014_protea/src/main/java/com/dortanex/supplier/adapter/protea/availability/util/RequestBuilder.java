/*
 * Builds a Protea OTA_HotelAvailRQ from an accommodation, a map of hotel codes and a credential.
 * createOTAHotelAvailRQ drives the build. It sets POS and an echo token from the credential, then
 * fills a single availability segment. That segment gets hotel criteria from
 * addHotelSearchCriteria, a yyyy-MM-dd stay date range, and one room candidate whose guest counts
 * createGuestCounts fills. The only shared state is the Random used for echo tokens.
 */
package com.dortanex.supplier.adapter.protea.availability.util;

import com.dortanex.supplier.adapter.protea.pos.POSFactory;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.opentravel.ota._2003._05.AvailRequestSegmentsType;
import org.opentravel.ota._2003._05.DateTimeSpanType;
import org.opentravel.ota._2003._05.GuestCountType;
import org.opentravel.ota._2003._05.HotelSearchCriteriaType;
import org.opentravel.ota._2003._05.HotelSearchCriterionType;
import org.opentravel.ota._2003._05.ItemSearchCriterionType;
import org.opentravel.ota._2003._05.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.POSType;
import org.opentravel.ota._2003._05.RoomStayCandidateType;
import org.opentravel.ota._2003._05.SourceType;

/** 
 * Creates a Protea request (OTAHotelAvailRQ) 
 * Example:
 * <OTA_HotelAvailRQ xmlns="http://www.opentravel.org/OTA/2003/05"  PrimaryLangID="en-us" Version="1.000">
	<AvailRequestSegments>
		<AvailRequestSegment AvailReqType="Room" CUR_Level="true">
		<RoomStayCandidates>
			<RoomStayCandidate Quantity="1">
			<GuestCounts>
			<GuestCount Count="1" AgeQualifyingCode="10" />
			<GuestCount Count="0" AgeQualifyingCode="8" />
			</GuestCounts>
			</RoomStayCandidate>
		</RoomStayCandidates>
		<HotelSearchCriteria>
			<Criterion>
				<HotelRef HotelCode="HIC"/>
			</Criterion>
		</HotelSearchCriteria>
		<StayDateRange Start="2009-09-07" End="2009-09-11"/>
		</AvailRequestSegment>
	</AvailRequestSegments>
	</OTA_HotelAvailRQ>
 *
 */
public class RequestBuilder {

	/**
	 * credentialInfo must be non-null, and the POS built from it must have at least one Source
	 * with a RequestorID, or the echo token line throws.
	 */
	public OTAHotelAvailRQ createOTAHotelAvailRQ(Accomodation accomodation,HashMap<String,String>proteaHotelCodes, CredentialInfo credentialInfo){
		OTAHotelAvailRQ otaHotelAvailRQ = new OTAHotelAvailRQ();
		otaHotelAvailRQ.setAvailRequestSegments(new AvailRequestSegmentsType());
		AvailRequestSegmentsType.AvailRequestSegment availRequestSegment = new AvailRequestSegmentsType.AvailRequestSegment();
		POSType pos  = POSFactory.buildPOS(credentialInfo.getCredential());
		otaHotelAvailRQ.setPOS(pos);
		// The echo token is the requestor ID followed by a random int, which may be negative. For
		// example, "ABC" and -42 give "ABC-42".
		String echo_token =((SourceType)(pos.getSource().get(0))).getRequestorID().getID()+ random.nextInt();
		otaHotelAvailRQ.setEchoToken(echo_token);
		otaHotelAvailRQ.setVersion(BigDecimal.ONE);
		
		// A null or empty code map yields null here, so the segment carries no hotel criteria at
		// all.
		availRequestSegment.setHotelSearchCriteria(addHotelSearchCriteria(proteaHotelCodes));
		DateTimeSpanType dateTimeSpanType = new DateTimeSpanType();
		GregorianCalendar start =ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(accomodation);
		GregorianCalendar end =ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCompletionTime(accomodation);
		final String DATE_FORMAT = "yyyy-MM-dd";
		SimpleDateFormat sdf= new SimpleDateFormat(DATE_FORMAT);
		// Each formatter call first takes that calendar's own zone, so the printed date is the
		// calendar's local date. Without this, a 00:30 start in UTC+2 formatted in a UTC default
		// zone would print the previous day.
		sdf.setTimeZone(start.getTimeZone());
		dateTimeSpanType.setStart(sdf.format(start.getTime()));
		sdf.setTimeZone(end.getTimeZone());
		dateTimeSpanType.setEnd(sdf.format(end.getTime()));
		availRequestSegment.setStayDateRange(dateTimeSpanType);
		// Only one room stay candidate is added, with Quantity 1, whatever the accommodation
		// holds.
		availRequestSegment.setRoomStayCandidates(new AvailRequestSegmentsType.AvailRequestSegment.RoomStayCandidates());
		RoomStayCandidateType roomStayCandidate = new RoomStayCandidateType();
		roomStayCandidate.setQuantity(1);
		// The empty GuestCountType set here is left in place when both adult and child counts are
		// zero, so the candidate still has an empty GuestCounts.
		roomStayCandidate.setGuestCounts(new GuestCountType());
		createGuestCounts(accomodation,roomStayCandidate);
		availRequestSegment.getRoomStayCandidates().getRoomStayCandidate().add(roomStayCandidate);
		otaHotelAvailRQ.getAvailRequestSegments().getAvailRequestSegment().add(availRequestSegment);
		return otaHotelAvailRQ;
	}
	/**
	 * Counts adults and children through the shared EntityCounter and adds a GuestCount only for a
	 * positive count. Adults get code "10" and children code "8". For example, 2 adults and 0
	 * children give a single entry, Count=2 with code "10", which replaces the candidate's
	 * previous GuestCounts.
	 */
	public void createGuestCounts(Accomodation accomodation,RoomStayCandidateType roomStayCandidate){
		EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
		int adultCount = entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.ADULT);
		int childCount = entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.CHILD);
		GuestCountType guestCountType = new GuestCountType();
		if (adultCount > 0){
			GuestCountType.GuestCount guestCount = new GuestCountType.GuestCount();
			guestCount.setAgeQualifyingCode("10");
			guestCount.setCount(adultCount);
			guestCountType.getGuestCount().add(guestCount);
			// Both branches set the same GuestCountType instance, so calling it again in the child
			// branch is harmless.
			roomStayCandidate.setGuestCounts(guestCountType);			
		}
		
		if (childCount > 0){
			GuestCountType.GuestCount guestCount = new GuestCountType.GuestCount();
			guestCount.setAgeQualifyingCode("8");
			guestCount.setCount(childCount);
			guestCountType.getGuestCount().add(guestCount);
			roomStayCandidate.setGuestCounts(guestCountType);			
		}

		
	}
	/**
	 * Only the map values become HotelRef codes; the keys are ignored. Because the map is a
	 * HashMap, the criterion order follows its iteration order, not insertion order.
	 */
	public HotelSearchCriteriaType addHotelSearchCriteria(HashMap<String,String> proteaHotelCodes){
		
		if (proteaHotelCodes == null || proteaHotelCodes.size() == 0)
			return null;
		
		HotelSearchCriteriaType hotelSearchCriteriaType = new HotelSearchCriteriaType();
		Set entries = proteaHotelCodes.entrySet();
		Iterator itr = entries.iterator();
		while(itr.hasNext()){
			Map.Entry me = (Map.Entry)itr.next();
			HotelSearchCriterionType hotelSearchCriterionType = new HotelSearchCriterionType();
			ItemSearchCriterionType.HotelRef hotelRef = new ItemSearchCriterionType.HotelRef();
			// A null value becomes a HotelRef with a null code rather than being skipped.
			hotelRef.setHotelCode((String)me.getValue());
			hotelSearchCriterionType.setHotelRef(hotelRef);
			hotelSearchCriteriaType.getCriterion().add(hotelSearchCriterionType);		
		}
		
		return hotelSearchCriteriaType;
		
	}
	/**
	 * One Random per builder instance, reused by every createOTAHotelAvailRQ call for echo tokens.
	 */
	Random random = new Random();

}
