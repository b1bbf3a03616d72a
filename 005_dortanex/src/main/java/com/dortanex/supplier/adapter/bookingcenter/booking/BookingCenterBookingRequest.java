package com.dortanex.supplier.adapter.bookingcenter.booking;

import com.bookingcenter.hotelres.OTAHotelResInterface;
import com.dortanex.communication.email.emailsender.EmailSender;
import com.dortanex.communication.gsm.ShortMessageService;
import com.dortanex.corporateclient.directory.servicesoap.CorporateClientDirectory;
import com.dortanex.serviceprovider.directory.servicesoap.ServiceProviderDirectory;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

/**
 * Holds the request together with every service client and setting that one booking run needs;
 * nothing here checks the values, so callers must set every field the booking flow dereferences.
 */
public class BookingCenterBookingRequest {

    /**
     * SupplierBookingRequest to be completed by the BookingCenter service.
     */
    private SupplierBookingRequest supplierBookingRequest;

    /**
     * BookingCenter instance, used to pass booking details to the BookingCenter
     * service.
     */
    private OTAHotelResInterface bookingCenterBooking;

    /**
     * Persistence instance allowing the booking process to persist their
     * results.
     */
    private Persistence persistence;

    /**
     * Credentials manager used to look up the login credentials referenced by
     * a quote's rate source.
     */
    private CredentialsManager credentialsManager;

    /**
     * Accommodation manager to map travelArranger specific supplier URI's to
     * supplier specific identifiers.
     */
    private AccommodationManager accommodationManager;

    /**
     * ExecutorService which should be used to parallel-ise the processing of
     * booking instructions.
     */
    private ExecutorService executorService;
    
    /**
     * The email sender allowing communication confirmation emails to be sent upon successful booking.
     */
    private EmailSender emailSender;

    /**
     * The directory service allowing retrieval of service provider contact details in order to send 
     * communication confirmations.
     */
    private ServiceProviderDirectory serviceProviderDirectory;
    
    /**
     * The gsm service allowing confirmation SMS to be sent upon successful booking.
     */
    private ShortMessageService shortMessageService;

    /**
     * The corporate client directory service, which allows the retrieval of corporate client contact 
     * details based on a given id (URI).
     */
    private CorporateClientDirectory corporateClientDirectory;
    
    /**
     * The base url for communication (sms, email, ...) to be sent.
     */
    private String baseUrlForCommunicationConfirmation;

    /**
     * Default constructor.
     */
    public BookingCenterBookingRequest() {
        // Do nothing
    }

	/**
	 * Multi-parameter for instantiating a pre-configured request, avoiding the
	 * need to invoke all of the default constructor methods.
	 * 
	 * @param supplierBookingRequest
	 *            SupplierBookingRequest to be completed by the BookingCenter
	 *            service.
	 * @param bookingCenterBooking
	 *            BookingCenter instance, used to pass booking details to the
	 *            BookingCenter service.
	 * @param persistence
	 *            Persistence instance allowing the booking process to persist
	 *            their results.
	 * @param credentialsManager
	 *            Credentials manager used to look up the login credentials
	 *            referenced by a quote's rate source.
	 * @param accommodationManager
	 *            Accommodation manager to map travelArranger specific supplier
	 *            URI's to supplier specific identifiers.
	 * @param executorService
	 *            ExecutorService which should be used to paralell-ise the
	 *            processing of booking instructions.
	 * @param emailSender
	 *            The email sender allowing communication confirmation emails to be sent upon successful booking.
	 * @param shortMessageService
	 *            The gsm service allowing confirmation SMS to be sent upon successful booking.
	 * @param serviceProviderDirectory
	 *            The directory service allowing retrieval of service provider contact details in order to send 
     *            communication confirmations.
	 * @param corporateClientDirectory
	 *            The corporate client directory service, which allows the retrieval of corporate client contact 
     *            details based on a given id (URI).
	 * @param baseUrlForCommunicationConfirmation
	 *            The base url for communication (sms, email, ...) to be sent
	 */
	public BookingCenterBookingRequest(SupplierBookingRequest supplierBookingRequest, OTAHotelResInterface bookingCenterBooking, Persistence persistence,
			CredentialsManager credentialsManager, AccommodationManager accommodationManager, ExecutorService executorService,
			EmailSender emailSender, ShortMessageService shortMessageService, ServiceProviderDirectory serviceProviderDirectory,
			CorporateClientDirectory corporateClientDirectory, String baseUrlForCommunicationConfirmation) {
		// Each argument goes through its setter, so a setter that grows logic applies to both
		// constructors alike.
		setSupplierBookingRequest(supplierBookingRequest);
		setBookingCenterBooking(bookingCenterBooking);
		setPersistence(persistence);
		setCredentialsManager(credentialsManager);
		setAccommodationManager(accommodationManager);
		// The executor must be able to run all instruction tasks, because the controller waits on
		// every one of them before returning.
		setExecutorService(executorService);
		// The email sender, SMS service, service provider directory and corporate client directory
		// may be null; the booking task then logs a warning and skips that confirmation.
		setEmailSender(emailSender);
		setShortMessageService(shortMessageService);
		setServiceProviderDirectory(serviceProviderDirectory);
		setCorporateClientDirectory(corporateClientDirectory);
		// Passed unchanged to the SMS confirmation builder.
		setBaseUrlForCommunicationConfirmation(baseUrlForCommunicationConfirmation);
	}

