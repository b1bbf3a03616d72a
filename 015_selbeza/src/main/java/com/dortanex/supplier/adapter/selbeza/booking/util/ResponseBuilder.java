/*
 * Assembles a BookingConfirmation and its Invoice from the booking instruction, the booked quote
 * and the reservation the supplier returned. The one static method copies the instruction's
 * services and special instructions into the confirmation, uses the quote's first cost component
 * as both invoice total and cost line, and then hands the invoice to a settlement options utility.
 * That utility is loaded from a classpath mapping file on first use and kept in a static field
 * shared by every later call. A failure while loading or applying the settlement rules is rethrown
 * as a RuntimeException, so no confirmation is returned.
 */
package com.dortanex.supplier.adapter.selbeza.booking.util;

import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.Service;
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

import org.opentravel.ota._2003._05.HotelReservationIDsType;
import org.opentravel.ota._2003._05.HotelReservationType;

/**
 * Builds the confirmation handed back after a SelbeZa booking succeeds. The supplier's reservation
 * id is reused as supplier reference, service confirmation number and invoice number.
 */
public class ResponseBuilder 
{
	
	/**
	 * Stays null until the mapping resource loads without error, so a failed load is tried again
	 * on the next booking.
	 */
	private static SettlementOptionsUtility settlementOptionsUtility = null;
	
	public static BookingConfirmation buildBookingConfirmation(BookingInstruction bookingInstruction, Quote bookedQuote, HotelReservationType res)
	{
		BookingConfirmation bookingConfirmation = new BookingConfirmation();
		// A fresh random UUID makes every confirmation URI distinct, even for two confirmations of
		// the same reservation.
		bookingConfirmation.setUri("http://www.selbeza.co.za/booking/confirmation/" + UUID.randomUUID());
		// Only the first reservation id is read; an empty id list throws IndexOutOfBoundsException
		// before anything is returned.
		String resIDValue = ((HotelReservationIDsType.HotelReservationID) res.getResGlobalInfo().getHotelReservationIDs().getHotelReservationID().get(0)).getResIDValue();		 
		bookingConfirmation.setSupplierReference(resIDValue);
		bookingConfirmation.getBookedQuote().add(bookedQuote.getUri());
		List<Service> services = bookingInstruction.getServiceInformation();
		for (Service service:services)
		{
			// These are the instruction's own Service objects, changed in place; the same objects
			// are added to the confirmation below and passed to settlement.
			service.setId(null);
			service.setServiceProviderConfirmationNumber(resIDValue);
		}
		bookingConfirmation.getService().addAll(services);
		bookingConfirmation.getConveyedSpecialInstruction().addAll(bookingInstruction.getSpecialInstruction());
		Invoice invoice = new Invoice();
		invoice.setSupplierInvoiceNumber(resIDValue);
		invoice.setClientOrder(bookingInstruction.getOrder());
		invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
		invoice.setSource("http://www.selbeza.co.za");
		// The first cost component must be a FixedCost, or this throws ClassCastException; the
		// same instance is also added as the invoice's cost line.
		invoice.setTotal((FixedCost) bookedQuote.getCostComponent().get(0));
		invoice.setUri("http://www.selbeza.co.za/invoice/" + UUID.randomUUID());
		//Add the cost component to the invoice. Does not now get differentiated from the total.
		invoice.getCostComponent().add((FixedCost) bookedQuote.getCostComponent().get(0));
		
		//Determine settlement options.
		if (settlementOptionsUtility == null)
		{
			try
			{
			// getResourceAsStream returns null when the file is not on the classpath.
			InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");	
			settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);
			}
			catch (Exception e)
			{
				throw new RuntimeException("Failed to initialise settlement options",e);
			}
		}

		// The time comes from the ClockFactory clock, so settlement is worked out against that
		// clock's current time.
		GregorianCalendar now = ClockFactory.getClock().getNow(GregorianCalendar.class);
		try
		{
			// Fills the invoice's settlement details from the quote's settlement option, the
			// services and the current time.
			settlementOptionsUtility.populateInvoiceSettlementDetails(invoice, bookedQuote.getSettlementOption(), services, now);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Failed to determine settlement options for this booking",e);
		}
		
		bookingConfirmation.setInvoice(invoice);
		bookingConfirmation.setTravelArranger(bookingInstruction.getTravelArranger());
		
		return bookingConfirmation;
	}

}
