/*
 * Books a single instruction with the rci bookings service in two steps: it holds a space, then
 * confirms that hold with guest details. Before that, it finds its quote in the shared list,
 * rejects an expired quote, and fetches login credentials through the credential URI of the
 * quote's rate source. The requests are built from the first Accomodation in the instruction's
 * service information. Any Exception along the way, including one from either remote call, is
 * caught and returned as a BookingException, so call yields a result rather than throwing. Each
 * task has its own expiry calculator, while one static service filter is shared by every task.
 */
package com.dortanex.supplier.adaptor.rci.booking;

import com.dortanex.supplier.adaptor.rci.booking.util.ConfirmHoldWithGuestOccupancyRequestBuilder;
import com.dortanex.supplier.adaptor.rci.booking.util.PutSpaceOnHoldRequestBuilder;
import com.dortanex.supplier.adaptor.rci.booking.util.ResponseBuilder;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculator;
import com.dortanex.transIT.tools.quote.QuoteExpiryCalculatorFactory;
import com.dortanex.transIT.tools.service.ServiceFilter;
import com.dortanex.transIT.tools.service.ServiceFilterFactory;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.booking.servicesoap.QuoteHasExpired;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBException;

import za.co.cyvenor.ArrayOfGuest;
import za.co.cyvenor.BookingsSoap;
import za.co.cyvenor.ConfirmFromHoldGuestWithOccupancyResponse;
import za.co.cyvenor.Credentials;
import za.co.cyvenor.Date;
import za.co.cyvenor.Guest;
import za.co.cyvenor.PutSpaceOnHoldResponse;
import za.co.cyvenor.StockType;

public class ProcessBookingInstructionTask implements Callable<BookingResult> {
    
	private static final Logger logger = Logger.getLogger(ProcessBookingInstructionTask.class.getName());
	
    /**
     * Quotes for the whole booking request, shared with the other tasks and only read here.
     */
    private List<Quote> quotes;
    private BookingInstruction bookingInstruction;
    private BookingsSoap rci;
    private CredentialsManager credentialsManager;
    
    /**
     * Obtained from the factory once per task instance.
     */
    private QuoteExpiryCalculator quoteExpiryCalculator = 
    		QuoteExpiryCalculatorFactory.getInstance().getQuoteExpiryCalculator();
    
    /**
     * Static, so all tasks on every executor thread use this one filter.
     */
    private static final ServiceFilter serviceFilter = ServiceFilterFactory.getInstance().getServiceFilter();
    
    public ProcessBookingInstructionTask(BookingInstruction bookingInstruction, BookingsSoap rci, 
    		List<Quote> quotes, CredentialsManager credentialsManager) {
    	this.quotes = quotes;
    	this.bookingInstruction = bookingInstruction;
    	this.credentialsManager = credentialsManager;
    	this.rci = rci;
    }

