/*
 * Builds the supplier's CreateBookingRequest from a booking instruction and its quote, for exactly
 * one accommodation service. createBookingRequest is the entry point: it fills room, rate, guest
 * counts, reference and stay dates itself, then hands guest, contacts, comments, loyalty lines and
 * card payment to the other public methods, which can also be called on their own. Guest and
 * contacts both take the first canonical Person among the accommodation's participants. Every
 * method relies on static helpers set up at class load: the entity counter, contact picker,
 * loyalty mapper and card issuer map, and the class cannot initialise without the card issuer map.
 */
package com.dortanex.supplier.adapter.hconnect.booking.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transIT.tools.contact.NoSuitableCommunicationChannelFound;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.core.entity.NameUtilities;
import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transIT.tools.time.TimeframeUtilityFactory;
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
import com.dortanex.transit._2008a.entities.LoyaltyProgram;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.PaymentMechanism;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.hsolutions.hconnect.Comments;
import za.co.hsolutions.hconnect.Contacts;
import za.co.hsolutions.hconnect.CreateBookingRequest;
import za.co.hsolutions.hconnect.Creditcard;
import za.co.hsolutions.hconnect.Email;
import za.co.hsolutions.hconnect.Guest;
import za.co.hsolutions.hconnect.Guestcount;
import za.co.hsolutions.hconnect.Payment;
import za.co.hsolutions.hconnect.Phone;
import za.co.hsolutions.hconnect.Reference;

/**
 * Holds no instance state; each method reads only its arguments and the static helpers declared at
 * the bottom, so one instance can build any number of requests.
 */
public class RequestBuilder {

	/**
	 * Throws RuntimeException unless the instruction has exactly one service and that service is
	 * an Accomodation. Fields whose sources are missing are left unset, e.g. the rate stays unset
	 * when the quote or its rate source is null.
	 */
	public CreateBookingRequest createBookingRequest(BookingInstruction bookingInstruction, 
			Quote quote, Map<String, String> hotelCodesMap) {

		CreateBookingRequest req = new CreateBookingRequest();

		if (bookingInstruction.getServiceInformation().size() == 1
				&& bookingInstruction.getServiceInformation().get(0) instanceof Accomodation) {

			Accomodation accomodation = (Accomodation) bookingInstruction.getServiceInformation().get(0);

			// Null when no Room facility carries a non-empty supplier code; see getRoomCode.
			req.setRoom( getRoomCode(accomodation));
			if( quote != null 
					&& quote.getRateSource() != null) {
				
				req.setRate( quote.getRateSource().getRateCode());
			} 
			
			// Two guest-count entries are always sent, adult first and child second, each under
			// its own fixed code, and an entry is added even when its count is zero.
			Guestcount guestCount = new Guestcount();
			guestCount.setCode(10);
			guestCount.setCount( this.entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.ADULT));
			
			Guestcount guestCountChild = new Guestcount();			
			guestCountChild.setCode(8);
			guestCountChild.setCount( this.entityCounter.countNumberOfPeopleByAgeGroup(accomodation, AgeGroup.CHILD));			
			
			List<Guestcount> guestCountList = new ArrayList<Guestcount>();
			guestCountList.add(guestCount);
			guestCountList.add(guestCountChild);
			
			req.setGuestcounts(guestCountList);

			Reference reference = new Reference();
			// The client's order number becomes the request's reference number.
			reference.setNumber( bookingInstruction.getOrder().getOrderNumber());
			req.setReference(reference);
			
			// Stay start and end come from the accommodation's service timeframe as calendars.
			GregorianCalendar start = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(accomodation);
			GregorianCalendar end = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCompletionTime(accomodation);

			// The pattern keeps only the day, and each date is printed in its own calendar's time
			// zone, so a start late at night in a zone ahead of the server keeps its local day.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			sdf.setTimeZone(start.getTimeZone());
			if( start.getTime() != null)
				req.setArrival(sdf.format(start.getTime()));
			
			// Reset before formatting the end, whose zone can differ from the start's.
			sdf.setTimeZone(end.getTimeZone());
			if( end.getTime() != null)
				req.setDeparture(sdf.format(end.getTime()));
			
			// One room is always requested.
			req.setRoomallocation(1);
			
			// Guest and contacts are both null when the accommodation has no Person participant.
			req.setGuest( createGuest(accomodation));
			
			req.setContacts( createContact(accomodation));

			// Comments must be set before addLoyaltyInformation runs, because that method appends
			// to the existing public list; swapping the two calls would let setComments replace
			// the loyalty lines.
			req.setComments(createComments(bookingInstruction, accomodation));

			addLoyaltyInformation(req, accomodation);
			
			logger.info("This is the guarantee " + bookingInstruction.getGuaranteeMechanism());
			
			//create payment
			if( bookingInstruction.getGuaranteeMechanism() != null) {
				// Only reached when a guarantee is present; createPayment treats it as a Card.
				Payment cardPayment = createPayment(bookingInstruction.getGuaranteeMechanism());
				
				logger.info("This is the card payment: " + cardPayment);
				
				if( cardPayment != null) {
					req.setPayment(cardPayment);				
				}
			}
		}
		else
			throw new RuntimeException("The http://hconnect.hsolutions.co.za adapter only supports the booking of 1 accommodation service at a time.");

