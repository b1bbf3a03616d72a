/*
 * Exposes the BookingCenter supplier as a SOAP endpoint for the Supplier interface, where each
 * operation wraps the incoming request and the needed collaborators into a BookingCenter-specific
 * request object and hands it to a controller. Collaborators are injected through setters and held
 * in fields, so every setter a path relies on must be called before that operation is served. The
 * controllers, the executor and the cancellation proxy are created with the adapter, and one
 * instance of each is shared by all calls. Booking modification is not delegated anywhere.
 */
package com.dortanex.supplier.adapter.bookingcenter;

import com.bookingcenter.hotelavail.OTAHotelAvailInterface;
import com.bookingcenter.hotelres.OTAHotelResInterface;
import com.dortanex.communication.email.emailsender.EmailSender;
import com.dortanex.communication.gsm.ShortMessageService;
import com.dortanex.corporateclient.directory.servicesoap.CorporateClientDirectory;
import com.dortanex.serviceprovider.directory.servicesoap.ServiceProviderDirectory;
import com.dortanex.supplier.adapter.bookingcenter.availability.BookingCenterAvailabilityController;
import com.dortanex.supplier.adapter.bookingcenter.availability.BookingCenterQuoteRequest;
import com.dortanex.supplier.adapter.bookingcenter.booking.BookingBookingController;
import com.dortanex.supplier.adapter.bookingcenter.booking.BookingCenterBookingRequest;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.BookingCenterCancelRequest;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.BookingCenterCancellationController;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy.BookingCenterCancellationProxy;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy.HttpBookingCenterCancellationProxy;
import com.dortanex.supplier.adapter.bookingcenter.hotelinfo.HotelDescriptiveInfoProvider;
import com.dortanex.supplier.adapter.bookingcenter.payment.BookingCenterPaymentController;
import com.dortanex.supplier.adapter.bookingcenter.payment.BookingCenterPaymentRequest;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationResponse;
import com.dortanex.transit._2008a.suppliers.SupplierModifyBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2008a.supplierssoap.BookingExpired;
import com.dortanex.transit._2008a.supplierssoap.BookingNotFound;
import com.dortanex.transit._2008a.supplierssoap.ConflictingInformation;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.MalformedAvailabilityRequest;
import com.dortanex.transit._2008a.supplierssoap.NotAuthorised;
import com.dortanex.transit._2008a.supplierssoap.QuoteExpired;
import com.dortanex.transit._2008a.supplierssoap.Supplier;
import com.dortanex.transit._2008a.supplierssoap.SupplierPolicyViolated;
import com.dortanex.transit._2008a.supplierssoap.TermsAndConditionsNotAccepted;
import com.dortanex.transit._2011a.payment.processor.servicesoap.PaymentProcessor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jws.WebService;

/**
 * Represents a BookingCenter Adapter.
 */
@WebService(endpointInterface = "com.dortanex.transit._2008a.supplierssoap.Supplier")
public class BookingCenterAdapterImpl implements Supplier {

	/**
	 * Used only by the payment and cancellation paths; quotes and bookings use the separate
	 * credentialsManager instead.
	 */
	private BookingCredentialManager bookingCredentialManager;

	/**
	 * Handed to both the booking and the cancellation requests.
	 */
	private EmailSender emailSender;

	/**
	 * Used only by the booking path, as are the two directory fields below.
	 */
	private ShortMessageService shortMessageService;

	private ServiceProviderDirectory serviceProviderDirectory;

	private CorporateClientDirectory corporateClientDirectory;

	/**
	 * Passed only into booking requests; cancellation requests receive cancellationUrl instead.
	 */
	private String baseUrlForCommunicationConfirmation;

	/**
	 * Has a setter but no getter and is read only when building cancellation requests.
	 */
	private String cancellationUrl;

	public SupplierQuoteResponse provideQuote(
			SupplierQuoteRequest supplierQuoteRequest)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {

		// The availability controller rejects a null credentials manager, availability proxy,
		// executor or accommodation manager with a RuntimeException before any work starts. The
		// hotel descriptive info provider is passed without that check.
		return availabilityController
				.provideQuote(new BookingCenterQuoteRequest(
						supplierQuoteRequest, bookingCenterAvailability,
						credentialsManager, executorService,
						accommodationManager, hotelDescriptiveInfoProvider));

	}

	public SupplierBookingResponse book(
			SupplierBookingRequest supplierBookingRequest)
			throws InsufficientInformation, QuoteExpired,
			TermsAndConditionsNotAccepted {

		// Bundles the persistence service, both communication channels, both directories and the
		// confirmation base URL with the incoming request. The booking controller receives a fresh
		// request object on every call.
		return bookingController.book(new BookingCenterBookingRequest(
				supplierBookingRequest, bookingCenterBooking, persistence,
				credentialsManager, accommodationManager, executorService,
				emailSender,shortMessageService, serviceProviderDirectory, corporateClientDirectory,
				baseUrlForCommunicationConfirmation));

	}

