/*
 * Books one instruction as a Callable that an executor runs: it finds the instruction's quote
 * among the quotes passed in, refuses an expired quote, and checks that every service is a vehicle
 * hire whose operator has a telephone contact. It then looks up the login credential named by the
 * quote's rate source, builds a reservation with RequestBuilder and sends it through
 * firstCarBooking. A "SUCCESSFUL" status becomes a confirmation from ResponseBuilder. Any
 * exception along the way is caught and returned as a BookingException, so these failures come
 * back as results rather than escaping call().
 */
package com.dortanex.supplier.adapter.firstcar.booking;

import com.dortanex.supplier.adapter.firstcar.booking.util.RequestBuilder;
import com.dortanex.supplier.adapter.firstcar.booking.util.ResponseBuilder;
import com.dortanex.transIT.tools.contact.ContactPicker;
import com.dortanex.transIT.tools.contact.ContactPickerFactory;
import com.dortanex.transIT.tools.contact.NoSuitableCommunicationChannelFound;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculator;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculatorFactory;
import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.servicesoap.QuoteHasExpired;
import com.dortanex.transit._2008a.contact.Telephone;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.nordalix.booking.FirstCarBooking;
import za.co.nordalix.booking.NewQuoteBooking;
import za.co.nordalix.booking.Response;

/**
 * Processes a booking instruction asynchronously.
 *
 */
public class ProcessBookingInstructionTask implements Callable<BookingResult> {

    /**
     * Create a new task for booking an instruction using the available quotes.
     *
     * @param bookingInstruction       the booking instruction
     * @param firstCarBooking          the FC/TRAVEL booking API
     * @param quotes                   available quotes
     * @param credentialsManager       used to find the credentials to use for
     *                                 this booking
     * @param existingItineraries      any existing booking itineraries
     * @param supplierCodesForLocation the pickup and return supplier codes
     */
    public ProcessBookingInstructionTask(BookingInstruction bookingInstruction, FirstCarBooking firstCarBooking,
                                         List<Quote> quotes, CredentialsManager credentialsManager, List<Itinerary> existingItineraries,
                                         Map<String, String> supplierCodesForLocation) {
        this.quotes = quotes;
        this.bookingInstruction = bookingInstruction;
        this.credentialsManager = credentialsManager;
        this.firstCarBooking = firstCarBooking;
        // Field initializers run before this body, so this assignment replaces the default empty
        // list; a null argument leaves the field null.
        this.existingItineraries = existingItineraries;
        this.supplierCodesForLocation = supplierCodesForLocation;
    }

    @Override
    public BookingResult call() throws Exception {
        // The order matters: the quote lookup must come before the expiry check, and the
        // credential lookup needs the quote's rate source.
        try {
            logger.log(Level.FINE, "Processing booking instruction for quote " + bookingInstruction.getQuote());

            // find the quote
            Quote quote = getQuote(bookingInstruction.getQuote());

            // make sure we take into account the expiry date
            if (quoteExpiryCalculator.checkIfQuoteExpired(quote)) {
                String msg = "You can not book this quote (" + quote.getUri() + ") as it expired on "
                        + quote.getExpiry().toXMLFormat();
                // The checked exception is only thrown to reach the catch below, which turns its
                // message into the BookingException description.
                throw new QuoteHasExpired(msg, new com.dortanex.transit._2008a.booking.service.QuoteHasExpired());
            }

            // check if we have sufficient information
            checkIfSufficientInformation(bookingInstruction);

            // find login credential
            FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = findLoginCredentialUsingID(quote);
            CredentialInfo credentialInfo = findLoginCredentialUsingIDResponse.getCredentialInfo();

            // make a booking
            logger.log(Level.FINE, "Making reservation");
            // The supplier codes may be null when the first service is not a vehicle hire, but
            // checkIfSufficientInformation has already rejected that case by this point.
            NewQuoteBooking newQuoteBooking = RequestBuilder.createBookingRequest(bookingInstruction, quote,
                    credentialInfo, existingItineraries, supplierCodesForLocation);
            Response response = firstCarBooking.bookReservation(newQuoteBooking);

            // do we have success booking confirmation or failure
            if (response.getBookingStatus() == null || !response.getBookingStatus().equals("SUCCESSFUL")) {
                String errorMessage = null;

                // prepare error message
                if (response.getBookingStatus() != null && !response.getBookingStatus().equals("")) {
                    errorMessage = response.getBookingStatus();
                    if (response.getErrorDetail() != null && !response.getErrorDetail().equals("")) {
                        errorMessage += " : " + response.getErrorDetail();
                    }
                }
                throw new RuntimeException("Failed to make booking : " + errorMessage);
            }

            // booking was successful, build the confirmation from the firstcar
            // response
            return ResponseBuilder.buildBookingConfirmation(bookingInstruction, quote, response);
        } catch (Exception e) {
            // This catches every failure, including the RuntimeException above and QuoteNotFound
            // from getQuote, and turns each into a returned result instead of throwing it.
            logger.log(Level.SEVERE, "First Car booking process unsuccessful", e);

            // create a booking exception
            BookingException bex = new BookingException();
            // A fresh random UUID gives each failure result its own URI, even when several
            // instructions fail in one batch.
            bex.setUri("http://www.nordalix.co.za/booking/exception/" + UUID.randomUUID());
            // The quote reference comes from the instruction rather than the looked-up quote, so
            // it is still set when the lookup itself failed.
            bex.getBookedQuote().add(bookingInstruction.getQuote());
            bex.setDescription(e.getMessage());
            bex.setTravelArranger(bookingInstruction.getTravelArranger());
            return bex;
        }
    }

