/*
 * STAND-IN for the platform's BookingCredentialManager service (the platform cannot be had
 * here). It finds the credential a booking was made with as the platform records it: the stored
 * booking confirmation names its booked quote, whose rate source names the credential.
 */
package stubs.platform;

import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationRequest;
import com.dortanex.transit._2008a.persistencesoap.BookingConfirmationNotFound;
import com.dortanex.transit._2008a.suppliers.credentials.FindLoginCredentialUsingIDRequest;

public class BookingCredentialManagerStandIn implements BookingCredentialManager {

    private final PersistenceStandIn persistence;
    private final CredentialsManagerStandIn credentials;

    public BookingCredentialManagerStandIn(PersistenceStandIn persistence, CredentialsManagerStandIn credentials) {
        this.persistence = persistence;
        this.credentials = credentials;
    }

    @Override
    public FindLoginCredentialForBookingResponse findCredentialForBooking(FindLoginCredentialForBookingRequest request)
            throws BookingDoesNotExist {
        RetrieveBookingConfirmationRequest lookup = new RetrieveBookingConfirmationRequest();
        lookup.setBooking(request.getBooking());
        Quote quote;
        try {
            quote = persistence.quote(persistence.retrieveBookingConfirmation(lookup).getBookingConfirmation().getBookedQuote().get(0));
        } catch (BookingConfirmationNotFound e) {
            throw new BookingDoesNotExist("No booking " + request.getBooking(), new com.dortanex.transit._2008a.bookingcredentialmanager.BookingDoesNotExist());
        }
        FindLoginCredentialUsingIDRequest byId = new FindLoginCredentialUsingIDRequest();
        byId.setUri(quote.getRateSource().getCredential());
        FindLoginCredentialForBookingResponse response = new FindLoginCredentialForBookingResponse();
        response.setCredential(credentials.findLoginCredentialUsingID(byId).getCredentialInfo());
        return response;
    }
}
