/*
 * Builds an OTA hotel reservation request from a booking instruction, a quote and a map from
 * service-provider URIs to hotel codes. The entry point fills the request header and hands off to
 * a chain of builders. Each accommodation service becomes one reservation, holding a room stay,
 * guests, a services block and global info with comments and the card guarantee. Contact details
 * come from a shared contact picker, and loyalty and card issuer codes are translated through two
 * object maps loaded from classpath resources during class initialisation. All collaborators are
 * static, so the builder keeps no per-request state between calls.
 */
package com.dortanex.supplier.adapter.galrolix.booking.util;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.supplier.adapter.galrolix.pos.POSFactory;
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
import com.dortanex.transIT.tools.time.TimeframeUtilityFactory;
import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.accommodation.AccomodationFacility;
import com.dortanex.transit._2008a.accommodation.Room;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.SpecialInstruction;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.Affiliation;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Gender;
import com.dortanex.transit._2008a.entities.LoyaltyProgram;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.PaymentMechanism;
import com.dortanex.transit._2008a.payment.VirtualCard;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.opentravel.ota._2003._05.AcceptedPaymentsType;
import org.opentravel.ota._2003._05.AmountType;
import org.opentravel.ota._2003._05.BasicPropertyInfoType;
import org.opentravel.ota._2003._05.CommentType;
import org.opentravel.ota._2003._05.ContactPersonType;
import org.opentravel.ota._2003._05.CustomerType;
import org.opentravel.ota._2003._05.DateTimeSpanType;
import org.opentravel.ota._2003._05.EmailType;
import org.opentravel.ota._2003._05.FormattedTextTextType;
import org.opentravel.ota._2003._05.GuestCountType;
import org.opentravel.ota._2003._05.HotelReservationType;
import org.opentravel.ota._2003._05.HotelReservationsType;
import org.opentravel.ota._2003._05.OTAHotelResRQ;
import org.opentravel.ota._2003._05.ObjectFactory;
import org.opentravel.ota._2003._05.PaymentCardType;
import org.opentravel.ota._2003._05.PaymentFormType;
import org.opentravel.ota._2003._05.PersonNameType;
import org.opentravel.ota._2003._05.PreferLevelType;
import org.opentravel.ota._2003._05.ProfileType;
import org.opentravel.ota._2003._05.ProfilesType;
import org.opentravel.ota._2003._05.RateType;
import org.opentravel.ota._2003._05.RequiredPaymentsType;
import org.opentravel.ota._2003._05.ResGlobalInfoType;
import org.opentravel.ota._2003._05.ResGuestsType;
import org.opentravel.ota._2003._05.RoomAmenityPrefType;
import org.opentravel.ota._2003._05.RoomRateType;
import org.opentravel.ota._2003._05.RoomStayType;
import org.opentravel.ota._2003._05.RoomStaysType;
import org.opentravel.ota._2003._05.RoomTypeType;
import org.opentravel.ota._2003._05.ServicesType;
import org.opentravel.ota._2003._05.TelephoneInfoType;
import org.opentravel.ota._2003._05.TotalType;
import org.opentravel.ota._2003._05.TransactionActionType;
import org.opentravel.ota._2003._05.UniqueIDType;

/**
 * Instances have no fields of their own; the logger, filter, picker, renderer and both maps are
 * static and shared by every instance.
 */
public class RequestBuilder {

	/**
	 * Entry point for a whole request: it sets commit status, version and echo token, builds the
	 * point of sale from the credential, then adds the reservations. Because it reads
	 * credentialInfo.getCredential() first, a null credentialInfo fails before any reservation is
	 * built.
	 */
	public OTAHotelResRQ createHotelResRequestType(
			BookingInstruction bookingInstruction,
			CredentialInfo credentialInfo, Quote quote,
			Map<String, String> hotelCodesMap) {
		
		OTAHotelResRQ req = new OTAHotelResRQ();
		
		// Default to committing the booking
		req.setResStatus(TransactionActionType.COMMIT);
		// Building the BigDecimal from a string keeps it exactly 1.6, whereas the double
		// constructor would hold the nearest binary fraction.
		req.setVersion(new BigDecimal("1.6"));

		// @todo: generate a more meaningful echotoken
		req.setEchoToken(UUID.randomUUID().toString());

		// Build point of sale
		req.setPOS(POSFactory.buildPOS(credentialInfo.getCredential()));
		
		// Create the hotel reservations
		req.setHotelReservations(createHotelReservationsType(bookingInstruction,quote,hotelCodesMap));

		return req;
	}

