/*
 * Turns a booking instruction, a quote, login credentials, the traveller's existing itineraries
 * and a map from location URI to supplier location code into a supplier NewQuoteBooking request.
 * createBookingRequest sets the login info and hands off to createRequestData. createRequestData
 * fills in the other fields only when the first service is a VehicleHire; otherwise the request
 * holds just the login info. Helpers build the renter, contact, flight details, rental day count
 * and date strings, and set empty strings or zeros for fields this adapter never fills. All
 * members are static and share only the logger.
 */
package com.dortanex.supplier.adapter.firstcar.booking.util;

import com.dortanex.supplier.adapter.firstcar.util.BookingLoginInfoFactory;
import com.dortanex.transIT.tools.identifiers.industry.IndustryIdentifierUtility;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.LegalDocument;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

import za.co.nordalix.booking.Contact;
import za.co.nordalix.booking.NewQuoteBooking;
import za.co.nordalix.booking.Renter;

/**
 * The RequestBuilder class builds a {@link NewQuoteBooking} (be it for
 * reservation as quotation) from various TIX related domain objects.
 *
 */
public class RequestBuilder {
	
	public static NewQuoteBooking createBookingRequest(
			BookingInstruction bookingInstruction, Quote quote,CredentialInfo credentialInfo, List<Itinerary> existingItineraries,Map<String, String> supplierCodesForLocation) {
		
		// The login info is set here, before any other field, so it is present even when no
		// vehicle hire is found.
		NewQuoteBooking newQuoteBookingRequest = new NewQuoteBooking();
		newQuoteBookingRequest.setLoginInfo(BookingLoginInfoFactory
				.buildLogInfo(credentialInfo.getCredential()));
		createRequestData(newQuoteBookingRequest, bookingInstruction, quote, existingItineraries,supplierCodesForLocation);
		return newQuoteBookingRequest;
	}
	
