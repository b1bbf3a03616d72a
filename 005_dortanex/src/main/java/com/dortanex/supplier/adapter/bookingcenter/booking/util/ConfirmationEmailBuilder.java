/*
 * Assembles an e-mail that tells an accommodation provider about a new booking.
 * buildConfirmationEmail picks the recipient address and display name from the first Accomodation
 * in the booking instruction. It sends from the support address, copies that address, and takes
 * the subject from the first service of the booking confirmation. buildMessage writes the
 * plain-text body from the supplier's reservation response, the first participant's name and
 * contact channels, the first room stay's rate and guest counts by age group. Both methods read
 * element 0 of each list they touch, so an empty list ends in IndexOutOfBoundsException.
 */
package com.dortanex.supplier.adapter.bookingcenter.booking.util;

import com.dortanex.communication.email.EmailAddress;
import com.dortanex.communication.email.PlainTextMessage;
import com.dortanex.communication.email.SendEmailRequest;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.service.ServiceFilter;
import com.dortanex.transIT.tools.service.ServiceFilterFactory;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Facsimile;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;

import java.util.List;
import java.util.Map;

import org.opentravel.ota._2003._05.hotelres.OTAHotelResRS;

public class ConfirmationEmailBuilder {

	
	/**
	 * Builds an e-mail that functions as a booking confirmation
	 * for a service provider
	 * 
	 * @param res Hotel reservation returned by the supplier
	 * @param bookingInstruction Booking instruction
	 * @param bookingConfirmation Booking confirmation
	 * @param hotelCodesMap Map of service provider URIs to site IDs
	 * @return A request object for sending an e-mail
	 * @throws Exception If something goes wrong
	 */
	public static SendEmailRequest buildConfirmationEmail(OTAHotelResRS.Parameters.HotelReservations.HotelReservation res, BookingInstruction bookingInstruction, BookingConfirmation bookingConfirmation, Map<String,String> hotelCodesMap) throws Exception {
		
		// Fallback recipient, kept only when the service provider lists no EMail contact.
		String bookingConfirmationEmailAddress = "bookings@supplier.example";
		
		// Needs at least one Accomodation among the instruction's services, since only element 0
		// is read below.
		List<Accomodation> accomodations = serviceFilter.filterByType(bookingInstruction.getServiceInformation(), Accomodation.class);
		
		for(CommunicationChannel c : accomodations.get(0).getServiceProvider().getContact()) {
			if(c instanceof EMail) {
				EMail e = (EMail)c;
				bookingConfirmationEmailAddress = e.getAddress();
				// The first EMail channel wins, and any later e-mail contacts are ignored.
				break;
			}
		}
		
		EmailAddress from = new EmailAddress();
		from.setAddress("support@supplier.example");
		from.setRecipientName("Reservations Support");
		
		EmailAddress to = new EmailAddress();
		to.setAddress(bookingConfirmationEmailAddress);	
		
		EmailAddress ccSupport = new EmailAddress();
		ccSupport.setAddress("support@supplier.example");
		ccSupport.setRecipientName("Reservations Support");
	
		// The display name falls back from the provider name to its description, then to the
		// literal "establishment".
		if(accomodations.get(0).getServiceProvider().getName() != null) {
			to.setRecipientName(accomodations.get(0).getServiceProvider().getName());
		}else if(accomodations.get(0).getServiceProvider().getDescription() != null) {
			to.setRecipientName(accomodations.get(0).getServiceProvider().getDescription());
		} else {
			to.setRecipientName("establishment");
		}
		
		PlainTextMessage message = new PlainTextMessage();
		message.setContent(buildMessage(res, bookingConfirmation, bookingInstruction,hotelCodesMap));
		
		SendEmailRequest sendEmailRequest = new SendEmailRequest();
		sendEmailRequest.setFrom(from);
		// The subject comes from the confirmation's first service, not from the instruction's
		// filtered accommodations. The cast throws ClassCastException if that service is not an
		// Accomodation, and a null provider name appears as "null Booking Confirmation".
		Accomodation accommodation = (Accomodation)bookingConfirmation.getService().get(0);
		sendEmailRequest.setSubject(accommodation.getServiceProvider().getName() + " Booking Confirmation");
		sendEmailRequest.setMessage(message);
		sendEmailRequest.getRecipients().add(to);
		sendEmailRequest.getCcRecipients().add(ccSupport);
	
		return sendEmailRequest;
	}
	
