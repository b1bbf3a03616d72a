/*
 * Books a single instruction with the DrataZa client and always returns a BookingResult instead of
 * throwing an Exception. call finds the instruction's quote in the preloaded list and rejects it
 * if expired. It then looks up the login credential named by the quote's rate source and counts
 * the participants of the first service. From these the request builder makes a BookTicketRequest,
 * and the response builder turns the reply into the result. Any Exception along the way becomes a
 * BookingException that names the quote and the travel arranger.
 */
package com.dortanex.supplier.adapter.drataza.booking;

import com.dortanex.supplier.adapter.drataza.booking.util.BuildBookingConfirmationRequest;
import com.dortanex.supplier.adapter.drataza.booking.util.CreateBookingRequest;
import com.dortanex.supplier.adapter.drataza.booking.util.RequestBuilder;
import com.dortanex.supplier.adapter.drataza.booking.util.ResponseBuilder;
import com.dortanex.supplier.adapter.drataza.credential.CredentialBuilder;
import com.dortanex.supplier.adapter.drataza.location.LocationMapper;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculator;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculatorFactory;
import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.servicesoap.QuoteHasExpired;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.drataza.BookTicketRequest;
import za.co.drataza.BookTicketResponse;
import za.co.drataza.DrataZa;
import za.co.drataza.DrataZaError;

public class ProcessBookingInstructionTask implements Callable<BookingResult> {

	private List<Quote> quotes;
	private BookingInstruction bookingInstruction;
	private DrataZa drataZa;
	private CredentialsManager credentialsManager;
	private LocationMapper locationMapper;

	public ProcessBookingInstructionTask(BookingInstruction bookingInstruction, DrataZa drataZa,
			List<Quote> quotes, CredentialsManager credentialsManager, LocationMapper locationMapper,
			List<Itinerary> existingItineraries, RequestBuilder requestBuilder, ResponseBuilder responseBuilder) {
		this.quotes = quotes;
		this.bookingInstruction = bookingInstruction;
		this.credentialsManager = credentialsManager;
		this.drataZa = drataZa;
		this.locationMapper = locationMapper;
		this.existingItineraries = existingItineraries;
		this.requestBuilder = requestBuilder;
		this.responseBuilder = responseBuilder;
	}

	/**
	 * Each step throws on failure, so the catch at the end is the single place where errors become
	 * results.
	 */
	public BookingResult call() throws Exception {
		try {

			logger.log(Level.FINER, "Processing DrataZa booking instruction for quote " + bookingInstruction.getQuote());

			Quote quote = getQuote(bookingInstruction.getQuote());

			// An expired quote goes no further. The thrown QuoteHasExpired is caught below, and
			// its message, which carries the expiry in XML format, becomes the BookingException
			// description.
			if (quoteExpiryCalculator.checkIfQuoteExpired(quote)) {
				String msg = "Quote " + quote.getUri() + " has expired on " + quote.getExpiry().toXMLFormat();
				throw new QuoteHasExpired(msg, new com.dortanex.transit._2008a.booking.service.QuoteHasExpired());
			}

			FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = findLoginCredentialUsingID(quote);
			// A missing credential stops the booking before any request is built.
			if(findLoginCredentialUsingIDResponse.getCredentialInfo() == null) {
				throw new Exception("Could not find the credential for this booking");
			}

			CredentialInfo credentialInfo = findLoginCredentialUsingIDResponse.getCredentialInfo();
			// Only the first service's participants are used, reduced to their canonical Person
			// entities; the set's size is the passenger count given to the request builder.
			Set<Person> participants = entityCounter.getCanonicalEntities(
					((Service) bookingInstruction.getServiceInformation().get(0)).getParticipant(), Person.class);
			// On an empty participant set next() throws NoSuchElementException, which the outer
			// catch turns into a BookingException.
			Person primaryTraveller = participants.iterator().next();
			
			Integer contactId = 0;

			// The request is built from the instruction, quote, existing itineraries,
			// authentication info built from the credential, passenger count and location mapper.
			BookTicketRequest request = requestBuilder.createBookingRequest(
					new CreateBookingRequest(bookingInstruction, quote, existingItineraries, contactId, CredentialBuilder.buildAuthenticationInfo(credentialInfo), participants.size(), locationMapper));

			BookTicketResponse bookTicketResponse = null;
			try {
				bookTicketResponse = drataZa.bookTicket(request);
			} catch (DrataZaError drataZaError) {
				// A supplier error is rewrapped with its message so that the catch below records
				// it as the description.
				throw new RuntimeException(
						"Unable to make a reservation. Afridestinations returned the following error: "
								+ drataZaError.getMessage());
			}

			// The uid of the request that was sent is passed into the confirmation build alongside
			// the supplier's reply.
			BuildBookingConfirmationRequest bookingConfirmationRequest = new BuildBookingConfirmationRequest(bookingInstruction, quote, bookTicketResponse, request.getUid());
			BookingResult bookingConfirmation = responseBuilder.buildBookingResponse(bookingConfirmationRequest);

			return bookingConfirmation;
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Booking for supplier http://www.afridestinations.co.za for quote with uri " + bookingInstruction.getQuote()
					+ " was unsuccessful", e);

			// Each failure gets a fresh random UUID in its URI, so two failures never share an
			// identifier.
			BookingException bex = new BookingException();
			bex.setUri("http://www.afridestinations.co.za/booking/exception/" + UUID.randomUUID());
			bex.getBookedQuote().add(bookingInstruction.getQuote());
			// Exceptions without a message leave the description null.
			bex.setDescription(e.getMessage());
			bex.setTravelArranger(bookingInstruction.getTravelArranger());

			return bex;
		}
	}

	/**
	 * Queries the credentials manager by the credential URI on the quote's rate source; a null
	 * credential info in the reply is handled by call.
	 */
	private FindLoginCredentialUsingIDResponse findLoginCredentialUsingID(Quote quote) {

		FindLoginCredentialUsingIDRequest findLoginCredentialUsingIDRequest = new FindLoginCredentialUsingIDRequest();
		findLoginCredentialUsingIDRequest.setUri(quote.getRateSource().getCredential());

		FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = credentialsManager
				.findLoginCredentialUsingID(findLoginCredentialUsingIDRequest);

		return findLoginCredentialUsingIDResponse;
	}

	/**
	 * Linear search of the quotes loaded by BookingController, so no remote call is made here. The
	 * first quote whose URI equals quoteUri wins, and quoteUri must be non-null because equals is
	 * called on it.
	 */
	public Quote getQuote(String quoteUri) throws QuoteNotFound {

		logger.log(Level.FINER, "Performing local lookup for quote: " + quoteUri);

		for (Quote q : quotes)
			if (quoteUri.equals(q.getUri()))
				return q;

		throw new QuoteNotFound("Quote not found: " + quoteUri, new com.dortanex.transit._2008a.persistence.QuoteNotFound());
	}

	/**
	 * The constructor always overwrites this default with the caller's list.
	 */
	private List<Itinerary> existingItineraries = new ArrayList<Itinerary>();
	private RequestBuilder requestBuilder;
	private ResponseBuilder responseBuilder;
	/**
	 * Both helpers are obtained from their factories when the task is created, per task rather
	 * than per call.
	 */
	private EntityCounter entityCounter = EntityCounterFactory.getInstance().getEntityCounter();
	private static final Logger logger = Logger.getLogger(ProcessBookingInstructionTask.class.getName());
	private QuoteExpiryCalculator quoteExpiryCalculator = QuoteExpiryCalculatorFactory.getInstance()
			.getQuoteExpiryCalculator();
}
