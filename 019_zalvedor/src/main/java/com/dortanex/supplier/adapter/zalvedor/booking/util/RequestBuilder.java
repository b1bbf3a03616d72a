/*
 * Turns a vehicle-hire booking instruction into a MakeResInput reservation request.
 * createBookingRequest builds a header from the credential and sets a fixed action. It then hands
 * the instruction to createRequestData, which fills in locations, times, reference, cost centre,
 * car group and payment fields, and uses createTraveller for the renter's details. The header from
 * HeaderFactory is used twice: its login fields are copied into a fresh header for the request,
 * and its promo code decides the payment fields. getApplicationConfiguration separately loads a
 * properties resource and caches it.
 */
package com.dortanex.supplier.adapter.zalvedor.booking.util;

import com.dortanex.supplier.adapter.zalvedor.pos.HeaderFactory;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.contact.CommunicationChannel;
import com.dortanex.transit._2008a.contact.EMail;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.corporate.CompanyCostAllocation;
import com.dortanex.transit._2008a.entities.IdentityDocument;
import com.dortanex.transit._2008a.entities.LegalDocument;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.rental.Car;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.voucher.manager.CheckOutVoucherResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.tempuri.Action;
import org.tempuri.Header;
import org.tempuri.MakeResInput;
import org.tempuri.MakeResInputData;

public class RequestBuilder {
	private final static Logger logger = Logger.getLogger(RequestBuilder.class.getName());
	private static Properties applicationConfiguration;

	public static MakeResInput createBookingRequest(BookingInstruction bookingInstruction, CredentialInfo credentialInfo, CheckOutVoucherResponse checkOutVoucherResponse, Map<String, String> supplierCodesForLocation) {
		MakeResInput request = new MakeResInput();

		/*
		 * Set the header in the request .
		 */
		Header header = HeaderFactory.buildHeader(credentialInfo.getCredential());
		// The promo code is not among the copied fields, so the request header never carries it.
		Header newHeader = new Header();
		newHeader.setUserId(header.getUserId());
		newHeader.setAdminId(header.getAdminId());
		newHeader.setCompanyNo(header.getCompanyNo());
		newHeader.setPwd(header.getPwd());
		newHeader.setSource(header.getSource());

		request.setHeader(newHeader);

		/*
		 * Set the action in the request
		 */
		request.setAction(createAction());
		/*
		 * Set the booking information data
		 */
		request.setData(createRequestData(bookingInstruction, checkOutVoucherResponse, header, supplierCodesForLocation));

		return request;
	}

	private static Action createAction() {
		Action action = new Action();
		action.setApplication("R");
		action.setFunction("A");
		return action;
	}