	/**
	 * @todo: type and subtype is not yet implemented
	 */
	public ResGuestsType createResGuestsType(Accomodation accomodation, Person travelArranger) {
		
		// Builds one ResGuest per Person participant and numbers the guests by position. When
		// accommodation is null it returns an empty ResGuestsType rather than null.
		logger.log(Level.FINE,"Creating ResGuestsType");
		
		// Create the res guests
		ResGuestsType resGuestsType = new ResGuestsType();
		
		// If there are no accomodations then we cannot create resguests
		if (accomodation != null) {
		
			// Resguest number is a counter, starting on 1
			Integer guestNumber = 1;
			
			// Loop through all participants and create ResGuests for each participant
			for (Entity e : accomodation.getParticipant()) {
				// Participants that are not a Person get no guest but still use up a number, so
				// guest IDs follow participant positions: for participants Person, other, Person
				// the guests get IDs 1 and 3.
				if (e instanceof Person) {
					// createResGuest returns null for a null person, but the instanceof test
					// already excludes null, so no null entry reaches this list.
					resGuestsType.getResGuest().add(
							createResGuest((Person) e, travelArranger, guestNumber.toString())
							);
				}
				guestNumber ++;
			}
		} else {
			logger.log(Level.WARNING,"No accomodations in booking instruction, unable to create ResGuestsType");
		}		

		return resGuestsType;
	}

	/**
	 * Builds one room stay for an accommodation: a room type and a room rate for each Room
	 * facility, then guest counts, stay dates and the hotel code. The quote, its rate source, the
	 * accommodation's service provider and the hotel code map must all be non-null.
	 */
	public RoomStaysType.RoomStay createRoomStay(Accomodation accomodation, Quote quote, Map<String, String> hotelCodesMap) {

		// Create new RoomStay
		RoomStaysType.RoomStay roomStay = new RoomStaysType.RoomStay();

		RoomStayType.RoomTypes roomTypes = new RoomStayType.RoomTypes();
		RoomStayType.RoomRates roomRates = new RoomStayType.RoomRates();

		// Find rooms
		for (AccomodationFacility facility : accomodation.getFacility()) {
			// Facilities that are not rooms are skipped. With no rooms at all, the room types and
			// rates stay empty but are still set on the stay.
			if (facility instanceof Room) {

				// @todo: implement this correctly. There should be logic that allows us to match the room definition to the supplier code. For now we just take the supplier code
				Room room = (Room) facility;

				// Add room type
				RoomTypeType roomType = new RoomTypeType();
				roomType.setRoomTypeCode(room.getSupplierCode());
				
				// @todo: room amenieties need to be correctly set up
				RoomTypeType.Amenities amenities = new RoomTypeType.Amenities();
				RoomAmenityPrefType prefType = new RoomAmenityPrefType();
				prefType.setPreferLevel(PreferLevelType.PREFERRED);
				amenities.getAmenity().add(prefType);
				roomType.setAmenities(amenities);
				
				roomTypes.getRoomType().add(roomType);

				// Add room rate
				RoomRateType roomRate = new RoomRateType();
				// Every room uses the quote's single rate code and is booked as one unit, so two
				// Room facilities give two room rates with the same plan code.
				roomRate.setRatePlanCode(quote.getRateSource().getRateCode());
				roomRate.setRoomTypeCode(room.getSupplierCode());
				roomRate.setNumberOfUnits(1);
				RateType rates = new RateType();
				RateType.Rate rate = new RateType.Rate();
				TotalType totalType = new TotalType();
				// The base total carries only a currency code; no amount is set on it here.
				totalType.setCurrencyCode("ZAR");
				rate.setBase(totalType);
				rates.getRate().add(rate);
				roomRate.setRates(rates);
				roomRates.getRoomRate().add(roomRate);
				
			}
		}
		
		roomStay.setRoomTypes(roomTypes);
		roomStay.setRoomRates(roomRates);

		// The guest counts are written onto the room stay itself rather than returned.
		createGuestCounts(accomodation, roomStay);

		// Both calendars come from the service timeframe utility; a null result would fail at
		// getTimeZone below.
		GregorianCalendar start = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(accomodation);
		GregorianCalendar end = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCompletionTime(accomodation);
		
		String DATE_FORMAT = "yyyy-MM-dd";
		// A new SimpleDateFormat is made on each call, so this thread-unsafe class is never shared
		// between threads.
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

		DateTimeSpanType dateTimeSpanType = new DateTimeSpanType();
		// The formatter switches to each calendar's own zone before formatting, so the printed day
		// is the local calendar day. Otherwise 00:30 in a zone two hours ahead of a UTC default
		// would print as the previous day.
		sdf.setTimeZone(start.getTimeZone());
		dateTimeSpanType.setStart(sdf.format(start.getTime()));
		sdf.setTimeZone(end.getTimeZone());
		dateTimeSpanType.setEnd(sdf.format(end.getTime()));
		roomStay.setTimeSpan(dateTimeSpanType);

		// Add basic property reference
		BasicPropertyInfoType basicPropertyInfo = new BasicPropertyInfoType();
		// The hotel code is looked up by the service provider's URI. A URI missing from the map
		// gives a null hotel code rather than an error.
		String uri = accomodation.getServiceProvider().getUri();
		basicPropertyInfo.setHotelCode(hotelCodesMap.get(uri));
		roomStay.setBasicPropertyInfo(basicPropertyInfo);
		
		return roomStay;
	}

