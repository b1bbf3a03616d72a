/*
 * Turns a booking instruction, supplier credentials and a quote into an OTATravelItineraryRQ for
 * the hotel supplier. createHotelResRequestType builds the POS first, then one HotelReservation
 * per Accomodation service. Each reservation holds a single RoomStay with room types, rates, guest
 * counts, dates, property codes, a guarantee and special requests. Separately, buildPNRData lists
 * every accommodation participant as a Traveler numbered from 1 in service order, together with
 * their phones and e-mails and the travel arranger's work phone. Room stays refer back to these
 * travellers through ResGuestRPH numbers, which createHotelReservation shifts by the participants
 * of earlier accommodations, so both numberings depend on walking the services in the same order.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.booking.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.traveltalkhotels.booking.pos.POSFactory;
import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transIT.tools.contact.NoSuitableCommunicationChannelFound;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.service.ServiceFilter;
import com.dortanex.transIT.tools.service.ServiceFilterFactory;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transIT.tools.util.SchemaDateTimeUtility;
import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.accommodation.AccomodationFacility;
import com.dortanex.transit._2008a.accommodation.Room;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.SpecialInstruction;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dornefen.wstravelbuild.Amenity;
import com.dornefen.wstravelbuild.AmenityPreferLevel;
import com.dornefen.wstravelbuild.ArrayOfHotelReservation;
import com.dornefen.wstravelbuild.ArrayOfResGuestRPH;
import com.dornefen.wstravelbuild.ArrayOfRoomRate;
import com.dornefen.wstravelbuild.ArrayOfRoomStay;
import com.dornefen.wstravelbuild.ArrayOfRoomType;
import com.dornefen.wstravelbuild.ArrayOfSpecialRequest;
import com.dornefen.wstravelbuild.BasicPropertyInfo;
import com.dornefen.wstravelbuild.Email;
import com.dornefen.wstravelbuild.Guarantee;
import com.dornefen.wstravelbuild.GuaranteeDescription;
import com.dornefen.wstravelbuild.GuestCount;
import com.dornefen.wstravelbuild.GuestCounts;
import com.dornefen.wstravelbuild.HotelReservation;
import com.dornefen.wstravelbuild.OTAHotelResRQ;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.PNRData;
import com.dornefen.wstravelbuild.POS;
import com.dornefen.wstravelbuild.PersonName;
import com.dornefen.wstravelbuild.ResGuestRPH;
import com.dornefen.wstravelbuild.RoomRate;
import com.dornefen.wstravelbuild.RoomStay;
import com.dornefen.wstravelbuild.RoomType;
import com.dornefen.wstravelbuild.SpecialRequest;
import com.dornefen.wstravelbuild.TPAExtensions;
import com.dornefen.wstravelbuild.TimeSpanRQ;
import com.dornefen.wstravelbuild.Traveler;
import com.dornefen.wstravelbuild.TravelerGender;
import com.dornefen.wstravelbuild.TravelerRefNumber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.Duration;

public class RequestBuilder {

	/**
	 * Entry point. The POS is built before the reservations because createRoomStay reads its first
	 * source's pseudo city code for the guarantee. The same quote and hotel code map are used for
	 * every accommodation.
	 */
	public OTATravelItineraryRQ createHotelResRequestType(BookingInstruction bookingInstruction, CredentialInfo credentialInfo, Quote quote, Map<String, String> hotelCodesMap){
	
		OTATravelItineraryRQ req = new OTATravelItineraryRQ();
		
		POS pos = POSFactory.buildPOS(credentialInfo.getCredential());
		req.setPOS(pos);
		
		OTAHotelResRQ otaHotelResRQ = new OTAHotelResRQ();
		otaHotelResRQ.setHotelReservations(createHotelReservations(pos, bookingInstruction, quote, hotelCodesMap));
		
		req.setTPAExtensions(createTPAExtensions(bookingInstruction));
		req.setOTAHotelResRQ(otaHotelResRQ);
		
		return req;
	}
	
	/*
	 * Create TPA Extensions with Travelers and their phone data
	 */
	private TPAExtensions createTPAExtensions(BookingInstruction bookingInstruction){
		
		TPAExtensions tpaExtensions = new TPAExtensions();
		// Traveller, phone and e-mail data goes into the TPA extensions, not the hotel
		// reservations; room stays reach these travellers only by RPH number.
		tpaExtensions.setPNRData(buildPNRData(bookingInstruction));
		return tpaExtensions;
	}
	
	public PNRData buildPNRData(BookingInstruction bookingInstruction){
		
		PNRData pnrData = new PNRData();
		// Running traveller number across all accommodations, never reset per service;
		// createHotelReservation relies on this when it offsets its RPHs.
		int n = 1;

		for (Service s: bookingInstruction.getServiceInformation()){
			// Other service types are skipped, so they neither add travellers nor move the
			// numbering.
			if (s instanceof Accomodation){
				
				Accomodation accomodation = (Accomodation) s;
				for (Entity e: accomodation.getParticipant()){
					// Every participant is cast to Person here, and its gender is carried over to
					// the supplier enum through its string value.
					Person person = (Person)e;
					
					Traveler traveler = new Traveler();
					traveler.setGender(TravelerGender.fromValue(person.getGender().value()));
					traveler.setPassengerTypeCode(mapAgeGroup(person.getAgeGroup()));
					
					TravelerRefNumber travelerRefNumber = new TravelerRefNumber();
					// The RPH is the running number as a string. For example, after a first
					// accommodation with two people, the second participant of the next
					// accommodation gets "4".
					travelerRefNumber.setRPH(""+n);
					traveler.setTravelerRefNumber(travelerRefNumber);
					
					//Name
					if(person.getName() != null){
						PersonName personName = new PersonName();
						personName.setGivenName(person.getName().getFirstName());
						personName.setSurname(person.getName().getSurName());
						if(person.getName().getTitle() != null)
							personName.setNamePrefix(person.getName().getTitle().value());
						traveler.setPersonName(personName);
					}
					
					pnrData.getTraveler().add(traveler);
					
					// Incremented for every participant, named or not, so the numbering stays in
					// step with the participant counts summed by countTravellersBefore.
					n++;
					
					// Each traveller's contacts go into the shared PNR lists and are not linked to
					// that traveller. Channels that are neither Telephone nor EMail are ignored.
					for (CommunicationChannel cc : person.getContact()){
						if (cc instanceof Telephone){
							Telephone t = (Telephone) cc;
							com.dornefen.wstravelbuild.Telephone telephone = new com.dornefen.wstravelbuild.Telephone();
							
							telephone.setFormattedInd(false);
							
							// Joins the non-null parts, each followed by a space. Country "44",
							// area "20" and local "5551234" give "44 20 5551234 " with a trailing
							// space; if all parts are null the number is an empty string.
							String number = "";
							
							if(t.getCountryCode() != null)
								number += t.getCountryCode() + " ";
							
							if(t.getAreaCode() != null)
								number += t.getAreaCode() + " ";

							if(t.getLocalNumber() != null)
								number += t.getLocalNumber() + " ";
							
							telephone.setPhoneNumber(number);
							
							pnrData.getTelephone().add(telephone);
						}
						
						if(cc instanceof EMail){
							EMail eMail = (EMail) cc;
							Email email = new Email();
							email.setValue(eMail.getAddress());
							
							pnrData.getEmail().add(email);
						}
					}
				}

			}
		}
		
		// The arranger's phone is appended after all traveller phones. Nothing is added when there
		// is no arranger or no suitable phone.
		pnrData.getTelephone().addAll(buildTravelArrangerTelephone(bookingInstruction.getTravelArranger()));
		
		return pnrData;
	}
	
	public List<com.dornefen.wstravelbuild.Telephone> buildTravelArrangerTelephone(Person person){
		
		List<com.dornefen.wstravelbuild.Telephone> telNumbers = new ArrayList<com.dornefen.wstravelbuild.Telephone>();
		
		if (person != null) {
			
			Telephone workPhone;
			try {
				// Picks the arranger's primary telephone for the employment category URI passed
				// here, and tags it with location type "Agency".
				workPhone = contactPicker.pickPrimaryContact(
								person.getContact(), 
								Telephone.class, 
								"http://en.wikipedia.org/wiki/Employment");
				telNumbers.add(buildTelephoneNumber(workPhone, "Agency"));
			} catch (NoSuitableCommunicationChannelFound e) {
				// no phone numbers
			}
			
		}
		
		return telNumbers;
	}
	
	/**
	 * Removes every non-word character (anything but letters, digits and underscore) from each
	 * part. Area "(20)" and local "555-1234" give phone number "205551234". The area code is
	 * prepended only when a local number exists, so an area code alone gives a null phone number.
	 * A null phone returns null.
	 */
	public com.dornefen.wstravelbuild.Telephone buildTelephoneNumber(Telephone transitPhone, String type){
		
		if (transitPhone != null) {
			
			com.dornefen.wstravelbuild.Telephone ttPhone =
					new com.dornefen.wstravelbuild.Telephone();
		
			ttPhone.setPhoneNumber(
					transitPhone.getLocalNumber() != null ? transitPhone.getLocalNumber().replaceAll("\\W", "") : null
					);
		
			if (transitPhone.getAreaCode() != null && ttPhone.getPhoneNumber() != null) {
				ttPhone.setPhoneNumber(transitPhone.getAreaCode().replaceAll("\\W", "") + ttPhone.getPhoneNumber());
			}
		
			ttPhone.setCountryAccessCode(
					transitPhone.getCountryCode() != null ? transitPhone.getCountryCode().replaceAll("\\W", "") : null
					);
		
			ttPhone.setExtension(
					transitPhone.getInternalExtensionNumber() != null ? transitPhone.getInternalExtensionNumber().replaceAll("\\W", "") : null
					);
		
			// The location type comes from the caller; buildTravelArrangerTelephone passes
			// "Agency".
			ttPhone.setPhoneLocationType(type);
		
			return ttPhone;
			
		}
		
		return null;
	}
	
	/**
	 * INFANT gives "INF" and CHILD gives "CHD"; ADULT, null and any other group fall through to
	 * "ADT".
	 */
	private String mapAgeGroup(AgeGroup ageGroup){
		
		if(AgeGroup.INFANT.equals(ageGroup)){
			return "INF";
		}else if (AgeGroup.CHILD.equals(ageGroup)){
			return "CHD";
		}else{
			return "ADT";
		}
	}
	
	public ArrayOfHotelReservation createHotelReservations(POS pos, BookingInstruction bookingInstruction, Quote quote, Map<String, String> hotelCodesMap){
		
		ArrayOfHotelReservation arrayOfHotelReservation = new ArrayOfHotelReservation();
		
		// Only Accomodation services get reservations, one each, in the order the filter returns
		// them.
		List<Accomodation> accomodations = serviceFilter.filterByType(bookingInstruction.getServiceInformation(), Accomodation.class);
		Person travelArranger = bookingInstruction.getTravelArranger();
		
		for(Accomodation accomodation : accomodations){
			arrayOfHotelReservation.getHotelReservation().add(createHotelReservation(pos, accomodation, quote, travelArranger, hotelCodesMap, bookingInstruction));
		}
		
		return arrayOfHotelReservation;
	}
	
	public HotelReservation createHotelReservation(POS pos, Accomodation accomodation, Quote quote, Person travelArranger, Map<String, String> hotelCodesMap, BookingInstruction bookingInstruction){
		
		HotelReservation hotelReservation = new HotelReservation();
		hotelReservation.setRoomStays(new ArrayOfRoomStay());
		
		RoomStay roomStay = createRoomStay(pos, accomodation, quote, hotelCodesMap, bookingInstruction);
		ArrayOfResGuestRPH resGuestRPHs = createResGuestRPHs(accomodation, travelArranger);
		// Shift the per-accommodation RPHs so they match the traveller numbers of buildPNRData.
		int offset = countTravellersBefore(accomodation, bookingInstruction);
		// The RPH strings written by createResGuestRPHs are parsed back and shifted. With services
		// A (2 participants) then B (3 participants), B's RPHs 1, 2, 3 become 3, 4, 5, matching
		// the PNR travellers numbered for B.
		for (ResGuestRPH resGuestRPH : resGuestRPHs.getResGuestRPH()) {
			resGuestRPH.setRPH("" + (Integer.parseInt(resGuestRPH.getRPH()) + offset));
		}
		roomStay.setResGuestRPHs(resGuestRPHs);
		hotelReservation.getRoomStays().getRoomStay().add(roomStay);
		hotelReservation.setRoomStayReservation(true);
		return hotelReservation;
	}
	
	/**
	 * Adds up the participant counts of all accommodations that come before this one in the
	 * service list, matching by identity rather than equals. The first accommodation gets 0, and
	 * so does an accommodation that is not found in the list.
	 */
	private int countTravellersBefore(Accomodation accomodation, BookingInstruction bookingInstruction){
		int count = 0;
		for (Service s : bookingInstruction.getServiceInformation()){
			if (s == accomodation){
				return count;
			}
			if (s instanceof Accomodation){
				count += ((Accomodation) s).getParticipant().size();
			}
		}
		return 0;
	}
	
	/**
	 * RPHs restart at 1 for each accommodation and count only Person participants;
	 * createHotelReservation shifts them to the traveller numbers of buildPNRData.
	 */
	public ArrayOfResGuestRPH createResGuestRPHs(Accomodation accomodation, Person travelArranger){

        logger.log(Level.FINE, "Creating ArrayOfResGuestRPH");
		
		ArrayOfResGuestRPH arrayOfResGuestRPH = new ArrayOfResGuestRPH();
		
		if(accomodation != null){
			Integer i = 1;
			for (Entity e : accomodation.getParticipant()) 
			{
				// Non-Person participants get no RPH and do not advance the counter.
				if (e instanceof Person) 
				{
					ResGuestRPH resGuestRPH = new ResGuestRPH();
					resGuestRPH.setRPH(""+i);
					arrayOfResGuestRPH.getResGuestRPH().add(resGuestRPH);

					i++;
				}
			}
		}
		else{
            logger.log(Level.WARNING, "No accomodations in booking instruction, unable to create ArrayOfResGuestRPH");
		}
		
		return arrayOfResGuestRPH;
	}
	
	public RoomStay createRoomStay(POS pos, Accomodation accomodation, Quote quote, Map<String, String> hotelCodesMap, BookingInstruction bookingInstruction){
		
		RoomStay roomStay = new RoomStay();
		ArrayOfRoomType roomTypes = new ArrayOfRoomType();
		ArrayOfRoomRate roomRates = new ArrayOfRoomRate();
		// The rate code comes from the single quote, so every accommodation in the booking gets
		// the same plan, discount code and reason.
		String ratePlanSourceCode = quote.getRateSource().getRateCode();
		String ratePlanCode = "";
		String discountCode = "";
		String discountReason = "";
		
		if(ratePlanSourceCode != null){
			//The Rate Source Code can have 3 segments
			//a plan code, a discount code and a discount reason code
			//SegmentSeparator: /
			try {
				// Splits the rate code on "/" into plan, discount code and discount reason, e.g.
				// "RAC/CORP1/BUS" gives "RAC", "CORP1" and "BUS". Missing segments stay empty.
				String [] rateplan = ratePlanSourceCode.split("/");
				if(rateplan[0] != null){
					ratePlanCode = rateplan[0];
				}
				// Length checks stop short codes from reading past the array. "RAC" alone leaves
				// the discount code and reason as empty strings, and "RAC//BUS" gives an empty
				// discount code with reason "BUS".
				if(rateplan.length > 1 && rateplan[1] != null){
					discountCode = rateplan[1];
				}
				if(rateplan.length > 2 && rateplan[2] != null){
					discountReason = rateplan[2];
				}
			} catch (Exception e) {
                logger.log(Level.SEVERE, "No discount code or reason exist, only setting the rate plan code.");
				// Falls back to the whole rate code as the plan code.
				ratePlanCode = ratePlanSourceCode;
			}
		}
		
		// Adds one RoomType and one RoomRate per Room facility, each for a single unit, with the
		// quote's supplier identifier as booking code and the discount reason as RatePlanID.
		// Facilities other than Room are skipped, so both lists stay empty when there are no
		// rooms.
		for (AccomodationFacility facility : accomodation.getFacility()){
			if (facility instanceof Room)
			{
				Room room = (Room)facility;
				
				RoomType roomType = new RoomType();
				roomType.setRoomTypeCode(room.getSupplierCode());
				
				Amenity amenity = new Amenity();
				// Each room type carries one otherwise empty amenity at preferred level.
				amenity.setPreferLevel(AmenityPreferLevel.PREFERRED);
				roomType.getAmenity().add(amenity);
				
				roomTypes.getRoomType().add(roomType);
				
				RoomRate roomRate = new RoomRate();
				roomRate.setBookingCode(quote.getSupplierIdentifier());
				roomRate.setRoomTypeCode(room.getSupplierCode());
				roomRate.setRatePlanCode(ratePlanCode);
				roomRate.setNumberOfUnits(1);
				roomRate.setRatePlanID(discountReason);
				
				roomRates.getRoomRate().add(roomRate);
			}
		}
		
		roomStay.setRoomTypes(roomTypes);
		roomStay.setRoomRates(roomRates);
		
		roomStay.setGuestCounts(createGuestCounts(accomodation));
		
		// Stay dates come from the timeframe utility for this accommodation. Only the days field
		// of the computed Duration is sent, as a string.
		GregorianCalendar start = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(accomodation);
		GregorianCalendar end = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCompletionTime(accomodation);
		
		TimeSpanRQ timeSpanRQ = new TimeSpanRQ();
		timeSpanRQ.setStart(SchemaDateTimeUtility.newXMLGregorianCalendar(start));
		timeSpanRQ.setEnd(SchemaDateTimeUtility.newXMLGregorianCalendar(end));
		Duration duration = SchemaDateTimeUtility.calculateDuration(
								SchemaDateTimeUtility.newXMLGregorianCalendar(end),
								SchemaDateTimeUtility.newXMLGregorianCalendar(start));
		
		timeSpanRQ.setDuration(duration.getDays() + "");
		
		
		roomStay.setTimeSpan(timeSpanRQ);
		
		
		BasicPropertyInfo basicPropertyInfo = new BasicPropertyInfo();

        String uri = accomodation.getServiceProvider().getUri();
		
		// The hotel code is looked up by the provider's URI; a URI missing from the map leaves the
		// hotel code null.
		basicPropertyInfo.setHotelCode(hotelCodesMap.get(uri));

		/* Get chain code */
		boolean chainCodeFound = false;
		// The chain code is the first industry identifier of the provider's parent. If there is no
		// parent, or it has no identifiers, the fixed fallback below applies.
		if(accomodation.getServiceProvider().getPartOf() != null){
			ServiceProvider hotelChain =  accomodation.getServiceProvider().getPartOf();
			
			if(hotelChain.getIndustryIdentifier().size() > 0){
				chainCodeFound = true;
				basicPropertyInfo.setChainCode(hotelChain.getIndustryIdentifier().get(0).getIdentifier());
			}
		}
		
		//no chain code from the provider, so fall back to a fixed chain code for known hotel codes
		if(!chainCodeFound){
			// Reached only when the provider's parent carries no industry identifier; a null hotel
			// code leaves the chain code unset.
			if("87729".equals(basicPropertyInfo.getHotelCode()))
				basicPropertyInfo.setChainCode("TA");
			else
				if("39163".equals(basicPropertyInfo.getHotelCode()))
					basicPropertyInfo.setChainCode("PH");
		}

		
		roomStay.setBasicPropertyInfo(basicPropertyInfo);
		
		Guarantee guarantee = new Guarantee();
		// Only the first POS source is read. Its pseudo city code is mapped through the IATA
		// mapping file, and the first mapped value gets the prefix "AGT", so a mapped "1234"
		// becomes "AGT1234". With no mapping the guarantee is still added, but without a
		// description.
		if(pos.getSource().get(0) != null){
			Collection<String> iataCodes = iataCodeMapper.mapToSupplierDomain(new String[]{pos.getSource().get(0).getPseudoCityCode()});
			if(iataCodes != null && iataCodes.size() > 0){
				GuaranteeDescription d = new GuaranteeDescription();
				d.setText("AGT" + iataCodes.iterator().next());
				guarantee.getGuaranteeDescription().add(d);
			}
		}
		
		roomStay.getGuarantee().add(guarantee);
		
		roomStay.setSpecialRequests(new ArrayOfSpecialRequest());
		// The SI request is always the first special request of the room stay.
		roomStay.getSpecialRequests().getSpecialRequest().add(buildSISpecialRequestDetails(bookingInstruction.getSpecialInstruction(), accomodation, bookingInstruction.getTravelArranger()));
		
		
	    //Add the discount code as a CD special request
		if (discountCode != null)
		{
			// discountCode starts as an empty string and is only ever replaced by a split segment,
			// so this CD request is added to every room stay. Its text is empty when the rate code
			// has no second segment.
			SpecialRequest specialRequest2 = new SpecialRequest();
			specialRequest2.setRequestCode("CD");
			specialRequest2.setText(discountCode);	
			roomStay.getSpecialRequests().getSpecialRequest().add(specialRequest2);

		}
		return roomStay;
	}
	
	public GuestCounts createGuestCounts(Accomodation accomodation){
		
		// Infants are counted in neither group. Adults are sent with age qualifying code "10" and
		// children with "8". A group with nobody in it is left out, so an accommodation with only
		// infants gets an empty GuestCounts.
		EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
		int adultCount = entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.ADULT);
		int childCount = entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.CHILD);
		
		GuestCounts guestCounts = new GuestCounts();
		guestCounts.setIsPerRoom(true);
		
		
		if(adultCount > 0){
			GuestCount guestCount = new GuestCount();
			guestCount.setAgeQualifyingCode("10");
			guestCount.setCount(adultCount);
			
			guestCounts.getGuestCount().add(guestCount);
		}
		
		if(childCount > 0){
			GuestCount guestCount = new GuestCount();
			guestCount.setAgeQualifyingCode("8");
			guestCount.setCount(childCount);
			
			guestCounts.getGuestCount().add(guestCount);
		}
		
		return guestCounts;
	}
	
	/*
	 * Create Travel Talk SI Remarks from transIT Booking Instruction
	 */
	public SpecialRequest buildSISpecialRequestDetails(List<SpecialInstruction> specialInstructionList, Accomodation accommodation, Person travelArranger) {
        // One SI request per room stay, holding the remarks for this accommodation.
        SpecialRequest specialRequest =  new SpecialRequest();
        specialRequest.setRequestCode("SI");
        specialRequest.setText(buildRemarks(specialInstructionList, accommodation, travelArranger));

		return specialRequest;
	}
	
	/**
	 * Build the remarks string for the SI special request
	 * @param specialInstructionList from BookingInstruction
	 * @return String with the remarks that apply to the service
	 */
	private String buildRemarks(List<SpecialInstruction> specialInstructionList, Accomodation accommodation, Person travelArranger) {
		
		// The remarks always start with this fixed text, and each instruction that applies adds "
		// - " and its text. A global "Late arrival" plus "Quiet room" for this accommodation give
		// "AS PER CORPORATE AGREEMENT - Late arrival - Quiet room", in list order. An instruction
		// that lists this URI twice adds its text twice, and an empty list returns only the fixed
		// text.
		String specialInstructions = "AS PER CORPORATE AGREEMENT";
		if (!specialInstructionList.isEmpty()) {
			for (SpecialInstruction specialInstruction : specialInstructionList) {
				if (!specialInstruction.getApplicableTo().isEmpty()) { // If the Special Instruction is not for ALL
					for (String serviceUri : specialInstruction.getApplicableTo()) { // Iterate over the Applicable Services
						if (serviceUri != null && accommodation.getUri().equals(serviceUri)) { // If the Special Instruction applies to the specific service
							if (specialInstruction.getText() != null) {
								specialInstructions += " - " + specialInstruction.getText();
							}
						}
					}
				} else if (specialInstruction.getText() != null) { // The Special Instruction is for ALL services
					specialInstructions += " - " + specialInstruction.getText();
				}
			}
		}
		
		return specialInstructions;
	}
	
	/**
	 * Loaded once at class initialisation from the classpath mapping file through this class's
	 * loader, and shared by all instances.
	 */
	private static SupplierConceptMapper iataCodeMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/IATACodes.xml", RequestBuilder.class.getClassLoader());
	
	/**
	 * Per-instance picker, used only for the travel arranger's phone.
	 */
	private ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();

	/**
	 * Shared filter that selects the Accomodation services for createHotelReservations.
	 */
	private static final ServiceFilter serviceFilter = ServiceFilterFactory.getInstance().getServiceFilter();
	
	private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());
}
