/*
 * Turns a TransIT booking instruction, a quote and supplier credentials into an OTA hotel
 * reservation request for bookingcenter. createHotelResRequest fills the envelope (version, random
 * echo token, POS) and hands off to createHotelReservations, which picks out the accommodation
 * services. It builds a reservation for each of them from a room stay (createRoomStay plus
 * createGuestCounts) and a guest list (createResGuests, createResGuest and the small telephone,
 * email and address factories). Hotel codes come from a map keyed by service provider URI, while
 * chain and agent codes come from the credential's hotel reference. No instance state is kept; the
 * contact picker, service filter, logger and renderer are static and shared by every instance.
 */
package com.dortanex.supplier.adapter.bookingcenter.booking.util;

import com.dortanex.supplier.adapter.bookingcenter.booking.pos.CredentialResponse;
import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transIT.tools.contact.NoSuitableCommunicationChannelFound;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.rendering.ObjectRenderer;
import com.dortanex.transIT.tools.rendering.ObjectRendererFactory;
import com.dortanex.transIT.tools.rendering.RenderingIntent;
import com.dortanex.transIT.tools.service.ServiceFilter;
import com.dortanex.transIT.tools.service.ServiceFilterFactory;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.accommodation.AccomodationFacility;
import com.dortanex.transit._2008a.accommodation.Room;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.BasicPropertyInfo;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.Guarantee;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.Guarantee.GuaranteesAccepted;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.Guarantee.GuaranteesAccepted.GuaranteeAccepted;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.Guarantee.GuaranteesAccepted.GuaranteeAccepted.PaymentTransactionTypeCode;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.GuestCounts;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.GuestCounts.GuestCount;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.PaymentPolicies;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.PaymentPolicies.GuaranteePayment;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.PaymentPolicies.GuaranteePayment.AmountPercent;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.RatePlans;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.RatePlans.RatePlan;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.RoomTypes;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.RoomTypes.RoomType;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay.TimeSpan;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests.ResGuest;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests.ResGuest.Profiles;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests.ResGuest.Profiles.ProfileInfo;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests.ResGuest.Profiles.ProfileInfo.Profile;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests.ResGuest.Profiles.ProfileInfo.Profile.Customer;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests.ResGuest.Profiles.ProfileInfo.Profile.Customer.Company;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests.ResGuest.Profiles.ProfileInfo.Profile.Customer.PersonName;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests.ResGuest.Profiles.ProfileInfo.Profile.Customer.PersonName.GivenName;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests.ResGuest.Profiles.ProfileInfo.Profile.Customer.PersonName.NamePrefix;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests.ResGuest.Profiles.ProfileInfo.Profile.Customer.PersonName.Surname;

/**
 * Creates bookingcenter request objects from TransIT objects 
 */
public class RequestBuilder 
{
	/**
	 * Builds the complete request. credentialResponse supplies both the POS and the HotelRef whose
	 * chain and agent codes feed every room stay, and it is dereferenced directly. A fresh random
	 * UUID becomes the echo token on each call, so repeated requests for the same booking carry
	 * different tokens.
	 */
	public OTAHotelResRQ createHotelResRequest(BookingInstruction bookingInstruction, CredentialResponse credentialResponse, Quote quote, Map<String, String> hotelCodesMap)
	{
		OTAHotelResRQ req = new OTAHotelResRQ();
		
 		OTAHotelResRQ.Parameters Parameters  =    new OTAHotelResRQ.Parameters();
 		
 		// Parameters must be attached first, because the following lines reach it through
 		// req.getParameters().
 		req.setParameters(Parameters);
 		
		req.getParameters().setVersion("1.003");
		req.getParameters().setEchoToken(UUID.randomUUID().toString());
		req.getParameters().setPOS(credentialResponse.getPos());
		
		req.getParameters().setHotelReservations(createHotelReservations(bookingInstruction, quote, hotelCodesMap, credentialResponse.getHotelRef()));
		return req;
	}
	
