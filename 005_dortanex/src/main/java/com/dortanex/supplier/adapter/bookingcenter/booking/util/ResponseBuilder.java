/*
 * Turns a completed supplier hotel reservation into a BookingConfirmation with an unsettled
 * Invoice, and computes settle-by deadlines from service start times. All calls share static
 * state: the XML datatype factory and the payment concept mapper are set up once at class load.
 * The settlement options utility is loaded on the first buildBookingConfirmation call and reused
 * afterwards. buildBookingConfirmation reads the reservation ID from the supplier response and
 * uses it as the confirmation's supplier reference, as every service's confirmation number and as
 * the invoice number.
 */
package com.dortanex.supplier.adapter.bookingcenter.booking.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.transIT.tools.clock.ClockFactory;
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

import java.io.InputStream;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.opentravel.ota._2003._05.hotelres.OTAHotelResRS;

public class ResponseBuilder {

    /**
     * Used only by buildSettleBy, to turn the computed pay time into an XMLGregorianCalendar.
     */
    private static DatatypeFactory datatypeFactory;
    /**
     * Stays null until the first buildBookingConfirmation call loads it from the settlement
     * options resource; later calls reuse it.
     */
    private static SettlementOptionsUtility settlementOptionsUtility;
    private static SupplierConceptMapper paymentMapper;

    static {
        try {
            datatypeFactory = DatatypeFactory.newInstance();
        } catch (Exception e) {
            throw new RuntimeException();
        }
        // Loaded from a classpath resource through this class's loader; buildBookingConfirmation
        // uses it to map a service provider URI to payment application IDs.
        paymentMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/paymentMappings.xml", ResponseBuilder.class.getClassLoader());
    }

    /**
     * Builds the confirmation from the instruction, the quote the client booked and one
     * reservation from the supplier response. The instruction's own Service objects are changed in
     * place (id cleared, confirmation number set) and then added to the confirmation, so the
     * caller's instruction shows those edits too.
     */
    public static BookingConfirmation buildBookingConfirmation(BookingInstruction bookingInstruction, Quote bookedQuote, OTAHotelResRS.Parameters.HotelReservations.HotelReservation res) {
        BookingConfirmation bookingConfirmation = new BookingConfirmation();
        // A random UUID makes each confirmation URI distinct, even when the same quote is booked
        // twice.
        bookingConfirmation.setUri("http://www.bookingcenter.com/booking/confirmation/" +  UUID.randomUUID());
        String resIDValue = res.getResGlobalInfo().getHotelReservationIDs().getHotelReservationID().getResIDValue();
        //ResID_uid
        bookingConfirmation.setSupplierReference(resIDValue);
        //associate resulting bookingConfirmation to the orginally booked quote
        bookingConfirmation.getBookedQuote().add(bookedQuote.getUri());
        //add services
        List<Service> services = bookingInstruction.getServiceInformation();
        for (Service service : services) {
            service.setId(null);
            //if we had more than one service, there will be more than one confirmation number but are only getting 1 - FIX
            service.setServiceProviderConfirmationNumber(resIDValue);
        }
        bookingConfirmation.getService().addAll(services);
        //add conveyed instructions
        bookingConfirmation.getConveyedSpecialInstruction().addAll(bookingInstruction.getSpecialInstruction());
        Invoice invoice = new Invoice();
        invoice.setSupplierInvoiceNumber(resIDValue);
        invoice.setClientOrder(bookingInstruction.getOrder());
        invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
        invoice.setSource("http://www.bookingcenter.com");
        // Only the quote's first cost component is used, as both the invoice total and its sole
        // cost component; the cast throws ClassCastException when that component is not a
        // FixedCost.
        invoice.setTotal((FixedCost)bookedQuote.getCostComponent().get(0));
        invoice.setUri("http://www.bookingcenter.com" + "/invoice/" + UUID.randomUUID());
        invoice.getCostComponent().add((FixedCost)bookedQuote.getCostComponent().get(0));

        //settlement via mapping code - writes the settleVia data into the invoice
        if (bookingInstruction.getServiceInformation().get(0) != null) {
            // The first service's provider URI is mapped to payment application IDs, and settleVia
            // is added only when exactly one ID comes back; a null, empty or multi-valued result
            // leaves settleVia empty.
            Collection<String> paymentApplicationIDs = paymentMapper.mapToSupplierDomain(new String[]{bookingInstruction.getServiceInformation().get(0).getServiceProvider().getUri()});
            if (paymentApplicationIDs != null && paymentApplicationIDs.size() == 1) {
                invoice.getSettleVia().add("http://www.bookingcenter.com");
            }
        }

        //settlement dates via app business logic code
        if (settlementOptionsUtility == null) {
            try {
                //use the configuration file provided
                InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
                settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);
            } catch (Exception e) {
                throw new RuntimeException("Failed to initialise settlement options", e);
            }
        }
        // The booking time is read from the shared clock and passed in, so settlement dates are
        // computed relative to this moment.
        GregorianCalendar now = ClockFactory.getClock().getNow(GregorianCalendar.class);
        try {
            // Fills the invoice's settlement details from the quote's settlement option and all of
            // the instruction's services; any failure aborts the whole confirmation.
            settlementOptionsUtility.populateInvoiceSettlementDetails(invoice, bookedQuote.getSettlementOption(), bookingInstruction.getServiceInformation(), now);
        } catch (Exception e) {
            throw new RuntimeException("Failed to determine settlement options for this booking", e);
        }

