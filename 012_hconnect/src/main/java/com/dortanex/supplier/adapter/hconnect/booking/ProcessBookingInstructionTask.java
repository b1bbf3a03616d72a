/*
 * Turns one booking instruction into either a confirmation or a BookingException, and is meant to
 * run alongside its sibling tasks on an executor. call checks the quote against the expiry
 * calculator, looks up login credentials from the quote's rate source, and resolves supplier hotel
 * codes through the accommodation manager. It then builds and sends the supplier create-booking
 * request and maps the reply to a confirmation. Any exception on that path becomes a
 * BookingException result, so call returns normally for ordinary failures. The quote list passed
 * in is shared between tasks and is only read here.
 */
package com.dortanex.supplier.adapter.hconnect.booking;

import com.dortanex.supplier.adapter.hconnect.HConnectInterface;
import com.dortanex.supplier.adapter.hconnect.booking.util.CreateBookingRequestWrapper;
import com.dortanex.supplier.adapter.hconnect.booking.util.CreateBookingResponseWrapper;
import com.dortanex.supplier.adapter.hconnect.booking.util.RequestBuilder;
import com.dortanex.supplier.adapter.hconnect.booking.util.ResponseBuilder;
import com.dortanex.supplier.adapter.hconnect.util.CredentialBuilder;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculator;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculatorFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.servicesoap.QuoteHasExpired;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAccommodationIdentifierResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAcommodationIdentifierRequest;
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

import za.co.hsolutions.hconnect.CreateBookingRequest;
import za.co.hsolutions.hconnect.CreateBookingResponse;

/**
 * This class is responsible for taking a booking instruction and creating a booking for it. The expectation
 * is that it will be run in parallel with all the other booking instruction tasks.
 *
 */

public class ProcessBookingInstructionTask implements Callable<BookingResult> {

	private static final Logger logger = Logger.getLogger(ProcessBookingInstructionTask.class.getName());
	
	/**
	 * Shared by every task of one booking; getQuote only reads it.
	 */
	private List<Quote> quotes;
	private BookingInstruction bookingInstruction;
	
	private HConnectInterface hConnectInterface;
	
	private CredentialsManager credentialsManager;

	private AccommodationManager accommodationManager;

	/**
	 * Each task instance asks the factory for its calculator when it is constructed.
	 */
	private QuoteExpiryCalculator quoteExpiryCalculator = QuoteExpiryCalculatorFactory.getInstance().getQuoteExpiryCalculator();
	
	public ProcessBookingInstructionTask(BookingInstruction bookingInstruction,
										HConnectInterface hConnectInterface,
										List<Quote> quotes,
								   		CredentialsManager credentialsManager,
								   		AccommodationManager accommodationManager) {
		this.quotes = quotes;
		this.bookingInstruction = bookingInstruction;
		this.credentialsManager = credentialsManager;
		this.hConnectInterface = hConnectInterface;
		this.accommodationManager = accommodationManager;
	
	}

