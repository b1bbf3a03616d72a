/*
 * Turns a CreateBookingRequest into the supplier's QuickBookingRequest for one chauffeur-driven
 * vehicle. createBookingRequest sets authentication, passenger count and purchase order, then
 * resolves pickup and destination place ids through the supplied location mapper. It then asks
 * configureNotificationPreferences for the email recipients, and fillOutBookingRequest copies
 * times, vehicle type, instructions, flight number and contact details onto the same Booking. The
 * notification mapping, contact picker, entity counter and logger are static, loaded once at class
 * initialisation and shared by every instance.
 */
package com.dortanex.supplier.adapter.gallanex.booking.util;

import com.google.PlaceId;
import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.supplier.adapter.gallanex.booking.email.preferences.NotificationPreference;
import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transIT.tools.contact.NoSuitableCommunicationChannelFound;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.identifiers.industry.IndustryIdentifierUtility;
import com.dortanex.transIT.tools.location.LocatorFilter;
import com.dortanex.transIT.tools.location.ServiceLocationComparatorUtility;
import com.dortanex.transIT.tools.service.timeframe.UnableToCalulateDurationBetweenServicesException;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.servicesoap.InsufficientInformation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.SpecialInstruction;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.corporate.CompanyCostAllocation;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.location.NamedAddress;
import com.dortanex.transit._2008a.taxi.ChaufferDrivenVehicle;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import za.co.gallanex.Booking;
import za.co.gallanex.MakeReservationRequest;
import za.co.gallanex.QuickBookingRequest;
import za.co.gallanex.VehicleType;

/**
 * This class builds the different types of requests that should be sent to the GallaNex web service to achieve booking of a ChauffeurDrivenVehicle
 */
public class RequestBuilderImpl implements RequestBuilder {
    /**
     * Per-company notification preferences read from the mappings resource; lookups are keyed by
     * the order's company value.
     */
    private static ObjectMap notificationPreference;
    private final static ContactPicker contactPicker;
    private final static EntityCounter entityCounter;
    private final static Logger logger;
    
    static {
        // The resource is resolved through the RequestBuilder class loader. Any JAXB or read error
        // is rethrown unchecked, so class initialisation fails and the class cannot be used
        // without a readable mapping.
        try {
            notificationPreference = ObjectMapFactory.getInstance().createObjectMap(RequestBuilder.class.getClassLoader().getResourceAsStream("mappings/notificationEmailPreferences.xml"), JAXBContext.newInstance(NotificationPreference.class));            
        } catch (JAXBException jaxb) {
            throw new RuntimeException("Notification preferences configuration error", jaxb);
        } catch (IOException ioexc) {
            throw new RuntimeException("Notification preferences configuration error", ioexc);
        }
        contactPicker = ContactPickerFactory.getInstance().getContactPicker();
        entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
        logger = Logger.getLogger(RequestBuilderImpl.class.getName());
    }
    
