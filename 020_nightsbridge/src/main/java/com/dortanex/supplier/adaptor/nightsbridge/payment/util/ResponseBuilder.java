/*
 * Turns an Invoice into a Receipt, returned as a PaymentResult. The receipt copies the invoice's
 * supplier invoice number, URI and total cost, gets a freshly generated receipt URI, and lists one
 * new Accomodation as its confirmed service.
 */
package com.dortanex.supplier.adaptor.nightsbridge.payment.util;

import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.settlement.PaymentResult;
import com.dortanex.transit._2008a.settlement.Receipt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ResponseBuilder {

    public static PaymentResult buildBookingResults(Invoice invoice){
        logger.log(Level.FINE,"Did not indicate any errors, constructing Receipt");
        Receipt receipt=new Receipt();

        receipt.setReceiptNumber(invoice.getSupplierInvoiceNumber());
        receipt.setInvoice(invoice.getUri());
        receipt.setAmount(invoice.getTotal().getCost());
        // The random UUID suffix gives each receipt a distinct URI, even when the same invoice is
        // processed more than once.
        receipt.setUri("http://www.nightsbridge.co.za/receipt/"+ UUID.randomUUID());
        receipt.getConfirmedService().addAll(generateServicesWithConfirmations());
        return receipt;
    }

    /**
     * Always yields a single empty Accomodation.
     */
    private static Collection<Service> generateServicesWithConfirmations(){
        Collection<Service> services=new ArrayList<>();
        services.add(new Accomodation());
        return services;
    }

    private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());
}