	@Override
	public BookingResult call() throws Exception {
		// The steps run in order: quote lookup, expiry check, credentials, hotel codes, request,
		// send, response mapping, cost check. A failure at any step skips the rest and lands in
		// the catch below.
		try {
			logger.log(Level.FINER, "Processing booking instruction for quote " + bookingInstruction.getQuote());

			/* Retrieve quote from a list of quotes */
			Quote quote = getQuote(bookingInstruction.getQuote());

			/* Check if quote is still valid */
			if (quoteExpiryCalculator.checkIfQuoteExpired(quote)) {
				String msg = "Quote " + quote.getUri() + " has expired on " + quote.getExpiry().toXMLFormat();
				throw new QuoteHasExpired(msg, new com.dortanex.transit._2008a.booking.service.QuoteHasExpired());
			}
			
			/* Retrieve credentials */
			FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = findLoginCredentialUsingID(quote);
			// A response without credential info ends the booking here as a BookingException.
			if (findLoginCredentialUsingIDResponse.getCredentialInfo() == null) {
				throw new Exception("Could not find the credential for this booking");
			}

			CredentialInfo credentialInfo = findLoginCredentialUsingIDResponse.getCredentialInfo();
			
			// Codes for every accommodation are resolved before anything is sent, so an unknown
			// provider stops the booking before the supplier is contacted.
			Map<String, String> hotelCodesMap = getAllHotelCodes(accommodationManager, bookingInstruction);
			// Only the first service entry supplies the code placed on the wrapper. An empty list
			// or a non-Accomodation entry raises an exception that the catch below reports as a
			// BookingException.
			Accomodation accomodation = (Accomodation)bookingInstruction.getServiceInformation().get(0);
			
			// Stays null when the first accommodation has no provider or provider URI.
			String hotelCode = null;
			if(accomodation.getServiceProvider() != null && accomodation.getServiceProvider().getUri() != null)
				hotelCode = hotelCodesMap.get(accomodation.getServiceProvider().getUri());
			
			/*
			 * Build the supplier booking request from the booking instruction, its quote and the hotel codes
			 */			
			RequestBuilder requestBuilder = new RequestBuilder();

			CreateBookingRequest request = requestBuilder.createBookingRequest(bookingInstruction, quote, hotelCodesMap);
			
			CreateBookingRequestWrapper createBookingRequestWrapper = new CreateBookingRequestWrapper();
			
			// The header carries the credential found for this quote's rate source.
			createBookingRequestWrapper.setHeader(CredentialBuilder.buildHeader(credentialInfo.getCredential()));
			
			createBookingRequestWrapper.setCreateBookingRequest(request);
			
			createBookingRequestWrapper.setHotelCode(hotelCode);
			
			/*
			 * Send the request to the supplier booking system
			 */
			logger.log(Level.FINER, "Making a booking for quote with URI " + bookingInstruction.getQuote());
			CreateBookingResponseWrapper response = hConnectInterface.createBooking(createBookingRequestWrapper);


			/*
			 * Transform the supplier response into a booking confirmation for the booking instruction
			 */
			BookingConfirmation bookingConfirmation = ResponseBuilder.buildBookingConfirmation(bookingInstruction, quote, response.getCreateBookingResponse());

			// A price mismatch does not fail the booking: the booking already exists at the
			// supplier, so the mismatch is recorded as a note on the confirmation.
			try {
				assertCostIsSameAsQuote(response.getCreateBookingResponse(), quote);
			}
			
			catch(QuoteRateAmountMismatch e) {
				bookingConfirmation.getNote().add(e.getMessage());
			}
			
			return bookingConfirmation;

		} catch (Exception e) {
			// Catches QuoteHasExpired, QuoteNotFound, SupplierDoesNotExist and any supplier call
			// failure alike, so one bad instruction never cancels its siblings.
			logger.log(Level.SEVERE, "Booking for supplier http://hconnect.hsolutions.co.za for quote with uri " + bookingInstruction.getQuote() + " was unsuccessful", e);
			
			BookingException bex = new BookingException();
			// The random UUID gives each failure result its own URI.
			bex.setUri("http://hconnect.hsolutions.co.za/booking/exception/" + UUID.randomUUID());
			bex.getBookedQuote().add(bookingInstruction.getQuote());
			// This can be null for exceptions thrown without a message.
			bex.setDescription(e.getMessage());
			bex.setTravelArranger(bookingInstruction.getTravelArranger());
			return bex;
		}
	}
	
