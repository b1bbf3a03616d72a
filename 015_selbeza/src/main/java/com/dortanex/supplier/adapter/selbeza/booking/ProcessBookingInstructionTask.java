/*
 * Books a single SelbeZa hotel reservation for one booking instruction and always hands back a
 * result, either a confirmation or a BookingException describing what went wrong. call() runs a
 * fixed sequence: it finds the referenced quote in the list given to the constructor, rejects it
 * if expired, and fetches login credentials using the quote's rate source. It then resolves a
 * SelbeZa hotel code for each accommodation provider, builds the OTA request with RequestBuilder
 * and sends it through the SelbeZa client. Each step depends on the one before, since the
 * credential and hotel codes feed the request.
 */
package com.dortanex.supplier.adapter.selbeza.booking;

import za.co.selbeza.soap.SelbeZa;
import com.dortanex.supplier.adapter.selbeza.booking.util.RequestBuilder;
import com.dortanex.supplier.adapter.selbeza.booking.util.ResponseBuilder;
import com.dortanex.supplier.adapter.selbeza.utilities.ExceptionUtility;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculator;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculatorFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.servicesoap.QuoteHasExpired;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAccommodationIdentifierResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAcommodationIdentifierRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.opentravel.ota._2003._05.HotelResResponseType;
import org.opentravel.ota._2003._05.HotelReservationType;
import org.opentravel.ota._2003._05.OTAHotelResRQ;
import org.opentravel.ota._2003._05.TransactionStatusType;

/**
 * Accepts booking instructions and attempts to process them and return the corresponding booking confirmation
 */
public class ProcessBookingInstructionTask implements Callable<BookingResult> {

    /**
     * Only stores the collaborators; no lookup or validation happens until call() runs, so bad
     * arguments surface there as a returned BookingException.
     */
    public ProcessBookingInstructionTask(BookingInstruction bookingInstruction, SelbeZa selbeZa, List<Quote> quotes, CredentialsManager credentialsManager, AccommodationManager accommodationManager) {
        this.quotes = quotes;
        this.bookingInstruction = bookingInstruction;
        this.credentialsManager = credentialsManager;
        this.accommodationManager = accommodationManager;
        this.selbeZa = selbeZa;
    }

    @Override
    public BookingResult call() throws Exception {
        // Every exception below, including QuoteNotFound, QuoteHasExpired and
        // SupplierDoesNotExist, is caught at the end and turned into a returned BookingException,
        // so callers of call() normally get a result rather than an exception.
        try {
            logger.log(Level.FINE, "Processing booking instruction for quote " + bookingInstruction.getQuote());
            Quote quote = getQuote(bookingInstruction.getQuote());

            // The expiry test runs before any remote call, so an expired quote costs no
            // credential, accommodation or reservation request.
            if (quoteExpiryCalculator.checkIfQuoteExpired(quote)) {
                String msg = "Quote " + quote.getUri() + " has expired on " + quote.getExpiry().toXMLFormat();
                throw new QuoteHasExpired(msg,new com.dortanex.transit._2008a.booking.service.QuoteHasExpired());
            }

            // The quote must be resolved first because the credential URI is read from its rate
            // source; the credential then builds the request's POS.
            FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = findLoginCredentialUsingID(quote);
            CredentialInfo credentialInfo = findLoginCredentialUsingIDResponse.getCredentialInfo();

            // Hotel codes must be resolved before the request is built, because RequestBuilder
            // looks up each room stay's hotel code in this map by provider URI.
            Map<String, String> hotelCodesMap = getAllHotelCodes(accommodationManager, bookingInstruction);

            RequestBuilder requestBuilder = new RequestBuilder();
            OTAHotelResRQ request = requestBuilder.createHotelResRequestType(this.bookingInstruction, credentialInfo, quote, hotelCodesMap);

            logger.log(Level.FINE, "Making reservation");
            HotelResResponseType response = selbeZa.makeReservation(request);
            // Any status other than COMMITTED counts as failure; the supplier's error list becomes
            // the exception that the catch block converts into a BookingException.
            if (!response.getResResponseType().equals(TransactionStatusType.COMMITTED)) {
                throw ExceptionUtility.createException(response.getErrors());
            }
            // Only the first hotel reservation in the response feeds the confirmation, even though
            // the request holds one reservation per accommodation.
            return ResponseBuilder.buildBookingConfirmation(this.bookingInstruction,quote,(HotelReservationType) response.getHotelReservations().getHotelReservation().get(0));
        } catch (Exception e) {
            e.printStackTrace();
            logger.log(Level.SEVERE, "SelbeZa booking process unsuccessful", e);
            // The returned exception records the failed quote URI, the travel arranger and the
            // exception's class name plus message, e.g. "QuoteNotFound: Quote not found: q1". A
            // random UUID makes its URI unique.
            BookingException bex = new BookingException();
            bex.setUri("http://www.selbeza.co.za/booking/exception/" + UUID.randomUUID());
            bex.getBookedQuote().add(bookingInstruction.getQuote());
            bex.setDescription(e.getClass().getSimpleName() + ": " + e.getMessage());
            bex.setTravelArranger(bookingInstruction.getTravelArranger());
            return bex;
        }
    }