	public SupplierBookingResponse modify(
			SupplierModifyBookingRequest supplierModifyBookingRequest)
			throws BookingExpired, BookingNotFound, InsufficientInformation,
			NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted {
		// booking modification not supported
		return null;
	}

	public SupplierPaymentResponse pay(SupplierPaymentRequest supplierPaymentRequest) {
		// Unlike the other operations, payment receives no executor and uses the payment processor
		// together with bookingCredentialManager.
		return paymentController.pay(new BookingCenterPaymentRequest(
				bookingCenterBooking, persistence, accommodationManager,
				bookingCredentialManager, paymentProcessor,
				supplierPaymentRequest));

	}

	public SupplierCancellationResponse cancel(
			SupplierCancellationRequest supplierCancellationRequest) {
		// Supplies the executor and the current cancellationProxy, which is the HTTP
		// implementation unless a setter has replaced it.
		return cancellationController.cancel(new BookingCenterCancelRequest(
				supplierCancellationRequest, persistence, bookingCredentialManager, accommodationManager,
				executorService, cancellationProxy,emailSender, cancellationUrl));
	}

	public void setBookingCenterAvailability(
			OTAHotelAvailInterface bookingCenterAvailability) {
		this.bookingCenterAvailability = bookingCenterAvailability;
	}

	public void setBookingCenterBooking(OTAHotelResInterface bookingCenterBooking) {
		this.bookingCenterBooking = bookingCenterBooking;
	}

	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public void setAccommodationManager(
			AccommodationManager accommodationManager) {
		this.accommodationManager = accommodationManager;
	}

	public void setHotelDescriptiveInfoProvider(
			HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider) {
		this.hotelDescriptiveInfoProvider = hotelDescriptiveInfoProvider;
	}

	/**
	 * Replaces the cached pool created at construction; quote, booking and cancellation calls read
	 * whichever executor is set at the time of the call.
	 */
	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	public BookingCredentialManager getBookingCredentialManager() {
		return bookingCredentialManager;
	}

	public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager) {
		this.bookingCredentialManager = bookingCredentialManager;
	}

	public BookingCenterCancellationProxy getCancellationProxy() {
		return cancellationProxy;
	}

	/**
	 * Overrides the default HTTP proxy, for example to switch the cancellation transport.
	 */
	public void setCancellationProxy(BookingCenterCancellationProxy cancellationProxy) {
		this.cancellationProxy = cancellationProxy;
	}

	public PaymentProcessor getPaymentProcessor() {
		return paymentProcessor;
	}

	public void setPaymentProcessor(PaymentProcessor paymentProcessor) {
		this.paymentProcessor = paymentProcessor;
	}

	public EmailSender getEmailSender() {
		return emailSender;
	}

	public void setEmailSender(EmailSender emailSender) {
		this.emailSender = emailSender;
	}

	public ShortMessageService getShortMessageService() {
		return shortMessageService;
	}

	public void setShortMessageService(ShortMessageService shortMessageService) {
		this.shortMessageService = shortMessageService;
	}

	public ServiceProviderDirectory getServiceProviderDirectory() {
		return serviceProviderDirectory;
	}

	public void setServiceProviderDirectory(ServiceProviderDirectory serviceProviderDirectory) {
		this.serviceProviderDirectory = serviceProviderDirectory;
	}

	public CorporateClientDirectory getCorporateClientDirectory() {
		return corporateClientDirectory;
	}

	public void setCorporateClientDirectory(CorporateClientDirectory corporateClientDirectory) {
		this.corporateClientDirectory = corporateClientDirectory;
	}
	
		
	public String getBaseUrlForCommunicationConfirmation() {
		return baseUrlForCommunicationConfirmation;
	}

	public void setBaseUrlForCommunicationConfirmation(
			String baseUrlForCommunicationConfirmation) {
		this.baseUrlForCommunicationConfirmation = baseUrlForCommunicationConfirmation;
	}

	public void setCancellationUrl(String cancellationUrl) {
		this.cancellationUrl = cancellationUrl;
	}

	private OTAHotelAvailInterface bookingCenterAvailability;

	private OTAHotelResInterface bookingCenterBooking;

	private Persistence persistence;

	private CredentialsManager credentialsManager;
	
	private AccommodationManager accommodationManager;

	private HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider;

	/**
	 * A cached pool creates threads on demand and reuses idle ones, so the number of threads grows
	 * with the number of concurrent availability tasks.
	 */
	private ExecutorService executorService = Executors.newCachedThreadPool();

	private PaymentProcessor paymentProcessor;

	/**
	 * Each controller is created once per adapter and is shared by every concurrent SOAP call the
	 * adapter serves.
	 */
	private BookingCenterAvailabilityController availabilityController = new BookingCenterAvailabilityController();

	private BookingBookingController bookingController = new BookingBookingController();

	private BookingCenterCancellationController cancellationController = new BookingCenterCancellationController();

	/**
	 * The default proxy, which remains in use until setCancellationProxy is called.
	 */
	private BookingCenterCancellationProxy cancellationProxy = new HttpBookingCenterCancellationProxy();

	private BookingCenterPaymentController paymentController = new BookingCenterPaymentController();

}