	private static NewQuoteBooking createRequestData(NewQuoteBooking newQuoteBooking,
			BookingInstruction bookingInstruction, Quote quote,List<Itinerary> existingItineraries, Map<String, String> supplierCodesForLocation) {
		// Only the first service is read; any services after it are ignored.
		if ((bookingInstruction.getServiceInformation() != null)
				&& (bookingInstruction.getServiceInformation().size() > 0 && (bookingInstruction
						.getServiceInformation().get(0) instanceof VehicleHire))) {

			VehicleHire vehicleHire = (VehicleHire) bookingInstruction
					.getServiceInformation().get(0);
			if (vehicleHire != null) {
				// An empty existing reservation number marks this as a new booking.
				newQuoteBooking.setExistingResNo(new String());
				// The casts need a BoundedTimeFrame whose commence and complete points are
				// DateTimePoints; any other shape throws ClassCastException.
				BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame) vehicleHire
						.getTimeFrame();
				DateTimePoint bookingCommenceDate = (DateTimePoint) boundedTimeFrame
						.getCommence();
				DateTimePoint bookingEndDate = (DateTimePoint) boundedTimeFrame.getComplete();
				XMLGregorianCalendar pickUP = bookingCommenceDate.getDateTime();
				XMLGregorianCalendar dropOff=bookingEndDate.getDateTime();
				calculateDaysBetweenDropOffAndPickUPDates(newQuoteBooking, pickUP, dropOff);
				//set the pick up date and time
				newQuoteBooking.setPickupDateTime(toFirstCarDateFormat(pickUP));
				//set the pickup supplier code
				String from=supplierCodesForLocation.get(vehicleHire.getFrom().getUri());
				newQuoteBooking.setPickupLocation(from);
				//set the drop off time
				newQuoteBooking.setDropoffDateTime(toFirstCarDateFormat(dropOff));
				//set the dropoff supplier code
				String to=supplierCodesForLocation.get(vehicleHire.getTo().getUri());
				newQuoteBooking.setDropoffLocation(to);
				Car car = (Car) vehicleHire.getVehicle();
				// Each identifier under the car-group scheme overwrites the last, so the last
				// match wins; with no match the car group stays unset.
				for (IndustryIdentifier identifier : car.getClazz().getIndustryIdentifier()) {
					if (identifier.getIdentificationScheme().equals("http://www.dortanex.com/car_group")) {
						newQuoteBooking.setCarGroup(identifier.getIdentifier());
					}
				}
				//set the rate code
				newQuoteBooking.setPACKAGE(quote.getRateSource().getRateCode());
				// The first participant is cast to Person and becomes the renter.
				Person participant = (Person) vehicleHire.getParticipant().get(0);
				newQuoteBooking.setRenter(createRenter(participant));
				newQuoteBooking.setContact(createContact(bookingInstruction.getTravelArranger()));
				//if there is an order then we pull out its order number
				if(bookingInstruction.getOrder() != null){
					newQuoteBooking.setOrderNumber(bookingInstruction.getOrder().getOrderNumber());
				}
				// Flight details are matched against the drop-off location code, so the map lookup
				// for the hire's destination must succeed for a flight to match.
				createAirlineCodeAndFlightNumber(newQuoteBooking,bookingInstruction, existingItineraries, supplierCodesForLocation);
				createDeliveryDetails(newQuoteBooking);
				createCollectionDetails(newQuoteBooking);
				createOtherDetails(newQuoteBooking);
				// Fixed defaults: no cross-border travel, no extra drivers, no child seats, zero
				// young-driver age and an empty tourism radio field.
				newQuoteBooking.setCrossBorder("NONE");
				newQuoteBooking.setAdditionaldrivers("0");
				newQuoteBooking.setChildseatNumber(BigInteger.ZERO);
				newQuoteBooking.setYoungDriverAge(BigInteger.ZERO);
				newQuoteBooking.setTourismRadio(new String());
			}
		}
		return newQuoteBooking;
	}
    private static Contact createContact(Person travelArranger)
    {
    	Contact contact=new Contact();
    	if(travelArranger!=null)
    	{
    		if(travelArranger.getName()!=null)
    		{
    		    // The name is first name, a space, then surname.
    		    String constructedName = null;
    		    if(travelArranger.getName().getFirstName() != null){
    		    	constructedName = travelArranger.getName().getFirstName();
    		    }
    		    if(travelArranger.getName().getSurName() != null){
    		    	constructedName= constructedName+" "+travelArranger.getName().getSurName();
    		    }
       			contact.setContactPerson(constructedName);
    		}
    		if(travelArranger.getContact()!=null && (!travelArranger.getContact().isEmpty()))
    		{
        		// Channels are scanned in order, so the last telephone and the last e-mail found
        		// overwrite earlier ones.
        		for(CommunicationChannel communicationChannel:(List<CommunicationChannel>) (List) travelArranger.getContact() )
        		{
        			if(communicationChannel instanceof Telephone)
        			{
        				Telephone telephone=(Telephone)communicationChannel;
        				if(telephone.getAreaCode()!=null)
        				{
        					// With an area code the number reads area code, a space, then local
        					// number; otherwise the local number alone.
        					contact.setContacttel(telephone.getAreaCode()+" "+telephone.getLocalNumber());
        				}
        				else
        				{
        					contact.setContacttel(telephone.getLocalNumber());
        				}
        				
        			}
        			else if(communicationChannel instanceof EMail)
        			{
        				EMail eMail=(EMail)communicationChannel;
        				contact.setContactemail(eMail.getAddress());
        			}
        		}
    		}
    	
    	}
    	return contact;
    }
    private static void createOtherDetails(NewQuoteBooking newQuoteBooking)
    {
    	newQuoteBooking.setOther(new String());
    }
	/*
	 * Calculation of days between
	 * 
	 */
	public static void calculateDaysBetweenDropOffAndPickUPDates(
			NewQuoteBooking newQuoteBooking, 
			XMLGregorianCalendar pickUp,
			XMLGregorianCalendar dropOff) {

		try {
			// The difference is the drop-off instant minus the pick-up instant, in milliseconds.
			Long timeDifferenceMilliseconds = (dropOff.toGregorianCalendar().getTimeInMillis() - pickUp.toGregorianCalendar().getTimeInMillis());
			// 8.64E07 milliseconds in a day
			BigDecimal daysBetween = new BigDecimal(timeDifferenceMilliseconds.doubleValue() / 8.64E07);
			// A span under one day plus two seconds is truncated to whole days, then raised to at
			// least one. For example, 20 hours gives 0.83, which truncates to 0 and becomes 1.
			// Exactly 24 hours gives 1.
			if (timeDifferenceMilliseconds < 86402000L) {
				newQuoteBooking.setDaysBetween(daysBetween.toBigInteger());
				if (newQuoteBooking.getDaysBetween().compareTo(
						BigInteger.ONE) == -1) {
					newQuoteBooking.setDaysBetween(newQuoteBooking
							.getDaysBetween().add(BigInteger.ONE));
				}
			} else {
				// Longer spans round up to the next whole day. For example, 25 hours gives 1.04,
				// which becomes 2, while 48 hours stays 2.
				newQuoteBooking.setDaysBetween(daysBetween.setScale(0, RoundingMode.CEILING).toBigInteger());
			}
		} catch (Exception e) {
			// On failure the error is logged and daysBetween is left as it was.
			logger.log(Level.SEVERE, "There was a problem calculating the days between.",
					e);
		}
	}
	
	
	private static void createCollectionDetails(NewQuoteBooking newQuoteBooking)
	{
		newQuoteBooking.setCollection(new String());
	}
	private static void createDeliveryDetails(NewQuoteBooking newQuoteBooking)
	{
		newQuoteBooking.setDelivery(new String());
	}
	
	private static void createAirlineCodeAndFlightNumber(NewQuoteBooking newQuoteBooking,
			BookingInstruction bookingInstruction,
			List<Itinerary> existingItineraries,
			Map<String, String> supplierCodesForLocation) {
		
		// Both fields start as empty strings, so they are never unset when no flight matches.
		newQuoteBooking.setFlightNumber("");
		newQuoteBooking.setAirlineCode("");
		// Every service of every existing itinerary is scanned. A later matching flight overwrites
		// the values set by an earlier one.
		Iterator<Itinerary> itineraryIt = existingItineraries.iterator();
		while (itineraryIt.hasNext()) {
			Itinerary itinerary = itineraryIt.next();
			Iterator<Service> serviceIt = itinerary.getService().iterator();
			while (serviceIt.hasNext()) {
				Service service = serviceIt.next();
				if (service instanceof Flight) {
					Flight flight = (Flight) service;
					// Reading the hire again assumes createRequestData already checked that the
					// first service is a VehicleHire.
					VehicleHire vehicleHire=((VehicleHire)bookingInstruction.getServiceInformation().get(0));
					String vehicleLocation=supplierCodesForLocation.get(vehicleHire.getTo().getUri());
					if (flight.getTo() != null) {
						if (flight.getTo() instanceof Airport) {
							if (((Airport) flight.getTo()).getIataCode() != null) {
								// A flight matches only when its destination airport's IATA code
								// equals the supplier code mapped from the hire's drop-off
								// location.
								if(((Airport) flight.getTo()).getIataCode().equals(vehicleLocation))
								{

							// The flight number is written only when the number, the provider and
							// the provider's IATA identifier are all present.
							if (flight.getNumber() != null
									&& flight.getServiceProvider() != null
									&& 
									(IndustryIdentifierUtility.getIndustryIdentifier("http://en.wikipedia.org/wiki/IATA_code", flight.getServiceProvider().getIndustryIdentifier())
									 !=
									 null)
									 ) {
								String flightNumber=flight.getNumber().replace("\\s{1,}","");
								flightNumber=flightNumber.replace("\\w","");
								newQuoteBooking.setFlightNumber(flightNumber);

							}
							// The airline code comes from the provider's IATA-scheme identifier
							// whenever the provider has any identifiers at all.
							if (flight.getServiceProvider() != null
									&& !flight.getServiceProvider()
											.getIndustryIdentifier().isEmpty()) {
								
										newQuoteBooking.setAirlineCode(
												IndustryIdentifierUtility.getIndustryIdentifier(
														"http://en.wikipedia.org/wiki/IATA_code", 
														flight.getServiceProvider().getIndustryIdentifier()
												));
							}
								}
							}
						}
					}
				}
			}
		}
	}

	/*
	 * convert to first car date format
	 */
	private static String toFirstCarDateFormat(
			XMLGregorianCalendar xmlGregorianCalendar) {
		// Both formatters use the calendar's own time zone, so the local wall-clock time is kept.
		// For example, a time of 09:05 renders as the yyyyMMdd date followed by "T0905".
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat timeFormat = new SimpleDateFormat("HHmm");
		dateFormat.setTimeZone(xmlGregorianCalendar.toGregorianCalendar().getTimeZone());
		timeFormat.setTimeZone(xmlGregorianCalendar.toGregorianCalendar().getTimeZone());
		String date = dateFormat.format(xmlGregorianCalendar
				.toGregorianCalendar().getTime());
		String time = timeFormat.format(xmlGregorianCalendar
				.toGregorianCalendar().getTime());
		return date+"T"+time;
	}
	
	private static Renter createRenter(Person traveller) {
		Renter renter = new Renter();
		if (traveller != null) {
			if(traveller.getName()!=null)
			{
				// A missing title defaults to "Mr".
				if (traveller.getName() != null && traveller.getName().getTitle()!=null) {
					renter.setTitle(traveller.getName().getTitle().name());
				} else {
					renter.setTitle("Mr");
				}
				if (traveller.getName().getFirstName() != null) {
					// The initials are the first character of the first name.
					renter.setInitials(traveller.getName().getFirstName().substring(0, 1));
					renter.setFirstName(traveller.getName().getFirstName());
				}
				if (traveller.getName().getSurName() != null) {
					renter.setSurName(traveller.getName().getSurName());
				}
			}

			if (traveller.getContact() != null && !traveller.getContact().isEmpty()) {
				// Each e-mail fills both renter e-mail fields, and the last e-mail in the list
				// wins.
				for(CommunicationChannel communicationChannel:(List<CommunicationChannel>) (List) traveller.getContact() ){
					if(communicationChannel instanceof EMail){
						EMail eMail=(EMail)communicationChannel;
						renter.setEMail(eMail.getAddress());
						renter.setRenterMail(eMail.getAddress());
					}
				}
			}
			// The ID number comes from the first legal document, or is an empty string when there
			// is none.
			renter.setRenterIDNumber(setRentersIDNumber(traveller.getLegalDocument()));
			renter.setDELCOLTEL(new String());
		}
		return renter;
	}
	private static String setRentersIDNumber(List<LegalDocument> legalDocument)
	{
		// Only the first document is read. An empty list falls through to return the empty string.
		if(!legalDocument.isEmpty())
		{
			Iterator<LegalDocument> legalDocumentIt=legalDocument.iterator();
			if(legalDocumentIt.hasNext())
			{
				LegalDocument legalDocumentObject=legalDocumentIt.next();
				return legalDocumentObject.getIdentifier();
			}
		}
		return "";
	}
	/**
	 * Used only to report failures in the rental day count.
	 */
	private final static Logger logger = Logger.getLogger( RequestBuilder.class.getName() );


}
