package com.dortanex.supplier.adapter.firstcar.booking.util;

import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.CostComponent;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import za.co.nordalix.booking.Response;

/**
 * The ResponseBuilder class builds a {@link BookingConfirmation} used in reference to a
 * booked service and related information from a {@link Response} and a validated {@link Quote}.
 *
 */public class ResponseBuilder {
	/**
	 * The factory is created once in the static block. If that fails, the class cannot be
	 * initialised.
	 */
	private static DatatypeFactory datatypeFactory;  
	private static SettlementOptionsUtility settlementOptionsUtility;
	 
	static {
		try {
			datatypeFactory = DatatypeFactory.newInstance();
		}
		catch(Exception e) {
			throw new RuntimeException();
		}
	}
	
	/**
	 * Creates a BookingConfirmation from the booking response.
	 * 
	 * @param bookingInstruction
	 * @param bookedQuote
	 * @param response
	 * @return bookingConfirmation
	 */
	public static BookingConfirmation buildBookingConfirmation(BookingInstruction bookingInstruction,
			Quote bookedQuote, Response response) {
		// Create a booking confirmation from the booking instruction and use the reservation number as supplierReference
		// Create a new booking confirmation
		BookingConfirmation bookingConfirmation = new BookingConfirmation();
		// Set the URI
		bookingConfirmation.setUri("http://www.nordalix.co.za/booking/confirmation/" +  UUID.randomUUID());
		// Add the supplier reference
		String resIDValue = response.getRanum().trim();
		bookingConfirmation.setSupplierReference(resIDValue);
		// Add the booked quote
		bookingConfirmation.getBookedQuote().add(bookedQuote.getUri());
		// Copy the services across into the confirmation and add the new supplier reference to the service through a service suppler confirmation number
		List<Service> services = bookingInstruction.getServiceInformation();
		// The instruction's own service objects are changed in place and then reused in the
		// confirmation, so the caller's instruction sees the cleared ids and confirmation numbers.
		for (Service service: services) {
			service.setId(null);						// Clear out Service id
			service.setServiceProviderConfirmationNumber(resIDValue); // Add service provider confirmation number
		}
		// Copy across services
		bookingConfirmation.getService().addAll(services);
		
		// Pass special instructions from the booking instruction across to the confirmation
		bookingConfirmation.getConveyedSpecialInstruction().addAll(bookingInstruction.getSpecialInstruction());
		
		// Create an invoice with the cost level information
		Invoice invoice = createInvoice(bookingInstruction, services, resIDValue, bookedQuote);
		bookingConfirmation.setInvoice(invoice);
		
		// The settlement configuration is loaded on first use from the classpath. This check is
		// not synchronised, so concurrent first calls may each load it.
		if (settlementOptionsUtility == null) {
			// Lazily load the settlement options configuration
			try {
				InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
				settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);
			} catch (Exception e) {
				throw new RuntimeException("Failed to initialise settlement options", e);
			}
		}
		
		// Add the settlement options for the bookings based on the configurations file
		try {
			// The time comes from ClockFactory here, while createInvoice computes settleBy with a
			// fresh GregorianCalendar. The two times can differ.
			GregorianCalendar calendar = (GregorianCalendar) ClockFactory.getClock().getNow(GregorianCalendar.class);
			settlementOptionsUtility.populateInvoiceSettlementDetails(invoice, bookedQuote.getSettlementOption(), bookingInstruction.getServiceInformation(), calendar);
		} catch (Exception e) {
			throw new RuntimeException("Failed to determine settlement options for this booking", e);
		}
		
		// Pass the travel arranger to the confirmation
		bookingConfirmation.setTravelArranger(bookingInstruction.getTravelArranger());
		
		return bookingConfirmation;
	}

	/*
	 * 
	 * Create invoice for the booking confirmation
	 */
	private static Invoice createInvoice(BookingInstruction bookingInstruction, List<Service> services, String resIDValue,
			Quote bookedQuote) {
		// Initialise invoice
		Invoice invoice = new Invoice();
		
		// Set the invoice supplier reference number to be the FirstCar Reservation Number
		if (resIDValue != null && !resIDValue.equals("")) {
			invoice.setSupplierInvoiceNumber(resIDValue);
		}
		
		// Client order number
		invoice.setClientOrder(bookingInstruction.getOrder());
		
		// buildSettleBy is only called with at least one service, because it needs an earliest
		// commence time.
		if (services != null && !services.isEmpty()) {
			// Build the settleBy element based on the dates and times of the services
			invoice.setSettleBy(buildSettleBy(services, new GregorianCalendar()));
		}
		
		// The order is unsettled (i.e. hasn't been paid)
		invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
		
		// We are FirstCar
		invoice.setSource("http://www.nordalix.co.za");
		
		// Set the invoice total to be the rental charge
		if (bookedQuote.getCostComponent() != null && !bookedQuote.getCostComponent().isEmpty()) {
			// Only a FixedCost described exactly "Estimated rental charge" becomes the total. If
			// several match, the last wins; if none match, the total stays unset.
			for (CostComponent costComponent : bookedQuote.getCostComponent()) {
				if (costComponent instanceof FixedCost) {
					FixedCost fixedCost = (FixedCost) costComponent;
					if (fixedCost.getDescription().equals("Estimated rental charge")) {
						invoice.setTotal(fixedCost);
					}
				} 
			}
		}
		
		// Set the URI
		invoice.setUri("http://www.nordalix.co.za/invoice/" + UUID.randomUUID());
		
		return invoice;
	}

	/*
	 * helper method to add airport surcharge
	 * 
	 */
	private static FixedCost addAirportSurcharge(String airportSurcharge,String currencyCode) {
		FixedCost airportSurchargeCost = new FixedCost();
		Cost resultantAirportSurchargeCost = new Cost();
		
		// Set the presumed currency code
		resultantAirportSurchargeCost.setCurrency(currencyCode);
		// Set the amount of the location surcharge
		resultantAirportSurchargeCost.setAmount(new BigDecimal(airportSurcharge.trim()));
		// Indicate that this is a location based additional cost component
		resultantAirportSurchargeCost.setCostComponentType("http://en.wikipedia.org/wiki/Location");
		// Return this to the caller with the cost component type
		airportSurchargeCost.setCost(resultantAirportSurchargeCost);
		return airportSurchargeCost;
	}
	/*
	 * helper method to calculate VAT of the cost components 
	 * 
	 */
	private static Cost calculateVAT(String vehicleRegistrationCost,String airportSurcharge,String currencyCode) {
		
		BigDecimal totalTaxableCost = new BigDecimal("0.0");
		if (vehicleRegistrationCost != null) {
					BigDecimal vehicleRegistration = new BigDecimal(vehicleRegistrationCost.trim());
					totalTaxableCost = totalTaxableCost.add(vehicleRegistration);
		}
		if (airportSurcharge != null) {
					BigDecimal airportCost = new BigDecimal(airportSurcharge.trim());
					totalTaxableCost = totalTaxableCost.add(airportCost);
		}
		// Determine VAT amount. Multiply by 0.14 to 2 dp using round half up
		BigDecimal vatPercentage = new BigDecimal("0.14");
		BigDecimal vatAmount = totalTaxableCost.multiply(vatPercentage);
		vatAmount = vatAmount.setScale(2, RoundingMode.HALF_UP);
		Cost resultantVatCost = new Cost();

		// Set the currency
		resultantVatCost.setCurrency(currencyCode);
		// Add the amount
		resultantVatCost.setAmount(vatAmount);
		// Indicate that this is a VAT component type
		resultantVatCost.setCostComponentType("http://en.wikipedia.org/wiki/Value_added_tax");
		return resultantVatCost;
	}
	/*
	 * helper method to calculate the totalCostOfcomponents
	 * 
	 */
	private static BigDecimal calculateTotalCostOfComponents(Cost baseCost, Cost levy, Cost location,
			Cost vehicleRegistration) {
		BigDecimal totalCost = new BigDecimal("0.0");
		// Add base cost which we assert is arrived at in the same currency
		totalCost = totalCost.add(baseCost.getAmount());
		// Add levy amount if passed
		if (levy != null) {
			totalCost = totalCost.add(levy.getAmount());
		}
		// Add location amount if passed
		if (location != null) {
			totalCost = totalCost.add(location.getAmount());
		}
		// Add vehicle registration value if passed
		if (vehicleRegistration != null) {
			totalCost = totalCost.add(vehicleRegistration.getAmount());
		}
		
		totalCost = totalCost.setScale(2, RoundingMode.HALF_UP);
		return totalCost;
	}

	/**
	 * Determines the date by which a supplier must have received settlement of an invoice based on the date/time of
	 * the earliest service and the current time.
	 * 
	 * Acceptance criteria:
	 * -- If the earliest service is over 72 hours away, then the settlement deadline is 24 hours from booking
	 * -- If the earliest service is between 2 hours and 72 hours away, then the settlement deadline is two hours from booking
	 * -- Otherwise the settlement deadline is 15 minutes from booking
	 *
	 *
	 * @param arrangedServices The set of services that have been booked
	 * @param bookingTime The current DateTime
	 * @return settleBy element for the invoice
	 */
	public static XMLGregorianCalendar buildSettleBy(Collection<Service> arrangedServices, GregorianCalendar bookingTime) {
		Service first = null;
		XMLGregorianCalendar firstCommence = null;
		// Go through the list of arranged services and find the service with the earliest commence date
		for (Service service: arrangedServices) {
			// Every service must have a BoundedTimeFrame, or the whole settlement calculation
			// fails.
			if (service.getTimeFrame() instanceof BoundedTimeFrame) {
				BoundedTimeFrame serviceTimeFrame = (BoundedTimeFrame) service.getTimeFrame();
				XMLGregorianCalendar serviceCommence = serviceTimeFrame.getCommence() instanceof DateTimePoint ? ((DateTimePoint) serviceTimeFrame.getCommence()).getDateTime() :
					serviceTimeFrame.getCommence() instanceof DatePoint ? ((DatePoint) serviceTimeFrame.getCommence()).getDate() : null;
				if (first == null || (serviceCommence.compare(firstCommence) == DatatypeConstants.LESSER)) {
						first = service;
						firstCommence = serviceCommence;
				}
			} else {
				// Unable to compute dates on unbounded time frames
				throw new RuntimeException("Unable to calculate invoice settlement date for services which do not have a BoundedTimeFrame");
			}
		}
		// The thresholds are 259,200,000 ms (72 h) and 7,200,000 ms (2 h). They stay within int
		// range. The comparisons are strict, so exactly 72 h away gets the 2 h deadline and
		// exactly 2 h away gets 15 minutes. A service already in the past also gets 15 minutes.
		long deltaMS = firstCommence.toGregorianCalendar().getTimeInMillis() - bookingTime.getTimeInMillis();
		// Deltas are both in milliseconds UTC at this point hence can be compared directly
		if (deltaMS > 72 * 60 * 60 * 1000) {
			// If the first service is greater than 72 hours then the settlement needs to be complete in 24 hours
			GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
			payTime.add(Calendar.HOUR_OF_DAY, 24);
			return datatypeFactory.newXMLGregorianCalendar(payTime);
		} else if (deltaMS > 2 * 60 * 60 * 1000) {
			// If the first service is between 2 and 72 hours then the settlement needs to be completed in 2 hours
			GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
			payTime.add(Calendar.HOUR_OF_DAY, 2);
			return datatypeFactory.newXMLGregorianCalendar(payTime);
		} else {
			// Give it 15 minutes to send the money
			GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
			payTime.add(Calendar.MINUTE, 15);
			return datatypeFactory.newXMLGregorianCalendar(payTime);
		}
	}
}
