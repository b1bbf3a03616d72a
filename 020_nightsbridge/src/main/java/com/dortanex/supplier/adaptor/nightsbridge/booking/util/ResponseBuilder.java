/*
 * Builds a BookingConfirmation from the supplier's booking response, carrying over the originating
 * instruction's quote, travel arranger and services, and attaching an unsettled invoice for the
 * returned total. The response fields used later are checked first. The supplier booking id then
 * becomes the supplier reference, the confirmation number on each service and the invoice number.
 * The settle-by date is the day after the booking end date. Settlement details come from a
 * settlement options utility that is loaded from the classpath on the first call and kept in a
 * static field for all later calls.
 */
package com.dortanex.supplier.adaptor.nightsbridge.booking.util;

import com.dortanex.integration.supplier.nightsbridge.parser.BookingRS;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.supplier.adaptor.nightsbridge.util.CommonFuntions;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.FixedCost;

import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

public class ResponseBuilder {
	
	public BookingConfirmation buildBookingResponse(final BookingInstruction originatingBookingInstruction, Quote quote, final BookingRS bookingResponse) {
		// Every response field read later is checked here, so an incomplete response fails with
		// one message instead of a NullPointerException partway through building.
		if(bookingResponse==null||bookingResponse.getData()==null||bookingResponse.getData().getBooking()==null
				||bookingResponse.getData().getBooking().getBookingid()==null||bookingResponse.getData().getBooking().getEnddate()==null
				||bookingResponse.getData().getBooking().getTotalamount()==null||bookingResponse.getData().getCurrencycode()==null) {
			throw new RuntimeException("Missing booking information");
		}
		BookingConfirmation bookingConfirmation = new BookingConfirmation();

		// Set the id as a URI
		String id = UUID.randomUUID().toString();
		bookingConfirmation.setUri("http://www.nightsbridge.co.za/booking/confirmation/"+id);
		bookingConfirmation.setSupplierReference(""+bookingResponse.getData().getBooking().getBookingid());

		bookingConfirmation.getBookedQuote().add(originatingBookingInstruction.getQuote());
		bookingConfirmation.setTravelArranger(originatingBookingInstruction.getTravelArranger());
		
		List<Service> allocatedServices = originatingBookingInstruction.getServiceInformation();
		for(Service service:allocatedServices) {
			// These are the instruction's own Service objects, so setting the confirmation number
			// also changes them as seen through the instruction.
			service.setServiceProviderConfirmationNumber(bookingConfirmation.getSupplierReference());
		}
		bookingConfirmation.getService().addAll(allocatedServices);

		Invoice invoice = new Invoice();
		invoice.setSupplierInvoiceNumber(""+bookingResponse.getData().getBooking().getBookingid());
		try {
			//Calculate the settle by time which is the day after the end date of the booking
			DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			// Calendar.add rolls the date over month and year ends, so an end date on the last day
			// of a month gives a settle-by on the first day of the next month.
			Date endDate = formatter.parse(bookingResponse.getData().getBooking().getEnddate()); 
			Calendar c = Calendar.getInstance();
			c.setTime(endDate); 
			c.add(Calendar.DATE, 1);
			endDate = c.getTime();
			invoice.setSettleBy(CommonFuntions.getXMLGregorianCalendarDate(endDate));
		}
		catch(ParseException ex) {
			throw new RuntimeException("Enddate (JSON) is not in the required format");
		}
		invoice.setSource(quote.getSource());
		FixedCost invoiceCost = new FixedCost();
		Cost amount = new Cost();
		// BigDecimal.valueOf uses the double's shortest decimal form, so a total of 1250.5 stays
		// 1250.5 rather than becoming a long binary expansion.
		amount.setAmount(BigDecimal.valueOf(bookingResponse.getData().getBooking().getTotalamount().doubleValue()));
		amount.setCurrency(bookingResponse.getData().getCurrencycode());
		invoiceCost.setCost(amount);
		invoice.getCostComponent().add(invoiceCost);
		// The single fixed cost is both the only cost component and the invoice total.
		invoice.setTotal(invoiceCost);
		invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
		invoice.setClientOrder(originatingBookingInstruction.getOrder());

		// Set the id as a URI
		String invoiceID = UUID.randomUUID().toString();
		invoice.setUri("http://www.nightsbridge.co.za/invoice/"+invoiceID);

		//Set the settlement information
		
		// Initialise the settlement options utility from the classpath
		if(settlementOptionsUtility==null) {
			// If loading throws, the field stays null, so the next call tries to load again.
			try {
				final InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
				settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);
			}
			catch(Exception e) {
				throw new RuntimeException("Failed to initialise settlement options", e);
			}
		}
		
		// Get the current time
		final GregorianCalendar now = ClockFactory.getClock().getNow(GregorianCalendar.class);
		
		try {
			// Settlement details depend on the quote's settlement option, the booked services and
			// the current clock time, and any failure is rethrown with its cause.
			settlementOptionsUtility.populateInvoiceSettlementDetails(invoice, quote.getSettlementOption(), allocatedServices, now);
		}
		catch(Exception e) {
			throw new RuntimeException("Failed to determine settlement options for this booking", e);
		}

		bookingConfirmation.setInvoice(invoice);
		
		return bookingConfirmation;
	}
	
	private static SettlementOptionsUtility settlementOptionsUtility; 
}
