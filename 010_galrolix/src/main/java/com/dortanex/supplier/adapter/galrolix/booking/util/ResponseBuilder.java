/*
 * Builds the booking confirmation and its invoice from a booking instruction, the booked quote and
 * the supplier's reservation response. The reservation id whose type is "14" becomes the supplier
 * reference, each service's provider confirmation number and the invoice number. The settlement
 * options utility is read from a classpath mapping on the first call and kept in a static field
 * for every later call. It fills the invoice's settlement details from the quote's settlement
 * option, the services and the current clock time.
 */
package com.dortanex.supplier.adapter.galrolix.booking.util;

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
import com.dortanex.transit._2008a.payment.VirtualCard;

import java.io.InputStream;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

import javax.xml.datatype.DatatypeFactory;

import org.opentravel.ota._2003._05.HotelReservationIDsType;
import org.opentravel.ota._2003._05.HotelReservationType;

/**
 * Utility class for the creation of confirmation instances
 */
public class ResponseBuilder {

    /**
     * Runs once when the class loads; a failure to create the factory throws from the initialiser,
     * so the class cannot be used at all.
     */
    static
    {
        try
        {
            datatypeFactory = DatatypeFactory.newInstance();
        }
        catch (Exception e)
        {
            throw new RuntimeException();
        }
    }

    /**
     * Given a booking instruction and a quote, builds a booking confirmation
     */
    public static BookingConfirmation buildBookingConfirmation(BookingInstruction bookingInstruction, Quote bookedQuote, HotelReservationType res)
    {
        BookingConfirmation bookingConfirmation = new BookingConfirmation();
        bookingConfirmation.setUri("http://www.galrolix.com/booking/confirmation/" + UUID.randomUUID());

        // This text is kept when no id of type "14" is returned. If several match, the last one
        // wins because the loop does not stop early.
        String resIDValue = "No Reservation Number Returned";
        for (HotelReservationIDsType.HotelReservationID hotelReservationID : res.getResGlobalInfo().getHotelReservationIDs().getHotelReservationID())
        {
            if (hotelReservationID.getResIDType() != null && hotelReservationID.getResIDType().equals("14"))
            {
                resIDValue = hotelReservationID.getResIDValue();
            }
        }
        bookingConfirmation.setSupplierReference(resIDValue);

        bookingConfirmation.getBookedQuote().add(bookedQuote.getUri());

        List<Service> services = bookingInstruction.getServiceInformation();
        for (Service service : services)
        {
            // These are the instruction's own service objects, so clearing the id and setting the
            // confirmation number also changes the instruction passed in.
            service.setId(null);
            service.setServiceProviderConfirmationNumber(resIDValue);
        }
        bookingConfirmation.getService().addAll(services);
        bookingConfirmation.getConveyedSpecialInstruction().addAll(bookingInstruction.getSpecialInstruction());

        Invoice invoice = new Invoice();

        invoice.setSupplierInvoiceNumber(resIDValue);
        invoice.setClientOrder(bookingInstruction.getOrder());
        invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
        invoice.setSource("http://www.galrolix.com");
        // Only the quote's first cost component is used, as both the invoice total and its single
        // line. It must be a FixedCost, and an empty list throws.
        invoice.setTotal((FixedCost)bookedQuote.getCostComponent().get(0));
        invoice.setUri("http://www.galrolix.com/invoice/"+UUID.randomUUID());
        invoice.getCostComponent().add((FixedCost)bookedQuote.getCostComponent().get(0));
        // Settle-via entries are added before the settlement utility runs, so they are already on
        // the invoice when it is populated.
        addInvoiceSettleVia(bookingInstruction, invoice);
        // Lazily loaded on the first booking and reused afterwards; a missing or unreadable
        // mapping fails this booking with a runtime exception.
        if (settlementOptionsUtility == null)
        {
            try
            {
                InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
                settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);
            }
            catch (Exception e)
            {
                throw new RuntimeException("Failed to initialise settlement options", e);
            }
        }
        // The current time comes from the shared clock, so a substituted clock controls the
        // settlement dates worked out below.
        GregorianCalendar now = (GregorianCalendar) ClockFactory.getClock().getNow(GregorianCalendar.class);
        try
        {
            settlementOptionsUtility.populateInvoiceSettlementDetails(invoice,
                            bookedQuote.getSettlementOption(), services, now);
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to determine settlement options for this booking", e);
        }
        bookingConfirmation.setInvoice(invoice);

        bookingConfirmation.setTravelArranger(bookingInstruction.getTravelArranger());
        
        return bookingConfirmation;
    }

    /**
     * Adds the fixed settle-via entry only when the guarantee is a virtual card; any other
     * guarantee, or none, leaves the invoice unchanged. The cast to Object lets the instanceof
     * test compile whatever the getter's declared type is.
     */
    protected static void addInvoiceSettleVia(BookingInstruction bookingInstruction, Invoice invoice)
    {
        if (bookingInstruction.getGuaranteeMechanism()!=null && 
             (Object) bookingInstruction.getGuaranteeMechanism() instanceof VirtualCard)
        {
            invoice.getSettleVia().add("https://www.yourchequeisinthemail.com");
        }
    }

    private static DatatypeFactory datatypeFactory;
    /**
     * Null until the first call to buildBookingConfirmation loads it.
     */
    private static SettlementOptionsUtility settlementOptionsUtility;
}