        bookingConfirmation.setInvoice(invoice);
        //copy over the travel arranger
        bookingConfirmation.setTravelArranger(bookingInstruction.getTravelArranger());
        return bookingConfirmation;
    }

    /**
     * Derives the settle-by time from the booking time and the earliest service start: more than 3
     * days ahead gives booking time plus 24 hours, more than 2 hours ahead gives plus 2 hours,
     * otherwise plus 15 minutes. Example: booked at 10:00 with the earliest service 5 days away
     * gives 10:00 the next day; 1 hour away gives 10:15.
     */
    public static XMLGregorianCalendar buildSettleBy(Collection<Service> arrangedServices, GregorianCalendar bookingTime) {
        Service earliestArrangedService = null;
        XMLGregorianCalendar earliestCommencementTime = null;
        for (Service service : arrangedServices) {
            if (service.getTimeFrame() instanceof BoundedTimeFrame) {
                GregorianCalendar start = ServiceTimeframeUtilityFactory.getInstance().getTimeframeUtility().getServiceCommenceTime(service);
                XMLGregorianCalendar serviceCommence =SchemaDateTimeUtility.newXMLGregorianCalendar(start);
                // The first service is always taken, and later ones replace it only when strictly
                // earlier, so on equal start times the first in iteration order stays.
                if (earliestArrangedService == null || serviceCommence.compare(earliestCommencementTime) == DatatypeConstants.LESSER) {
                    earliestArrangedService = service;
                    earliestCommencementTime = serviceCommence;
                }
            } else {
                // A single service without a bounded time frame aborts the whole computation, even
                // when the others are bounded.
                throw new RuntimeException("Unable to calculate invoice settlement date for services which do not have a BoundedTimeFrame");
            }
        }
        // Negative when the earliest service has already started, which falls through to the 15
        // minute branch.
        long deltaMS = earliestCommencementTime.toGregorianCalendar().getTimeInMillis() - bookingTime.getTimeInMillis();
        //if start date is more than 3 days away - pay in 24hrs time
        if (deltaMS > 3 * 24 * 60 * 60 * 1000) { //days *hours * minutes * seconds * ms
            // Cloning keeps the caller's bookingTime unchanged by the add below.
            GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
            payTime.add(GregorianCalendar.HOUR_OF_DAY, 24);
            return datatypeFactory.newXMLGregorianCalendar(payTime);
        } else if (deltaMS > 2 * 60 * 60 * 1000) { //if the start date is more than 2hrs away - pay in 2hrs time
            GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
            payTime.add(GregorianCalendar.HOUR_OF_DAY, 2);
            return datatypeFactory.newXMLGregorianCalendar(payTime);
        } else { //otherwise pay in 15mins time
            GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
            payTime.add(GregorianCalendar.MINUTE, 15);
            return datatypeFactory.newXMLGregorianCalendar(payTime);
        }
    }
}