    /**
     * Returning a HashMap of key = Dortanex link to Supplier Accommodation Item URI and value as SelbeZa hotel code
     * @param accommodationManager
     * @param bookingInstruction
     * @return hotelCodesMap
     * @throws SupplierDoesNotExist
     */
    private Map<String, String> getAllHotelCodes(AccommodationManager accommodationManager, BookingInstruction bookingInstruction) throws SupplierDoesNotExist {
        // Keyed by provider URI, so each distinct provider is looked up only once: two
        // accommodations at the same provider trigger one remote call and leave one map entry.
        HashMap<String, String> hotelCodesMap = new HashMap<String, String>();
        for (Service service : bookingInstruction.getServiceInformation()) {
            if (service instanceof Accomodation) {
                Accomodation accomodation = (Accomodation) service;
                // Accommodations with no provider or provider URI are skipped rather than
                // rejected, so they get no entry in the map.
                if (accomodation.getServiceProvider() != null && accomodation.getServiceProvider().getUri() != null) {
                    if (hotelCodesMap.get(accomodation.getServiceProvider().getUri()) == null) {
                        String uri = accomodation.getServiceProvider().getUri();
                        String hotelCode = retrieveSupplierAccommodationIdentifier(accommodationManager, uri);
                        // A null or empty identifier is treated as an unknown supplier; the whole
                        // booking then fails through call()'s catch block.
                        if (hotelCode != null && !hotelCode.equals("")) {
                            hotelCodesMap.put(accomodation.getServiceProvider().getUri(), hotelCode);
                        } else {
                            throw new SupplierDoesNotExist("Supplier " + uri + " does not exist.", null);
                        }
                    }
                }
            }
        }
        return hotelCodesMap;
    }

    /**
     * Gets the hotel code using the service provider and supplier uri.
     * @param accommodationManager
     * @param sp
     * @return
     * @throws SupplierDoesNotExist
     */
    private String retrieveSupplierAccommodationIdentifier(AccommodationManager accommodationManager, String sp) throws SupplierDoesNotExist {
        // The request carries exactly one provider, and the supplier field is fixed to SelbeZa so
        // the identifier returned is the SelbeZa-specific code for that provider.
        RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();
        ServiceProvider serviceProvider = new ServiceProvider();
        serviceProvider.setUri(sp);
        request.getServiceProvider().add(serviceProvider);
        request.setSupplier("http://www.selbeza.co.za");
        RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager.retrieveSupplierSpecificAccommodationIdentifier(request);
        // When several identifiers come back only the first is used; an empty list yields null,
        // which getAllHotelCodes turns into SupplierDoesNotExist.
        if (retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().size() > 0) {
            return ((SupplierAccommodationIdentifier) retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().get(0)).getSupplierIdentifier();
        }
        return null;
    }

    /**
     * Retrieves credential information for processing the booking
     * @param quote
     * @return
     */
    private FindLoginCredentialUsingIDResponse findLoginCredentialUsingID(Quote quote) {
        FindLoginCredentialUsingIDRequest findLoginCredentialUsingIDRequest = new FindLoginCredentialUsingIDRequest();
        findLoginCredentialUsingIDRequest.setUri(quote.getRateSource().getCredential());
        FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = credentialsManager.findLoginCredentialUsingID(findLoginCredentialUsingIDRequest);
        return findLoginCredentialUsingIDResponse;
    }

    /**
     * Attempts to locate and return a quote referenced within the booking instruction
     *
     * @param quoteUri
     * @return
     * @throws QuoteNotFound
     */
    public Quote getQuote(String quoteUri) throws QuoteNotFound {
        logger.log(Level.FINE, "Performing local lookup for quote: " + quoteUri);
        // Linear search over the quotes supplied at construction; the first quote whose URI
        // matches is returned, so duplicates after it are ignored.
        for (Quote q : this.quotes) {
            if (quoteUri.equals(q.getUri())) {
                return q;
            }
        }
        throw new QuoteNotFound("Quote not found: " + quoteUri, new com.dortanex.transit._2008a.persistence.QuoteNotFound());
    }

    private final static Logger logger = Logger.getLogger(ProcessBookingInstructionTask.class.getName());
    private List<Quote> quotes;
    private BookingInstruction bookingInstruction;
    private SelbeZa selbeZa;
    private CredentialsManager credentialsManager;
    private AccommodationManager accommodationManager;
    /**
     * Obtained per task from the factory's shared instance when the task is created.
     */
    private QuoteExpiryCalculator quoteExpiryCalculator = QuoteExpiryCalculatorFactory.getInstance().getQuoteExpiryCalculator();
}
