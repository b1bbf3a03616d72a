/*
 * Turns a supplier itinerary response into a platform booking confirmation with an unsettled
 * invoice. buildBookingConfirmation takes the supplier confirmation number from the first hotel of
 * the first reservation item. It stamps that number on the confirmation, on every requested
 * service and on the invoice. It then calls buildSettleBy to pick the payment deadline from the
 * earliest service start. A single DatatypeFactory, created once when the class loads, turns the
 * deadline calendars into XML date-times.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.booking.util;

import com.dortanex.transIT.tools.service.timeframe.ServiceTimeframeUtilityFactory;
import com.dortanex.transIT.tools.util.SchemaDateTimeUtility;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dornefen.wstravelbuild.Hotel;
import com.dornefen.wstravelbuild.Item;
import com.dornefen.wstravelbuild.OTATravelItineraryRS;

import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class ResponseBuilder {
	
	
	
	/**
	 * Shared by all calls; a failure to create it in the static block below makes the class
	 * unusable.
	 */
	private static DatatypeFactory datatypeFactory;
	
	static {
		try {
			datatypeFactory = DatatypeFactory.newInstance();
		} catch (Exception e) {
			throw new RuntimeException();
		}
	}
	

	public static BookingConfirmation buildBookingConfirmation(BookingInstruction bookingInstruction, Quote bookedQuote, OTATravelItineraryRS res, String dornefenSpecificProvider) {

		BookingConfirmation bookingConfirmation = new BookingConfirmation();
		bookingConfirmation.setUri("http://www.booking-platform.example/hotels/booking/confirmation/" + UUID.randomUUID());
		
		String resIDValue = null;
		
		// Walks down to the first hotel's TPA extensions, checking every link; if any link is
		// missing or empty, resIDValue stays null and the confirmation gets no supplier reference.
		if(res.getTravelItinerary() != null && 
				res.getTravelItinerary().getItineraryInfo() != null && 
				res.getTravelItinerary().getItineraryInfo().getReservationItems() != null &&
				!res.getTravelItinerary().getItineraryInfo().getReservationItems().getItem().isEmpty() &&
				res.getTravelItinerary().getItineraryInfo().getReservationItems().getItem().get(0) != null &&
				!((Item) res.getTravelItinerary().getItineraryInfo().getReservationItems().getItem().get(0)).getHotel().isEmpty() &&
				((Item) res.getTravelItinerary().getItineraryInfo().getReservationItems().getItem().get(0)).getHotel().get(0) != null &&
				((Hotel) ((Item) res.getTravelItinerary().getItineraryInfo().getReservationItems().getItem().get(0)).getHotel().get(0)).getTPAExtensions() != null 
				) {
			resIDValue = ((Hotel) ((Item) res.getTravelItinerary().getItineraryInfo().getReservationItems().getItem().get(0)).getHotel().get(0)).getTPAExtensions().getConfirmationNumber();
			bookingConfirmation.setSupplierReference(resIDValue);
		}
		
		bookingConfirmation.getBookedQuote().add(bookedQuote.getUri());
		List<Service> services = bookingInstruction.getServiceInformation();
		// Each service from the instruction gets its id cleared and the supplier confirmation
		// number, which may be null, before it is attached to the confirmation.
		for (Service service: services)
		{
			service.setId(null);
			service.setServiceProviderConfirmationNumber(resIDValue);
		}
		bookingConfirmation.getService().addAll(services);
		bookingConfirmation.getConveyedSpecialInstruction().addAll(bookingInstruction.getSpecialInstruction());
		
		Invoice invoice = new Invoice();
		invoice.setSupplierInvoiceNumber(resIDValue);
		invoice.setClientOrder(bookingInstruction.getOrder());
		// The deadline is measured from the moment the confirmation is built, not from any time
		// carried in the instruction.
		invoice.setSettleBy(buildSettleBy(services, new GregorianCalendar()));
		invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
		invoice.setSource("http://www.booking-platform.example/hotels/" + dornefenSpecificProvider);
		// The quote's first cost component is used both as the invoice total and as its only cost
		// component, so the quote needs at least one component and that component must be a
		// FixedCost.
		invoice.setTotal((FixedCost) bookedQuote.getCostComponent().get(0));
		invoice.setUri("http://www.booking-platform.example/hotels/invoice/" + UUID.randomUUID());
		invoice.getCostComponent().add((FixedCost) bookedQuote.getCostComponent().get(0));
		bookingConfirmation.setInvoice(invoice);
		
		bookingConfirmation.setTravelArranger(bookingInstruction.getTravelArranger());
		
		return bookingConfirmation;
	}
	
	/**
	 * Returns the payment deadline: 24 hours after bookingTime if the earliest service starts more
	 * than 3 days later, 2 hours after if it starts more than 2 hours later, otherwise 15 minutes
	 * after. For a 10:00 booking, a stay starting in 5 days gives 10:00 the next day, one starting
	 * in 5 hours gives 12:00, and one starting in 1 hour gives 10:15. At least one service is
	 * required, because firstCommence is read after the loop.
	 */
	public static XMLGregorianCalendar buildSettleBy(Collection<Service> arrangedServices, GregorianCalendar bookingTime)
	{
		Service first = null;
		XMLGregorianCalendar firstCommence = null;
		for (Service service: arrangedServices)
		{
			if (service.getTimeFrame() instanceof BoundedTimeFrame)
			{
				GregorianCalendar start = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(service);
				XMLGregorianCalendar serviceCommence = SchemaDateTimeUtility.newXMLGregorianCalendar(start);
				// The strict LESSER test keeps the earlier-listed service when two start at the
				// same moment.
				if (first == null || serviceCommence.compare(firstCommence) == DatatypeConstants.LESSER)
				{
					first = service;
					firstCommence = serviceCommence;
				}
			}
			else
			{
				// One service without a bounded time frame aborts the whole calculation, even if
				// other services were already processed.
				throw new RuntimeException("Unable to calculate invoice settlement date for services which do not have a BoundedTimeFrame");
			}
		}
		
		long deltaMS = firstCommence.toGregorianCalendar().getTimeInMillis() - bookingTime.getTimeInMillis();
		// 3 days is 259,200,000 ms and 2 hours is 7,200,000 ms; both fit in int, so the products
		// do not overflow.
		if (deltaMS > 3 * 24 * 60 * 60 * 1000)
		{
			// Clone so that add() changes the copy and not the caller's bookingTime.
			GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
			payTime.add(GregorianCalendar.HOUR_OF_DAY, 24);
			return datatypeFactory.newXMLGregorianCalendar(payTime);
		}
		else if (deltaMS > 2 * 60 * 60 *1000)
		{
			GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
			payTime.add(GregorianCalendar.HOUR_OF_DAY, 2);
			return datatypeFactory.newXMLGregorianCalendar(payTime);
		}
		else
		{
			GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
			payTime.add(GregorianCalendar.MINUTE, 15);
			return datatypeFactory.newXMLGregorianCalendar(payTime);
		}
	}

}
