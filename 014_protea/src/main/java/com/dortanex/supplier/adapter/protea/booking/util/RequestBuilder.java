/*
 * Builds an OTA hotel reservation request (OTAHotelResRQ) from a booking instruction, a quote and
 * a map from service-provider URI to hotel code. createHotelResRequestType fills the request
 * header and POS, then createHotelReservationsType builds one HotelReservation for each
 * Accomodation among the instruction's services, numbering them from 1. Each reservation combines
 * a room stay (room types, rates, guest counts, dates and hotel code), guests built from the
 * accommodation's Person participants, a placeholder service price and guest-viewable global
 * comments. Telephones and emails come from a shared static ContactPicker; when none fits, that
 * entry is left out and a severe message is logged instead of the build failing. The class keeps
 * only static shared collaborators, so instances hold no state of their own.
 */
package com.dortanex.supplier.adapter.protea.booking.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.protea.pos.POSFactory;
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
import com.dortanex.transit._2008a.booking.SpecialInstruction;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.Affiliation;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Gender;
import com.dortanex.transit._2008a.entities.LoyaltyProgram;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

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
import org.opentravel.ota._2003._05.PersonNameType;
import org.opentravel.ota._2003._05.PreferLevelType;
import org.opentravel.ota._2003._05.ProfileType;
import org.opentravel.ota._2003._05.ProfilesType;
import org.opentravel.ota._2003._05.RateType;
import org.opentravel.ota._2003._05.ResCommonDetailType;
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

public class RequestBuilder {

	/**
	 * Maps a loyalty provider to zero or more supplier programme codes. It is loaded once for the
	 * class from the "mappings/loyaltyProgram.xml" resource through this class's class loader, and
	 * buildCustLoyalty is its only user here.
	 */
	private static SupplierConceptMapper loyaltyProgramMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/loyaltyProgram.xml", RequestBuilder.class.getClassLoader() );
	/**
	 * Chooses a person's primary telephone or email for a given usage URI and throws
	 * NoSuitableCommunicationChannelFound when none fits; every caller here catches that exception
	 * and logs it.
	 */
	private static final ContactPicker  contactPicker = ContactPickerFactory.getInstance().getContactPicker();
	private static final Logger log = Logger.getLogger(RequestBuilder.class.getName());
	/**
	 * Used by createHotelReservationsType to keep only the Accomodation services of the booking
	 * instruction.
	 */
	private static final ServiceFilter serviceFilter = ServiceFilterFactory.getInstance().getServiceFilter();

