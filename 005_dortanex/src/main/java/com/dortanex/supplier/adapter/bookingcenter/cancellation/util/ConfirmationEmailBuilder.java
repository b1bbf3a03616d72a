/*
 * Builds a plain-text cancellation notice e-mail addressed to the accommodation provider of a
 * booking confirmation. buildConfirmationEmail takes the recipient from the first accommodation's
 * provider, using its first e-mail contact or a fixed default address. For the display name it
 * uses the provider's name, then its description, then a generic word. buildMessage writes the
 * body from the first service and its first participant: booking number, site ID, the guest's
 * title and name, and each e-mail, fax and phone contact. Sender and subject are fixed.
 */
package com.dortanex.supplier.adapter.bookingcenter.cancellation.util;

import com.dortanex.communication.email.EmailAddress;
import com.dortanex.communication.email.PlainTextMessage;
import com.dortanex.communication.email.SendEmailRequest;
import com.dortanex.transIT.tools.service.ServiceFilter;
import com.dortanex.transIT.tools.service.ServiceFilterFactory;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Facsimile;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.Person;

import java.util.List;

public class ConfirmationEmailBuilder{
	/**
	 * Obtained once when the class loads and shared by every call.
	 */
	private static final ServiceFilter serviceFilter = ServiceFilterFactory.getInstance().getServiceFilter();
	
	public static SendEmailRequest buildConfirmationEmail(String hotelCode, BookingConfirmation bookingConfirmation)throws Exception{
		String bookingConfirmationEmailAddress = "confirmations@mailhost.example";
		// Keeps only the Accomodation entries of the service list; at least one is needed, since
		// get(0) on an empty list throws IndexOutOfBoundsException.
		List<Accomodation> accomodations = serviceFilter.filterByType(bookingConfirmation.getService(), Accomodation.class);

		List<CommunicationChannel> hotelChannels =  accomodations.get(0).getServiceProvider().getContact();
		// Only the first EMail channel is used because the loop breaks on it; without one, the
		// default address set above stays.
		for(CommunicationChannel channel : hotelChannels)
			if(channel instanceof EMail){
				EMail emailAddress = (EMail) channel;
				bookingConfirmationEmailAddress = emailAddress.getAddress();
				break;
			}


		EmailAddress from = new EmailAddress();

		from.setAddress("support@mailhost.example");
		from.setRecipientName("Example Support");

		EmailAddress to = new EmailAddress();
		to.setAddress(bookingConfirmationEmailAddress);
		if(accomodations.get(0).getServiceProvider().getName()!=null)
			to.setRecipientName(accomodations.get(0).getServiceProvider().getName());
		else if(accomodations.get(0).getServiceProvider().getDescription()!=null)
			to.setRecipientName(accomodations.get(0).getServiceProvider().getDescription());
		else
			to.setRecipientName("establishment");



		PlainTextMessage message = new PlainTextMessage();
		// hotelCode is used only inside the body, as the site ID.
		message.setContent(buildMessage(hotelCode, bookingConfirmation));

		SendEmailRequest sendEmailRequest = new SendEmailRequest();
		sendEmailRequest.setFrom(from);
		sendEmailRequest.setSubject("Cancellation Confirmation");
		sendEmailRequest.setMessage(message);
		sendEmailRequest.getRecipients().add(to);

		return sendEmailRequest;
	}


	private static String buildMessage(String hotelCode, BookingConfirmation bookingConfirmation){
		// Casts the first service directly instead of filtering, so the first entry of the service
		// list must itself be an Accomodation and its first participant a Person, or a
		// ClassCastException follows.
		Accomodation accommodation =(Accomodation) bookingConfirmation.getService().get(0);
		Person person =(Person) accommodation.getParticipant().get(0);

		StringBuffer sb = new StringBuffer();

		sb.append("A new cancellation has just been received. Please login to your Members Area to review the details. \n\n");
		sb.append("We advise confirming with the Guest as soon as possible by e-mailing them. \n\n");

		sb.append("Go here to view Cancellation Details -> \n");
		sb.append("http://members.bookingcenter.com/site_bookings.phtml \n\n");

		sb.append("Booking Number: " + bookingConfirmation.getSupplierReference() + "\n");
		sb.append("Site ID: " + hotelCode + "\n\n");

		// A null title prints as MR, while first name and surname are concatenated unchecked, so a
		// null there shows as the text "null".
		if(person.getName().getTitle()!=null)
			sb.append("Title: " + person.getName().getTitle() + "\n");
		else
			sb.append("Title: MR \n");

		sb.append("First Name: " + person.getName().getFirstName() + "\n");
		sb.append("Surname: " + person.getName().getSurName() + "\n");

		List<CommunicationChannel> personChannels =  person.getContact();
		// Channels print in list order; channel types other than EMail, Facsimile and Telephone
		// add nothing.
		for(CommunicationChannel channel : personChannels){

			if(channel instanceof EMail){
				EMail emailAddress = (EMail)channel;
				sb.append("Email: " + emailAddress.getAddress() + "\n");
			}else if(channel instanceof Facsimile){
				Facsimile fax=(Facsimile)channel;
				sb.append("Fax: ");
				// Each present part is followed by a space: country "27", no area code and local
				// "5551234" give "Fax: 27 5551234 " and a newline.
				if(fax.getCountryCode()!=null)
					sb.append(fax.getCountryCode()+ " ");
				if(fax.getAreaCode()!=null)
					sb.append(fax.getAreaCode()+ " ");
				if(fax.getLocalNumber()!=null)
					sb.append(fax.getLocalNumber()+ " ");

				sb.append("\n");

			}else if(channel instanceof Telephone){
				Telephone telephone=(Telephone)channel;
				// A role equal to the fixed string labels the number Mobile; any other role, null
				// included, labels it Phone.
				if("http://en.wikipedia.org/wiki/Mobile_device".equals(telephone.getRole()))
					sb.append("Mobile: ");
				else
					sb.append("Phone: ");

				if(telephone.getCountryCode()!=null)
					sb.append(telephone.getCountryCode()+ " ");

				if(telephone.getAreaCode()!=null)
					sb.append(telephone.getAreaCode()+ " ");

				if(telephone.getLocalNumber()!=null)
					sb.append(telephone.getLocalNumber()+ " ");

				sb.append("\n");
			}

		}

		sb.append("\n");

		return sb.toString();
	}
}