	/**
	 * Builds the body line by line in a fixed order: intro and members link, provider and booking
	 * identifiers, guest details, contact channels, stay dates, guest counts, empty requirement
	 * headings, then the after-tax total.
	 */
	private static String buildMessage(OTAHotelResRS.Parameters.HotelReservations.HotelReservation res, BookingConfirmation bookingConfirmation, BookingInstruction bookingInstruction,Map<String,String> hotelCodesMap) {
		Accomodation accommodation = (Accomodation)bookingConfirmation.getService().get(0);
		// Assumes the first participant of the confirmed accommodation is a Person; any other type
		// throws ClassCastException.
		Person person = (Person)accommodation.getParticipant().get(0);

		StringBuffer sb = new StringBuffer();
		
		sb.append("A new booking has just been received. Please login to your Members Area to review the details." + " \n\n");
		sb.append("We advise confirming with the Guest as soon as possible by e-mailing them." + " \n\n");
		sb.append("Go here to view Booking Details -> \n");
		sb.append("http://members.bookingcenter.com/site_bookings.phtml" + " \n\n");
		sb.append("Accommodation Provider: " + accommodation.getServiceProvider().getName() + "\n");
		sb.append("Booking Number: " + res.getResGlobalInfo().getHotelReservationIDs().getHotelReservationID().getResIDValue() + "\n");
		// The site ID is looked up by the provider URI, and a missing key prints "null".
		sb.append("Site ID: " + hotelCodesMap.get(accommodation.getServiceProvider().getUri()) + "\n\n");
		
		if(person.getName().getTitle() != null) {
			sb.append("Title: " + person.getName().getTitle() +  "\n");
		} else {
			// A missing title is written as "MR".
			sb.append("Title: MR " + "\n");
		}
		sb.append("First Name: " + person.getName().getFirstName() + "\n");
		sb.append("Surname: " + person.getName().getSurName() + "\n");
		sb.append("Company: " + bookingInstruction.getOrder().getCompany() + "\n");
		sb.append("Order number: " + bookingInstruction.getOrder().getOrderNumber() + "\n\n");
		
		
		// Channel types other than e-mail, fax and telephone add no line.
		for(CommunicationChannel c : person.getContact()) {
			if(c instanceof EMail) {
				EMail emailAddress = (EMail)c;
				sb.append("Email: " + emailAddress.getAddress() + "\n");
			} else if(c instanceof Facsimile) {
				Facsimile fax = (Facsimile)c;
				sb.append("Fax: ");
				// Each present number part is followed by a space, so country "44", area "20" and
				// local "1234" give "Fax: 44 20 1234 " with a trailing space.
				if(fax.getCountryCode() != null) sb.append(fax.getCountryCode() + " ");
				if(fax.getAreaCode() != null) sb.append(fax.getAreaCode() + " ");
				if(fax.getLocalNumber() != null) sb.append(fax.getLocalNumber() + " ");
				sb.append("\n");
			} else if(c instanceof Telephone) {
				Telephone telephone = (Telephone)c;
				// Only this exact role URI marks a mobile; a telephone with any other role, or a
				// null role, is labelled "Phone".
				if("http://en.wikipedia.org/wiki/Mobile_device".equals(telephone.getRole())) {
					sb.append("Mobile: ");
				} else {
					sb.append("Phone: ");
				}
				if(telephone.getCountryCode() != null) sb.append(telephone.getCountryCode() + " ");
				if(telephone.getAreaCode() != null) sb.append(telephone.getAreaCode() + " ");
				if(telephone.getLocalNumber() != null) sb.append(telephone.getLocalNumber() + " ");
				sb.append("\n");
			}
		}
		sb.append("\n");
		
		// Rate description, arrival and departure all come from the single rate of the first room
		// stay.
		sb.append(res.getRoomStays().getRoomStay().get(0).getRoomRates().getRoomRate().getRates().getRate().getRateDescription().getText() + "\n");
		sb.append("Arrive: " + res.getRoomStays().getRoomStay().get(0).getRoomRates().getRoomRate().getRates().getRate().getEffectiveDate() + "\n");
		sb.append("Depart: " + res.getRoomStays().getRoomStay().get(0).getRoomRates().getRoomRate().getRates().getRate().getExpireDate() + "\n");
		
		// The guest counts per age group come from the entity counter that its factory supplies
		// for the accommodation.
		EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
		sb.append("Adults: " + entityCounter.countNumberOfPeopleByAgeGroup(accommodation, AgeGroup.ADULT) + "\n");
		sb.append("Children: " + entityCounter.countNumberOfPeopleByAgeGroup(accommodation, AgeGroup.CHILD) + " \n");
		sb.append("Infants: " + entityCounter.countNumberOfPeopleByAgeGroup(accommodation, AgeGroup.INFANT) + " \n\n");
		sb.append("Additional Items: \n");
		sb.append("Dietary Requirements: \n");
		sb.append("Special Requirements: \n\n");
		
		// The total is the after-tax amount of that same rate's base.
		sb.append("Total: "  + res.getRoomStays().getRoomStay().get(0).getRoomRates().getRoomRate().getRates().getRate().getBase().getAmountAfterTax() + "\n\n");
		

		return sb.toString();
	}
	
	/**
	 * Built once at class load and shared by all calls.
	 */
	private final static ServiceFilter serviceFilter = ServiceFilterFactory.getInstance().getServiceFilter();
}
