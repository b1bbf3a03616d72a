package com.dortanex.supplier.adaptor.rci.booking.util;

import com.dortanex.supplier.adaptor.rci.pos.CredentialBuilder;
import com.dortanex.supplier.adaptor.rci.pos.RCIHeader;
import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transIT.tools.contact.NoSuitableCommunicationChannelFound;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.accommodation.Room;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.Persons;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.cyvenor.ArrayOfGuest;
import za.co.cyvenor.Credentials;
import za.co.cyvenor.Guest;

/**
 * Builder class for the confirm from hold with guest occupancy info Request
 *
 */
public class ConfirmHoldWithGuestOccupancyRequestBuilder {

	
		
	/**
	 * Method to create credentials from the credentials passed through using the CredentialsBuilder class.
	 * This is used to create the credentials used by the RCI web service.
	 * @param credentialInfo - Credentials needed for the webservice to run.
	 * @return - Return an instance of {@link Credentials}
	 */
	public static Credentials createCredentials(CredentialInfo credentialInfo) {
		// Any failure while building the header, including a null credentialInfo, is logged with
		// its cause and then rethrown as a RuntimeException that carries no message and no cause,
		// so callers only see that it failed.
		try{
			RCIHeader rciHeader = CredentialBuilder.buildHeader(credentialInfo.getCredential());
			Credentials credentials = new Credentials();
			credentials.setClientName(rciHeader.getClientName());
			credentials.setUserName(rciHeader.getUsername());
			credentials.setPassword(rciHeader.getPassword());
			return credentials;
		}catch(Exception e){
			logger.log(Level.SEVERE,"There was a problem creating the RCI credentials: ", e);
			throw new RuntimeException();
		}
	}

	/**
	 * Set the guest details from the first participant of the
	 * accommodation service.
	 * @param accomodation - Accommodation service
	 * @return - Returns an instance of {@link Guest}
	 */
	public static Guest setGuestDetails(Accomodation accomodation) {
		// Only the first participant is used as the guest. An empty participant list makes get(0)
		// throw IndexOutOfBoundsException here rather than reach the "No accommodation service"
		// exception.
		if ((accomodation.getParticipant()!=null) && (accomodation.getParticipant().get(0) != null)) {
			// A first participant that is not a Person ends the request with "No guest details
			// exists."
			if (accomodation.getParticipant().get(0) instanceof Person) {
				Guest guest = new Guest();
				Person traveller = (Person) accomodation.getParticipant().get(0);

				// set the guest's name.
				if ((traveller.getName() != null) && (traveller.getName() != null)) {
					// Each name part is copied only when present, so a missing title, first name
					// or surname leaves that Guest field unset rather than empty.
					if (traveller.getName().getTitle() != null) 
						guest.setTitle(traveller.getName().getTitle().value());
					if (traveller.getName().getFirstName() != null) 
						guest.setFirstName(traveller.getName().getFirstName());
					if (traveller.getName().getSurName() != null) 
						guest.setSurname(traveller.getName().getSurName());					
				}

				// set the guest's work telephone number.
				try {
					// The work number goes to telephone1. Country, area and local parts are joined
					// with no separators, and any null part is skipped, e.g. "27" + "21" +
					// "5551234" becomes "27215551234".
					Telephone t = contactPicker.pickPrimaryContact(traveller.getContact(), Telephone.class,"http://en.wikipedia.org/wiki/Employment");
					String number = ((t.getCountryCode() != null)? t.getCountryCode() : "") + ((t.getAreaCode()!=null)? t.getAreaCode() : "") + ((t.getLocalNumber()!=null)? t.getLocalNumber() : "");
					guest.setTelephone1(number);
				} catch (NoSuitableCommunicationChannelFound e) {
					// A missing number is logged and the field is left unset; the guest is still
					// returned.
					logger.log(Level.WARNING, "Person does not have suitable mobile telephone number: "+traveller.getUri());
				}

				// set the guest's mobile number
				try {
					// The mobile number goes to telephone2 and is joined the same way as the work
					// number.
					Telephone t = contactPicker.pickPrimaryContact(traveller.getContact(), Telephone.class,"http://en.wikipedia.org/wiki/Mobile_device");
					String number = ((t.getCountryCode() != null)? t.getCountryCode() : "") + ((t.getAreaCode()!=null)? t.getAreaCode() : "") + ((t.getLocalNumber()!=null)? t.getLocalNumber() : "");
					guest.setTelephone2(number);
				} catch (NoSuitableCommunicationChannelFound e) {
					logger.log(Level.WARNING, "Person does not have suitable mobile telephone number: "+traveller.getUri());
				}

				// set the guest's email address
				try {
					// The email is taken from the employment channel. If it is absent the field
					// stays unset, although this case is logged as SEVERE rather than as a
					// warning.
					EMail email = contactPicker.pickPrimaryContact(traveller.getContact(), EMail.class,"http://en.wikipedia.org/wiki/Employment");
					guest.setEmailAddress(email.getAddress());
				} catch (NoSuitableCommunicationChannelFound e) {
					logger.log(Level.SEVERE, "Person does not have suitable email address: "+traveller.getUri());
				}

				return guest;
			} else throw new RuntimeException("No guest details exists.");
		} else throw new RuntimeException("No accommodation service exists for RCI.");
	}

	/**
	 * Return the number of adults that are staying.
	 * @param accomodation - instance of a {@link Accomodation}
	 * @return - return int number of adults
	 */
	public static int setAdults(Accomodation accomodation) {
		// The adult count comes only from the first facility, and only when it is a Room whose
		// capacity contains a Persons group. Any other shape throws.
		if (!accomodation.getFacility().isEmpty() && accomodation.getFacility().get(0) != null && accomodation.getFacility().get(0) instanceof Room) {			
			Room room = (Room) accomodation.getFacility().get(0);
			if ((room != null) && (room.getCapacity() != null) && (room.getCapacity().getContain()!=null) && (room.getCapacity().getContain() instanceof Persons)) {
				Persons groupSize = (Persons) room.getCapacity().getContain();
				// The group size is read as-is, so a null group size fails with a
				// NullPointerException here.
				return groupSize.getGroupSize().intValue();
			} else throw new RuntimeException("Number of adults is not known.");
		} else throw new RuntimeException("Number of adults is not known.");
	}
	
	/**
	 * Picks the primary contact details of a person.
	 */
	private static final ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();
	
	/**
	 * Adds a single placeholder additional guest.
	 * Assume for now that there will always 
	 * be a single guest staying.
	 * @return - Returns an instance of {@link ArrayOfGuest}
	 */
	public static ArrayOfGuest addAdditionalGuests(){
		// The list always holds exactly one extra guest, whose only field is the first name
		// "Test", whatever the real occupancy is.
		ArrayOfGuest guests = new ArrayOfGuest();
		Guest additionalGuest = new Guest();
		additionalGuest.setFirstName("Test");
		guests.getGuest().add(additionalGuest);
		return guests;
	}
	
	/**
	 * Logger for the ConfirmHoldWithGuestOccupancyRequestBuilder class.
	 */
	static Logger logger = Logger.getLogger(ConfirmHoldWithGuestOccupancyRequestBuilder.class.getName());
}