	/**
	 * Selects the services of type Accomodation from the instruction through the shared service
	 * filter and builds a reservation for each in list order, passing a counter starting at 1 as
	 * the id. The travel arranger is read once and handed to every reservation.
	 */
	public OTAHotelResRQ.Parameters.HotelReservations createHotelReservations(BookingInstruction bookingInstruction, Quote quote, Map<String, String> hotelCodesMap, HotelRef credentialRef)
	{
 		OTAHotelResRQ.Parameters.HotelReservations hrt =  new OTAHotelResRQ.Parameters.HotelReservations();
 		
 		List<Accomodation> accomodations = serviceFilter.filterByType(bookingInstruction.getServiceInformation(), Accomodation.class);
 		
 		Integer n = 1;
 		Person travelArranger = bookingInstruction.getTravelArranger();
 		for(Accomodation accomodation: accomodations)
 		{
 			hrt.setHotelReservation(createHotelReservation(bookingInstruction, accomodation, n.toString(), quote, travelArranger, hotelCodesMap, credentialRef));
 			n++;
 		}
  
		return hrt;
	}
	
	/**
	 * The new RoomStays receives exactly one room stay built from the accommodation, and the guest
	 * list is built from the accommodation's participants.
	 */
	public OTAHotelResRQ.Parameters.HotelReservations.HotelReservation createHotelReservation(
			BookingInstruction bookingInstruction, Accomodation accomodation, String id,  
			Quote quote, Person travelArranger, Map<String, String> hotelCodesMap,
			HotelRef credentialRef )
	{
		OTAHotelResRQ.Parameters.HotelReservations.HotelReservation hotelReservationType = new OTAHotelResRQ.Parameters.HotelReservations.HotelReservation(); 
		
		hotelReservationType.setRoomStays(new OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays());
		hotelReservationType.getRoomStays().getRoomStay().add( createRoomStay(accomodation, quote,hotelCodesMap, credentialRef   ));
	 
		hotelReservationType.setResGuests(this.createResGuests(accomodation, travelArranger));
		return hotelReservationType;
		
	}
	