	/**
	 * Entry point. Status COMMIT and version 1.6 are fixed, while the echo token is a fresh random
	 * UUID on each call, so two requests built from the same input differ in that field.
	 * credentialInfo is read directly to build the POS, so it must not be null.
	 */
	public OTAHotelResRQ createHotelResRequestType( BookingInstruction bookingInstruction, 
													CredentialInfo credentialInfo ,
													Quote quote,
													Map<String,String> hotelCodesMap) {	
		OTAHotelResRQ req = new OTAHotelResRQ();
		req.setResStatus( TransactionActionType.COMMIT );
		req.setVersion( new BigDecimal( "1.6" ) );
		req.setEchoToken( UUID.randomUUID().toString() );
		req.setPOS( POSFactory.buildPOS( credentialInfo.getCredential() )  );
		req.setHotelReservations( createHotelReservationsType( bookingInstruction , quote, hotelCodesMap ));
		return req;
	}
	/**
	 * Guest IDs follow each participant's position in the participant list, counting non-Person
	 * entries too, so participants [Person, other entity, Person] yield guests "1" and "3". A null
	 * accommodation gives an empty ResGuestsType with a warning rather than an exception.
	 */
	public ResGuestsType createResGuestsType(Accomodation accomodation, Person travelArranger ) {
		log.log( Level.FINE, "Creating ResGuestsType" );
		ResGuestsType resGuestsType = new ResGuestsType();
		if ( accomodation!=null ) {
			Integer i = 1;
			for( Entity e : accomodation.getParticipant() ) {
				if ( e instanceof Person ) {
					resGuestsType.getResGuest().add( createResGuest( (Person) e, travelArranger, i.toString() ));
				}
				// The increment sits outside the instanceof check, which is what ties each ID to
				// list position rather than to the count of persons.
				i++;
			}
		} else {
			log.log( Level.WARNING, "No accomodations in booking instruction, unable to create ResGuestsType" );
		}
		return resGuestsType;
	}
	/**
	 * Builds the single room stay for one accommodation. Each Room facility adds a room type and a
	 * matching room rate, both keyed by the room's supplier code; other facilities are ignored,
	 * and an accommodation with no rooms still gets empty RoomTypes and RoomRates. The rate plan
	 * code comes from the quote's rate source, so every room in the stay shares one rate plan.
	 */
	public RoomStaysType.RoomStay createRoomStay(Accomodation accomodation, Quote quote,Map<String,String> hotelCodesMap) {

		RoomStaysType.RoomStay roomStay = new RoomStaysType.RoomStay();
		RoomStayType.RoomTypes roomTypes = new RoomStayType.RoomTypes();
		RoomStayType.RoomRates roomRates = new RoomStayType.RoomRates();
		for( AccomodationFacility facility : accomodation.getFacility() ) {
			if ( facility instanceof Room ) {
				Room room = (Room) facility;
				RoomTypeType roomType = new RoomTypeType();
				roomType.setRoomTypeCode( room.getSupplierCode() );

				RoomTypeType.Amenities amenities = new RoomTypeType.Amenities();
				// Each room type carries one amenity entry marked PREFERRED, with no amenity code
				// set on it.
				RoomAmenityPrefType prefType = new RoomAmenityPrefType();
				prefType.setPreferLevel( PreferLevelType.PREFERRED );
				amenities.getAmenity().add( prefType );
				roomType.setAmenities( amenities );
				roomTypes.getRoomType().add( roomType );

				RoomRateType roomRate = new RoomRateType();
				roomRate.setRatePlanCode( quote.getRateSource().getRateCode() );
				roomRate.setRoomTypeCode( room.getSupplierCode() );
				// Each Room facility books exactly one unit, so two rooms with the same supplier
				// code appear as two separate rate entries rather than one entry with two units.
				roomRate.setNumberOfUnits( 1 );
				RateType rates = new RateType();
				RateType.Rate rate = new RateType.Rate();
				TotalType totalType = new TotalType();
				// The base total carries only the ZAR currency code; no amount is set on it.
				totalType.setCurrencyCode( "ZAR" );
				rate.setBase( totalType );
				rates.getRate().add( rate );
				roomRate.setRates( rates );
				roomRates.getRoomRate().add( roomRate );
			}
		}
		roomStay.setRoomTypes( roomTypes );
		roomStay.setRoomRates( roomRates );

		// Guest counts are written straight into roomStay rather than returned.
		createGuestCounts( accomodation, roomStay );
		
		GregorianCalendar start = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime( accomodation );
		GregorianCalendar end = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCompletionTime( accomodation );
		
		String DATE_FORMAT = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		
		DateTimeSpanType dateTimeSpanType = new DateTimeSpanType();
		// Each date is formatted in its own calendar's time zone, so the written day is the
		// calendar's local day; an end at 1 AM in a zone ahead of the JVM default would otherwise
		// risk slipping to the previous day.
		sdf.setTimeZone(start.getTimeZone());
		dateTimeSpanType.setStart( sdf.format( start.getTime() ) );
		sdf.setTimeZone(end.getTimeZone());
		dateTimeSpanType.setEnd( sdf.format( end.getTime() ) );
		roomStay.setTimeSpan( dateTimeSpanType );
		
		BasicPropertyInfoType basicPropertyInfo = new BasicPropertyInfoType();
		// The service provider's URI is the lookup key; a URI absent from hotelCodesMap leaves the
		// hotel code null and raises no error.
		String uri = accomodation.getServiceProvider().getUri();
		basicPropertyInfo.setHotelCode( hotelCodesMap.get(uri) );

		roomStay.setBasicPropertyInfo( basicPropertyInfo  );
		
		return roomStay;
	}
	
	
	/**
	 * Counts adults and children through EntityCounter and adds one GuestCount per non-zero group,
	 * the adult count under code "10" and the child count under "8". Both branches fill the same
	 * GuestCountType, so 2 adults and 1 child give one list with two entries, while no adults and
	 * no children leave GuestCounts unset on the room stay. IsPerRoom is always true.
	 */
	public void createGuestCounts( Accomodation accomodation , RoomStaysType.RoomStay roomStay ) {
		
		EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
		int adultCount = entityCounter.countNumberOfPeopleByAgeGroup( accomodation, AgeGroup.ADULT);
		int childCount = entityCounter.countNumberOfPeopleByAgeGroup( accomodation, AgeGroup.CHILD);
		
		GuestCountType guestCountType = new GuestCountType();
		guestCountType.setIsPerRoom( true );//TODO take out hard coded
		
		if ( adultCount>0 ) {
			GuestCountType.GuestCount  guestCount = new GuestCountType.GuestCount();
			guestCount.setAgeQualifyingCode( "10" );
			guestCount.setCount( adultCount );
			guestCountType.getGuestCount().add( guestCount );
			// The child branch sets the same object again, so setting it in both branches keeps a
			// single GuestCounts holding both entries.
			roomStay.setGuestCounts( guestCountType );
		}
		
		if ( childCount > 0 ) {
			GuestCountType.GuestCount  guestCount = new GuestCountType.GuestCount();
			guestCount.setAgeQualifyingCode( "8" );
			guestCount.setCount( childCount );
			guestCountType.getGuestCount().add( guestCount );
			roomStay.setGuestCounts( guestCountType );
		}
		
	}

