/*
 * Serves as the SOAP endpoint for the Supplier contract and turns each supplier operation into a
 * call on a matching controller. Quote, booking and cancellation build a request object from the
 * incoming SOAP request plus the collaborators held here, then pass it to their controller;
 * payment does the same through a constructor. The collaborators can come from either constructor
 * or from the setters. Which collaborators reach an operation differs: quote and booking receive
 * credentialsManager, while payment and cancellation receive bookingCredentialManager. The
 * executor and the four controllers are held per adaptor instance, so every concurrent call shares
 * them.
 */
package com.dortanex.supplier.adaptor.nightsbridge;

import com.dortanex.supplier.adaptor.nightsbridge.availability.AvailabilityController;
import com.dortanex.supplier.adaptor.nightsbridge.availability.NightsbridgeQuoteRequest;
import com.dortanex.supplier.adaptor.nightsbridge.booking.BookingController;
import com.dortanex.supplier.adaptor.nightsbridge.booking.NightsbridgeBookingRequest;
import com.dortanex.supplier.adaptor.nightsbridge.cancellation.CancellationController;
import com.dortanex.supplier.adaptor.nightsbridge.cancellation.NightsbridgeCancelBookingRequest;
import com.dortanex.supplier.adaptor.nightsbridge.payment.PaymentController;
import com.dortanex.supplier.adaptor.nightsbridge.payment.PaymentRequest;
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

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * JAX-WS publishes this class under the contract of the Supplier endpoint interface it names.
 */
@WebService(endpointInterface = "com.dortanex.transit._2008a.supplierssoap.Supplier")
public class AdaptorImpl implements Supplier {

	/**
	 * Leaves every collaborator null, so the setters must run before any operation. For example,
	 * provideQuote rejects a null credentials manager, executor or accommodation manager with a
	 * RuntimeException.
	 */
	public AdaptorImpl() {

	}

	/**
	 * bookingCredentialManager stays null with this constructor, so pay and cancel pass null for
	 * it unless setBookingCredentialManager is called.
	 */
	public AdaptorImpl(NightsbridgeInterface nightsbridgeInterface,
			CredentialsManager credentialsManager,
			AccommodationManager accommodationManager,
			ExecutorService executorService,

			Persistence persistence) {

		super();
		this.nightsbridgeInterface = nightsbridgeInterface;
		this.credentialsManager = credentialsManager;
		this.accommodationManager = accommodationManager;
		this.executorService = executorService;
		this.persistence = persistence;
	}

	/**
	 * credentialsManager stays null with this constructor, so provideQuote fails its collaborator
	 * check unless setCredentialsManager is called. book also receives null for it.
	 */
	public AdaptorImpl(NightsbridgeInterface nightsbridgeInterface,
			BookingCredentialManager bookingCredentialManager,
			AccommodationManager accommodationManager,
			ExecutorService executorService,

			Persistence persistence) {

		super();
		this.nightsbridgeInterface = nightsbridgeInterface;
		this.accommodationManager = accommodationManager;
		this.executorService = executorService;
		this.persistence = persistence;
		this.bookingCredentialManager = bookingCredentialManager;
	}

	/**
	 * A request lacking travel requirements is rejected with InsufficientInformation. Failures
	 * while talking to the supplier come back inside the response as SupplierException entries
	 * rather than as thrown faults.
	 */
	public SupplierQuoteResponse provideQuote(
			@WebParam(name = "supplierQuoteRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierQuoteRequest") SupplierQuoteRequest supplierQuoteRequest)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {
		



		NightsbridgeQuoteRequest nightsbridgeQuoteRequest = new NightsbridgeQuoteRequest();
		nightsbridgeQuoteRequest.setSupplierQuoteRequest(supplierQuoteRequest);
		nightsbridgeQuoteRequest.setCredentialsManager(credentialsManager);
		nightsbridgeQuoteRequest
				.setNightsbridgeInterface(nightsbridgeInterface);
		nightsbridgeQuoteRequest.setAccommodationManager(accommodationManager);
		nightsbridgeQuoteRequest.setExecutorService(executorService);

		return availabilityController.provideQuote(nightsbridgeQuoteRequest);
	}

