/*
 * Books a single instruction against the booking-center hotel reservation service and then tries
 * to send confirmation messages. call finds the instruction's quote in the list the controller
 * fetched and rejects it if expired. It then looks up login credentials through the quote's rate
 * source, maps each accommodation's service provider URI to a supplier hotel code, and builds an
 * OTA reservation request from these. After a response without errors, it turns the first returned
 * reservation into a booking confirmation. It then attempts an email and an SMS, whose failures
 * are only logged. Most earlier failures are returned as a BookingException instead of thrown, so
 * the caller receives a result.
 */
package com.dortanex.supplier.adapter.bookingcenter.booking;

import com.bookingcenter.hotelres.OTAHotelResInterface;
import com.dortanex.communication.email.SendEmailRequest;
import com.dortanex.communication.email.emailsender.EmailSender;
import com.dortanex.communication.gsm.SendMessageRequest;
import com.dortanex.communication.gsm.ShortMessageService;
import com.dortanex.corporateclient.directory.servicesoap.CorporateClientDirectory;
import com.dortanex.serviceprovider.directory.servicesoap.ServiceProviderDirectory;
import com.dortanex.supplier.adapter.bookingcenter.booking.pos.CredentialResponse;
import com.dortanex.supplier.adapter.bookingcenter.booking.pos.POSFactory;
import com.dortanex.supplier.adapter.bookingcenter.booking.util.ConfirmationEmailBuilder;
import com.dortanex.supplier.adapter.bookingcenter.booking.util.ConfirmationSMSBuilder;
import com.dortanex.supplier.adapter.bookingcenter.booking.util.RequestBuilder;
import com.dortanex.supplier.adapter.bookingcenter.booking.util.ResponseBuilder;
import com.dortanex.supplier.adapter.bookingcenter.utilities.ExceptionUtility;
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

import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ;
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRS;

/**
 * <p>
 * Task to be performed to process a single booking instruction.
 * Implements {@link #call()} from {@link Callable} to return a result after
 * submission to the bookingcenter supplier.
 * </p>
 */