    /**
     * Check if there is sufficient information. Throw an exception if there is not.
     *
     * @param bookingInstruction the booking instructions
     * @throws InsufficientInformation
     */
    public void checkIfSufficientInformation(BookingInstruction bookingInstruction) throws InsufficientInformation {
        ContactPicker contactPicker = ContactPickerFactory.getInstance().getContactPicker();

        // Every service is type-checked before the second loop runs, so the cast to VehicleHire in
        // that loop cannot fail. An empty service list passes both loops.
        for (Service service : bookingInstruction.getServiceInformation()) {
            if (!(service instanceof VehicleHire)) {
                throw new InsufficientInformation("You must specify a vehicle to book FirstCar",
                        new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
            }
        }

        for (Service service : bookingInstruction.getServiceInformation()) {
            VehicleHire vehicleHire = (VehicleHire) service;
            // The first operator must be present because it is the only one read below.
            if (vehicleHire.getVehicle().getOperator().size() == 0) {
                throw new InsufficientInformation("You must specify an operator for the vehicle in order to book FirstCar",
                        new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
            }
            // Only the first operator is checked. The cast assumes that operator is a Person.
            Person operator = (Person) vehicleHire.getVehicle().getOperator().get(0);
            try {
                // Only whether a telephone contact can be picked matters here; the picked contact
                // is thrown away, and a missing one becomes InsufficientInformation.
                contactPicker.pickPrimaryContact(operator.getContact(), Telephone.class,
                        "http://en.wikipedia.org/wiki/Employment");
            } catch (NoSuitableCommunicationChannelFound e) {
                throw new InsufficientInformation("You must specify a phone numberFirstCar",
                        new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
            }
        }
    }

    private FindLoginCredentialUsingIDResponse findLoginCredentialUsingID(Quote quote) {
        FindLoginCredentialUsingIDRequest findLoginCredentialUsingIDRequest = new FindLoginCredentialUsingIDRequest();
        // The request is keyed by the credential reference held in the quote's rate source, so
        // each quote can name its own login.
        findLoginCredentialUsingIDRequest.setUri(quote.getRateSource().getCredential());
        FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = credentialsManager.findLoginCredentialUsingID(findLoginCredentialUsingIDRequest);
        return findLoginCredentialUsingIDResponse;
    }

    /**
     * Do a local lookup of the quote.
     *
     * @param quoteUri the URI of the quote to find
     * @return the found quote
     * @throws QuoteNotFound thrown if the quote could not be found
     */
    public Quote getQuote(String quoteUri) throws QuoteNotFound {
        logger.log(Level.FINE, "Performing local lookup for quote: " + quoteUri);
        // This is a linear search of the quotes passed to the constructor. The first quote whose
        // URI matches is returned, so with duplicate URIs later quotes are never used.
        for (Quote q : quotes) {
            if (quoteUri.equals(q.getUri())) {
                return q;
            }
        }
        // If no quote matches, or the list is empty, this exception is thrown, and call() reports
        // it as a BookingException.
        throw new QuoteNotFound("Quote not found: " + quoteUri,
                new com.dortanex.transit._2008a.persistence.QuoteNotFound());
    }

    /**
     * The quotes list holds every quote retrieved for the whole request, so each task searches the
     * same list for its own quote.
     */
    private List<Quote> quotes;
    private BookingInstruction bookingInstruction;
    private FirstCarBooking firstCarBooking;
    private CredentialsManager credentialsManager;
    private List<Itinerary> existingItineraries = new ArrayList<Itinerary>();
    /**
     * These are the pickup and return supplier codes; the caller passes null when the first
     * service is not a vehicle hire.
     */
    private Map<String, String> supplierCodesForLocation;
    private static final Logger logger = Logger.getLogger(ProcessBookingInstructionTask.class.getName());

    /**
     * Each task gets its calculator from the factory when the task is constructed, before the task
     * is submitted to the executor.
     */
    private QuoteExpiryCalculator quoteExpiryCalculator = QuoteExpiryCalculatorFactory.getInstance()
            .getQuoteExpiryCalculator();
}