    @Override
    public BookingResult call() throws Exception {

        try {
    	    logger.log(Level.FINER, "Processing booking instruction for quote " + bookingInstruction.getQuote());
            // getQuote throws QuoteNotFound when the instruction's quote is missing; the catch
            // block turns that into a BookingException.
            Quote quote = getQuote(bookingInstruction.getQuote());
            // Check if Quote has expired
            if (quoteExpiryCalculator.checkIfQuoteExpired(quote)){
				// This is caught below, so the result's description reads "QuoteHasExpired: Quote
				// <uri> has expired on <expiry>".
				final String msg = "Quote " + quote.getUri() + " has expired on " + quote.getExpiry().toXMLFormat();
				throw new QuoteHasExpired(msg, new com.dortanex.transit._2008a.booking.service.QuoteHasExpired());
            }
            // Getting credentials
            FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = findLoginCredentialsUsingID(quote);
            // Credentials are looked up before the service information is checked, so a
            // credentials failure is reported even for an instruction with nothing to book.
            CredentialInfo credentialInfo = findLoginCredentialUsingIDResponse.getCredentialInfo();

            // Check if service information has been sent properly
            if (!bookingInstruction.getServiceInformation().isEmpty()) {
            	// Only the first entry of this list feeds the remote calls, but the full list is
            	// passed to the response builder.
            	List <Accomodation> accommodationList = serviceFilter.filterByType(bookingInstruction.getServiceInformation(), Accomodation.class);
            	// Check if a valid Accomodation object exists
            	if (!accommodationList.isEmpty() && accommodationList.get(0) != null){
            		// The credentials, stock type, resort code, unit number, check-in date and
            		// night count are all derived before the first remote call.
            		Credentials credentials = PutSpaceOnHoldRequestBuilder.createCredentials(credentialInfo);
            		StockType stockType = PutSpaceOnHoldRequestBuilder.setStockType();
            		String resortCode = PutSpaceOnHoldRequestBuilder.addResortCodes(accommodationList.get(0).getFacility());
            		String unitNumber = PutSpaceOnHoldRequestBuilder.setUnitNumber(accommodationList.get(0).getFacility());
            		Date checkInDate = PutSpaceOnHoldRequestBuilder.setCheckInDate(accommodationList.get(0));
            		int days = PutSpaceOnHoldRequestBuilder.calculateNumberOfNights(accommodationList.get(0));
            		
            		logger.log(Level.FINER, "Putting the space on hold");
            		// Put the space on hold
            		PutSpaceOnHoldResponse putSpaceOnHoldResponse = new PutSpaceOnHoldResponse();
            		// The hold must succeed first, since its result is passed into the
            		// confirmation call; if the hold throws, no confirmation is attempted.
            		putSpaceOnHoldResponse.setPutSpaceOnHoldResult(rci.putSpaceOnHold(credentials, stockType, resortCode, unitNumber, checkInDate, days));
                    
            		logger.log(Level.FINER, "Confirm the occupancy");
            		// Build the RCI ConfirmHoldGuestDetails request
            		Guest guest = ConfirmHoldWithGuestOccupancyRequestBuilder.setGuestDetails(accommodationList.get(0));
            		// The guest and the adult count both come from the same first accommodation.
            		int adults = ConfirmHoldWithGuestOccupancyRequestBuilder.setAdults(accommodationList.get(0));
            		ArrayOfGuest additionalGuest = ConfirmHoldWithGuestOccupancyRequestBuilder.addAdditionalGuests();
                    
            		// Send off the request
                    ConfirmFromHoldGuestWithOccupancyResponse confirmFromHoldGuestWithOccupancyResponse = new ConfirmFromHoldGuestWithOccupancyResponse();
                    // Passes the credentials, the hold result, the guest, the adult count, a
                    // literal 0 and the additional guests.
                    confirmFromHoldGuestWithOccupancyResponse.setConfirmFromHoldGuestWithOccupancyResult(rci.confirmFromHoldGuestWithOccupancy(credentials, 
                    		putSpaceOnHoldResponse.getPutSpaceOnHoldResult(), guest, adults, 0, additionalGuest));
            		
                    // Logs the int result of the confirmation at INFO level.
                    printRCIResponse(confirmFromHoldGuestWithOccupancyResponse.getConfirmFromHoldGuestWithOccupancyResult());
                    
                    // Reached only after both remote calls have returned without throwing.
                    return ResponseBuilder.buildBookingConfirmation(bookingInstruction, quote, 
                			confirmFromHoldGuestWithOccupancyResponse, accommodationList);
                }
            	// Service information was present, but no usable accommodation was found in it.
            	return createBookingException("No services available to book");

            }
            // Service information was empty; the message matches the one above, so the two cases
            // look the same to the caller.
            return createBookingException("No services available to book");   
        } catch (Exception e) {
        	logger.log(Level.SEVERE, "RCI booking process unsuccessful", e);
			// The simple class name is prefixed so the caller can tell failure kinds apart, such
			// as QuoteNotFound versus QuoteHasExpired.
			return createBookingException(e.getClass().getSimpleName() + ": " + e.getMessage());
        }
        
    }    

    /**
     * Finds user credentials using ID helper method
     * 
     * @param quote
     * @return FindLoginCredentialUsingIDResponse
     */
    private FindLoginCredentialUsingIDResponse findLoginCredentialsUsingID(
	    Quote quote) {
	// Get and build login credentials
	final FindLoginCredentialUsingIDRequest findLoginCredentialUsingIDRequest = new FindLoginCredentialUsingIDRequest();
	// The credential URI comes from the quote's rate source, not from the instruction.
	findLoginCredentialUsingIDRequest.setUri(quote.getRateSource()
		.getCredential());
	final FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = credentialsManager
		.findLoginCredentialUsingID(findLoginCredentialUsingIDRequest);
	return findLoginCredentialUsingIDResponse;
    }
	
	/**
	 * Linear search by exact URI match; the first match wins when URIs repeat. A null quoteUri
	 * fails on equals, and call turns that into a BookingException.
	 */
	public Quote getQuote(String quoteUri) throws QuoteNotFound{
		logger.log(Level.FINER, "Performing local lookup for quote: " + quoteUri);
		for (Quote q : quotes){
			if (quoteUri.equals(q.getUri())){
				return q;
			}
		}
		throw new QuoteNotFound("Quote not found: " + quoteUri, new com.dortanex.transit._2008a.persistence.QuoteNotFound());
	}

	private BookingException createBookingException(String errorMessage) {
		// Each call gets a fresh random UUID appended to a fixed prefix, so no two failure results
		// share a URI.
		BookingException bex = new BookingException();
		bex.setUri("http://www.cyvenor.co.za/booking/exception/" + UUID.randomUUID());
		// Ties the failure to the instruction's quote and travel arranger so the caller can match
		// it to its request.
		bex.getBookedQuote().add(bookingInstruction.getQuote());
		bex.setDescription(errorMessage);
		bex.setTravelArranger(bookingInstruction.getTravelArranger());
		return bex;
	}

    /**
     * Logs the RCI response
     *
     * @param response
     * @throws JAXBException
     */
  private void printRCIResponse(int response)
      throws JAXBException {
      // The value is logged as plain text with string concatenation.
      logger.info("RCI Response: "+ response);
  }
}