	/**
	 * Builds the room stay in a fixed order: room type, rate plan and guarantee payment from the
	 * Room facilities, then the account guarantee, guest counts, stay dates and property codes.
	 * Only facilities that are Room instances contribute. If there are none, the empty RoomTypes,
	 * RatePlans and PaymentPolicies are still attached.
	 */
	public OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay createRoomStay(Accomodation accomodation, Quote quote, Map<String, String> hotelCodesMap, HotelRef credentialRef)
	{
		OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay roomStay = new OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay();
		roomStay.setSourceOfBusiness("U");
		roomStay.setMarketCode("U");
		
		RoomTypes roomTypes = new RoomTypes();
		RatePlans ratePlans = new RatePlans();		  
		PaymentPolicies payment = new PaymentPolicies(); 		

		for(AccomodationFacility facility : accomodation.getFacility())
		{
			if( facility instanceof Room)
			{   
				RoomType roomType = new RoomType();
				roomType.setNumberOfUnits("1");
				roomTypes.setRoomType(roomType);
				
				RatePlan ratePlan = new RatePlan();
				// The rate plan code is read from the quote's rate source, so quote and its rate
				// source are dereferenced whenever the accommodation has a Room facility.
				ratePlan.setRatePlanCode(quote.getRateSource().getRateCode());
				ratePlans.setRatePlan(ratePlan);
				
				AmountPercent amountPercent = new AmountPercent();
				amountPercent.setAmount("100");
				// TaxInclusive is set to an empty string rather than left null.
				amountPercent.setTaxInclusive("");
				amountPercent.setBasisType("Fixed");
				
				GuaranteePayment guaranteePayment = new GuaranteePayment();
				guaranteePayment.setAmountPercent(amountPercent);
				payment.setGuaranteePayment(guaranteePayment);
			}
		}

 		roomStay.setRoomTypes(roomTypes);
 		roomStay.setRatePlans(ratePlans);
 		roomStay.setPaymentPolicies(payment);
 		
 		//guarantee by account
		Guarantee guarantee = new Guarantee();
		GuaranteesAccepted guaranteesAccepted = new GuaranteesAccepted();
		GuaranteeAccepted guaranteeAccepted = new GuaranteeAccepted();
		PaymentTransactionTypeCode paymentCode = new PaymentTransactionTypeCode();
		paymentCode.setValue("Account");
		guaranteeAccepted.setPaymentTransactionTypeCode(paymentCode);
		guaranteesAccepted.setGuaranteeAccepted(guaranteeAccepted);
		guarantee.setGuaranteesAccepted(guaranteesAccepted);
		roomStay.setGuarantee(guarantee);
		
		// Guest counts are written into roomStay as a side effect rather than returned.
		this.createGuestCounts(accomodation, roomStay);
		
		// Start and end are both derived by the shared timeframe utility from the accommodation
		// service itself.
		GregorianCalendar start = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(accomodation);
		GregorianCalendar end = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCompletionTime(accomodation);

		final String DATE_FORMAT = "yyyy-MM-dd";
		// SimpleDateFormat is not thread-safe, so a new one is built on every call instead of
		// sharing a static instance. Each day is formatted in its calendar's own time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		
		roomStay.setTimeSpan(new TimeSpan());
		// The formatter's zone is switched to each calendar's own zone right before formatting.
		// Without this step, the JVM default zone would be used, and a time close to midnight
		// could print as the neighbouring day.
		sdf.setTimeZone(start.getTimeZone());
		roomStay.getTimeSpan().setStart(sdf.format(start.getTime()));
		sdf.setTimeZone(end.getTimeZone());
		roomStay.getTimeSpan().setEnd(sdf.format(end.getTime()));
		
		roomStay.setBasicPropertyInfo(new BasicPropertyInfo());
		
		// The provider URI is the key into hotelCodesMap. A URI with no entry gives a null hotel
		// code, since Map.get returns null for absent keys.
		String uri = accomodation.getServiceProvider().getUri();
		roomStay.getBasicPropertyInfo().setHotelCode(hotelCodesMap.get(uri));

		//fall back to default chain and agent codes when the credentials do not provide them
		if(credentialRef.getChainCode() != null && !credentialRef.getChainCode().equals(""))
		{
			roomStay.getBasicPropertyInfo().setChainCode(credentialRef.getChainCode());
		}
		else
		{
			// Reached when the credential's chain code is null or the empty string; both cases are
			// treated alike.
			roomStay.getBasicPropertyInfo().setChainCode("RES");
		}
		
		
		// The agent code follows the same rule as the chain code: a non-empty credential value
		// wins, otherwise the default is used.
		if(credentialRef.getAgentCode() != null && !credentialRef.getAgentCode().equals(""))
		{
			roomStay.getBasicPropertyInfo().setAgentCode(credentialRef.getAgentCode());
		}
		else
		{
			roomStay.getBasicPropertyInfo().setAgentCode("BCM");
		}

		return roomStay;
	}
	
