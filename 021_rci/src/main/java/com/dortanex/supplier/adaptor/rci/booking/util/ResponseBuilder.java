/*
 * Turns a confirm-from-hold response and the booked quote into a booking confirmation carrying the
 * accommodation services and an invoice. The response's result becomes one supplier reference,
 * used on the confirmation, on every service and as the invoice number. Invoice settlement details
 * come from a utility that is read from a classpath mapping on the first call and kept in a static
 * field for later calls.
 */
package com.dortanex.supplier.adaptor.rci.booking.util;

import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.payment.FixedCost;

import java.io.InputStream;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import za.co.cyvenor.ConfirmFromHoldGuestWithOccupancyResponse;

/**
 * Builds the response for RCI
 *
 */
public class ResponseBuilder {

	/**
	 * Null until a call reaches the lazy initialisation below; after a successful load it is
	 * reused by every later call.
	 */
	private static SettlementOptionsUtility settlementOptionsUtility;

	public static BookingConfirmation buildBookingConfirmation(BookingInstruction bookingInstruction, Quote bookedQuote, ConfirmFromHoldGuestWithOccupancyResponse confirmFromHoldGuestWithOccupancyResponse, List<Accomodation> accommodationList) {

		BookingConfirmation bookingConfirmation = new BookingConfirmation();
		// A random UUID gives each confirmation its own uri, even for the same booking.
		bookingConfirmation.setUri("http://www.cyvenor.co.za/booking/confirmation/" +UUID.randomUUID());

		/*
		 * The result of the confirm call is used as the
		 * supplier reference for the confirmation.
		 */
		String supplierReference =String.valueOf(confirmFromHoldGuestWithOccupancyResponse.getConfirmFromHoldGuestWithOccupancyResult());
		bookingConfirmation.setSupplierReference(supplierReference);


		// add the book quote uri to the BookingConfirmation.
		bookingConfirmation.getBookedQuote().add(bookedQuote.getUri());

		for(Service service:accommodationList){
			// This changes the caller's service objects themselves: each loses its id and gets the
			// supplier reference before being added to the confirmation.
			service.setId(null);
			service.setServiceProviderConfirmationNumber(supplierReference);
		}
		//add the accommodation to the BookingConfirmation.
		bookingConfirmation.getService().addAll(accommodationList);

		// build the invoice for the booking confirmation.
		Invoice invoice = new Invoice();
		invoice.setSupplierInvoiceNumber(supplierReference);
		if(bookingInstruction.getOrder()!=null)
			invoice.setClientOrder(bookingInstruction.getOrder());
		invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
		invoice.setSource("http://www.cyvenor.co.za");
		// Needs at least one cost component, and the first must be a FixedCost; otherwise this
		// line throws before the invoice is finished.
		invoice.setTotal(((FixedCost)bookedQuote.getCostComponent().get(0)));
		invoice.setUri("http://www.cyvenor.co.za/invoice/" + UUID.randomUUID());
		//add the cost components passed through using the booked quote.
		if (!bookedQuote.getCostComponent().isEmpty())
			invoice.getCostComponent().addAll(bookedQuote.getCostComponent());
		
		
		// If loading throws, the field stays null, so the next call tries to load the mapping
		// again.
		if (settlementOptionsUtility == null) {
			try {
				InputStream settlementOptions = ResponseBuilder.class
						.getClassLoader().getResourceAsStream(
								"mappings/settlementOptions.xml");
				settlementOptionsUtility = SettlementOptionsUtilityFactory
						.getInstance().getSettlementOptionsUtility(
								settlementOptions);
			} catch (Exception e) {
				throw new RuntimeException(
						"Failed to initialise settlement options", e);
			}
		}

		try {
			// Fills the invoice's settlement details from the quote's settlement option, the
			// instruction's service information and the current time taken from the shared clock.
			settlementOptionsUtility.populateInvoiceSettlementDetails(
					invoice, bookedQuote.getSettlementOption(),
					bookingInstruction.getServiceInformation(),
					((GregorianCalendar) ClockFactory.getClock().getNow(
							GregorianCalendar.class)));
		} catch (Exception e) {
			throw new RuntimeException(
					"Failed to determine settlement options for this booking",
					e);
		}

		// add the invoice to the booking confirmation
		bookingConfirmation.setInvoice(invoice);
		// The travel arranger is passed over from the instruction unchanged.
		bookingConfirmation.setTravelArranger(bookingInstruction
				.getTravelArranger());

		return bookingConfirmation;
	}
	
}
