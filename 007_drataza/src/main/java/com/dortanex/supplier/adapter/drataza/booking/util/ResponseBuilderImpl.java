/*
 * Builds the booking confirmation returned to the client from the booking instruction, the booked
 * quote and the supplier uid. The uid becomes the supplier reference, each service's confirmation
 * number and the invoice number. The invoice takes the quote's cost components, uses the first one
 * as its total, and is completed by a settlement utility built from a classpath mapping on every
 * call. Only then is the invoice attached, together with the instruction's travel arranger.
 */
package com.dortanex.supplier.adapter.drataza.booking.util;

import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.payment.FixedCost;

import java.io.InputStream;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

public class ResponseBuilderImpl implements ResponseBuilder {

    /**
     * {@inheritDoc}
     */
    @Override
    public BookingConfirmation buildBookingResponse(BuildBookingConfirmationRequest buildBookingConfirmationRequest) {

        BookingConfirmation bookingConfirmation = new BookingConfirmation();
        // A fresh random UUID makes each confirmation URI different, even when the same booking is
        // confirmed twice.
        bookingConfirmation.setUri("http://www.transfers.example/booking/confirmation/" + UUID.randomUUID());
        bookingConfirmation.setSupplierReference(buildBookingConfirmationRequest.getUid());

        //now add the booked quote
        bookingConfirmation.getBookedQuote().add(buildBookingConfirmationRequest.getBookedQuote().getUri());

        //add details about the services
        List<Service> services = buildBookingConfirmationRequest.getBookingInstruction().getServiceInformation();
        String uid = null;
        // These are the instruction's own service objects, so setting the confirmation number here
        // also changes them inside the instruction before they are added to the confirmation.
        for (Service service : services) {
            service.setServiceProviderConfirmationNumber(
                    buildBookingConfirmationRequest.getUid()
            );
        }

        bookingConfirmation.getService().addAll(services);


        //now if there are any special instructions add them here so the service provider knows to care
        if (buildBookingConfirmationRequest.getBookingInstruction().getSpecialInstruction() != null) {
            bookingConfirmation.getConveyedSpecialInstruction().addAll(buildBookingConfirmationRequest.getBookingInstruction().getSpecialInstruction());
        }

        //now create invoice
        Invoice invoice = new Invoice();
        invoice.setSupplierInvoiceNumber(buildBookingConfirmationRequest.getUid());
        invoice.setClientOrder(buildBookingConfirmationRequest.getBookingInstruction().getOrder());
        invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
        invoice.setSource("http://www.transfers.example");
        invoice.setUri("http://www.transfers.example/invoice/" + UUID.randomUUID());

        //TODO this should be two line items
        //may also contain any additional costing components
        if(buildBookingConfirmationRequest.getBookedQuote().getCostComponent().size() > 0){
            invoice.getCostComponent().addAll(
                    buildBookingConfirmationRequest.getBookedQuote().getCostComponent());
        }

        if (buildBookingConfirmationRequest.getBookedQuote().getCostComponent().size() > 0 &&
                buildBookingConfirmationRequest.getBookedQuote().getCostComponent().get(0) instanceof FixedCost) {
            invoice.setTotal((FixedCost) buildBookingConfirmationRequest.getBookedQuote().getCostComponent().get(0));
        } else {
            throw new RuntimeException("Trying to pay for a quote that doesnt have a fixed cost");
        }


        //get the settlement options for this quote
        try {
            // The mapping is read from the classpath on every call, and the utility built from it
            // is stored in the static field. All instances therefore share the utility built most
            // recently.
            InputStream settlementOptions =
                    ResponseBuilder.class.getClassLoader().getResourceAsStream(
                            "mappings/settlementOptions.xml"
                    );

            settlementOptionsUtility =
                    SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);

        } catch (Exception e) {
            throw new RuntimeException("Failed to initialise settlement options", e);
        }

        // The current time comes from the clock that ClockFactory provides. It is passed to the
        // settlement step together with the services and the quote's settlement option.
        GregorianCalendar now = (GregorianCalendar) ClockFactory.getClock().getNow(GregorianCalendar.class);

        //now add the correct settlement stuff to the invoice
        try {
            settlementOptionsUtility.populateInvoiceSettlementDetails(invoice, buildBookingConfirmationRequest.getBookedQuote().getSettlementOption(), services, now);
        } catch (Exception e) {
            throw new RuntimeException("Failed to determine settlement options for this booking", e);
        }

        bookingConfirmation.setInvoice(invoice);

        //make sure the booking confirmations are correctly affiliated with the subscriber
        bookingConfirmation.setTravelArranger(
                buildBookingConfirmationRequest.getBookingInstruction().getTravelArranger()
        );

        return bookingConfirmation;

    }

    /**
     * The settlement utility
     */
    private static SettlementOptionsUtility settlementOptionsUtility;

}