	/**
	 * Counts adults and children for the accommodation with the shared entity counter and sets a
	 * new GuestCounts on the given room stay. An age group with a count of zero gets no entry. For
	 * example, 2 adults and 0 children yield a single GuestCount with code "10" and count "2", and
	 * a zero count in both groups leaves GuestCounts empty.
	 */
	public void createGuestCounts(Accomodation accomodation, OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.RoomStays.RoomStay roomStay)
	{
		EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
		int adultCount = entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.ADULT);
		int childCount = entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.CHILD);
		
		RoomStay.GuestCounts gc = new GuestCounts();
		roomStay.setGuestCounts(gc);
		
		//age qualifying codes: 10 = adult, 8 = child
		if(adultCount > 0)
		{
			GuestCount guestCount = new GuestCount();
			guestCount.setAgeQualifyingCode("10");
			guestCount.setCount(Integer.toString(adultCount));
			roomStay.getGuestCounts().getGuestCount().add(guestCount);
		}
		
		if(childCount > 0)
		{
			GuestCount guestCount = new GuestCount();
			guestCount.setAgeQualifyingCode("8");
			guestCount.setCount(Integer.toString(childCount));
			roomStay.getGuestCounts().getGuestCount().add(guestCount);
		}
	}
 
	
	/**
	 * Builds one ResGuest per Person among the accommodation's participants, in participant order;
	 * other entity types are skipped. The counter i advances for every participant, Person or not,
	 * so the id passed on is the participant's 1-based position: participants [person, other
	 * entity, person] give ids "1" and "3". A null accommodation is logged as a warning and yields
	 * an empty ResGuests.
	 */
	public OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests createResGuests(Accomodation accomodation, Person travelArranger)
	{
		logger.log(Level.FINER, "Creating ResGuestsType");
		ResGuests resGuestsType = new ResGuests(); 
		
    	if(accomodation != null)
    	{
        	Integer i = 1;
	    	for(Entity e : accomodation.getParticipant())
	    	{
	    		if(e instanceof Person)
	    		{
	    			resGuestsType.getResGuest().add(createResGuest( (Person)e, i.toString(), travelArranger));
	    		}
	    		i++;
	    	} 
    	}
    	else
    	{
    		logger.log(Level.WARNING, "No accomodations in booking instruction, unable to create ResGuestsType");
    	}
   
    	return resGuestsType;
	}

	
	/***
	 * Creates a ResGuest with the name, mobile telephone and email of the given person.
	 * 
	 * @param person
	 * @param id
	 * @param travelArranger
	 * @return the ResGuest, or null if person is null
	 */
	public OTAHotelResRQ.Parameters.HotelReservations.HotelReservation.ResGuests.ResGuest createResGuest(Person person, String id, Person travelArranger)
	{ 
		if(person == null)
		{
			return null;
		}

		logger.log(Level.FINER, "Creating ResGuest from Person with URI: " + person.getUri());
		
		ResGuest resGuest = new ResGuest();
		Profiles profiles = new Profiles();
		ProfileInfo profileInfo = new ProfileInfo();
		Profile profile = new Profile();
		// The profile type and the company value are the same fixed strings for every guest.
		profile.setProfileType("1");
		Customer customer = new Customer();
		Company company = new Company();
		company.setValue("BookingCenter Internet Hotel"); 
		customer.setCompany(company);
		
		// Each name part is copied only when present, so a name with just a surname produces a
		// PersonName holding only a Surname. A null name leaves PersonName out entirely.
		if(person.getName() != null)
		{
			PersonName personName = new PersonName();
			if(person.getName().getTitle() != null)
			{ 
				NamePrefix namePrefix = new NamePrefix();
				// The prefix text is the title's value() string.
				namePrefix.setValue(person.getName().getTitle().value()); 
				personName.setNamePrefix(namePrefix);
			}
			
			if(person.getName().getFirstName() != null)
			{
				GivenName givenName = new GivenName();
				givenName.setValue(person.getName().getFirstName());
				personName.setGivenName(givenName);
			}
			
			if(person.getName().getSurName() != null)
			{
				Surname surname = new Surname();
				surname.setValue(person.getName().getSurName());
				personName.setSurname(surname);
			}

			customer.setPersonName(personName);
		}
		
		//required
		try
		{
			// Asks the picker for the person's primary telephone under the mobile-device qualifier
			// passed in. When none fits, the picker throws NoSuitableCommunicationChannelFound,
			// which skips the telephone but still lets the guest be built.
			Telephone telephone = contactPicker.pickPrimaryContact(person.getContact(), Telephone.class, "http://en.wikipedia.org/wiki/Mobile_device");
			String number = "";
			
			// Country, area and local parts are concatenated with no separators, and each null
			// part becomes empty: "1", null and "5550100" give "15550100".
			number += (telephone.getCountryCode() != null ? telephone.getCountryCode() : "") +  
					(telephone.getAreaCode() != null ? telephone.getAreaCode() : "") +  
					(telephone.getLocalNumber() != null ? telephone.getLocalNumber() : "");
			
			// new Integer("1").byteValue() is simply the byte 1, passed as the phone tech type.
			customer.getTelephone().add(createTelephone(number, new Integer("1").byteValue()));
		}
		catch (NoSuitableCommunicationChannelFound e)
		{
			// A missing telephone is only logged at SEVERE; the customer gets no telephone entry
			// and building continues.
			logger.log(Level.SEVERE, "Person does not have suitable mobile telephone number (but bookingcenter requires it): " + person.getUri()); 
		}
		
		try
		{
			// Email follows the same pattern under the employment qualifier. On failure it logs
			// and leaves the customer's email list without an entry.
			EMail email = contactPicker.pickPrimaryContact(person.getContact(), EMail.class, "http://en.wikipedia.org/wiki/Employment");
			customer.getEmail().add(createEmail(email.getAddress()));
		}
		catch (NoSuitableCommunicationChannelFound e)
		{
			logger.log(Level.SEVERE, "Person does not have suitable email address (but bookingcenter requires it): " + person.getUri()); 

		}
 
		// The guard keeps the renderer from running at all unless FINER logging is enabled.
		if(logger.isLoggable(Level.FINER)) 
		{
			logger.log(Level.FINER, "Created ResGuest: " +  stringRenderer.render(resGuest, RenderingIntent.Detail));
		}

		// An empty Address is always attached. The profile chain from customer up to resGuest is
		// assembled only now, after all customer fields are filled.
		customer.setAddress(createAddress());
		profile.setCustomer(customer);
		profileInfo.setProfile(profile);
		profiles.setProfileInfo(profileInfo);
		resGuest.setProfiles(profiles);
		
		return resGuest;
	}
	
	
	/**
	 * Wraps the given number and tech type in the OTA telephone element without checking the
	 * number's format.
	 */
	public ResGuest.Profiles.ProfileInfo.Profile.Customer.Telephone createTelephone(String phoneNumber, byte phoneTechType )
	{
		ResGuest.Profiles.ProfileInfo.Profile.Customer.Telephone telephone = new ResGuest.Profiles.ProfileInfo.Profile.Customer.Telephone();
		telephone.setPhoneNumber(phoneNumber);
		telephone.setPhoneTechType(phoneTechType);
		return telephone;
	}
	
	/**
	 * Wraps the address string in the OTA email element as its value.
	 */
	public ResGuest.Profiles.ProfileInfo.Profile.Customer.Email createEmail(String address )
	{
		ResGuest.Profiles.ProfileInfo.Profile.Customer.Email email = new ResGuest.Profiles.ProfileInfo.Profile.Customer.Email();
		 
		email.setValue(address);
		return email;
	}
	
	/**
	 * Returns a new Address with no fields set.
	 */
	public ResGuest.Profiles.ProfileInfo.Profile.Customer.Address createAddress()
	{
		ResGuest.Profiles.ProfileInfo.Profile.Customer.Address address = new ResGuest.Profiles.ProfileInfo.Profile.Customer.Address();
		 
 
		return address;
	}
	
	
 
	/**
	 * Shared static helpers, initialised once in declaration order when the class loads and before
	 * the static block below runs.
	 */
	private static final ContactPicker     contactPicker              = ContactPickerFactory.getInstance().getContactPicker(); 
	private static final Logger             logger              = Logger.getLogger (RequestBuilder.class.getName());   
	private static final ServiceFilter        serviceFilter             = ServiceFilterFactory.getInstance().getServiceFilter();
	/**
	 * Not final, because it is assigned inside the static block's try.
	 */
	private static ObjectRenderer<String>      stringRenderer      = null;
 
	static
	{
		try
		{
			stringRenderer      = ObjectRendererFactory.getInstance(String.class).getObjectRenderer();
		}
		catch (Exception e)
		{
			// Any failure to obtain the renderer is rethrown unchecked, so class initialisation
			// fails and RequestBuilder cannot be used at all.
			throw new RuntimeException(e);
		}
	}
}
