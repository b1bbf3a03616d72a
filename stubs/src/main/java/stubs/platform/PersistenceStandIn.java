/*
 * STAND-IN for the platform's Persistence service (the platform cannot be had here). It holds
 * the quotes and booking confirmations that the host stores as they pass through it, and
 * answers the adapters' look-ups; unknown references are refused with the service's faults.
 */
package stubs.platform;

import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationForInvoiceRequest;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationForInvoiceResponse;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationRequest;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationResponse;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesRequest;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesResponse;
import com.dortanex.transit._2008a.persistencesoap.BookingConfirmationNotFound;
import com.dortanex.transit._2008a.persistencesoap.NoBookingConfirmationForInvoice;
import com.dortanex.transit._2008a.persistencesoap.NoSuchInvoice;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class PersistenceStandIn implements Persistence {

    private final Map<String, Quote> quotes = new ConcurrentHashMap<>();
    private final Map<String, BookingConfirmation> confirmations = new ConcurrentHashMap<>();

    public void store(Quote quote) {
        quotes.put(quote.getUri(), quote);
    }

    public void store(BookingConfirmation confirmation) {
        confirmations.put(confirmation.getUri(), confirmation);
    }

    public Quote quote(String uri) {
        return quotes.get(uri);
    }

    @Override
    public RetreiveQuotesResponse retrieveQuotes(RetreiveQuotesRequest request) throws QuoteNotFound {
        RetreiveQuotesResponse response = new RetreiveQuotesResponse();
        for (String id : request.getId()) {
            Quote quote = quotes.get(id);
            if (quote == null) {
                throw new QuoteNotFound("No quote " + id, new com.dortanex.transit._2008a.persistence.QuoteNotFound());
            }
            response.getQuote().add(quote);
        }
        return response;
    }

    @Override
    public RetrieveBookingConfirmationResponse retrieveBookingConfirmation(RetrieveBookingConfirmationRequest request)
            throws BookingConfirmationNotFound {
        BookingConfirmation confirmation = confirmations.get(request.getBooking());
        if (confirmation == null) {
            com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound fault = new com.dortanex.transit._2008a.persistence.BookingConfirmationNotFound();
            fault.setBooking(request.getBooking());
            throw new BookingConfirmationNotFound("No booking " + request.getBooking(), fault);
        }
        RetrieveBookingConfirmationResponse response = new RetrieveBookingConfirmationResponse();
        response.setBookingConfirmation(confirmation);
        return response;
    }

    /** The invoices of the stored booking confirmations, by their URIs. */
    @Override
    public RetrieveInvoicesResponse retrieveInvoices(RetrieveInvoicesRequest request) throws NoSuchInvoice {
        RetrieveInvoicesResponse response = new RetrieveInvoicesResponse();
        for (String uri : request.getInvoice()) {
            com.dortanex.transit._2008a.persistence.NoSuchInvoice fault = new com.dortanex.transit._2008a.persistence.NoSuchInvoice();
            fault.setInvoice(uri);
            Invoice invoice = confirmationForInvoice(uri).orElseThrow(() -> new NoSuchInvoice("No invoice " + uri, fault)).getInvoice();
            response.getInvoice().add(invoice);
        }
        return response;
    }

    @Override
    public RetrieveBookingConfirmationForInvoiceResponse retrieveBookingConfirmationForInvoice(RetrieveBookingConfirmationForInvoiceRequest request)
            throws NoBookingConfirmationForInvoice {
        com.dortanex.transit._2008a.persistence.NoBookingConfirmationForInvoice fault = new com.dortanex.transit._2008a.persistence.NoBookingConfirmationForInvoice();
        fault.setInvoice(request.getInvoice());
        RetrieveBookingConfirmationForInvoiceResponse response = new RetrieveBookingConfirmationForInvoiceResponse();
        response.setBookingConfirmation(confirmationForInvoice(request.getInvoice()).orElseThrow(
                () -> new NoBookingConfirmationForInvoice("No booking with invoice " + request.getInvoice(), fault)));
        return response;
    }

    private Optional<BookingConfirmation> confirmationForInvoice(String invoice) {
        return confirmations.values().stream().filter(c -> c.getInvoice() != null && invoice.equals(c.getInvoice().getUri())).findFirst();
    }
}
