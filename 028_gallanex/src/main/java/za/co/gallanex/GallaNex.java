package za.co.gallanex;

import java.util.List;

/**
 * Operations offered by the shuttle provider. The deprecated suburb, destination, rate,
 * reservation and contact calls are kept alongside the newer quickQuote, quickBooking and
 * cancelReservation calls. Every method can throw GallaNexError, and the rate calls can also
 * throw UnknownSuburb. Prefer quickQuote and quickBooking in new code. cancelReservation is the
 * only original operation that is not deprecated.
 */
public interface GallaNex {

	/**
	 * gets all suburbs offered by this Operator
	 * 
	 * @return {@code List<Suburb>} all suburbs covered by this Operator
	 * @throws GallaNexError some error occured while fetching data
	 */
	@Deprecated
	public List<Suburb> getAllSuburbs(AuthInfo authInfo) throws GallaNexError;

	/**
	 * gets all destinations offerd by this Operator
	 * 
	 * @return {@code List<Destination>} all destinations covered by this Operator
	 * @throws GallaNexError some error occured while fetching data
	 */
	@Deprecated
	public List<Destination> getAllDestinations(AuthInfo authInfo) throws GallaNexError;

	/**
	 * gets rates between two suburbs
	 * 
	 * @param request
	 * @throws UnknownSuburb
	 * @throws GallaNexError
	 */
	@Deprecated
	public GetRatesBetweenSuburbsResponse getRatesBetweenSuburbs(GetRatesBetweenSuburbsRequest request)
			throws UnknownSuburb, GallaNexError;

	/**
	 * gets rates between given suburb and destination. It will know which is which
	 * 
	 * @param request
	 * @throws UnknownSuburb
	 * @throws GallaNexError
	 */
	@Deprecated
	public GetRatesBetweenSuburbAndDestinationResponse getRatesBetweenSuburbAndDestination(
			GetRatesBetweenSuburbAndDestinationRequest request) throws UnknownSuburb, GallaNexError;

	/**
	 * makes reservations
	 * 
	 * @param request
	 * 
	 * @return reservation number
	 * @throws GallaNexError
	 */
	@Deprecated
	public MakeReservationResponse makeReservation(MakeReservationRequest request) throws GallaNexError;

	/**
	 * searches for contacts
	 * 
	 * @param request
	 * @throws GallaNexError
	 */
	@Deprecated
	public SearchContactsResponse searchContacts(SearchContactsRequest request) throws GallaNexError;
	
	/**
	 * creates a new contact with the Provider
	 * 
	 * @param request
	 * @throws GallaNexError
	 */
	@Deprecated
	public CreateContactResponse createContact(CreateContactRequest request) throws GallaNexError;

	/**
	 * cancels a reservation
	 * 
	 * @param request
	 */
	public CancelReservationResponse cancelReservation(CancelReservationRequest request) throws GallaNexError;

	/**
	 * gives quote. similar to the get rates but less complicated
	 * 
	 * @param request
	 * @throws GallaNexError
	 */
	public QuickQuoteResponse quickQuote(QuickQuoteRequest request) throws GallaNexError;

	/**
	 * creates a booking. similar to makeReservation, but more simple
	 * 
	 * @param request
	 * @throws GallaNexError
	 */
	public QuickBookingResponse quickBooking(QuickBookingRequest request) throws GallaNexError;

}
