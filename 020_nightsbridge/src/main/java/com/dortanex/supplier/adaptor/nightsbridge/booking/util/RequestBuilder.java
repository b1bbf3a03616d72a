package com.dortanex.supplier.adaptor.nightsbridge.booking.util;

import com.dortanex.integration.supplier.nightsbridge.parser.BookingRQ;
import com.dortanex.integration.supplier.nightsbridge.parser.CreditCard;
import com.dortanex.integration.supplier.nightsbridge.parser.RoomAllocation;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adaptor.nightsbridge.credentials.CredentialParser;
import com.dortanex.supplier.adaptor.nightsbridge.util.CommonFuntions;
import com.dortanex.transIT.tools.time.InvalidTimePointException;
import com.dortanex.transIT.tools.time.TimeframeUtilityFactory;
import com.dortanex.transIT.tools.time.UnsupportedTimepointException;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.PaymentMechanism;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Map;

public class RequestBuilder {

	public BookingRQ createBookingRequest(BookingInstruction bi, Quote quote, Map<String,String> idsMap, CredentialInfo supplier_credentials) throws UnsupportedTimepointException, InvalidTimePointException {
		
		BookingRQ brq = new BookingRQ(); 
		
		//verify that the booking instruction holds exactly one accommodation service
		if (bi.getServiceInformation().size() > 1 ||!(bi.getServiceInformation().get(0) instanceof Accomodation)) {
			// An empty service list fails at get(0) with IndexOutOfBoundsException before this
			// message, so only a list of exactly one Accomodation passes.
			throw new RuntimeException( "The http://www.nightsbridge.co.za adapter only supports the booking of 1 accommodation service at a time.");
		}
		Accomodation roomAllocated = (Accomodation)bi.getServiceInformation().get(0);
		RoomAllocation rA = new RoomAllocation();
		
		ArrayList<RoomAllocation> roomsOnday; 

		//create arraylist<Room allocation> which will hold all your rooms allocations for this 1 room stay. 

		roomsOnday = new ArrayList<RoomAllocation>();

		//get the id of the rate that was quoted
		String rateCode = quote.getRateSource().getRateCode();

		//populate your roomAllocation object (rA)
		rA.setRateid(Integer.parseInt(rateCode.split(":")[1]));
		
		// Index 0 holds adults, 1 and 2 the two child bands; only those three counts reach the
		// request.
		int adultsChildrenAndInfants[] = CommonFuntions.getParticipantsCount(roomAllocated.getParticipant());
		rA.setAdults(adultsChildrenAndInfants[0]);
		rA.setChild1(adultsChildrenAndInfants[1]);
		rA.setChild2(adultsChildrenAndInfants[2]);

		//add the populated roomAllocation to your roomsOnday arrayList
		roomsOnday.add(rA);


		//Set the roomtypes variable in the BookingRQ
		brq.setRoomtypes(roomsOnday);

		// The provider URI must be a key in idsMap; a missing key gives null and parseInt throws
		// NumberFormatException.
		brq.setBbid(Integer.parseInt(idsMap.get(roomAllocated.getServiceProvider().getUri())));

		brq.setCredentials(CredentialParser.getCredentials(supplier_credentials));

		// Resolve the stay dates required


		//the time frame of the accommodation is expected to be a BoundedTimeFrame
		BoundedTimeFrame bTm = (BoundedTimeFrame)roomAllocated.getTimeFrame();
		//now we can get the comence and complete;

		
		DatePoint commence_time = (DatePoint)bTm.getCommence();
		// Both ends must be DatePoint inside a BoundedTimeFrame, or the casts throw
		// ClassCastException.
		DatePoint complete_time = (DatePoint)bTm.getComplete();

		//set the start date
		brq.setStartdate(CommonFuntions.XMLGregorianCalendarToString(commence_time.getDate()));

		//set the end date
		brq.setEnddate(CommonFuntions.XMLGregorianCalendarToString(complete_time.getDate()));

		//now set the Person Object

		brq.setFirstname(((Person)bi.getServiceInformation().get(0).getParticipant().get(0)).getName().getFirstName());
		brq.setSurname(((Person)bi.getServiceInformation().get(0).getParticipant().get(0)).getName().getSurName());
		// The lead guest is the first participant of the single service and must be a Person with
		// a title, or a cast or null title fails here.
		brq.setTitle(((Person)bi.getServiceInformation().get(0).getParticipant().get(0)).getName().getTitle().value());

		//set the phone number and email record.
		for(int k = 0; k < bi.getTravelArranger().getContact().size(); k++){
			// When several e-mails or telephones are present, the last one in the list wins, as
			// each match overwrites the earlier value.
			Object obj = bi.getTravelArranger().getContact().get(k);
			if(obj instanceof EMail){
				EMail temp = (EMail)obj;

				brq.setEmail(temp.getAddress());
			}
			else if(obj instanceof Telephone){
				Telephone temp = (Telephone)obj;
				String phoneno = "";
				if(temp.getCountryCode() != null && !temp.getCountryCode().equals("")){
				 phoneno += temp.getCountryCode() + " ";
				}
				if(temp.getAreaCode() != null && !temp.getAreaCode().equals("")){
					phoneno += temp.getAreaCode() + " ";
				}
				// Empty country and area codes are dropped with their space, so "27", "21",
				// "5551234" gives "27 21 5551234" and only a local number gives it alone.
				phoneno += temp.getLocalNumber();
				brq.setPhoneno(phoneno);
			}
		}

		//set the credit card
		
		brq.setCreditCard(this.createCreditCard(bi.getGuaranteeMechanism()));

		return brq;
	}