public class ProcessBookingInstructionTask
    implements Callable<BookingResult>
{

    /**
     * Logger for this class
     */
    private static final Logger logger = Logger.getLogger( ProcessBookingInstructionTask.class.getName() );

    /**
     * Quotes fetched once by the controller for the whole request. The same list is given to every
     * task of that request and is only read here, by getQuote.
     */
    private List<Quote> quotes;
    private BookingInstruction bookingInstruction;
    private OTAHotelResInterface bookingCenterBooking;
    private CredentialsManager credentialsManager;
    private AccommodationManager accommodationManager;
    private EmailSender emailSender;
    private ShortMessageService shortMessageService;
    private ServiceProviderDirectory serviceProviderDirectory;
    private CorporateClientDirectory corporateClientDirectory;
    private String baseUrlForCommunicationConfirmation;

    /**
     * Taken from the factory when the task is constructed. call uses it once to decide whether the
     * quote has expired.
     */
    private QuoteExpiryCalculator quoteExpiryCalculator = QuoteExpiryCalculatorFactory.getInstance().getQuoteExpiryCalculator();

    /**
     * Creates a new instance of the ProcessBookingInstructionTask class.
     * @param bookingInstruction The booking instruction from which a BookingCenter reservation must be created
     * @param bookingCenterBooking Active connection to the BookingCenter booking service
     * @param quotes List of (available) quotes relevant to the booking process
     * @param credentialsManager Allows credentials to be obtained at runtime
     * @param accommodationManager Accommodation manager to map service provider URIs to supplier-specific hotel codes
     * @param emailSender The email sender allowing communication confirmation emails to be sent upon successful booking.
     * @param shortMessageService The gsm service allowing confirmation SMS to be sent upon successful booking.
     * @param serviceProviderDirectory The directory service allowing retrieval of service provider contact details in order to send 
     *        communication confirmations.
     * @param corporateClientDirectory The corporate client directory service, which allows the retrieval of corporate client contact 
     *        details based on a given id (URI).
     * @param baseUrlForCommunicationConfirmation The base url for communication (sms, email, ...) to be sent
     */
    public ProcessBookingInstructionTask( BookingInstruction bookingInstruction,
                                          OTAHotelResInterface bookingCenterBooking,
                                          List<Quote> quotes,
                                          CredentialsManager credentialsManager,
                                          AccommodationManager accommodationManager,
                                          EmailSender emailSender,
                                          ShortMessageService shortMessageService,
                                          ServiceProviderDirectory serviceProviderDirectory,
                                          CorporateClientDirectory corporateClientDirectory,
                                          String baseUrlForCommunicationConfirmation ) {
        this.quotes = quotes;
        this.bookingInstruction = bookingInstruction;
        this.credentialsManager = credentialsManager;
        this.bookingCenterBooking = bookingCenterBooking;
        this.accommodationManager = accommodationManager;
        this.emailSender = emailSender;
        this.shortMessageService = shortMessageService;
        this.serviceProviderDirectory = serviceProviderDirectory;
        this.corporateClientDirectory = corporateClientDirectory;
        this.baseUrlForCommunicationConfirmation = baseUrlForCommunicationConfirmation;
    }

    /**
     * Returns either a BookingConfirmation or a BookingException. Although declared to throw
     * Exception, the outer catch converts every Exception raised inside into a BookingException
     * result.
     */
    @Override
    public BookingResult call()
            throws Exception {
        
        try {
            logger.log( Level.FINER, "Processing booking instruction for quote " + bookingInstruction.getQuote() );
            // Throws QuoteNotFound when the instruction's quote URI is not in the fetched list.
            // This is reported through the outer catch.
            Quote quote = getQuote( bookingInstruction.getQuote() );

            // An expired quote is thrown so it reaches the same outer catch. This happens before
            // any credential lookup or reservation call, so nothing is booked.
            if( quoteExpiryCalculator.checkIfQuoteExpired( quote ) ) {
            	String msg = "Quote " + quote.getUri() + " has expired on " + quote.getExpiry().toXMLFormat();
            	QuoteHasExpired quoteExpiredException = new QuoteHasExpired( msg, new com.dortanex.transit._2008a.booking.service.QuoteHasExpired() );
                throw quoteExpiredException;
            }
            
            // The credential URI comes from the quote's rate source. The credentials manager
            // resolves it to login details, which POSFactory then turns into the request's
            // point-of-sale data.
            FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse = findLoginCredentialUsingID( quote );
            CredentialInfo credentialInfo = findLoginCredentialUsingIDResponse.getCredentialInfo();

            // Fails with SupplierDoesNotExist when any accommodation's provider has no hotel code.
            // That aborts the booking before the reservation call is made.
            Map<String, String> hotelCodesMap = getAllHotelCodes( accommodationManager, bookingInstruction );
            CredentialResponse credentialResponse = POSFactory.buildPOS( credentialInfo.getCredential() );
            RequestBuilder requestBuilder = new RequestBuilder();
            OTAHotelResRQ request =
                    requestBuilder.createHotelResRequest( bookingInstruction,
                                                          credentialResponse,
                                                          quote,
                                                          hotelCodesMap );

            logger.log( Level.FINER, "Making reservation" );
            // This is the call that makes the reservation. Every step before it can fail without a
            // booking existing at the supplier.
            OTAHotelResRS response = bookingCenterBooking.hotelRes( request );
            // A non-null errors element means the supplier rejected the request. It is turned into
            // an exception so the outer catch reports it as a BookingException.
            if( response.getParameters().getErrors() != null ) {
                throw ExceptionUtility.createException( response.getParameters().getErrors() );
            }
            // Only the first hotel reservation in the response is used to build the confirmation.
            BookingConfirmation bookingConfirmation = 
            		ResponseBuilder.buildBookingConfirmation( bookingInstruction,	quote, response.getParameters().getHotelReservations().getHotelReservation().get( 0 ) );
            
            // Each step along the request path is null-checked, so the prefix is added only when
            // the first room stay carries a hotel code. Otherwise the supplier reference keeps the
            // value the builder gave it. For example, hotel code H1 and reference R9 become H1/R9.
            if( ( request != null )      &&
            	( request.getParameters() != null )		&&
                ( request.getParameters().getHotelReservations()!= null ) &&
                ( request.getParameters().getHotelReservations().getHotelReservation() != null ) &&
                ( request.getParameters().getHotelReservations().getHotelReservation().getRoomStays() != null ) &&
                ( !request.getParameters().getHotelReservations().getHotelReservation().getRoomStays().getRoomStay().isEmpty() ) &&
                ( request.getParameters().getHotelReservations().getHotelReservation().getRoomStays().getRoomStay().get( 0 ).getBasicPropertyInfo() != null ) &&
                ( request.getParameters().getHotelReservations().getHotelReservation().getRoomStays().getRoomStay().get( 0 ).getBasicPropertyInfo().getHotelCode() != null ) ) {
            	bookingConfirmation.setSupplierReference( request.getParameters().getHotelReservations().getHotelReservation().getRoomStays().getRoomStay().get( 0 ).getBasicPropertyInfo().getHotelCode() + "/" + bookingConfirmation.getSupplierReference() );
            }

            // A missing email sender is only logged, and the booking is still returned as
            // confirmed.
            if (emailSender == null) {
                logger.log( Level.WARNING, "No emailSender endpoint configured or available" );
            } else
            {
                logger.log( Level.FINER, "Sending confirmation email for booking" );
            	SendEmailRequest sendEmailRequest = null;
                try {
                    // Building and sending share one inner try. A failure in either is logged here
                    // and cannot turn the completed reservation into a BookingException.
                    sendEmailRequest = ConfirmationEmailBuilder.buildConfirmationEmail( 
                    		response.getParameters().getHotelReservations().getHotelReservation().get( 0 ),
                    		bookingInstruction,
                    		bookingConfirmation,
                    		hotelCodesMap );
                    emailSender.sendEmail( sendEmailRequest );
                }
                catch( Exception e ) {
                	// A non-null request means building succeeded and the failure came from
                	// sending, so the log can name the recipient.
                	if( sendEmailRequest != null ) {
                		// This message reads the first recipient and the reservation id; when
                		// either is missing, the plain message is logged instead.
                		try {
                			// This message reads the first recipient and a deep reservation id
                			// path. An empty recipient list or a null on that path throws, and the
                			// fallback below then logs the plain message.
                			logger.log( Level.WARNING, "There was a problem sending a (BookingCenter) confirmation email to " + sendEmailRequest.getRecipients().get( 0 ).getAddress() + ", for booking " + response.getParameters().getHotelReservations().getHotelReservation().get( 0 ).getResGlobalInfo().getHotelReservationIDs().getHotelReservationID().getResIDValue() + " : " + e.getMessage() );
                		} catch( RuntimeException logException ) {
                			logger.log( Level.WARNING, "There was a problem sending a (BookingCenter) confirmation email : " + e.getMessage() );
                		}
                	} else {
                		logger.log( Level.WARNING, "There was a problem sending a (BookingCenter) confirmation email : " + e.getMessage() );
                	}
                }
            }
            
            // An SMS needs both the message service and the service provider directory. The
            // corporate client directory and base URL are passed to the builder without a null
            // check.
            if (shortMessageService == null) {
                logger.log( Level.WARNING, "No short message service configured or available" );
            }
            else {
                SendMessageRequest sendMessageRequest = null;
                try {
                    if( serviceProviderDirectory == null ) {
                        logger.log( Level.WARNING, "No service provider directory configured or available" );
                    } else {
                        ConfirmationSMSBuilder confirmationSMSBuilder = new ConfirmationSMSBuilder();
                        sendMessageRequest = confirmationSMSBuilder.buildConfirmationSms( 
                                        bookingInstruction,
                                        bookingConfirmation,
                                        serviceProviderDirectory,
                                        corporateClientDirectory, 
                                        baseUrlForCommunicationConfirmation );
                        // The builder may return null, in which case no SMS is sent and nothing is
                        // logged.
                        if (sendMessageRequest != null) {
                	        shortMessageService.sendMessage( sendMessageRequest );
                        }
                    }
                }
                catch( Exception e ) {
                    if( sendMessageRequest == null ) {
                        // This reservation id read sits inside the catch block rather than in its
                        // own try. An exception raised while reading it therefore goes to the
                        // outer catch.
                        logger.log( Level.WARNING, "There was a problem sending a (BookingCenter) confirmation sms for booking " + response.getParameters().getHotelReservations().getHotelReservation().get( 0 ).getResGlobalInfo().getHotelReservationIDs().getHotelReservationID().getResIDValue() + " : " + e.getMessage() );
                    } else {
                        logger.log( Level.WARNING, "There was a problem sending a (BookingCenter) confirmation sms : " + e.getMessage() );
                    }
                }
            }
            
            // Reached once the reservation succeeded, whatever happened to the email and SMS
            // attempts.
            return bookingConfirmation;
            
        } catch (Exception e) {
            
            // The stack trace is logged here because the returned BookingException keeps only the
            // exception's class name and message.
            logger.log( Level.SEVERE, "BookingCenter booking process unsuccessful", e );
            
            BookingException bex = new BookingException();
            // A random UUID makes each failure's URI distinct, even when several tasks fail in the
            // same request.
            bex.setUri( "http://www.bookingcenter.com/booking/exception/" + UUID.randomUUID() );
            // Records the instruction's quote id so the caller can match the failed result to the
            // quote it was meant to book.
            bex.getBookedQuote().add( bookingInstruction.getQuote() );
            // The description is the exception's simple class name, a colon and its message.
            bex.setDescription( e.getClass().getSimpleName() + ": " + e.getMessage() );
            bex.setTravelArranger( bookingInstruction.getTravelArranger() );
            return bex;
        }
    }

    /**
     * Maps the service provider URI of every accommodation in the booking
     * instruction to its supplier-specific hotel code.
     * 
     * @throws SupplierDoesNotExist if no hotel code is known for a service provider
     */
    private Map<String, String> getAllHotelCodes( AccommodationManager accommodationManager,
                                                  BookingInstruction bookingInstruction )
            throws SupplierDoesNotExist {
        
        // Keys are service provider URIs and values are supplier hotel codes. RequestBuilder and
        // the confirmation email builder read this map.
        HashMap<String, String> hotelCodesMap = new HashMap<String, String>();

        // Services that are not accommodations are skipped, as are accommodations with no provider
        // or provider URI.
        for( Service service : bookingInstruction.getServiceInformation() ) {
            if( service instanceof Accomodation ) {
                Accomodation accomodation = (Accomodation) service;
                if( ( accomodation.getServiceProvider() != null ) && ( accomodation.getServiceProvider().getUri() != null ) ) {
                    // Each provider URI is looked up only once. For example, two accommodations at
                    // the same provider URI cause one accommodation-manager call and give one map
                    // entry.
                    if( hotelCodesMap.get( accomodation.getServiceProvider().getUri() ) == null ) {
                        String uri = accomodation.getServiceProvider().getUri();
                        String hotelCode = retrieveSupplierAccommodationIdentifier( accommodationManager, uri );
                        // A null or empty code is treated as an unknown supplier and stops the
                        // whole instruction.
                        if (hotelCode!=null && !hotelCode.equals( "" )) {
                            hotelCodesMap.put( accomodation.getServiceProvider().getUri(), hotelCode );
							} else {
                            throw new SupplierDoesNotExist( "Supplier " + uri + " does not exist.", null );
                        }
                    }
                }
            }
        }

        return hotelCodesMap;
    }

    /**
     * Looks up the supplier-specific identifier for the given service provider URI.
     * 
     * @return the first identifier found, or null if there is none
     * @throws SupplierDoesNotExist if the accommodation manager does not know the supplier
     */
    private String retrieveSupplierAccommodationIdentifier( AccommodationManager accommodationManager,
                                                            String sp )
            throws SupplierDoesNotExist {
        
        // Asks about a single service provider, with the supplier fixed to the booking-center URI
        // so the manager returns that supplier's identifier.
        RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();

        ServiceProvider serviceProvider = new ServiceProvider();
        serviceProvider.setUri( sp );
        request.getServiceProvider().add( serviceProvider );
        request.setSupplier( "http://www.bookingcenter.com" );

        RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse =
                accommodationManager.retrieveSupplierSpecificAccommodationIdentifier( request );

        // Only the first identifier is used. An empty list returns null, which getAllHotelCodes
        // turns into SupplierDoesNotExist.
        if( retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().size() > 0 ) {
            return retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().get( 0 ).getSupplierIdentifier();
        } else {
            return null;
        }
    }

    /**
     * Resolves the quote's rate-source credential URI through the credentials manager. A quote
     * whose getRateSource returns null makes this throw a NullPointerException, which call reports
     * through its outer catch.
     */
    private FindLoginCredentialUsingIDResponse findLoginCredentialUsingID( Quote quote ) {
        FindLoginCredentialUsingIDRequest findLoginCredentialUsingIDRequest = new FindLoginCredentialUsingIDRequest();
        findLoginCredentialUsingIDRequest.setUri( quote.getRateSource().getCredential() );
        FindLoginCredentialUsingIDResponse findLoginCredentialUsingIDResponse =
                credentialsManager.findLoginCredentialUsingID( findLoginCredentialUsingIDRequest );
        return findLoginCredentialUsingIDResponse;
    }

    /**
     * Linear search by exact URI match that returns the first matching quote when URIs repeat.
     * When no quote matches, it throws QuoteNotFound, and a null URI throws NullPointerException.
     */
    public Quote getQuote( String quoteUri ) throws QuoteNotFound {
        logger.log( Level.FINER, "Performing local lookup for quote: " + quoteUri );
        for( Quote q : quotes ) {
            if( quoteUri.equals( q.getUri() ) ) {
                return q;
            }
        }
        throw new QuoteNotFound( "Quote not found: " + quoteUri,
                new com.dortanex.transit._2008a.persistence.QuoteNotFound() );
    }

}
