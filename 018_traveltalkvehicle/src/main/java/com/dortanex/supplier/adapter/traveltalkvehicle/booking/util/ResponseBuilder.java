/*
 * Builds the booking confirmation returned to the client from the supplier's itinerary response,
 * the original booking instruction and the booked quote. buildBookingConfirmation copies the
 * supplier reference into both the confirmation and its invoice. It stamps each service with the
 * vehicle confirmation ID and attaches an unsettled invoice. The invoice's settle-by time comes
 * from buildSettleBy, which measures how far the earliest service start lies from the booking time
 * and picks a payment window of 24 hours, 2 hours or 15 minutes. One static DatatypeFactory,
 * created when the class loads, produces every XML date.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.booking.util;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.dornefen.wstravelbuild.Item;
import com.dornefen.wstravelbuild.OTATravelItineraryRS;
import com.dornefen.wstravelbuild.Vehicle;

import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class ResponseBuilder {

	/**
	 * Shared by all calls; if the factory cannot be created, class initialisation fails with a
	 * RuntimeException and the class is unusable.
	 */
	private static DatatypeFactory datatypeFactory  = null;
	
	static{
		try {
			datatypeFactory = DatatypeFactory.newInstance();
		} catch (Exception e) {
			throw new RuntimeException();
		}
	}
	
	public static BookingConfirmation buildBookingConfirmation(BookingInstruction bookingInstruction, Quote bookedQuote, OTATravelItineraryRS res, String voucherNumber ) {

		BookingConfirmation toReturn = new BookingConfirmation();
		// The random UUID suffix gives each confirmation a distinct URI.
		toReturn.setUri("http://www.dornefen.com/cars/booking/confirmation/"+UUID.randomUUID());
		//Supplier Reference
		String resIDValue= res.getTravelItinerary().getItineraryRef().getID();
		toReturn.setSupplierReference(resIDValue);
		//Booked Quote
		toReturn.getBookedQuote().add(bookedQuote.getUri());
		//Services
		List<Service> services = bookingInstruction.getServiceInformation();

		for(Service service: services) {
			// Service ids are cleared before the services are attached to the confirmation.
			service.setId(null);
			// Every service gets the same value: the confirmation ID of the first vehicle in the
			// first reservation item of the response.
			service.setServiceProviderConfirmationNumber(((Vehicle)((Item)res.getTravelItinerary().getItineraryInfo().getReservationItems().getItem().get(0)).getVehicle().get(0)).getConfID().getID());
		}

		toReturn.getService().addAll(services);

		//Invoice
		Invoice invoice = new Invoice();
		invoice.setSupplierInvoiceNumber(resIDValue);
		invoice.setClientOrder(bookingInstruction.getOrder());
		// The settle-by time is measured from the current clock, not from any time in the request.
		invoice.setSettleBy(buildSettleBy(services, new GregorianCalendar()));
		invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
		invoice.setSource("http://www.dornefen.com/cars");
		FixedCost invoiceTotalFixedCost = new FixedCost();
		// The invoice total copies the cost of the quote's first cost component, which must be a
		// FixedCost or the cast fails.
		invoiceTotalFixedCost.setCost(((FixedCost)bookedQuote.getCostComponent().get(0)).getCost());
		invoice.setTotal(invoiceTotalFixedCost);
		invoice.setUri("http://www.dornefen.com/cars/invoice/"+UUID.randomUUID());
		toReturn.setInvoice(invoice);
		// The voucher metadata statement is added only when a voucher number was supplied.
		if(voucherNumber != null) {
			toReturn.getMeta().add(createVoucherNumberMetaData(voucherNumber));
		}
		toReturn.setTravelArranger(bookingInstruction.getTravelArranger());
		
		return toReturn;
	}

	private static EmbeddedAtomicStatement createVoucherNumberMetaData(String voucherNumber) {
		EmbeddedAtomicStatement toReturn = new EmbeddedAtomicStatement();
		toReturn.setPredicate("http://www.dortanex.com/car/voucher/number");
		toReturn.setValue(voucherNumber);
		return toReturn;
	}

	/**
	 * The earliest service start decides the window, with strict comparisons at each bound. For a
	 * 10:00 booking, a start 4 days later gives 10:00 next day, a start 5 hours later gives 12:00,
	 * and a start 1 hour later gives 10:15. A start exactly 3 days away falls into the 2-hour
	 * window.
	 */
	public static XMLGregorianCalendar buildSettleBy(Collection<Service> arrangedServices, GregorianCalendar bookingTime) {


		Service mostImmediateService = null;
		XMLGregorianCalendar mostImmediateServiceCommence = null;

		for(Service service : arrangedServices) {            

			// A single service without a BoundedTimeFrame aborts the whole calculation.
			if(service.getTimeFrame() instanceof BoundedTimeFrame) {

				BoundedTimeFrame serviceTimeFrame = (BoundedTimeFrame)service.getTimeFrame();
				// A DateTimePoint supplies its date-time and a DatePoint its date. A date-only
				// start compares as that calendar date.
				XMLGregorianCalendar serviceCommence = 
						serviceTimeFrame.getCommence() instanceof DateTimePoint ? ((DateTimePoint)serviceTimeFrame.getCommence()).getDateTime() :
							serviceTimeFrame.getCommence() instanceof DatePoint ? ((DatePoint)serviceTimeFrame.getCommence()).getDate() :
								null; 


								// The first service is always taken. A later service replaces it
								// only if it starts strictly earlier, so on a tie the first in
								// iteration order wins.
								if(mostImmediateService == null || serviceCommence.compare(mostImmediateServiceCommence) == DatatypeConstants.LESSER) {

									mostImmediateService = service;
									mostImmediateServiceCommence = serviceCommence;

								}

			} else {

				throw new RuntimeException("Unable to calculate invoice settlement date for services which do not have a BoundedTimeFrame");

			}
		}



		long deltaMS = mostImmediateServiceCommence.toGregorianCalendar().getTimeInMillis()-bookingTime.getTimeInMillis();

		//If more than 3 days, adds 24 hours to the booking time
		if(deltaMS > 1000L*60*60*24*3) {

			// The booking time is cloned so the caller's calendar is not changed by add().
			GregorianCalendar payTime = (GregorianCalendar)bookingTime.clone();
			payTime.add(GregorianCalendar.HOUR_OF_DAY, 24);

			return datatypeFactory.newXMLGregorianCalendar(payTime);
		}

		//if more than 2 hours, but less than 3 days
		if(deltaMS > 1000L*60*60*2) {

			GregorianCalendar payTime = (GregorianCalendar)bookingTime.clone();
			payTime.add(GregorianCalendar.HOUR_OF_DAY, 2);

			return datatypeFactory.newXMLGregorianCalendar(payTime);
		}

		//for all others
		GregorianCalendar payTime = (GregorianCalendar)bookingTime.clone();
		payTime.add(GregorianCalendar.MINUTE, 15);

		return datatypeFactory.newXMLGregorianCalendar(payTime);
	}
}