	/**
	 * Create and populate an object representation of a Nightsbridge
	 * CreditCard
	 * 
	 * @param guaranteeMechanism
	 *            The guarantee mechanism used to create the NbCreditCard object
	 * @return The populated nbCreditCard, <code>null</code> if the guarantee
	 *         mechanism is not of the supported type
	 * @throws UnsupportedTimepointException
	 *             Thrown when the credit card expiry date cannot be resolved
	 * @throws InvalidTimePointException
	 *             Thrown when the credit card expiry date is invalid
	 */
	public CreditCard createCreditCard(final PaymentMechanism guaranteeMechanism)
			throws UnsupportedTimepointException, InvalidTimePointException {
		if (guaranteeMechanism instanceof Card) {
			final Card creditCard = (Card) guaranteeMechanism;
			// Format expiry date
			final GregorianCalendar exceptionCal = TimeframeUtilityFactory.getInstance().getTimeframeUtility()
					.resolveTimePoint(creditCard.getValidityPeriod().getComplete());
			// Two-digit month and year, for example a validity end in March 2027 gives "03/27".
			final String expiry = new SimpleDateFormat("MM/yy").format(exceptionCal.getTime());
			// Create credit card data
			final CreditCard nbCard = new CreditCard();
			nbCard.setCardHolder(creditCard.getCardHolderName());
			nbCard.setCardNumber(creditCard.getNumber());
			nbCard.setCardType(this.mapToCardType(creditCard.getIssuer()));
			nbCard.setCvc(creditCard.getSeriesCode());
			nbCard.setExpiry(expiry);
			return nbCard;
		} else {
			// Any guarantee that is not a Card yields null, so the request then carries no card at
			// all.
			return null;
		}
	}

	private String mapToCardType(String transITCardIssuer) {
		Collection<String> cardMapping = cardMapper.mapToSupplierDomain(transITCardIssuer);
		if(cardMapping==null||cardMapping.isEmpty()) {
			// An issuer with no mapping stops the whole booking rather than sending an unknown
			// card type.
			throw new RuntimeException("Unknown card issuer: "+transITCardIssuer);
		}
		// Only the first mapped value is used when the mapping gives several.
		String mapped = cardMapping.iterator().next();
		if(mapped==null) {
			throw new RuntimeException("Failed to map card issuer "+transITCardIssuer+" to NightBridge types.");
		}
		return mapped;
	}

	/**
	 * Loaded once when the class is initialised; a missing or unreadable mapping file surfaces on
	 * first use of RequestBuilder, not per booking.
	 */
	private static final SupplierConceptMapper cardMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/cardTypes.xml", RequestBuilder.class.getClassLoader());

}
