/*
 * Books one instruction. It finds the instruction's quote in the shared list and rejects it if
 * expired. It then looks up the login credentials named by the quote's rate source, builds a point
 * of sale from them, and maps each accommodation's service provider URI to a supplier hotel code.
 * Finally it builds and sends an itinerary request and turns the reply into a booking
 * confirmation. Any exception on this path, including errors reported in the reply, is logged and
 * returned as a BookingException carrying the quote id and travel arranger. So call returns a
 * result rather than throwing for these failures. The quote list is shared by all tasks of one
 * booking and is only read here.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.booking;

import com.dortanex.supplier.adapter.traveltalkhotels.booking.pos.POSFactory;
import com.dortanex.supplier.adapter.traveltalkhotels.booking.util.RequestBuilder;
import com.dortanex.supplier.adapter.traveltalkhotels.booking.util.ResponseBuilder;
import com.dortanex.supplier.adapter.traveltalkhotels.utilities.ExceptionUtility;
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
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dornefen.wshotelinfo.WsHotelInfoSoap;
import com.dornefen.wstravelbuild.OTATravelItineraryRQ;
import com.dornefen.wstravelbuild.OTATravelItineraryRS;
import com.dornefen.wstravelbuild.POS;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProcessBookingInstructionTask implements Callable<BookingResult>{

	private List<Quote> quotes;
	private BookingInstruction bookingInstruction;
	private WsTravelBuildV04Soap wsTravelBuildSoap;
	private WsHotelInfoSoap wsHotelInfoSoap;
	private CredentialsManager credentialsManager;
	private AccommodationManager accommodationManager;
	private static final Logger logger = Logger.getLogger(ProcessBookingInstructionTask.class.getName());
	/**
	 * Each task takes a calculator from the factory when it is constructed.
	 */
	private QuoteExpiryCalculator quoteExpiryCalculator = QuoteExpiryCalculatorFactory.getInstance().getQuoteExpiryCalculator();
	
	

	public ProcessBookingInstructionTask(BookingInstruction bookingInstruction,
			WsTravelBuildV04Soap wsTravelBuildSoap, WsHotelInfoSoap wsHotelInfoSoap, List<Quote> quotes, CredentialsManager credentialsManager, AccommodationManager accommodationManager){
		this.quotes = quotes;
		this.bookingInstruction = bookingInstruction;
		this.credentialsManager = credentialsManager;
		this.accommodationManager = accommodationManager;
		this.wsTravelBuildSoap = wsTravelBuildSoap;
		this.wsHotelInfoSoap = wsHotelInfoSoap;
	}


	@Override
	public BookingResult call() throws Exception {
		try{
			logger.log(Level.FINE, "Processing booking instruction for quote "+bookingInstruction.getQuote());
			
			// A quote absent from the list raises QuoteNotFound, which the catch below turns into
			// a BookingException for this instruction only.
			Quote quote = getQuote(bookingInstruction.getQuote());
			
			// The expiry check comes before any remote call, so an expired quote triggers no
			// credential, hotel-code or supplier request.
			if (quoteExpiryCalculator.checkIfQuoteExpired(quote))
			{
				String msg = "Quote "+quote.getUri()+" has expired on "+quote.getExpiry().toXMLFormat();
				throw new QuoteHasExpired(msg, new com.dortanex.transit._2008a.booking.service.QuoteHasExpired());
			}
			
			FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = findLoginCredentialUsingID(quote);
			CredentialInfo credentialInfo = findLoginCredentialUsingIDResponse.getCredentialInfo();
			POS pos = POSFactory.buildPOS(credentialInfo.getCredential());
			// The provider name from the point of sale picks the supplier used for the hotel-code
			// lookup. The same name is passed to the confirmation builder below.
			Map<String,String> hotelCodesMap = getAllHotelCodes(accommodationManager, bookingInstruction,pos.getTPAExtensions().getProvider().getName());

			RequestBuilder requestBuilder = new RequestBuilder();
			
			OTATravelItineraryRQ request = requestBuilder.createHotelResRequestType(bookingInstruction, credentialInfo, quote, hotelCodesMap);

			logger.log(Level.FINE, "Making reservation");
			OTATravelItineraryRS response = wsTravelBuildSoap.wmTravelBuild(request);
			// A non-null errors element means the supplier rejected the request. Throwing here
			// sends it down the same BookingException path as every other failure.
			if (response.getErrors() != null)
			{
				//Throw exception. It wil be caught below. 
				throw ExceptionUtility.createException(response.getErrors());
			}
			return ResponseBuilder.buildBookingConfirmation(bookingInstruction, quote,response,pos.getTPAExtensions().getProvider().getName());
		}
		catch(Exception e){
			logger.log(Level.SEVERE, "DorneFen booking process unsuccessful",e);
			BookingException bex = new BookingException();
			// A random UUID keeps each exception identifier distinct, even for repeated failures
			// on the same quote.
			bex.setUri("http://www.booking-adapter.example/hotels/booking/exception/"+UUID.randomUUID());
			bex.getBookedQuote().add(bookingInstruction.getQuote());
			// For example, a missing quote q1 gives "QuoteNotFound: Quote not found: q1".
			bex.setDescription(e.getClass().getSimpleName()+": "+e.getMessage());
			bex.setTravelArranger(bookingInstruction.getTravelArranger());
			return bex;
		}
	}


	/**
	 * Keys the map by service provider URI, so each provider is looked up only once. For example,
	 * two rooms at provider A and one at provider B make two lookups and a map of size 2.
	 * Non-accommodation services, and accommodations with no provider or no provider URI, are
	 * skipped and get no entry.
	 */
	private Map<String, String> getAllHotelCodes(AccommodationManager accommodationManager,BookingInstruction bookingInstruction, String dornefenSpecificProvider)
			throws SupplierDoesNotExist {
		HashMap<String, String> hotelCodesMap = new HashMap<String,String>();
		for (Service service: bookingInstruction.getServiceInformation())
		{
			if (service instanceof Accomodation)
			{
				Accomodation accomodation = (Accomodation) service;
				//Check if provider id has already been retrieved
				if (accomodation.getServiceProvider() != null && accomodation.getServiceProvider().getUri() != null)
				{
					if (hotelCodesMap.get(accomodation.getServiceProvider().getUri()) == null)
					{
						String uri = accomodation.getServiceProvider().getUri();
						String hotelCode = retrieveSupplierAccommodationIdentifier(accommodationManager, uri,dornefenSpecificProvider);
						// A null or empty code ends the whole instruction with
						// SupplierDoesNotExist. No partial map is returned.
						if (hotelCode == null || hotelCode.equals(""))
						{
							throw new SupplierDoesNotExist("Supplier "+uri+" does not exist.",null);
						}
						hotelCodesMap.put(accomodation.getServiceProvider().getUri(), hotelCode);
					}
				}
			}
		}
		return hotelCodesMap;
	}


	private String retrieveSupplierAccommodationIdentifier(
			AccommodationManager accommodationManager, String sp, String dornefenSpecificProvider)
					throws SupplierDoesNotExist {
		RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();
		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri(sp);
		request.getServiceProvider().add(serviceProvider);
		// The supplier is named by appending the provider name to a fixed prefix, so the same
		// hotel can map to different codes for different providers.
		request.setSupplier("http://www.elleipsis.com/hotels/"+dornefenSpecificProvider);
		RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager.retrieveSupplierSpecificAccommodationIdentifier(request);
		// Only the first identifier is used when several come back. An empty list yields null,
		// which the caller treats as a missing supplier.
		if (retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().size() > 0 )
		{
			return retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().get(0).getSupplierIdentifier();
		}
		return null;
	}

	
	private FindLoginCredentialUsingIDResponse findLoginCredentialUsingID(Quote quote)
	{
		FindLoginCredentialUsingIDRequest findLoginCredentialUsingIDRequest = new FindLoginCredentialUsingIDRequest();
		findLoginCredentialUsingIDRequest.setUri(quote.getRateSource().getCredential());
		FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = credentialsManager.findLoginCredentialUsingID(findLoginCredentialUsingIDRequest );
		return findLoginCredentialUsingIDResponse;
	}
	
	/**
	 * Retrieve a quote by its URI from the quotes list.
	 * @param quoteUri the URI of the quote to retrieve
	 * @return the quote matching the quoteUri
	 * @throws QuoteNotFound when the quote could not be found in the quotes list
	 */
	public Quote getQuote(String quoteUri) throws QuoteNotFound {
		logger.fine("Performing local lookup for quote: "+quoteUri);
		// Linear scan where the first match wins. Quotes with a null URI never match, and quoteUri
		// itself must be non-null because equals is called on it.
		for (Quote q:quotes) {
			if (quoteUri.equals(q.getUri())) {
				return q;
			}
		}
		throw new QuoteNotFound("Quote not found: "+quoteUri, new com.dortanex.transit._2008a.persistence.QuoteNotFound());

	}


	

}
