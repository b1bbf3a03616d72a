/*
 * Cancels one booking with the supplier, as a Callable run on the controller's executor. call
 * looks up the login credential stored for the booking and takes the message password from it. It
 * then resolves the supplier hotel code when the booking's first service is an accommodation with
 * a provider URI, sends the cancellation through the proxy, and builds a CancellationConfirmation
 * from the booking's supplier reference. A confirmation email follows when a sender is present,
 * and email failures are only logged. Any Exception along the way becomes a CancellationException
 * naming the booking, so the caller receives a result instead of an exception.
 */
package com.dortanex.supplier.adapter.bookingcenter.cancellation;

import com.dortanex.communication.email.SendEmailRequest;
import com.dortanex.communication.email.emailsender.EmailSender;
import com.dortanex.supplier.adapter.bookingcenter.booking.pos.CredentialResponse;
import com.dortanex.supplier.adapter.bookingcenter.booking.pos.POSFactory;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy.BookingCenterCancellationProxy;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy.BookingCenterCancellationProxyRequest;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy.BookingCenterCancellationProxyResponse;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy.BookingCenterCancellationResponseType;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.util.ConfirmationEmailBuilder;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.util.RequestBuilder;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.util.ResponseBuilder;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingRequest;
import com.dortanex.transit._2008a.bookingcredentialmanager.FindLoginCredentialForBookingResponse;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingDoesNotExist;
import com.dortanex.transit._2008a.cancellation.CancellationConfirmation;
import com.dortanex.transit._2008a.cancellation.CancellationException;
import com.dortanex.transit._2008a.cancellation.CancellationInstruction;
import com.dortanex.transit._2008a.cancellation.CancellationResult;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAccommodationIdentifierResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAcommodationIdentifierRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProcessCancellationInstructionTask implements Callable<CancellationResult> {

    /**
     * Each task keeps its own instruction and confirmation, which may be null when persistence had
     * no record; the managers, proxy, email sender and URL are the same instances for all tasks
     * built by one controller call.
     */
    public ProcessCancellationInstructionTask(CancellationInstruction cancellationInstruction, BookingCredentialManager bookingCredentialsManager, AccommodationManager accommodationManager, BookingConfirmation bookingConfirmation, BookingCenterCancellationProxy cancellationProxy, EmailSender emailSender, String cancellationUrl) {
        this.cancellationInstruction = cancellationInstruction;
        this.bookingCredentialsManager = bookingCredentialsManager;
        this.bookingConfirmation = bookingConfirmation;
        this.accommodationManager = accommodationManager;
        this.cancellationProxy = cancellationProxy;
        this.emailSender = emailSender;
        this.cancellationUrl = cancellationUrl;
    }

    @Override
    public CancellationResult call() throws Exception {

        try {

            logger.log(Level.FINER, "Processing cancellation instruction");

            String messagePassword = null;
            CredentialInfo credentialInfo = null;
            // findLoginCredentialFromBooking may throw BookingDoesNotExist for an unknown booking,
            // and the outer catch turns it into a CancellationException.
            credentialInfo = findLoginCredentialFromBooking(cancellationInstruction.getBooking()).getCredential();

            // A response without a credential fails the instruction, with a message that names the
            // booking.
            if (credentialInfo == null) {
                throw new Exception("Credential information for the booking (" + cancellationInstruction.getBooking() + ") could not be found");
            } else {
                // Only the requestor's message password from the built POS is used, and it goes
                // into the cancel request.
                CredentialResponse credentialResponse = POSFactory.buildPOS(credentialInfo.getCredential());
                messagePassword = credentialResponse.getPos().getRequestorID().getMessagePassword();
            }

            String hotelCode = null;
            // Only the first service is checked; when it is not an Accomodation, hotelCode stays
            // null and the request is still sent without it.
            if (bookingConfirmation.getService().get(0) instanceof Accomodation) {
                Accomodation accomodation = (Accomodation)bookingConfirmation.getService().get(0);
                if (accomodation.getServiceProvider() == null || accomodation.getServiceProvider().getUri() == null) {
                    //The booking confirmation stored in the booking manager does not contain a serviceProvider - hotelCode stays null
                } else {
                    String uri = accomodation.getServiceProvider().getUri();
                    //look up the supplier's hotel code for this service provider. We would use the hotel code as a hotel identifier
                    hotelCode = retrieveSupplierAccommodationIdentifier(accommodationManager, uri);
                    // A null or empty identifier is treated as an unknown supplier, so the
                    // instruction fails before any request is sent.
                    if (hotelCode == null || hotelCode.equals("")) {
                        throw new SupplierDoesNotExist("Supplier " + uri + " does not exist.", null);
                    }
                }
            }

            //Use request builder to build cancellation request
            RequestBuilder requestBuilder = new RequestBuilder();
            // Built from the configured URL, the hotel code (possibly null), the supplier
            // reference stored in the confirmation and the message password.
            BookingCenterCancellationProxyRequest request = requestBuilder.createCancelRequest(cancellationUrl, hotelCode, bookingConfirmation.getSupplierReference(), messagePassword);

            //Make Request
            logger.log(Level.FINE, "Making cancellation " + request);
            BookingCenterCancellationProxyResponse response = cancellationProxy.cancel(request);

            logger.log(Level.INFO, "Cancellation response : " + response.getResponseMessage());

            // Only a FAILURE response type counts as a refusal, and any other type is taken as
            // success; the types are compared by name.
            if (response.getResponseType().name().equals(BookingCenterCancellationResponseType.FAILURE.name())) {
                throw new Exception("Cancellation of booking not successfull (" + request + "). Response was " + response.getResponseMessage());
            }
            // The confirmation is built before the email step, so the email outcome cannot change
            // the returned result.
            CancellationConfirmation cancellationConfirmation = ResponseBuilder.buildCancellationConfirmation(cancellationInstruction, bookingConfirmation.getSupplierReference());
            // Without a configured sender the cancellation still succeeds, with only a warning
            // logged.
            if (emailSender == null) {
                logger.log(Level.WARNING, "No emailSender endpoint configured or available");
            } else {
                logger.log(Level.FINER, "Sending confirmation email for cancellation");
                SendEmailRequest sendEmailRequest = null;
                try {
                    // Errors from the builder and from sending both land in the catch below;
                    // sendEmailRequest stays null when the builder itself failed, which selects
                    // the plain log message.
                    sendEmailRequest = ConfirmationEmailBuilder.buildConfirmationEmail(hotelCode, bookingConfirmation);
                    emailSender.sendEmail(sendEmailRequest);
                } catch (Exception e) {
                    // an error with the email should not make the cancellation fail
                    if (sendEmailRequest != null) {
                        // This message reads the first recipient; when there is none, the plain
                        // message is logged instead.
                        try {
                            logger.log(Level.WARNING, "There was a problem sending a (BookingCenter) confirmation email to " + sendEmailRequest.getRecipients().get(0).getAddress() +
                                    ", for cancellation " + bookingConfirmation.getSupplierReference() + " : " + e.getMessage());
                        } catch (RuntimeException logException) {
                            logger.log(Level.WARNING, "There was a problem sending a (BookingCenter) confirmation email for cancellation " + bookingConfirmation.getSupplierReference() + " : " + e.getMessage());
                        }
                    } else {
                        logger.log(Level.WARNING, "There was a problem sending a (BookingCenter) confirmation email for cancellation " + bookingConfirmation.getSupplierReference() + " : " + e.getMessage());
                    }
                }

            }
            return cancellationConfirmation;
        } catch (Exception e) {
            logger.log(Level.WARNING, "SelbeZa cancellation process unsuccessful", e);
            // The description joins the exception's simple class name and its message, e.g. a
            // missing credential gives "Exception: Credential information for the booking (<uri>)
            // could not be found".
            CancellationException cex = new CancellationException();
            cex.setBooking(cancellationInstruction.getBooking());
            cex.setDescription(e.getClass().getSimpleName() + ": " + e.getMessage());
            return cex;
        }
    }

    /**
     * Asks the accommodation manager for this supplier's identifier of one service provider URI
     * and returns the first identifier, or null when none come back; a SupplierDoesNotExist from
     * the manager propagates to call.
     */
    private String retrieveSupplierAccommodationIdentifier(AccommodationManager accommodationManager, String sp) throws SupplierDoesNotExist {
        RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();
        ServiceProvider serviceProvider = new ServiceProvider();
        serviceProvider.setUri(sp);
        request.getServiceProvider().add(serviceProvider);
        request.setSupplier("http://www.bookingcenter.com");

        RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager.retrieveSupplierSpecificAccommodationIdentifier(request);
        if(retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().size() > 0){
          return retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().get(0).getSupplierIdentifier();
        }

        return null;
    }

    /**
     * The parameter holds the instruction's booking URI; the manager's response is returned
     * unchanged, and call checks its credential for null.
     */
    private FindLoginCredentialForBookingResponse findLoginCredentialFromBooking(String bookingConfirmation) throws BookingDoesNotExist {
        FindLoginCredentialForBookingRequest findLoginCredentialForBookingRequest = new FindLoginCredentialForBookingRequest();
        findLoginCredentialForBookingRequest.setBooking(bookingConfirmation);
        FindLoginCredentialForBookingResponse findLoginCredentialForBookingResponse = bookingCredentialsManager.findCredentialForBooking(findLoginCredentialForBookingRequest);
        return findLoginCredentialForBookingResponse;
    }

    private CancellationInstruction cancellationInstruction;
    private BookingCredentialManager bookingCredentialsManager;
    private AccommodationManager accommodationManager;
    private BookingConfirmation bookingConfirmation;
    private BookingCenterCancellationProxy cancellationProxy;
    private EmailSender emailSender;
    private String cancellationUrl;


    private static final Logger logger = Logger.getLogger(ProcessCancellationInstructionTask.class.getName());
}