	/**
	 * Counts adults and children with the entity counter and adds one GuestCount for each non-zero
	 * group to a single per-room GuestCountType. If both counts are zero the stay gets no guest
	 * counts. Otherwise both setGuestCounts calls pass the same object. With 2 adults and 1 child
	 * the list holds code 10 with count 2, then code 8 with count 1.
	 */
	public void createGuestCounts(Accomodation accomodation, RoomStaysType.RoomStay roomStay) {

		// Count the adults and children
		EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
		int adultCount = entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.ADULT);
		int childCount = entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.CHILD);

		// Create the guest counts
		GuestCountType guestCountType = new GuestCountType();
		// The counts are flagged as per room, although they are taken over all participants of the
		// accommodation.
		guestCountType.setIsPerRoom(true);

		// Age qualifying codes: 10 for adults, 8 for children
		if (adultCount > 0) {
			GuestCountType.GuestCount guestCoun = new GuestCountType.GuestCount();
			guestCoun.setAgeQualifyingCode("10");
			guestCoun.setCount(adultCount);
			guestCountType.getGuestCount().add(guestCoun);

			// Set the guest counts
			roomStay.setGuestCounts(guestCountType);
		}
		
		if (childCount > 0) {
			GuestCountType.GuestCount guestCoun = new GuestCountType.GuestCount();
			guestCoun.setAgeQualifyingCode("8");
			guestCoun.setCount(childCount);
			guestCountType.getGuestCount().add(guestCoun);

			// Set the guest counts
			roomStay.setGuestCounts(guestCountType);
		}
	}
	
	/**
	 * Picks a primary telephone or email from a person's contacts for a given purpose key. Callers
	 * catch NoSuitableCommunicationChannelFound when no contact fits.
	 */
	private static final ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();

	/**
	 * Assembles one reservation for one accommodation: unique ID, a single room stay, guests,
	 * services and global info. The travel arranger is read while building the global info
	 * comment, so it must be non-null.
	 */
	public HotelReservationType createHotelReservationType(BookingInstruction bookingInstruction, Accomodation accomodation,String id, Quote quote, Person travelArranger, Map<String, String> hotelCodesMap) {
		
		// Create a new hotel reservation
		HotelReservationType hotelReservationType = new HotelReservationType();

		// Create a new roomstays object
		hotelReservationType.setRoomStays(new RoomStaysType());

        // The caller's running number becomes the reservation ID, paired with a fixed type code.
        hotelReservationType.setUniqueID(createUniqueID(id, "10"));

        hotelReservationType.getRoomStays().getRoomStay().add(createRoomStay(accomodation,quote,hotelCodesMap));
		hotelReservationType.setResGuests(createResGuestsType(accomodation,travelArranger));
		
        hotelReservationType.setServices(createServicesType(bookingInstruction));
        
        hotelReservationType.setResGlobalInfo(createResGlobalInfo(accomodation, bookingInstruction, travelArranger));
		
		return hotelReservationType;
	}

	/**
	 * Returns a services block with one service whose price base holds only a currency code and no
	 * amount.
	 */
	public ServicesType createServicesType(BookingInstruction bookingInstruction) {
		ServicesType services = new ServicesType();
		ServicesType.Service service = new ServicesType.Service();
		AmountType price = new AmountType();
		TotalType base = new TotalType();
		base.setCurrencyCode("ZAR"); // @todo: this should not be hard-coded
		price.setBase(base);
		service.setPrice(price);
		services.getService().add(service);

		return services;
	}

	/**
	 * Builds the reservation-wide comments and deposit payment. The first comment names the
	 * order's company and number and gives the travel arranger's contact details. One more
	 * guest-viewable comment is added for each applicable special instruction. A guarantee
	 * mechanism, when present, becomes the deposit payment and may add a card comment.
	 */
	public ResGlobalInfoType createResGlobalInfo(Accomodation accomodation, BookingInstruction bookingInstruction, Person travelArranger) {

		ResGlobalInfoType resGlobalInfo = new ResGlobalInfoType();
		
		// Create the comment
		CommentType comments = new CommentType();
		org.opentravel.ota._2003._05.CommentType.Comment comment = new org.opentravel.ota._2003._05.CommentType.Comment();
		comment.setGuestViewable(true);
		ObjectFactory fac = new ObjectFactory();
		FormattedTextTextType text = fac.createFormattedTextTextType();
		// Reads the booking instruction and its order, so both must be non-null at this point.
		String commentString = "Reservation for company " + bookingInstruction.getOrder().getCompany();
		commentString += " with order number " + bookingInstruction.getOrder().getOrderNumber();
		// The suffix starts with a period, giving for example "Reservation for company X with
		// order number 42. The contact person is <first> <last> - telephone: <number> - email:
		// <address>".
		commentString += formatContactDetailsForComment(travelArranger);
		text.setValue(commentString);
		comment.getTextOrImageOrURL().add(fac.createParagraphTypeText(text));
		comments.getComment().add(comment);

		// Add the special instructions
		for (SpecialInstruction specialInstruction : bookingInstruction.getSpecialInstruction()) {
			// Nothing removes duplicates, so an instruction that lists this accommodation's URI
			// twice produces two identical comments.
			for (String serviceUri : specialInstruction.getApplicableTo()) {
				// Null URIs in the applicable list are skipped. Equality is tested on
				// accommodation.getUri(), so that URI must be non-null.
				if (serviceUri != null && accomodation.getUri().equals(serviceUri)) {
					org.opentravel.ota._2003._05.CommentType.Comment specialInstructionComment = new org.opentravel.ota._2003._05.CommentType.Comment();
					specialInstructionComment.setGuestViewable(true);
					FormattedTextTextType specialInstructionCommentText = fac.createFormattedTextTextType();
					specialInstructionCommentText.setValue(specialInstruction.getText());
					specialInstructionComment.getTextOrImageOrURL().add(fac.createParagraphTypeText(specialInstructionCommentText));
					comments.getComment().add(specialInstructionComment);
				}
			}
		}
		// The comments are attached before the guarantee is handled; addCardToComments then
		// appends to this same CommentType object, so its card comment still reaches the request.
		resGlobalInfo.setComments(comments);
		
		
		// Add the card guarantee as deposit payment
		if (bookingInstruction != null && bookingInstruction.getGuaranteeMechanism() != null) {		
			// createCardGuarantee returns null for mechanisms that are not cards, which leaves
			// deposit payments unset.
			resGlobalInfo.setDepositPayments(this.createCardGuarantee(bookingInstruction.getGuaranteeMechanism()));
			// Add guarantee card to comment as well
			this.addCardToComments(bookingInstruction.getGuaranteeMechanism(), comments);
		}

		return resGlobalInfo;
	}

	/**
	 * For a VirtualCard, appends a comment that is not guest-viewable. It lists the card holder,
	 * the mapped issuer code, the number and the MMyy expiry, then a note that the CVV follows
	 * later. Other mechanism types leave the comments untouched. The method returns null in every
	 * case; its effect is the appended comment.
	 */
	public RequiredPaymentsType addCardToComments(PaymentMechanism guaranteeMechanism, CommentType comments) {
		if (guaranteeMechanism instanceof VirtualCard) {
			Card card = (Card) guaranteeMechanism;
			String str = "";
			if (card.getCardHolderName() != null)
				str += "Card holder name: " + card.getCardHolderName() + ", ";
			// The issuer is translated through the card issuer map, and the first value in the
			// mapped collection is used as the card code.
			if (card.getIssuer() != null)
				str += "Card code: " + cardIssuerMap.get(String.class, new String[] { card.getIssuer() }).iterator().next() + ", ";
			if (card.getNumber() != null)
				str += "Card number: " + card.getNumber() + ", ";

			if (card.getValidityPeriod() != null && card.getValidityPeriod().getComplete() != null) {
				try {
					// The validity period's completion point is resolved to a calendar and printed
					// as MMyy: two digits for the month, then the last two digits of the year.
					GregorianCalendar expiryDate = TimeframeUtilityFactory.getInstance().getTimeframeUtility().resolveTimePoint(card.getValidityPeriod().getComplete());
					String format = new SimpleDateFormat("MMyy").format(expiryDate.getTime());
					str += "Expiry date: " + format + ", ";
				} catch (Exception e) {
					// Any failure while resolving or formatting the expiry is rethrown unchecked,
					// which aborts the whole request build rather than leaving the date out.
					throw new RuntimeException("Error occurred setting the expiry date for the card guarantee: ", e);
				}
			}
			str += "CVV will be provided when invoice is uploaded as per the voucher instructions.";
			// Add card to comments
			ObjectFactory fac = new ObjectFactory();
			FormattedTextTextType text = fac.createFormattedTextTextType();
			text.setValue(str);
			CommentType.Comment comment = new CommentType.Comment();
			// Unlike the order and special-instruction comments, this comment is not
			// guest-viewable.
			comment.setGuestViewable(false);
			comment.getTextOrImageOrURL().add(fac.createParagraphTypeText(text));
			comments.getComment().add(comment);
		}

		return null;
	}

	/**
	 * @param person
	 * @return a formatted comment string containing the name, telephone number and email of the person
	 */
	private String formatContactDetailsForComment(Person person) {

		// The person and its name must be non-null. First name and surname are each left out when
		// null.
		String formattedCommentString = ". The contact person is ";
		
		if (person.getName().getFirstName() != null) 
			formattedCommentString = formattedCommentString + person.getName().getFirstName();
		
		if (person.getName().getSurName() != null)
			formattedCommentString = formattedCommentString + " " + person.getName().getSurName();
		
		// Find a suitable telephone number
        try {
            // The phone and email here are picked with the employment purpose key, whereas
            // createResGuest picks the guest's phone with the mobile-device key.
            Telephone t = contactPicker.pickPrimaryContact(person.getContact(), Telephone.class, "http://en.wikipedia.org/wiki/Employment");
            // The number is country code, area code and local number joined with no separators; a
            // null part adds nothing, so parts A, null and C give "AC".
            String number = (t.getCountryCode() != null ? t.getCountryCode() : "") + (t.getAreaCode() != null ? t.getAreaCode() : "") + (t.getLocalNumber() != null ? t.getLocalNumber() : "");
        	formattedCommentString += " - telephone: " + number;
        } catch (NoSuitableCommunicationChannelFound e) {
			// A missing channel is only logged; the comment leaves that part out and the request
			// is still built.
			logger.log(Level.SEVERE, "Person does not have suitable mobile telephone number (but Galrolix requires it): " + person.getUri());
        }

        // Find a suitable email address
        try {
            EMail email = contactPicker.pickPrimaryContact(person.getContact(), EMail.class, "http://en.wikipedia.org/wiki/Employment");
        	formattedCommentString += " - email: " + email.getAddress();
        } catch (NoSuitableCommunicationChannelFound e) {
			logger.log(Level.SEVERE, "Person does not have suitable email address (but Galrolix requires it): " + person.getUri());
        }
        
		return formattedCommentString;
	}

	/**
	 * Filters the booking's services down to accommodations and builds one reservation per
	 * accommodation, numbered from 1 in list order. The same quote, travel arranger and hotel code
	 * map go to every reservation. With no accommodations the result is an empty
	 * HotelReservationsType.
	 */
	public HotelReservationsType createHotelReservationsType(BookingInstruction bookingInstruction, Quote quote, Map<String, String> hotelCodesMap) {

		// Create the htel reservation type
		HotelReservationsType hrt = new HotelReservationsType();

		// Create the accomodations
		List<Accomodation> accomodations = serviceFilter.filterByType(bookingInstruction.getServiceInformation(), Accomodation.class);

		// Reservation number is a counter, starting on 1
		Integer reservationNumber = 1;
		
		// We need the travel arranger as well
		Person travelArranger = bookingInstruction.getTravelArranger();
		
		// Add details for each accomodation
		for (Accomodation accomodation : accomodations) {
			hrt.getHotelReservation().add(
				createHotelReservationType(bookingInstruction, accomodation, reservationNumber.toString(), quote, travelArranger, hotelCodesMap)
			);
			reservationNumber ++;
		}
		
		return hrt;
	}
	
	/**
	 * Copies both values straight into the OTA type without checks, so null arguments pass
	 * through.
	 */
	public UniqueIDType createUniqueID(String id, String type) {
		
		UniqueIDType uniqueID = new UniqueIDType();
		
		uniqueID.setID(id);		
		uniqueID.setType(type);
		
		return uniqueID;
	}
	
	/**
	 * The callers in this class pass the fixed tech type code "1".
	 */
	public TelephoneInfoType createTelephoneInfoType(String phoneNumber, String phoneTechType) {
		
		TelephoneInfoType telephone = new TelephoneInfoType();
		
		telephone.setPhoneNumber(phoneNumber);
		telephone.setPhoneTechType(phoneTechType);
		
		return telephone;
	}
	
	/**
	 * The address becomes the element value as given, including null.
	 */
	public EmailType createEmail(String address) {
		
		EmailType email = new EmailType();
		
		email.setValue(address);
		
		return email;
	}

	/**
	 * Although declared after the instance methods, this is set during class loading, before any
	 * method can run.
	 */
	private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());
	/**
	 * Used to pick the accommodation services out of the booking's service information.
	 */
	private static final ServiceFilter serviceFilter = ServiceFilterFactory.getInstance().getServiceFilter();

	/**
	 * Creates a res guest
	 * 
	 * @todo: we need to determine the correct context for phone types and email
	 */
	public ResGuestsType.ResGuest createResGuest(Person p, Person travelArranger, String id) {

		// Validate inputs
		if (p == null)
			return null;

		// Builds a guest profile holding a unique ID, name, gender, mobile phone, email, the
		// travel arranger as contact person, and any supported loyalty membership.
		logger.log(Level.FINE, "Creating ResGuest from Person with URI: " + p.getUri());

		ResGuestsType.ResGuest resGuest = new ResGuestsType.ResGuest();
		ProfilesType profiles = new ProfilesType();
		ProfilesType.ProfileInfo profileInfo = new ProfilesType.ProfileInfo();
		ProfileType profile = new ProfileType();
		CustomerType customer = new CustomerType();

        // The ID is the positional number passed in from createResGuestsType, paired with a fixed
        // type code.
        UniqueIDType uniqueID = createUniqueID(id, "1");
        uniqueID.setIDContext("CrsCustomerNumber");
        profileInfo.setUniqueID(uniqueID);

        
        // Add name
		if (p.getName() != null) {
			PersonNameType personName = new PersonNameType();
			// Add prefixes
			if (p.getName().getTitle() != null)
				personName.getNamePrefix().add(p.getName().getTitle().value());

			// Add given name
			if (p.getName().getFirstName() != null)
				personName.getGivenName().add(p.getName().getFirstName());

			// Add surname
			if (p.getName().getSurName() != null)
				personName.setSurname(p.getName().getSurName());

			// Finally set the name on the customer
			customer.setPersonName(personName);
		}
		
		// Add gender
		if (p.getGender() != null) {
			// Genders other than MALE and FEMALE leave the customer's gender unset.
			if (p.getGender().equals(Gender.MALE))
				customer.setGender("Male");
			else if (p.getGender().equals(Gender.FEMALE)) 
				customer.setGender("Female");
		}

        // Find a suitable telephone number
        try {
            // The guest's phone uses the mobile-device purpose key, while the email below uses the
            // employment key.
            Telephone t = contactPicker.pickPrimaryContact(p.getContact(), Telephone.class, "http://en.wikipedia.org/wiki/Mobile_device");
            String number = (t.getCountryCode() != null ? t.getCountryCode() : "") + (t.getAreaCode() != null ? t.getAreaCode() : "") + (t.getLocalNumber() != null ? t.getLocalNumber() : "");
            customer.getTelephone().add(createTelephoneInfoType(number, "1"));
        } catch (NoSuitableCommunicationChannelFound e) {
			logger.log(Level.SEVERE, "Person does not have suitable mobile telephone number (but GalroLix requires it): " + p.getUri());
        }

        // Find a suitable email address
        try {
            EMail email = contactPicker.pickPrimaryContact(p.getContact(), EMail.class, "http://en.wikipedia.org/wiki/Employment");
            customer.getEmail().add(createEmail(email.getAddress()));
        } catch (NoSuitableCommunicationChannelFound e) {
			logger.log(Level.SEVERE, "Person does not have suitable email address (but GalroLix requires it): " + p.getUri());
        }


		logger.log(Level.FINE, "Created ResGuest: " + stringRenderer.render(resGuest, RenderingIntent.Detail));

		// Add the travel arranger as contact person
		customer.getContactPerson().add(createContactPerson(travelArranger));
		
		
		// Loyalty programs
		List<CustomerType.CustLoyalty> loyaltyProgrammes = buildCustLoyalty(p);
		// buildCustLoyalty returns at most one entry, so this adds either nothing or a single
		// membership.
		if (loyaltyProgrammes.size() > 0)
			customer.getCustLoyalty().addAll(loyaltyProgrammes);

		
		
		// Add the customer to the profile
		profile.setCustomer(customer);
		
		// The nesting order is customer into profile, profile into profile info (which already
		// holds the unique ID), profile info into profiles, then profiles into the guest.
		profileInfo.setProfile(profile);
		profiles.getProfileInfo().add(profileInfo);
		
		resGuest.setProfiles(profiles);

		return resGuest;
	}
	
	/**
	 * Used only for the FINE-level guest dump. If the renderer cannot be obtained, the error is
	 * rethrown unchecked and class initialisation fails.
	 */
	private static final ObjectRenderer<String> stringRenderer;
	static {
		try {
			stringRenderer = ObjectRendererFactory.getInstance(String.class).getObjectRenderer();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	
	/**
	 * Set in the static block at the end of the class. Its keys are compared with a loyalty
	 * program's provider, and the mapped value becomes the program ID.
	 */
	private static ObjectMap loyaltyProgramMapper;

	/**
	 * Returns at most one CustLoyalty. The loyalty map's keys are flattened into a set of
	 * supported providers. Each matching loyalty-program affiliation replaces the list's single
	 * entry, so the last match wins, except that a match on the provider URI tested below returns
	 * at once. With supported affiliations A then B the result is B. With that provider first it
	 * is returned even if others follow.
	 */
	public List<CustomerType.CustLoyalty> buildCustLoyalty(Person participant) {
		List<CustomerType.CustLoyalty> loyalty = new ArrayList<CustomerType.CustLoyalty>();

		// Get the map of loyalty programs
		Set<String> uniqueLoyaltyPrograms = new HashSet<String>();
		Set<Set<String>> keys = loyaltyProgramMapper.getKeys();
		for (Set<String> key : keys) {
			for (String loyaltyProgram : key) {
				uniqueLoyaltyPrograms.add(loyaltyProgram);
			}
		}
		
		// Build on a loyalty number basis
		if (uniqueLoyaltyPrograms.size() > 0) {
			for (Affiliation affiliation : participant.getAffiliation()) {
				if (affiliation instanceof LoyaltyProgram) {
					LoyaltyProgram lp = (LoyaltyProgram) affiliation;
					for (String supportedLoyaltyProgram : uniqueLoyaltyPrograms) {
						// equals is called on lp.getProvider(), so every loyalty affiliation needs
						// a non-null provider.
						if (lp.getProvider().equals(supportedLoyaltyProgram)) {
							CustomerType.CustLoyalty custLoyalty = new CustomerType.CustLoyalty();
							// The first value mapped for the provider is used as the program ID.
							custLoyalty.setProgramID(loyaltyProgramMapper.get(String.class, new String[] { supportedLoyaltyProgram }).get(0));
							custLoyalty.setMembershipID(lp.getLoyaltyNumber());
							// Clearing before adding keeps the list at one entry and drops any
							// earlier match.
							loyalty.clear();
							loyalty.add(custLoyalty);
							if (lp.getProvider().equals(
									"http://www.galrolix.com/frequent-guest")) {
								return loyalty;
							}
						}
					}

				}
			}
		}

		return loyalty;
	}
	
	/**
	 * Repeats the name and contact logic of createResGuest for the travel arranger, but picks the
	 * phone with the employment purpose key. The arranger must be non-null.
	 */
	private ContactPersonType createContactPerson(Person travelArranger) {
		
		ContactPersonType contactPerson = new ContactPersonType();
		
		// Add name
		if (travelArranger.getName() != null) {
			PersonNameType personName = new PersonNameType();
			
			// Add prefixes
			if (travelArranger.getName().getTitle() != null)
				personName.getNamePrefix().add(travelArranger.getName().getTitle().value());

			// Add given name
			if (travelArranger.getName().getFirstName() != null)
				personName.getGivenName().add(travelArranger.getName().getFirstName());

			// Add surname
			if (travelArranger.getName().getSurName() != null)
				personName.setSurname(travelArranger.getName().getSurName());

			// Finally set the name on the contact person
			contactPerson.setPersonName(personName);
		}
		
        // Find a suitable telephone number
        try {
            Telephone t = contactPicker.pickPrimaryContact(travelArranger.getContact(), Telephone.class, "http://en.wikipedia.org/wiki/Employment");
            String number = (t.getCountryCode() != null ? t.getCountryCode() : "") + (t.getAreaCode() != null ? t.getAreaCode() : "") + (t.getLocalNumber() != null ? t.getLocalNumber() : "");
            contactPerson.getTelephone().add(createTelephoneInfoType(number, "1"));
        } catch (NoSuitableCommunicationChannelFound e) {
			// A missing contact channel is logged and left out; the contact person is still
			// returned.
			logger.log(Level.SEVERE, "Person does not have suitable mobile telephone number (but GalroLix requires it): " + travelArranger.getUri());
        }

        // Find a suitable email address
        try {
            EMail email = contactPicker.pickPrimaryContact(travelArranger.getContact(), EMail.class, "http://en.wikipedia.org/wiki/Employment");
            contactPerson.getEmail().add(createEmail(email.getAddress()));
        } catch (NoSuitableCommunicationChannelFound e) {
			logger.log(Level.SEVERE, "Person does not have suitable email address (but GalroLix requires it): " + travelArranger.getUri());
        }
		
		return contactPerson;
	}
	
	/**
	 * Turns a Card guarantee into an OTA guarantee payment. Card fields are copied when non-null,
	 * the issuer is mapped to a card code and the expiry is formatted as MMyy. The card is then
	 * wrapped as payment form, accepted payments, guarantee payment and required payments. Any
	 * mechanism that is not a Card is logged and yields null.
	 */
	public RequiredPaymentsType createCardGuarantee(PaymentMechanism guaranteeMechanism) {

		if (guaranteeMechanism instanceof Card) {
			Card card = (Card) guaranteeMechanism;
			// Build the credit card type
			PaymentCardType paymentCardType = new PaymentCardType();
			if (card.getCardHolderName() != null)
				paymentCardType.setCardHolderName(card.getCardHolderName());
			if (card.getIssuer() != null)
				paymentCardType.setCardCode(cardIssuerMap.get(String.class, new String[] { card.getIssuer() }).iterator().next());
			if (card.getType() != null)
				paymentCardType.setCardType(card.getType().value());
			if (card.getNumber() != null)
				paymentCardType.setCardNumber(card.getNumber());

			if (card.getValidityPeriod() != null && card.getValidityPeriod().getComplete() != null) {
				try {
					GregorianCalendar expiryDate = TimeframeUtilityFactory.getInstance().getTimeframeUtility().resolveTimePoint(card.getValidityPeriod().getComplete());
					String format = new SimpleDateFormat("MMyy").format(expiryDate.getTime());
					paymentCardType.setExpireDate(format);
				} catch (Exception e) {
					// As in addCardToComments, an expiry error aborts the build with an unchecked
					// exception.
					throw new RuntimeException("Error occurred setting the expiry date for the card guarantee: ", e);
				}
			}

			// Add to payment form type
			PaymentFormType paymentFormType = new PaymentFormType();
			paymentFormType.setPaymentCard(paymentCardType);

			// Add to accepted types
			AcceptedPaymentsType acceptedPaymentsType = new AcceptedPaymentsType();
			acceptedPaymentsType.getAcceptedPayment().add(paymentFormType);

			// Add accepted types to guarantee payment
			RequiredPaymentsType.GuaranteePayment guaranteePayment = new RequiredPaymentsType.GuaranteePayment();
			guaranteePayment.setAcceptedPayments(acceptedPaymentsType);

			// Add guaenteee payment to the required payments type
			RequiredPaymentsType requiredPaymentsType = new RequiredPaymentsType();
			requiredPaymentsType.getGuaranteePayment().add(guaranteePayment);
			return requiredPaymentsType;
		}

		// Invalid type
		logger.log(Level.WARNING, "Guarantee type not accepted: " + guaranteeMechanism.getClass());
		return null;
	}
	
	/**
	 * Assigned in the static block below and null until that block has run.
	 */
	private static ObjectMap cardIssuerMap = null;

	static {
		try {
			// Both maps load from classpath resources under mappings/. A failure in either throws
			// from the static initialiser, so the class cannot be initialised and every later use
			// of it fails.
			loyaltyProgramMapper = ObjectMapFactory.getInstance().createObjectMap(ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/loyaltyProgram.xml"), null);
		} catch (Exception e) {
			throw new RuntimeException("Failed to load loyalty programs", e);
		}
		
		
		try {
			cardIssuerMap = ObjectMapFactory.getInstance().createObjectMap(RequestBuilder.class.getClassLoader().getResourceAsStream("mappings/cardIssuerMapping.xml"),null);
		} catch (Exception e) {
			throw new RuntimeException("Couldn't load the card issuer map", e);
		}
	}
}