	/**
	 * Maps each distinct provider URI to its supplier hotel code, asking the manager only once per
	 * URI. Non-accommodation services and accommodations without a provider URI are skipped. For
	 * providers A, A, B there are two lookups, giving {A: codeA, B: codeB}. A null or empty code
	 * throws SupplierDoesNotExist and discards the whole map.
	 */
	private Map<String, String> getAllHotelCodes(AccommodationManager accommodationManager, BookingInstruction bookingInstruction) throws SupplierDoesNotExist {
		HashMap<String, String> hotelCodesMap = new HashMap<String, String>();
		for (Service service: bookingInstruction.getServiceInformation()) {
			if(service instanceof Accomodation) {
				Accomodation accomodation = (Accomodation)service;
				
				if (accomodation.getServiceProvider() != null && 
						accomodation.getServiceProvider().getUri() != null &&
							hotelCodesMap.get(accomodation.getServiceProvider().getUri()) == null) {
					String uri = null;
					uri = accomodation.getServiceProvider().getUri();
					String hotelCode = retrieveSupplierAccommodationIdentifier(accommodationManager, uri);
					if (hotelCode != null && !hotelCode.equals("")) {
						hotelCodesMap.put(accomodation.getServiceProvider().getUri(),hotelCode);
					}
					else
						throw new SupplierDoesNotExist("Supplier " + uri + " does not exist.", null);
				}
			}
		}
		return hotelCodesMap;
	}
	
	/**
	 * Asks for the identifier of one provider under this supplier and returns only the first
	 * identifier in the reply, or null when the list is empty.
	 */
	private String retrieveSupplierAccommodationIdentifier(AccommodationManager accommodationManager, String sp) throws SupplierDoesNotExist {
		RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();
		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri(sp);
		request.getServiceProvider().add(serviceProvider);
		request.setSupplier("http://hconnect.hsolutions.co.za");
		RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager.retrieveSupplierSpecificAccommodationIdentifier(request);
		if(retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().size() > 0)
			return retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().get(0).getSupplierIdentifier();
		else
			return null;
	}
		
		
	/**
	 * The credential URI comes from the quote's rate source, so the quote lookup must succeed
	 * first.
	 */
	private FindLoginCredentialUsingIDResponse findLoginCredentialUsingID(Quote quote) {
		FindLoginCredentialUsingIDRequest findLoginCredentialUsingIDRequest = new FindLoginCredentialUsingIDRequest();
		findLoginCredentialUsingIDRequest.setUri(quote.getRateSource().getCredential());
		FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = credentialsManager.findLoginCredentialUsingID(findLoginCredentialUsingIDRequest);
		return findLoginCredentialUsingIDResponse;
	}

    /**
     * Linear search by exact URI match; the first matching quote wins, and no match throws
     * QuoteNotFound.
     */
    public Quote getQuote(String quoteUri) throws QuoteNotFound {
    	logger.log(Level.FINER, "Performing local lookup for quote: " + quoteUri);
    	for (Quote q: quotes) {
    		if (quoteUri.equals(q.getUri())) {
    			return q;
    		}
    	}
    	throw new QuoteNotFound("Quote not found: " + quoteUri, new com.dortanex.transit._2008a.persistence.QuoteNotFound());
    }
	
	/**
	 * Compares only the first cost component, which must be a FixedCost. Currency is compared
	 * without regard to case, and amounts may differ by up to 0.01. For example, a quote of ZAR
	 * 1500.00 against a booked zar 1500.004 passes, while a booked 1500.02 throws.
	 */
	public void assertCostIsSameAsQuote(CreateBookingResponse createBookingResponse, Quote quote) throws QuoteRateAmountMismatch {
		logger.log(Level.FINER, "Asserting that the quoted amount is the same as the booked amount");
		
	    double quoteTotal = ((FixedCost)quote.getCostComponent().get(0)).getCost().getAmount().doubleValue();
	    String quoteCurrency = ((FixedCost)quote.getCostComponent().get(0)).getCost().getCurrency();
		if (createBookingResponse.getCurrency().equalsIgnoreCase(quoteCurrency) && Math.abs(createBookingResponse.getTotal().doubleValue() - quoteTotal) <= 0.01) {
			return;
		}
		else {
			throw new QuoteRateAmountMismatch("The quoted amount (quoteUri = " + 
											   quote.getUri() + ") of " + 
											   quoteCurrency + " " + 
											   quoteTotal + " does not match the booked amount " + 
											   createBookingResponse.getCurrency() + " " + 
											   createBookingResponse.getTotal() + " for booking with confirmation number " + 
											   createBookingResponse.getConfirmation());
		}
		
	}

		
	
}