    /**
     * @return SupplierBookingRequest contained within this request.
     */
    public SupplierBookingRequest getSupplierBookingRequest() {
        return supplierBookingRequest;
    }

    /**
     * @param supplierBookingRequest
     *            SupplierBookingRequest to set.
     */
    public void setSupplierBookingRequest( SupplierBookingRequest supplierBookingRequest ) {
        this.supplierBookingRequest = supplierBookingRequest;
    }

    /**
     * @return A {@link OTAHotelResInterface} object.
     */
    public OTAHotelResInterface getBookingCenterBooking() {
        return bookingCenterBooking;
    }

    /**
     * @param bookingCenterBooking
     *            {@link OTAHotelResInterface} service.
     */
    public void setBookingCenterBooking( OTAHotelResInterface bookingCenterBooking ) {
        this.bookingCenterBooking = bookingCenterBooking;
    }

    /**
     * @return A {@link CredentialsManager} object.
     */
    public CredentialsManager getCredentialsManager() {
        return credentialsManager;
    }

    /**
     * @param credentialsManager
     *            {@link CredentialsManager} object to set
     */
    public void setCredentialsManager( CredentialsManager credentialsManager ) {
        this.credentialsManager = credentialsManager;
    }

    /**
     * @return A {@link Persistence} object.
     */
    public Persistence getPersistence() {
        return persistence;
    }

    /**
     * @param persistence
     *            {@link Persistence} object to set
     */
    public void setPersistence( Persistence persistence ) {
        this.persistence = persistence;
    }

    /**
     * Must not be null when booking: the controller calls invokeAll on it directly.
     */
    public ExecutorService getExecutorService() {
        return executorService;
    }

    public void setExecutorService( ExecutorService executorService ) {
        this.executorService = executorService;
    }

    /**
     * Must not be null when the instructions contain accommodations with a service provider uri,
     * since the hotel code lookup calls it.
     */
    public AccommodationManager getAccommodationManager() {
        return accommodationManager;
    }

    public void setAccommodationManager( AccommodationManager accommodationManager ) {
        this.accommodationManager = accommodationManager;
    }
    
    /**
     * May be null; the booking task then skips the confirmation email and only logs a warning.
     */
    public EmailSender getEmailSender() {
		return emailSender;
	}

	public void setEmailSender(EmailSender emailSender) {
		this.emailSender = emailSender;
	}
	
	/**
	 * May be null; without it no confirmation SMS is built even when an SMS service is present.
	 */
	public ServiceProviderDirectory getServiceProviderDirectory() {
	    return serviceProviderDirectory;
	}
	
	public void setServiceProviderDirectory(ServiceProviderDirectory serviceProviderDirectory) {
	    this.serviceProviderDirectory = serviceProviderDirectory;
	}

	/**
	 * May be null; the booking task then skips the confirmation SMS.
	 */
	public ShortMessageService getShortMessageService() {
		return shortMessageService;
	}

	public void setShortMessageService(ShortMessageService shortMessageService) {
		this.shortMessageService = shortMessageService;
	}
	
	/**
	 * Passed straight to the SMS builder and never checked here, so null is handed on as is.
	 */
	public CorporateClientDirectory getCorporateClientDirectory() {
		return corporateClientDirectory;
	}

	public void setCorporateClientDirectory(CorporateClientDirectory corporateClientDirectory) {
		this.corporateClientDirectory = corporateClientDirectory;
	}

	/**
	 * Passed unchanged to the SMS confirmation builder.
	 */
	public String getBaseUrlForCommunicationConfirmation() {
		return baseUrlForCommunicationConfirmation;
	}

	public void setBaseUrlForCommunicationConfirmation(String baseUrlForCommunicationConfirmation) {
		this.baseUrlForCommunicationConfirmation = baseUrlForCommunicationConfirmation;
	}
}