	/**
	 * Assembles one reservation from parts that are each built independently from the arguments.
	 * The id becomes the reservation's UniqueID with type "10"; quote, travel arranger and hotel
	 * code map are passed on to the room stay, guests and global info.
	 */
	public HotelReservationType createHotelReservationType( BookingInstruction bookingInstruction, Accomodation accomodation, String id, Quote quote, Person travelArranger, Map<String, String> hotelCodesMap) {
		HotelReservationType hotelReservationType = new HotelReservationType();
		hotelReservationType.setRoomStays( new RoomStaysType() );
		hotelReservationType.setUniqueID( createUniqueID( id, "10" ) );
		hotelReservationType.getRoomStays().getRoomStay().add( createRoomStay( accomodation, quote, hotelCodesMap) );
		hotelReservationType.setResGuests( createResGuestsType(accomodation, travelArranger) );
		hotelReservationType.setServices( createServicesType() );
		hotelReservationType.setResGlobalInfo( createResGlobalInfo( accomodation, bookingInstruction, travelArranger ) );
		return hotelReservationType;
	}
	/**
	 * Always yields one service with empty details and a price whose base holds only the ZAR
	 * currency, whatever the booking contains.
	 */
	public ServicesType createServicesType() {
		ServicesType services = new ServicesType();
		ServicesType.Service service = new ServicesType.Service();
		service.setServiceDetails( new ResCommonDetailType() );
		AmountType price = new AmountType();
		TotalType base = new TotalType();
		base.setCurrencyCode( "ZAR" );
		price.setBase( base );
		service.setPrice( price );
		services.getService().add( service );
		return services;
	}
	/**
	 * The first comment is a fixed block with company, order number and booker contact; after it
	 * comes one more comment for each special-instruction target URI equal to this accommodation's
	 * URI.
	 */
	public ResGlobalInfoType createResGlobalInfo(Accomodation accomodation, BookingInstruction bookingInstruction, Person travelArranger) {
		ResGlobalInfoType resGlobalInfo = new ResGlobalInfoType();
		CommentType comments = new CommentType();
		CommentType.Comment comment = new CommentType.Comment();
		comment.setGuestViewable( true );
		ObjectFactory fac = new ObjectFactory();
		FormattedTextTextType formattedText = fac.createFormattedTextTextType();
		// The finished text reads "Company: C\nOrder number: N\n" followed by the booker section,
		// for example "Booker: F S \n" plus a telephone and an email line when found.
		String commentString = "";
		commentString += "Company: " + bookingInstruction.getOrder().getCompany() + "\n";
		commentString += "Order number: " + bookingInstruction.getOrder().getOrderNumber() + "\n";
		commentString += formatContactDetailsForComment( travelArranger );
		formattedText.setValue( commentString );
		comment.getTextOrImageOrURL().add( fac.createParagraphTypeText( formattedText ));
		
		comments.getComment().add( comment );
		
		// An instruction that lists the same accommodation URI twice adds its text twice; null
		// URIs in the list are skipped before the comparison.
		for( SpecialInstruction specialInstruction : bookingInstruction.getSpecialInstruction() ) { 
			for( String serviceUri : specialInstruction.getApplicableTo() ){  
				if ( serviceUri!=null && accomodation.getUri().equals( serviceUri ) ) {
					CommentType.Comment specialInstructionComment = new CommentType.Comment();
					specialInstructionComment.setGuestViewable( true );
					FormattedTextTextType specialInstructionCommentText = fac.createFormattedTextTextType();
					String cString = specialInstruction.getText();
					specialInstructionCommentText.setValue( cString );
					specialInstructionComment.getTextOrImageOrURL().add( fac.createParagraphTypeText( specialInstructionCommentText ));
					comments.getComment().add( specialInstructionComment );
				}
			}
		}
				
		resGlobalInfo.setComments( comments );
		return resGlobalInfo;
	}
	/**
	 * Produces the booker section of the first comment. A missing first name or surname is just
	 * omitted, and the phone is country, area and local number joined with null parts dropped, so
	 * "12", null and "5678" give "125678". Either contact line is left out, with a severe log,
	 * when the picker finds nothing for the employment usage.
	 */
	private String formatContactDetailsForComment(Person person) {
		String formattedCommentString = "Booker: ";
		if ( person.getName().getFirstName()!=null ) formattedCommentString+=person.getName().getFirstName();
		if ( person.getName().getSurName()!=null ) formattedCommentString+=" "+person.getName().getSurName();
		formattedCommentString+=" \n";
		try { 
			Telephone t = (Telephone) contactPicker.pickPrimaryContact( person.getContact() , Telephone.class, "http://en.wikipedia.org/wiki/Employment" );
			String number = (t.getCountryCode()!=null?t.getCountryCode():"") + (t.getAreaCode()!=null?t.getAreaCode():"") + (t.getLocalNumber()!=null?t.getLocalNumber():"");
			formattedCommentString += "Booker contact telephone: " + number + "\n";
		}
		catch ( NoSuitableCommunicationChannelFound e ) {
			log.log( Level.SEVERE, "Person does not have suitable mobile telephone number (but SelbeZa requires it): " + person.getUri() );
		}
		try {
			EMail email = (EMail) contactPicker.pickPrimaryContact( person.getContact() , EMail.class, "http://en.wikipedia.org/wiki/Employment" );
			formattedCommentString += "Booker contact email: " + email.getAddress() + "\n";
		} catch (NoSuitableCommunicationChannelFound e) {
			log.log( Level.SEVERE, "Person does not have suitable email address (but SelbeZa requires it): " + person.getUri() );
		}
		return formattedCommentString ;
	}
	/**
	 * Filters the instruction's services down to Accomodation entries and numbers the reservations
	 * from 1 in the filter's order; the same travel arranger and quote serve all of them. With no
	 * accommodations the result is an empty HotelReservationsType.
	 */
	public HotelReservationsType createHotelReservationsType(BookingInstruction bookingInstruction, Quote quote, Map<String, String> hotelCodesMap) {
		HotelReservationsType hrt = new HotelReservationsType();
		List<Accomodation> accomodations = serviceFilter.filterByType( bookingInstruction.getServiceInformation() , Accomodation.class );
		Integer n = 1;
		Person travelArranger = bookingInstruction.getTravelArranger();
		for( Accomodation accomodation : accomodations ) {
			hrt.getHotelReservation().add( createHotelReservationType( bookingInstruction, accomodation,  n.toString() , quote, travelArranger, hotelCodesMap) );
			n++;
		}
		return hrt;
	}
	public UniqueIDType createUniqueID(String id, String type) {
		UniqueIDType uniqueID = new UniqueIDType();
		uniqueID.setID( id );
		uniqueID.setType( type );
		return uniqueID;
	}
	/**
	 * Callers here always pass "1" as the tech type.
	 */
	public TelephoneInfoType createTelephoneInfoType(String phoneNumber, String phoneTechType) {
		TelephoneInfoType telephone = new TelephoneInfoType();
		telephone.setPhoneNumber( phoneNumber );
		telephone.setPhoneTechType( phoneTechType );
		return telephone;
	}
	public EmailType createEmail(String address) {
		EmailType email = new EmailType();
		email.setValue( address );
		return email;
	}
	/**
	 * Builds one guest profile whose unique ID is the given id with type "1" and context
	 * "CrsCustomerNumber", and returns null for a null person. Name parts are added one by one
	 * when present, gender only for MALE or FEMALE (other values leave it unset), and a missing
	 * phone or email is logged and skipped.
	 */
	public ResGuestsType.ResGuest createResGuest(Person person, Person travelArranger, String id) {
		if ( person == null ) return null;
		log.log( Level.FINE, "Creating ResGuest from Person with URI: " + person.getUri() );
		ResGuestsType.ResGuest resGuest = new ResGuestsType.ResGuest();
		ProfilesType profiles = new ProfilesType();
		ProfilesType.ProfileInfo profileInfo = new ProfilesType.ProfileInfo();
		ProfileType profile = new ProfileType();
		CustomerType customer = new CustomerType();
		UniqueIDType uniqueID = createUniqueID( id, "1" );
		uniqueID.setIDContext( "CrsCustomerNumber" );
		profileInfo.setUniqueID( uniqueID );
		
		if ( person.getName() != null ) {
			PersonNameType personName = new PersonNameType();
			if ( person.getName().getTitle() != null ) {
				personName.getNamePrefix().add(person.getName().getTitle().value());
			}
			if ( person.getName().getFirstName() != null ) {
				personName.getGivenName().add(person.getName().getFirstName());
			}
			if ( person.getName().getSurName() != null ) {
				personName.setSurname( person.getName().getSurName() );
			}
			customer.setPersonName( personName );
		}
		
		if ( person.getGender() != null ) {
			if ( person.getGender().equals(Gender.MALE)) {
				customer.setGender("Male");
			} else if ( person.getGender().equals(Gender.FEMALE)) {
				customer.setGender("Female");
			}
		}
		
		try { 
			// The guest's telephone is picked for the mobile-device usage, while the guest's email
			// and all booker details use the employment usage.
			Telephone t = (Telephone) contactPicker.pickPrimaryContact( person.getContact() , Telephone.class, "http://en.wikipedia.org/wiki/Mobile_device" );
			String number = (t.getCountryCode()!=null?t.getCountryCode():"") + (t.getAreaCode()!=null?t.getAreaCode():"") + (t.getLocalNumber()!=null?t.getLocalNumber():"");
			customer.getTelephone().add( createTelephoneInfoType(number, "1") );
		} catch ( NoSuitableCommunicationChannelFound e ) {
			log.log( Level.SEVERE, "Person does not have suitable mobile telephone number (but protea requires it): " + person.getUri() );
		}
		
		try {
		EMail email = (EMail) contactPicker.pickPrimaryContact( person.getContact() , EMail.class, "http://en.wikipedia.org/wiki/Employment" );
		customer.getEmail().add( createEmail(email.getAddress()) );
		} catch (NoSuitableCommunicationChannelFound e) {
			log.log( Level.SEVERE, "Person does not have suitable email address (but protea requires it): " + person.getUri() );
		}
		
		log.log( Level.FINE , "Created ResGuest: " + stringRenderer.render( resGuest, RenderingIntent.Detail ) );
		
		// Every guest gets the travel arranger as contact person; createContactPerson reads its
		// name and contacts without a null check, so travelArranger must not be null here.
		customer.getContactPerson().add( createContactPerson( travelArranger )  );
		List<CustomerType.CustLoyalty> loyaltyProgrammes = buildCustLoyalty( person );
		// An empty list leaves CustLoyalty untouched.
		if ( loyaltyProgrammes.size()>0) {
			customer.getCustLoyalty().addAll( loyaltyProgrammes );
		}
		profile.setCustomer( customer );
		profileInfo.setProfile( profile );
		profiles.getProfileInfo().add( profileInfo );
		resGuest.setProfiles( profiles );
		return resGuest;
	}
	