	/**
	 * Of all the operations, only this one is handed both persistence and credentialsManager.
	 */
	public SupplierBookingResponse book(
			@WebParam(name = "supplierBookingRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierBookingRequest") SupplierBookingRequest supplierBookingRequest)
			throws InsufficientInformation, QuoteExpired,
			TermsAndConditionsNotAccepted {
		

		NightsbridgeBookingRequest nightsbridgeBookingRequest =new  NightsbridgeBookingRequest();
		nightsbridgeBookingRequest.setExecutorService(executorService);
		nightsbridgeBookingRequest.setAccommodationManager(accommodationManager);
		nightsbridgeBookingRequest.setCredentialsManager(credentialsManager);
		nightsbridgeBookingRequest.setNightsbridgeInterface(nightsbridgeInterface);
		nightsbridgeBookingRequest.setPersistence(persistence);
		nightsbridgeBookingRequest.setSupplierBookingRequest(supplierBookingRequest);
	
		return bookingController.book(nightsbridgeBookingRequest);
	}

	/**
	 * Unlike quote and booking, payment is given bookingCredentialManager, and it receives no
	 * executor.
	 */
	public SupplierPaymentResponse pay(
			SupplierPaymentRequest supplierPaymentRequest) {
		

		return paymentController.pay(new PaymentRequest(supplierPaymentRequest,
				persistence, bookingCredentialManager));
	}

	public SupplierBookingResponse modify(
			@WebParam(name = "supplierModifyBookingRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierModifyBookingRequest") SupplierModifyBookingRequest supplierModifyBookingRequest)
			throws BookingExpired, BookingNotFound, InsufficientInformation,
			NotAuthorised, SupplierPolicyViolated,
			TermsAndConditionsNotAccepted {
	

		return null;
	}

	/**
	 * Cancellation uses bookingCredentialManager and persistence, the same pair as payment, plus
	 * the shared executor and supplier interface.
	 */
	public SupplierCancellationResponse cancel(
			@WebParam(name = "supplierCancellationRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierCancellationRequest") SupplierCancellationRequest supplierCancellationRequest) {
		
		NightsbridgeCancelBookingRequest nightsbridgeCancelBookingRequest=new NightsbridgeCancelBookingRequest();		
		nightsbridgeCancelBookingRequest.setBookingCredentialManager(bookingCredentialManager);
		nightsbridgeCancelBookingRequest.setExecutorService(executorService);
		nightsbridgeCancelBookingRequest.setNightsbridgeInterface(nightsbridgeInterface);
		nightsbridgeCancelBookingRequest.setPersistence(persistence);
		nightsbridgeCancelBookingRequest.setSupplierCancellationRequest(supplierCancellationRequest);
		
		return cancellationController.cancel(nightsbridgeCancelBookingRequest);
	}

	/**
	 * The controllers are created once per adaptor and shared by all concurrent web service calls,
	 * so any state they keep is seen by every request.
	 */
	private AvailabilityController availabilityController = new AvailabilityController();
	private BookingController bookingController = new BookingController();
	private CancellationController cancellationController = new CancellationController();
	private PaymentController paymentController = new PaymentController();

	private BookingCredentialManager bookingCredentialManager;
	private NightsbridgeInterface nightsbridgeInterface;
	private CredentialsManager credentialsManager;
	private AccommodationManager accommodationManager;
	/**
	 * One executor is shared by quote, booking and cancellation, and setMaxSupplierConnection can
	 * replace it.
	 */
	private ExecutorService executorService;
	private Persistence persistence;
	private int maxSupplierConnection;

	public BookingCredentialManager getBookingCredentialManager() {
		return bookingCredentialManager;
	}

	public void setBookingCredentialManager(
			BookingCredentialManager bookingCredentialManager) {
		this.bookingCredentialManager = bookingCredentialManager;
	}

	public NightsbridgeInterface getNightsbridgeInterface() {
		return nightsbridgeInterface;
	}

	public void setNightsbridgeInterface(
			NightsbridgeInterface nightsbridgeInterface) {
		this.nightsbridgeInterface = nightsbridgeInterface;
	}

	public CredentialsManager getCredentialsManager() {
		return credentialsManager;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public AccommodationManager getAccommodationManager() {
		return accommodationManager;
	}

	public void setAccommodationManager(
			AccommodationManager accommodationManager) {
		this.accommodationManager = accommodationManager;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	public Persistence getPersistence() {
		return persistence;
	}

	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}

	/**
	 * Configure the maximum number of threads (maximum number of concurrent
	 * connections to this services supplier(s))
	 * 
	 * @param maxSupplierConnection
	 */
	public void setMaxSupplierConnection(int maxSupplierConnection) {
		this.maxSupplierConnection = maxSupplierConnection;
		// Replaces whatever executor was set before with a new fixed pool of this size, so the
		// call order decides which executor is used. A later setExecutorService wins over this
		// call, and this call overrides an earlier one. A size of zero or less makes Executors
		// throw IllegalArgumentException after the field above has already been updated.
		executorService = Executors.newFixedThreadPool(maxSupplierConnection);
	}

}