	/**
	 * Purchase order, location lookup and recipient list are settled before fillOutBookingRequest.
	 * A failure in any of them throws before times or vehicle type are read.
	 */
	public QuickBookingRequest createBookingRequest(CreateBookingRequest createBookingRequest) {
		//Create the quickbooking root element
		QuickBookingRequest bookingRequest = new QuickBookingRequest();
		Booking booking = new Booking();
		bookingRequest.setBooking(booking);
		bookingRequest.setAuthInfo(createBookingRequest.getAuthInfo());
		booking.setNumberOfPassengers(createBookingRequest.getNumberOfTravellers());

		// If there is an order then the payment responsibility name is appended to the order number to form the purchase order
		if (createBookingRequest.getBookingInstruction() != null
				&& createBookingRequest.getBookingInstruction().getOrder() != null) {
			// The purchase order is the order number, a slash, then the payment responsibility
			// name: order "PO100" with responsibility "Sales" gives "PO100/Sales". The cost
			// allocation must be a CompanyCostAllocation or the cast throws.
			booking.setPurchaseOrder(createBookingRequest
					.getBookingInstruction().getOrder().getOrderNumber().concat("/"+((CompanyCostAllocation)createBookingRequest.getBookingInstruction().getCostAllocation()).getPaymentResponsibility().getName()));
		}

		// Now let us get the ChauffeurDrivenVehicle from the service
		ChaufferDrivenVehicle chaufferDrivenVehicle = (ChaufferDrivenVehicle) createBookingRequest
				.getBookingInstruction().getServiceInformation().get(0);
		// Map locations in the Itnerary to the GallaNex location model
		PlaceId from = null;
		PlaceId to = null;
		// Both ends use the same Google client. A null for either is raised as
		// InsufficientInformation and caught at once below, so it leaves this method only as a
		// RuntimeException without a cause.
		try {
			from = createBookingRequest.getLocationMapper().toGallaNexLocation(
					chaufferDrivenVehicle.getFrom(), createBookingRequest.getGoogle());
			to = createBookingRequest.getLocationMapper().toGallaNexLocation(chaufferDrivenVehicle
					.getTo(), createBookingRequest.getGoogle());
			if (from == null || to == null) {
				throw new InsufficientInformation("Either the From or the To address could not be found", new com.dortanex.transit._2008a.availability.service.InsufficientInformation());
			}
		} catch (InsufficientInformation ii) {
			throw new RuntimeException("Either the from or the to location could not be determined.  This should not happen and represents a severe error");
		}
		//Set the email address to be used for notification
		booking.setEmail(configureNotificationPreferences(createBookingRequest.getBookingInstruction()));
		// from and to are non-null here, which fillOutBookingRequest relies on when reading their
		// place ids.
		fillOutBookingRequest(booking,createBookingRequest,chaufferDrivenVehicle,from,to);
		return bookingRequest;		
	}
	
	public MakeReservationRequest createBookingRequestOld(CreateBookingRequest createBookingRequest) {
		MakeReservationRequest reservationRequest = new MakeReservationRequest();
		return reservationRequest;
	}
	
	
	/**
	 * Returns a comma-separated recipient list, or null when there is no order or no address was
	 * collected. Each configured preference adds at most one address: the travel arranger's
	 * primary email for NOTIFY_REQUESTER, or the first canonical traveller's for NOTIFY_TRAVELLER.
	 * The order of the preferences list is kept in the result.
	 */
	public String configureNotificationPreferences(BookingInstruction bookingInstruction) {
	    String emailString = null;
	    if (bookingInstruction.getOrder() == null) {
	        return emailString;
	    }
	    try {
            List<NotificationPreference> notificationPreferences = notificationPreference.get(NotificationPreference.class, new String[]{bookingInstruction.getOrder().getCompany()});
            List<String> emailAddresses = new ArrayList<String>();
            for (NotificationPreference np : notificationPreferences) {
                if (np.equals(NotificationPreference.NOTIFY_REQUESTER)) {
                    String emailAddress = ((EMail)contactPicker.pickPrimaryContact(bookingInstruction.getTravelArranger().getContact(), EMail.class, "http://en.wikipedia.org/wiki/Employment")).getAddress();
                    if (emailAddress != null) {
                        emailAddresses.add(emailAddress);
                    }
                }
                if (np.equals(NotificationPreference.NOTIFY_TRAVELLER)) {
                    // Participants of the first service are reduced to canonical Person entities.
                    // The first element from the set's iterator is used, so with several
                    // travellers the choice depends on the set's iteration order.
                    Set<Person> persons = entityCounter.getCanonicalEntities(((Service) bookingInstruction.getServiceInformation().get(0)).getParticipant(), Person.class);
                    String emailAddress = ((EMail)contactPicker.pickPrimaryContact(persons.iterator().next().getContact(), EMail.class, "http://en.wikipedia.org/wiki/Employment")).getAddress(); 
                    if (emailAddress != null) {
                        emailAddresses.add(emailAddress);
                    }
                }
            }
            // Joins with commas and no spaces: addresses A and B give "A,B", a single address
            // gives "A", and none leave the result null. The get(0) branch runs only when i is 0,
            // since emailString is non-null after the first pass.
            for (int i = 0; i < emailAddresses.size(); i++) {
                if (emailString == null) {
                    emailString = emailAddresses.get(0);
                } else {
                    emailString = emailString+emailAddresses.get(i);
                }
                if (i < emailAddresses.size() - 1) {
                    emailString = emailString + ",";
                }
            }
        } catch (NoSuitableCommunicationChannelFound e) {
            // emailString is assigned only in the joining loop, which calls nothing that throws
            // this exception. After this catch the method therefore returns null, even if other
            // addresses were already found.
            logger.log(Level.SEVERE,"We could not send the confirmation email to the traveller arranger as this person does not have an email specified.");
        }
        return emailString;
	}
	
