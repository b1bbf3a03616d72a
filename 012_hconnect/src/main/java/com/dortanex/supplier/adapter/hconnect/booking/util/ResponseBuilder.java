/*
 * Turns the supplier's booking response into a BookingConfirmation carrying an unsettled invoice.
 * The single confirmation value from the response becomes the supplier reference, the tail of the
 * confirmation URI, each service's provider confirmation number and the supplier invoice number.
 * The services are taken from the instruction and changed in place before being added to the
 * confirmation. The invoice total comes from the response's currency and total, its cost
 * components from the booked quote, and its settlement details from a settlement options utility
 * loaded on first use and kept in a static field.
 */
package com.dortanex.supplier.adapter.hconnect.booking.util;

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
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.payment.VirtualCard;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import za.co.hsolutions.hconnect.CreateBookingResponse;

public class ResponseBuilder {

	public static BookingConfirmation buildBookingConfirmation( BookingInstruction bookingInstruction, Quote bookedQuote, CreateBookingResponse createBookingResponse) {
		// Checked before anything is built or changed, so a rejected response leaves the
		// instruction's services untouched.
		if( createBookingResponse.getConfirmation() == null 
				|| createBookingResponse.getConfirmation().equals("1") )
			throw new RuntimeException("Sever error booking quote "+ bookedQuote +" a confirmation was returned with no confirmation number");

		BookingConfirmation bookingConfirmation = new BookingConfirmation();

		bookingConfirmation.setSupplierReference( createBookingResponse.getConfirmation() );
		bookingConfirmation.setUri("http://hconnect.hsolutions.co.za/booking/confirmation/" + createBookingResponse.getConfirmation() );

		// bookedQuote must be non-null from here on; only its URI is recorded on the confirmation.
		bookingConfirmation.getBookedQuote().add(bookedQuote.getUri());
		
		List<Service> services = bookingInstruction.getServiceInformation();
		
		for( Service service : services ) {
			// Writes into the instruction's own service objects, so the caller's instruction
			// carries the confirmation number afterwards too.
			service.setServiceProviderConfirmationNumber( createBookingResponse.getConfirmation() );		
		}
		
		bookingConfirmation.getService().addAll( services );

		if( bookingInstruction.getSpecialInstruction() != null) {
			bookingConfirmation.getConveyedSpecialInstruction().addAll( bookingInstruction.getSpecialInstruction() );
		}

		Invoice invoice = new Invoice();
		invoice.setSupplierInvoiceNumber( createBookingResponse.getConfirmation() );
		invoice.setClientOrder(bookingInstruction.getOrder());
		invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
		invoice.setSource("http://hconnect.hsolutions.co.za");

		addInvoiceSettleVia(bookingInstruction, invoice);
		
		FixedCost total = new FixedCost();

		Cost totalCost = new Cost();
		totalCost.setCurrency(createBookingResponse.getCurrency());
		// The total is converted to a BigDecimal from its decimal string form, keeping its
		// decimal value.
		totalCost.setAmount( new BigDecimal (createBookingResponse.getTotal().toString()));
		total.setCost(totalCost);
		invoice.setTotal(total);

		// A fresh random UUID on each call, so building twice for the same booking gives two
		// different invoice URIs.
		invoice.setUri("http://hconnect.hsolutions.co.za/invoice/" + UUID.randomUUID());

		if( bookedQuote.getCostComponent().size() > 0){
			invoice.getCostComponent().addAll( bookedQuote.getCostComponent());
		}

		// Loaded on the first call and reused; a load failure leaves the field null, so the next
		// call tries to load it again.
		if( settlementOptionsUtility == null) {
			try {
				InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");	
				settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);			
			} catch (Exception e) {
				throw new RuntimeException("Failed to initialise settlement options", e);
			}
		}
		
		// Settlement details are worked out against the current time from the shared clock.
		GregorianCalendar now = (GregorianCalendar) ClockFactory.getClock().getNow(GregorianCalendar.class);
		
		try {
			// Receives the same services list that was just given the confirmation number.
			settlementOptionsUtility.populateInvoiceSettlementDetails(invoice, bookedQuote.getSettlementOption(), services, now);
		}
		catch(Exception e) {
			throw new RuntimeException("Failed to determine settlement options for this booking", e);
		}
		
		bookingConfirmation.setInvoice(invoice);

		bookingConfirmation.setTravelArranger( bookingInstruction.getTravelArranger());

		return bookingConfirmation;
	}
	
	//virtual card guarantees get a fixed settle-via channel on the invoice
	protected static void addInvoiceSettleVia(BookingInstruction bookingInstruction,
			Invoice invoice) {
		if( bookingInstruction.getGuaranteeMechanism() != null
				&& bookingInstruction.getGuaranteeMechanism() instanceof VirtualCard) {
			invoice.getSettleVia().add("https://www.yourchequeisinthemail.com");
		}
	}	
	
	/**
	 * Null until a buildBookingConfirmation call loads it.
	 */
	private static SettlementOptionsUtility settlementOptionsUtility;
}
