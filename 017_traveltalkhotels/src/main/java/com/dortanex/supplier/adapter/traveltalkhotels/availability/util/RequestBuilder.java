/*
 * Builds a single-segment OTA hotel availability request from an accommodation, a map of supplier
 * hotel identifiers and the credentials from POSFactory. createOTAHotelAvailRQ reuses the
 * credential POS, delegates hotel criteria to addCriterion and guest numbers to createGuestCounts,
 * takes the stay range from the accommodation's service commence and completion times, and adds a
 * single room. A rate plan filter is added only when the credentials carry a RatePlanID.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.availability.util;

import com.dortanex.supplier.adapter.traveltalkhotels.availability.pos.CredentialResponse;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transIT.tools.util.SchemaDateTimeUtility;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;
import com.dornefen.wshotelavail.ArrayOfAvailRequestSegment;
import com.dornefen.wshotelavail.ArrayOfCriterion;
import com.dornefen.wshotelavail.ArrayOfRatePlanCandidate;
import com.dornefen.wshotelavail.ArrayOfRoomStayCandidate;
import com.dornefen.wshotelavail.AvailRequestSegment;
import com.dornefen.wshotelavail.Criterion;
import com.dornefen.wshotelavail.GuestCount;
import com.dornefen.wshotelavail.GuestCounts;
import com.dornefen.wshotelavail.HotelRef;
import com.dornefen.wshotelavail.OTAHotelAvailRQ;
import com.dornefen.wshotelavail.RatePlanCandidate;
import com.dornefen.wshotelavail.RoomStayCandidate;
import com.dornefen.wshotelavail.StayDateRange;

import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RequestBuilder {

	/**
	 * cred must be non-null because its POS is read unconditionally; the returned request holds
	 * exactly one AvailRequestSegment.
	 */
	public OTAHotelAvailRQ createOTAHotelAvailRQ(Accomodation accom,
			Map<String, SupplierAccommodationIdentifier> dorneFenHotelCodes, CredentialResponse cred) {

		OTAHotelAvailRQ otaHotelAvailRequest = new OTAHotelAvailRQ();
		otaHotelAvailRequest.setAvailRequestSegments(new ArrayOfAvailRequestSegment());

		AvailRequestSegment availRequestsegment = new AvailRequestSegment();
		otaHotelAvailRequest.setPOS(cred.getPos());
		// Null when the map is null or empty, which leaves the segment without hotel search
		// criteria.
		availRequestsegment.setHotelSearchCriteria(addCriterion(dorneFenHotelCodes));

		// Both ends come from the shared timeframe utility and are converted to XML calendars
		// without adjustment.
		GregorianCalendar serviceFrom = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility()
				.getServiceCommenceTime(accom);
		GregorianCalendar serviceTo = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility()
				.getServiceCompletionTime(accom);
		StayDateRange sDateRange = new StayDateRange();
		sDateRange.setStart(SchemaDateTimeUtility.newXMLGregorianCalendar(serviceFrom));
		sDateRange.setEnd(SchemaDateTimeUtility.newXMLGregorianCalendar(serviceTo));
		availRequestsegment.setStayDateRange(sDateRange);

		availRequestsegment.setRoomStayCandidates(new ArrayOfRoomStayCandidate());

		RoomStayCandidate roomStayCandidate = new RoomStayCandidate();
		// Always one room regardless of guest numbers; every counted guest goes into this single
		// candidate.
		roomStayCandidate.setQuantity(1);

		// This empty GuestCounts stays in place when the accommodation has no adults and no
		// children.
		roomStayCandidate.setGuestCounts(new GuestCounts());
		createGuestCounts(accom, roomStayCandidate);

		availRequestsegment.getRoomStayCandidates().getRoomStayCandidate().add(roomStayCandidate);

		// Both the POS pass-through case and a missing or failed RatePlanID skip this block; only
		// the ID is copied into a fresh candidate.
		if (cred.getRatePlanCandidate() != null && cred.getRatePlanCandidate().getRatePlanID() != null) {
			availRequestsegment.setRatePlanCandidates(new ArrayOfRatePlanCandidate());

			RatePlanCandidate r = new RatePlanCandidate();
			r.setRatePlanID(cred.getRatePlanCandidate().getRatePlanID());
			availRequestsegment.getRatePlanCandidates().getRatePlanCandidate().add(r);

		}

		otaHotelAvailRequest.getAvailRequestSegments().getAvailRequestSegment().add(availRequestsegment);

		return otaHotelAvailRequest;

	}

	/**
	 * Counts adults and children separately and adds only positive counts, adults under code "10"
	 * before children under code "8". For 2 adults and 1 child the list becomes [10:2, 8:1]; for 0
	 * adults and 3 children it holds only [8:3].
	 */
	public void createGuestCounts(Accomodation accomodation, RoomStayCandidate roomStayCandidate) {
		GuestCount GuestCount;
		EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();

		int adults = entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.ADULT);
		int childs = entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.CHILD);

		GuestCounts gc = new GuestCounts();

		if (adults > 0) {

			GuestCount = new GuestCount();
			GuestCount.setAgeQualifyingCode("10");
			GuestCount.setCount(adults);
			gc.getGuestCount().add(GuestCount);

			// Both branches set the same GuestCounts instance, so setting it again in the child
			// branch just keeps the adult entry alongside the child one.
			roomStayCandidate.setGuestCounts(gc);

		}

		if (childs > 0) {

			GuestCount = new GuestCount();
			GuestCount.setAgeQualifyingCode("8");
			GuestCount.setCount(childs);
			gc.getGuestCount().add(GuestCount);
			roomStayCandidate.setGuestCounts(gc);
		}

	}

	/**
	 * Builds one exact-match Criterion holding a HotelRef per map entry, in the map's iteration
	 * order. Only each value's supplier identifier is used; keys are ignored, and two entries with
	 * the same identifier yield two identical HotelRefs.
	 */
	public ArrayOfCriterion addCriterion(Map<String, SupplierAccommodationIdentifier> dorneFenHotelCodes) {
		if (dorneFenHotelCodes == null || dorneFenHotelCodes.size() == 0)
			return null;

		ArrayOfCriterion arrayOfCriterion = new ArrayOfCriterion();
		Criterion criterion = new Criterion();
		criterion.setExactMatch(true);

		Set<Map.Entry<String, SupplierAccommodationIdentifier>> entrySet = dorneFenHotelCodes.entrySet();
		for (Iterator<Map.Entry<String, SupplierAccommodationIdentifier>> it = entrySet.iterator(); it.hasNext();) {
			Map.Entry<String, SupplierAccommodationIdentifier> entry = it.next();
			HotelRef hotelRef = new HotelRef();

			// Each map value must be non-null, since its identifier is read directly.
			String alCode = entry.getValue().getSupplierIdentifier();
			String hotelCode = alCode;
			hotelRef.setHotelCode(hotelCode);

			criterion.getHotelRef().add(hotelRef);
		}
		arrayOfCriterion.getCriterion().add(criterion);

		return arrayOfCriterion;
	}
}
