package com.dortanex.supplier.adapter.bookingcenter.payment.util;

import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.ParticipantConfirmation;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.settlement.Receipt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * This class constructs the required Java types 
 *
 */
public class ResponseBuilder {
	
	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());
	
	/**
	 * This method constructs the Receipt, the BookingCenter Supplier proxy can send back as a response.
	 * @param reservationNumber
	 * @param invoice
	 * @param bookingConfirmation
	 * @return
	 * @throws Exception
	 */
	public static Receipt buildResponse(String reservationNumber,
			Invoice invoice, BookingConfirmation bookingConfirmation) throws Exception 
	{
		Receipt receipt = new Receipt();

		// The receipt number is the supplier reservation number, not the invoice number.
		receipt.setReceiptNumber(reservationNumber);
		receipt.setInvoice(invoice.getUri());
		receipt.setAmount(invoice.getTotal().getCost());
		// A random UUID makes each receipt URI unique, even when the same reservation is receipted
		// twice.
		receipt
		.setUri("http://www.bookingcenter.com/receipt/" + UUID.randomUUID());
		receipt.getConfirmedService().addAll(generateServicesWithConfirmations(invoice, bookingConfirmation));
		return receipt;
	}
	
	/**
	 * This method builds a collection of services with corresponding ParticipantConfirmations 
	 * @param invoice
	 * @param bookingConfirmation
	 * @return
	 */
	private static Collection<Service> generateServicesWithConfirmations(Invoice invoice, BookingConfirmation bookingConfirmation)
	{
		Collection<Service> services = new ArrayList<Service>();
		// One service is produced per confirmed service, in the same order, and every one is built
		// as an Accomodation whatever type the source service was.
		for (Service s : bookingConfirmation.getService()) {
			Accomodation accomodation = new Accomodation();
			//copy the participants
			for (Entity participant : s.getParticipant())
				if (participant instanceof Person){
					ParticipantConfirmation pc = new ParticipantConfirmation();
					pc.setParticipant((Person) participant);
					accomodation.getParticipantConfirmation().add(pc);
				}
			
			services.add(accomodation);
		}
		
		return services;
		
	}

	
}