		return req;
	}

	/**
	 * Casts the guarantee to Card, so any other PaymentMechanism fails with ClassCastException.
	 * Each card field is copied only when present; the issuer is translated through the card
	 * issuer map and the first mapped value is taken, so an issuer that maps to an empty
	 * collection makes next() throw NoSuchElementException.
	 */
	public Payment createPayment(PaymentMechanism guaranteeMechanism) {
		Payment cardGuarantee = new Payment();
		Card card = (Card) guaranteeMechanism;
		Creditcard creditcard = new Creditcard();		
		// Attached first, so the lines below write through getCreditcard() into this same object.
		cardGuarantee.setCreditcard(creditcard);

		if( card.getCardHolderName() != null)
			cardGuarantee.getCreditcard().setHolder(card.getCardHolderName());

		if( card.getIssuer() != null)
			cardGuarantee.getCreditcard().setType( cardIssuerMap.get(String.class, card.getIssuer()).iterator().next());

		if( card.getNumber() != null) {
			cardGuarantee.getCreditcard().setNumber(card.getNumber());
		}

		if( card.getValidityPeriod() != null
				&& card.getValidityPeriod().getComplete() != null) {
			try {
				// The validity end is resolved to a calendar and rendered as two-digit month,
				// slash, four-digit year in the JVM default time zone, unlike the stay dates; any
				// failure while resolving or formatting is rethrown as RuntimeException.
				GregorianCalendar expiryDate = TimeframeUtilityFactory.getInstance().getTimeframeUtility().resolveTimePoint(card.getValidityPeriod().getComplete());
				String format = new SimpleDateFormat("MM/yyyy").format(expiryDate.getTime());
				cardGuarantee.getCreditcard().setExpiry(format);
			}
			catch (Exception e) {
				throw new RuntimeException("Error occurred setting the expiry date for the card guarantee: ", e);
			}
		}

		return cardGuarantee;
	}

	/**
	 * Does nothing unless the service provider belongs to a parent with a URI; that URI is passed
	 * to the loyalty mapper together with each program's provider. For each named canonical
	 * Person, every LoyaltyProgram affiliation whose pair maps to a supplier code adds one public
	 * comment line, e.g. mapped code X gives "X loyalty number for <rendered name>: <number>",
	 * while unmapped programs add nothing.
	 */
	public void addLoyaltyInformation( CreateBookingRequest req, Accomodation accomodation) {
		if( accomodation.getServiceProvider() != null 
				&& accomodation.getServiceProvider().getPartOf() != null
				&& accomodation.getServiceProvider().getPartOf().getUri() != null) {
			Comments comments = req.getComments();

			// Creates and attaches a Comments object when none was set, so the lines below always
			// have a list to add to.
			if( comments == null) {
				comments = new Comments();
				req.setComments(comments);
			}

			Set<Person> participants = entityCounter.getCanonicalEntities(accomodation.getParticipant(), Person.class);
			for( Person person : participants) {

				if (person.getName() != null) {
					for( Affiliation affiliation : person.getAffiliation()) {
						if( affiliation instanceof LoyaltyProgram) {
							LoyaltyProgram lp = (LoyaltyProgram) affiliation;

							//add loyalty number in the comments passed to the hotel 
							Collection<String> ttCodes = loyaltyProgramMapper.mapToSupplierDomain(
									new String[] { 	lp.getProvider(), accomodation.getServiceProvider() != null
									&& accomodation.getServiceProvider().getPartOf() != null ? 
											accomodation.getServiceProvider().getPartOf().getUri() : null } );

							// When several codes are returned, only the first one the iterator
							// yields is used.
							if( ttCodes != null 
									&& !ttCodes.isEmpty() )  {
								comments.getPublic().add( ttCodes.iterator().next() + " loyalty number for "+ NameUtilities.renderName( person )+": " + lp.getLoyaltyNumber() );	
							}
						}
					}	
				}
			}
		}
	}

	/**
	 * Collects the text of every special instruction that lists this accommodation's URI among its
	 * targets; an instruction listing the URI twice adds its text twice.
	 */
	public Comments createComments( BookingInstruction bookingInstruction, Accomodation accomodation) {
		Comments comments = new Comments();

		List<String> instructions = new ArrayList<String>(); 
		for( SpecialInstruction specialInstruction : bookingInstruction.getSpecialInstruction()) {
			for( String serviceUri : specialInstruction.getApplicableTo() ) {
				// Null targets are skipped, but accommodation.getUri() itself must be non-null or
				// equals throws.
				if( serviceUri != null
						&& accomodation.getUri().equals(serviceUri) ) {
					instructions.add(specialInstruction.getText());
				}
			}
		}
		
		// An empty list is replaced by a single "none" entry, so the public comments always hold
		// at least one line.
		if (instructions.size() == 0) {
			instructions.add("none");
			
		}
		
		// For this one company URI a survey link is always added to the public comments; a null
		// company adds no link.
		if ("http://www.nedbank.com".equals(bookingInstruction.getOrder().getCompany())) {
			instructions.add("https://travel-forms.example/forms/guest-survey/");
			
		}
		
		// The private list always holds one empty string.
		List<String> stringListPrivate = new ArrayList<String>();
		stringListPrivate.add("");
		comments.setPrivate(stringListPrivate);
		comments.setPublic(instructions);

		if( comments.getPublic().isEmpty() && comments.getPrivate().isEmpty()) {
			return null;
		}

		return comments;
	}

	/**
	 * Uses the first Person the canonical set's iterator returns, so with several participants the
	 * choice follows that set's order. Returns null when there is no Person participant, and a
	 * Guest without names or title when the person has no name.
	 */
	public Guest createGuest( Accomodation accomodation) {
		Set<Person> participants =  entityCounter.getCanonicalEntities(accomodation.getParticipant(), Person.class);

		if( participants.size() > 0 ) {
			Person participant = participants.iterator().next();
			Guest guest = new Guest();

			if( participant.getName() != null) {
				
				if( participant.getName().getTitle() != null) {
					// The title is sent as its value() string in upper case.
					guest.setTitle( participant.getName().getTitle().value().toUpperCase());	
				}				
				
				guest.setFirstname( participant.getName().getFirstName());
				guest.setLastname( participant.getName().getSurName());
			}
			return guest;
		}

		return null;
	}

	/**
	 * Takes the first element of a fresh getCanonicalEntities call, as createGuest does, so guest
	 * and contact match as long as both calls return the same order.
	 */
	public Contacts createContact( Accomodation accomodation) {
		Set<Person> participants =  entityCounter.getCanonicalEntities(accomodation.getParticipant(), Person.class);
		
		//only support the creation of a single contact
		if( participants.size() > 0 ) {
			Person participant = participants.iterator().next();

			return createContact( participant);
		}

		return null;
	}

	/**
	 * Either list may be null when the picker finds no channel of that kind.
	 */
	private Contacts createContact( Person participant) {
		Contacts contact = new Contacts();

		contact.setPhones( createPhones( participant));
		contact.setEmails( createEmails(participant));

		return contact;
	}

	
	//preference to employer email address
	public List<Email> createEmails(Person participant) {
		// Holds at most one address; an empty result is returned as null rather than as an empty
		// list.
		List<Email> emails = new ArrayList<Email>();

		try {
			// A missing email raises NoSuitableCommunicationChannelFound, which is logged and
			// skipped rather than failing the booking.
			EMail email = (EMail) contactPicker.pickPrimaryContact(participant.getContact(), EMail.class, 
					"http://en.wikipedia.org/wiki/Employment");

			Email email1 = new Email();
			email1.setType(Email.Type.EMAIL);
			email1.setAddress(email.getAddress());

			emails.add(email1);
		} catch (NoSuitableCommunicationChannelFound e) {
			logger.log( Level.INFO, "Person does not have an email address: " + participant.getUri());
		}
		
		if( emails.size() > 0) {
			return emails;
		}

		return null;
	}
	
	/**
	 * Looks up a mobile and then a work telephone independently, so the list holds zero, one or
	 * two entries in that order and is returned as null when both are missing. A missing mobile is
	 * logged at SEVERE, a missing work number only at INFO.
	 */
	public List<Phone> createPhones(Person participant) {

		List<Phone> phones = new ArrayList<Phone>();

		try {
			Telephone t = (Telephone)  contactPicker.pickPrimaryContact(participant.getContact(), Telephone.class, 
					"http://en.wikipedia.org/wiki/Mobile_device");

			// The parts are joined without separators and null parts become empty, e.g. country
			// "27", no area code and local "123" give "27123".
			String number = (t.getCountryCode() != null ? t.getCountryCode() : "" )
					+ (t.getAreaCode() != null ? t.getAreaCode() : "")
					+ (t.getLocalNumber() != null ? t.getLocalNumber() : "");
			
			Phone phone = new Phone();
			phone.setType(Phone.Type.MOBILE);
			phone.setNumber(number);

			phones.add(phone);

		} catch (NoSuitableCommunicationChannelFound e) {
			logger.log( Level.SEVERE, "Person does not have mobile telephone number: " + participant.getUri());
		}

		try {
			Telephone t = (Telephone)  contactPicker.pickPrimaryContact(participant.getContact(), Telephone.class, 
					"http://en.wikipedia.org/wiki/Employment");

			String number = (t.getCountryCode() != null ? t.getCountryCode() : "" )
					+ (t.getAreaCode() != null ? t.getAreaCode() : "")
					+ (t.getLocalNumber() != null ? t.getLocalNumber() : "");

			Phone phone = new Phone();
			phone.setType(Phone.Type.PHONE);
			phone.setNumber(number);

			phones.add(phone);

		} catch (NoSuitableCommunicationChannelFound e) {
			logger.log( Level.INFO, "Person does not have work telephone number: " + participant.getUri());
		}

		if (phones.size() > 0) {
			return phones;
		}	

		return null;
	}

	/**
	 * Returns the supplier code of the first Room facility, in facility order, whose code is
	 * neither null nor empty; other facility types and blank codes are passed over, and null means
	 * none qualified.
	 */
	public String getRoomCode( Accomodation accomodation) {
		
		for ( AccomodationFacility facility : accomodation.getFacility()) {
			if (facility instanceof Room) {
				if( facility.getSupplierCode() != null
						&& !facility.getSupplierCode().equals("")) {
					return facility.getSupplierCode();
				}
			}
		}
		
		return null;
	}
	
	///////////////////////////////////////
	// Class Variables
	///////////////////////////////////////
	private static SupplierConceptMapper loyaltyProgramMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/loyaltyProgram.xml", RequestBuilder.class.getClassLoader() );
	
	/**
	 * Created once at class load and shared by every instance and every call.
	 */
	private final static ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();
	private final static EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();

	private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());

	/**
	 * Set by the static block below; without it createPayment cannot translate card issuers.
	 */
	private static ObjectMap cardIssuerMap = null;
	
	static {
		try {
			// Read from the classpath; getResourceAsStream yields null when the resource is
			// missing.
			cardIssuerMap = ObjectMapFactory.getInstance().createObjectMap( RequestBuilder.class.getClassLoader().getResourceAsStream("mappings/cardIssuerMapping.xml"), null);
		}
		catch (Exception e) {
			// Thrown from a static initialiser, so the first use of the class fails with
			// ExceptionInInitializerError and the class stays unusable.
			throw new RuntimeException("Couldn't load the card issuer map", e);
		}
	}
	
}