	/**
	 * This method fills out the booking information
	 */
	private void fillOutBookingRequest(Booking booking,
			CreateBookingRequest createBookingRequest,
			ChaufferDrivenVehicle chaufferDrivenVehicle,
			PlaceId from, PlaceId to) {
		booking.setDestinationPlaceId(to.getPlaceId());
		booking.setPickupPlaceId(from.getPlaceId());
		// Setting up the display addresses
		List<NamedAddress> namedAddressesFrom = LocatorFilter.filterByType(
				chaufferDrivenVehicle.getFrom().getLocator(),
				NamedAddress.class);
		// Pickup text comes from the first NamedAddress locator, or the fixed text "Pickup
		// address" when there is none. Destination text is set only when exactly one NamedAddress
		// exists, and is otherwise left unset.
		if (namedAddressesFrom.size() >= 1) {
			booking.setPickupDisplayAddress(generateAddressStringFromNamedAddress(namedAddressesFrom.get(0)));
		} else {
			booking.setPickupDisplayAddress("Pickup address");
		}
		List<NamedAddress> namedAddressesTo = LocatorFilter.filterByType(
				chaufferDrivenVehicle.getTo().getLocator(),
				NamedAddress.class);
		if (namedAddressesTo.size() == 1) {
			booking.setDestinationDisplayAddress(generateAddressStringFromNamedAddress(namedAddressesTo.get(0)));
		}
		// A pickup time needs a BoundedTimeFrame whose commence point is a DateTimePoint with a
		// date-time. Either missing case reaches the else branches at the end and throws.
		if (chaufferDrivenVehicle.getTimeFrame() instanceof BoundedTimeFrame) {
			BoundedTimeFrame boundedTimeFrame = (BoundedTimeFrame) chaufferDrivenVehicle
					.getTimeFrame();
			if (boundedTimeFrame.getCommence() instanceof DateTimePoint
					&& ((DateTimePoint) boundedTimeFrame.getCommence())
							.getDateTime() != null) {
				booking
						.setPickupDateTime(((DateTimePoint) boundedTimeFrame
								.getCommence()).getDateTime().toString());
				// Assuming the return Pickup DateTime could be specified
				// via the TimeFrame
				if (boundedTimeFrame.getComplete() != null
						// TODO - Here we assume no instants of time will be specified.  However we should support this
						&& boundedTimeFrame.getComplete() instanceof DateTimePoint
						&& ((DateTimePoint)boundedTimeFrame.getComplete()).getDateTime() != null) {
					// A return pickup is sent only when the complete point is also a DateTimePoint
					// with a date-time; otherwise it is left unset without error.
					booking
							.setReturnPickupDateTime( ((DateTimePoint)boundedTimeFrame.getComplete())
									.getDateTime().toString());
				}
				// Now let's set the type of vehicle requested
				// Support luxury vehicles
				if (chaufferDrivenVehicle.getVehicle() != null
						&& chaufferDrivenVehicle.getVehicle()
								.getDescription() != null
						&& chaufferDrivenVehicle.getVehicle()
								.getDescription().equals("Luxury vehicle")) {

					// Exact, case-sensitive match on "Luxury vehicle" or "Standard vehicle". A
					// missing vehicle, missing description or any other text throws.
					booking.setVehicleType(VehicleType.LUXURY);
				} else if (chaufferDrivenVehicle.getVehicle() != null
						&& chaufferDrivenVehicle.getVehicle()
								.getDescription() != null
						&& chaufferDrivenVehicle.getVehicle()
								.getDescription().equals(
										"Standard vehicle")) {

					booking.setVehicleType(VehicleType.STANDARD);
				} else {
					throw new RuntimeException(
							"Unable to determine the type of vehicle that has been requested e.g. Luxury or Starndard");
				}
				// Get hold of any specialInstructions that have been specified
				List<SpecialInstruction> specialInstructions = createBookingRequest
						.getBookingInstruction().getSpecialInstruction();
				// Joined in list order with ", ", so "Child seat" and "Meet at gate" give "Child
				// seat, Meet at gate". The count check keeps the separator off the last item, and
				// an empty list leaves the field unset.
				if (specialInstructions.size() > 0) {
					String combinedSpecialInstructions = "";
					// support multiple special instructions by joining them with commas
					int count = 0;
					for (SpecialInstruction specialInstruction : specialInstructions) {
						count++;
						combinedSpecialInstructions += specialInstruction
								.getText();
						if (count < specialInstructions.size())
							combinedSpecialInstructions += ", ";
					}
					booking
							.setSpecialInstructions(combinedSpecialInstructions);
				}
				// try getting hold of a flight number
				try {
					// Searches the existing itineraries for a Flight preceding this transfer at
					// the same location, passing a five-hour ISO 8601 duration. A null or empty
					// number leaves the field unset.
					Flight precedingFlight = (Flight)ServiceLocationComparatorUtility.findPrecedingServicesAtSameLocation(createBookingRequest.getExistingItineraries(), chaufferDrivenVehicle, Flight.class, "PT5H");
					if (precedingFlight != null && precedingFlight.getNumber() != null && !precedingFlight.getNumber().isEmpty()) {
						//check if the first character in the flight is a digit
						//if the flight number does not contain an identifier then the flight number is specified without an identifier and then we need to add in the airline code
						if (Character.isDigit(precedingFlight.getNumber().charAt(0))) {
						    // A number starting with a digit gets the provider's IATA code
						    // prepended, so "123" becomes that code followed by "123". A number
						    // starting with a letter is sent unchanged.
						    booking.setPickupFlightNumber(IndustryIdentifierUtility.getIndustryIdentifier("http://en.wikipedia.org/wiki/IATA_code", precedingFlight.getServiceProvider().getIndustryIdentifier())+precedingFlight.getNumber());
						} else {
							booking.setPickupFlightNumber(precedingFlight.getNumber());
						}
					}
				} catch (UnableToCalulateDurationBetweenServicesException utcbse) {
					// A timing failure is logged, and the booking continues without a flight
					// number.
					logger.log(
							Level.SEVERE,
							"Unable to determine the flight number of a preceeding flight for a transfer",
							utcbse);
				}
				//get hold of the primary traveler and use this person as the name, surname and cell for correspondence
				Person traveler = createBookingRequest.getPrimaryContact();
				// Name and surname come from the primary contact passed in, not from the service
				// participants used for notifications.
				booking.setName(traveler.getName().getFirstName());
				booking.setSurname(traveler.getName().getSurName());
				//get hold of a suitable phone number for the traveller
				String phone = "";
				// Each Telephone overwrites phone, so the last one wins. Area code "01" and local
				// number "2345" give "01 2345", and with no Telephone the cell is sent as an empty
				// string.
				for (CommunicationChannel com : traveler.getContact()) {
					if (com instanceof Telephone) {
						Telephone t = (Telephone)com;
						if (t.getAreaCode() != null) {
							phone = t.getAreaCode() + " " + t.getLocalNumber();
						} else {
							phone = t.getLocalNumber();
						}
					}
				}
				booking.setCell(phone);
			} else {
				throw new RuntimeException("You must have a date and time specified to book GallaNex");
			}
		} else {
			throw new RuntimeException("We must have a BoundedTimeFrame to book GallaNex");
		}

	}
	
	/**
	 * This method generates the display string for the NamedAddress.
	 */
	private String generateAddressStringFromNamedAddress(NamedAddress nAddr) {
		// Each non-null part is followed by a space, country has none and area code gets a leading
		// space. Street "Main Rd", city "Springfield" and area code "8001" give "Main Rd
		// Springfield  8001", and all parts null give an empty string.
		String addressString = 
			((nAddr.getPlaceName() != null) ? nAddr.getPlaceName() + " " : "") + 
			((nAddr.getStreet() != null) ? nAddr.getStreet() + " ": "") + 
			((nAddr.getSuburb() != null) ? nAddr.getSuburb()+ " " : "") +
			((nAddr.getTown() != null) ? nAddr.getTown()+ " " : "") +
			((nAddr.getCity() != null) ? nAddr.getCity()+ " " : "") + 
			((nAddr.getStateOrProvince() != null) ? nAddr.getStateOrProvince() + " " : "") + 
			((nAddr.getCountry() != null) ? nAddr.getCountry() : "") + ((nAddr.getAreaCode() != null) ? " "+nAddr.getAreaCode() : "");
		return addressString;
	}

}