	/**
	 * Only LoyaltyProgram affiliations count; others are ignored. A person with two programmes,
	 * one mapping to two supplier codes and one unmapped, gets two entries, both carrying the
	 * first programme's membership number.
	 */
	public List<CustomerType.CustLoyalty> buildCustLoyalty( Person participant ) {
		List<CustomerType.CustLoyalty> loyalty = new ArrayList<CustomerType.CustLoyalty>();
		for( Affiliation affiliation : participant.getAffiliation() ) {
			if ( affiliation instanceof LoyaltyProgram ) {
				LoyaltyProgram lp = (LoyaltyProgram) affiliation;
				// A null result means the provider has no mapping, and that affiliation is
				// skipped. Each mapped code produces one CustLoyalty carrying the same membership
				// number and that code as its programme ID.
				Collection<String> ttCodes = loyaltyProgramMapper.mapToSupplierDomain( new String[] {lp.getProvider()} );
				if ( ttCodes!=null ) {
					// one loyalty entry per mapped supplier code
					for( String code : ttCodes ) {
						CustomerType.CustLoyalty custLoyalty = new CustomerType.CustLoyalty();
						custLoyalty.setProgramID( code );
						custLoyalty.setMembershipID( lp.getLoyaltyNumber() );
						loyalty.add( custLoyalty );
					}
				}
			}
		}
		return loyalty;
	}
	/**
	 * Same name and contact logic as for a guest, except that the telephone is picked for the
	 * employment usage rather than the mobile-device one.
	 */
	private ContactPersonType createContactPerson(Person travelArranger ) {
		ContactPersonType contactPerson = new ContactPersonType();

		if ( travelArranger.getName() != null ) {
			PersonNameType personName = new PersonNameType();
			if ( travelArranger.getName().getTitle() != null ) {
				personName.getNamePrefix().add(travelArranger.getName().getTitle().value());
			}
			if ( travelArranger.getName().getFirstName() != null ) {
				personName.getGivenName().add(travelArranger.getName().getFirstName());
			}
			if ( travelArranger.getName().getSurName() != null ) {
				personName.setSurname( travelArranger.getName().getSurName() );
			}
			contactPerson.setPersonName( personName );
		}
		
		try { 
			Telephone t = (Telephone) contactPicker.pickPrimaryContact( travelArranger.getContact() , Telephone.class, "http://en.wikipedia.org/wiki/Employment" );
			String number = (t.getCountryCode()!=null?t.getCountryCode():"") + (t.getAreaCode()!=null?t.getAreaCode():"") + (t.getLocalNumber()!=null?t.getLocalNumber():"");
			contactPerson.getTelephone().add( createTelephoneInfoType(number, "1") );
		} catch ( NoSuitableCommunicationChannelFound e ) {
			log.log( Level.SEVERE, "Person does not have suitable mobile telephone number (but Protea requires it): " + travelArranger.getUri() );
		}
		try {
			EMail email = (EMail) contactPicker.pickPrimaryContact( travelArranger.getContact() , EMail.class, "http://en.wikipedia.org/wiki/Employment" );
			contactPerson.getEmail().add( createEmail(email.getAddress()) );
		} catch (NoSuitableCommunicationChannelFound e) {
			log.log( Level.SEVERE, "Person does not have suitable email address (but Protea requires it): " + travelArranger.getUri() );
		}
		return contactPerson;
	}
	
	/**
	 * Renders objects as String for the FINE log in createResGuest. Although it is declared after
	 * the methods, static initializers run during class initialization, before any method can be
	 * called, so it is set before first use.
	 */
	private static ObjectRenderer<String> stringRenderer;
	static {
		// Any failure while getting the renderer is rethrown unchecked, which makes class
		// initialization fail and leaves the class unusable.
		try {
			stringRenderer = ObjectRendererFactory.getInstance(String.class).getObjectRenderer();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} 
	}	
}