	private static MakeResInputData createRequestData(BookingInstruction bookingInstruction, CheckOutVoucherResponse checkOutVoucherResponse, Header header, Map<String, String> supplierCodeForLocation) {
		MakeResInputData input = new MakeResInputData();
		// If there are no services, or the first is not a VehicleHire, the data comes back empty;
		// services after the first are ignored.
		if (bookingInstruction.getServiceInformation() != null && !bookingInstruction.getServiceInformation().isEmpty() && bookingInstruction.getServiceInformation().get(0) instanceof VehicleHire) {

			VehicleHire vehicleHire = (VehicleHire) bookingInstruction.getServiceInformation().get(0);
			// These casts expect a bounded time frame with date-time points at both ends; any
			// other kind throws ClassCastException.
			BoundedTimeFrame timeFrame = (BoundedTimeFrame) vehicleHire.getTimeFrame();
			DateTimePoint commence = (DateTimePoint) timeFrame.getCommence();
			DateTimePoint complete = (DateTimePoint) timeFrame.getComplete();
			XMLGregorianCalendar pickup = commence.getDateTime();
			XMLGregorianCalendar dropoff = complete.getDateTime();

			// Location codes come from the supplied map, keyed by location URI; an unmapped URI
			// sets a null location.
			input.setStartLocation(supplierCodeForLocation.get(vehicleHire.getFrom().getUri()));
			// Date parts are sent as unpadded strings, so day 5 becomes "5"; getMonth is 1-based,
			// so January becomes "1".
			input.setStartDay(Integer.toString(pickup.getDay()));
			input.setStartMonth(Integer.toString(pickup.getMonth()));
			input.setStartYear(Integer.toString(pickup.getYear()));
			// Minutes are zero-padded, so 09:05 becomes "9.05" and 14:30 becomes "14.30".
			input.setStartTime(pickup.getHour() + "." + String.format("%02d", pickup.getMinute()));
			input.setEndLocation(supplierCodeForLocation.get(vehicleHire.getTo().getUri()));
			input.setEndDay(Integer.toString(dropoff.getDay()));
			input.setEndMonth(Integer.toString(dropoff.getMonth()));
			input.setEndYear(Integer.toString(dropoff.getYear()));
			input.setEndTime(dropoff.getHour() + "." + String.format("%02d", dropoff.getMinute()));
			if (bookingInstruction.getOrder() != null)
				input.setRefNo(bookingInstruction.getOrder().getOrderNumber());

			// instanceof is false for null, so a missing cost allocation leaves the cost centre
			// unset.
			if (bookingInstruction.getCostAllocation() instanceof CompanyCostAllocation) {

				CompanyCostAllocation costCentre = (CompanyCostAllocation) bookingInstruction.getCostAllocation();
				if (costCentre.getPaymentResponsibility() != null)
					input.setCostCenter(costCentre.getPaymentResponsibility().getName());

			}

			Car car = (Car) vehicleHire.getVehicle();
			String carGroup = null;

			// Every identifier in the car-group scheme overwrites the car type, so the last match
			// wins; with no match the car type stays unset.
			for (IndustryIdentifier industryId : car.getClazz().getIndustryIdentifier()) {
				if (industryId.getIdentificationScheme().equals("http://www.dortanex.com/car_group")) {
					carGroup = industryId.getIdentifier();
					input.setCarType(carGroup);
				}
			}

			// Only the first participant is used as the renter; an empty participant list throws
			// IndexOutOfBoundsException.
			createTraveller(input, (Person) vehicleHire.getParticipant().get(0));

			// Without a promo code the checked-out voucher (if any) is passed as XSL payment.
			if (header.getPromoCode() == null) {
				if (checkOutVoucherResponse.getVoucherNumber() != null) {
					input.setCcType("XSL");
					input.setCcNo(checkOutVoucherResponse.getVoucherNumber());
				}
			} else {
				// With a promo code the payment type is "BC", and any checked-out voucher is not
				// sent.
				input.setCcType("BC");
				input.setPromoCode(header.getPromoCode());
			}
		}

		return input;
	}

	private static void createTraveller(MakeResInputData input, Person traveller) {
		// The title is sent as the enum constant's name, and the initials are only the first
		// character of the first name. An empty first name throws StringIndexOutOfBoundsException.
		if (traveller.getName() != null) {
			if (traveller.getName().getTitle() != null)
				input.setTitle(traveller.getName().getTitle().name());
			if (traveller.getName().getFirstName() != null)
				input.setInitials(traveller.getName().getFirstName().substring(0, 1));
			if (traveller.getName().getSurName() != null)
				input.setLastName(traveller.getName().getSurName());
		}

		// The renter id type is always "SID"; the renter number is the identifier of the last
		// IdentityDocument, or stays unset if there is none.
		input.setRenterId("SID");
		for (LegalDocument legalDoc : traveller.getLegalDocument()) {
			if (legalDoc instanceof IdentityDocument) {
				input.setRenterNo(legalDoc.getIdentifier());
			}
		}

		// The raw cast lets the contact list be walked as channels, and the last telephone and
		// last e-mail win. Area code "21" with local number "5551234" gives "21 5551234"; without
		// an area code only the local number is sent.
		for (CommunicationChannel com : (List<CommunicationChannel>) (List) traveller.getContact()) {
			if (com instanceof Telephone) {
				Telephone t = (Telephone) com;
				if (t.getAreaCode() != null)
					input.setContactNo(t.getAreaCode() + " " + t.getLocalNumber());
				else
					input.setContactNo(t.getLocalNumber());
			} else if (com instanceof EMail) {
				EMail e = (EMail) com;
				input.setEmail(e.getAddress());
			}
		}
	}

	/**
	 * The first successful call loads vouchertypes.properties from the classpath and stores it in
	 * the static field, and later calls return that same object. An IOException becomes a
	 * RuntimeException and leaves the field null, so the next call tries again.
	 */
	public static Properties getApplicationConfiguration() {
		if (applicationConfiguration == null) {
			Properties p = new Properties();

			try {
				p.load(RequestBuilder.class.getClassLoader().getResourceAsStream("vouchertypes.properties"));
				applicationConfiguration = p;
			} catch (IOException e) {
				throw new RuntimeException("Failed to read application properties", e);
			}
		}
		return applicationConfiguration;
	}
}
