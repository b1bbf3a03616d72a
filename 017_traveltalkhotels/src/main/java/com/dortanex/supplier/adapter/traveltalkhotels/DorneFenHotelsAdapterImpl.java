/*
 * Serves the Supplier web service by wrapping each incoming quote, booking or cancellation request
 * in a request object, then handing it to one of three controllers that are created along with
 * this instance. That request object bundles the incoming request with the SOAP stubs, managers
 * and executor that this class holds. Collaborators arrive through the setters before any
 * operation is called, and a field left unset is passed on as null. Quote, book and cancel all
 * receive the same executor, which defaults to a cached thread pool.
 */
package com.dortanex.supplier.adapter.traveltalkhotels;

import com.dortanex.supplier.adapter.traveltalkhotels.availability.DorneFenHotelsAvailabilityController;
import com.dortanex.supplier.adapter.traveltalkhotels.availability.DorneFenHotelsQuoteRequest;
import com.dortanex.supplier.adapter.traveltalkhotels.booking.DorneFenHotelsBookingController;
import com.dortanex.supplier.adapter.traveltalkhotels.booking.DorneFenHotelsBookingRequest;
import com.dortanex.supplier.adapter.traveltalkhotels.cancellation.DorneFenCancelRequest;
import com.dortanex.supplier.adapter.traveltalkhotels.cancellation.DorneFenCancellationController;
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
import com.dornefen.wshotelavail.WsHotelAvailV03Soap;
import com.dornefen.wshotelinfo.WsHotelInfoSoap;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jws.WebService;

/**
 * 
 * This is the Transit Suppliers API implementation
 * 
 */
@WebService(endpointInterface = "com.dortanex.transit._2008a.supplierssoap.Supplier")
public class DorneFenHotelsAdapterImpl implements Supplier {
	
	/**
	 * Quote Request
	 */
	public SupplierQuoteResponse provideQuote(
			SupplierQuoteRequest supplierQuoteRequest)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {
		// Quotes need only the availability stub, the credentials manager, the accommodation
		// manager and the executor; persistence is not passed here.
		return availabilityController.provideQuote(new DorneFenHotelsQuoteRequest(
				supplierQuoteRequest, wsHotelAvailSoap, credentialsManager,
				executorService, accommodationManager));
	}

	/**
	 * Booking Request
	 */
	public SupplierBookingResponse book(
			SupplierBookingRequest supplierBookingRequest)
			throws InsufficientInformation, QuoteExpired,
			TermsAndConditionsNotAccepted {
		// Booking is the only operation that needs both the travel build and the hotel info stubs,
		// and it also receives persistence so the controller can store booking data.
		return bookingController.book(new DorneFenHotelsBookingRequest(
				supplierBookingRequest, wsTravelBuildSoap, wsHotelInfoSoap,
				persistence, credentialsManager, accommodationManager, executorService));
	}

	/**
	 * Modify Booking Request
	 */
	public SupplierBookingResponse modify(
			SupplierModifyBookingRequest supplierModifyBookingRequest)
			throws BookingExpired, BookingNotFound, InsufficientInformation,
			NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted {
		return null;
	}

	/**
	 * Payments Request
	 */
	public SupplierPaymentResponse pay(
			SupplierPaymentRequest supplierPaymentRequest) {
		return null;
	}

	/**
	 * Cancellation Request
	 */
	public SupplierCancellationResponse cancel(
			SupplierCancellationRequest supplierCancellationRequest) {
		// Cancellation uses the booking credential manager instead of the credentials manager that
		// quotes and bookings use, together with the PNR cancel stub and persistence.
		return cancellationController.cancel(new DorneFenCancelRequest(
				supplierCancellationRequest, 
				wsCancelSoap,
				persistence, 
				bookingCredentialManager,
				executorService));
	}

	/**
	 * Sets the service and operation control, the injected instance is load and
	 * store data to the persistence store
	 * 
	 * @param persistence
	 */
	public void setPersistence(Persistence persistence) {
		// Booking and cancellation share this persistence instance.
		this.persistence = persistence;
	}

	/**
	 * Set the credential manager for all dornefen transactions
	 * 
	 * @param credentialsManager
	 */
	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	/**
	 * Set the credential manager to extract booking refrence info
	 * @param bookingCredentialManager
	 */
	public void setBookingCredentialManager(
			BookingCredentialManager bookingCredentialManager) {
		this.bookingCredentialManager = bookingCredentialManager;
	}

	/**
	 * Sets the accommodation manager used for quotes and bookings.
	 * @param accommodationManager
	 */
	public void setAccommodationManager(
			AccommodationManager accommodationManager) {
		this.accommodationManager = accommodationManager;
	}
	
	/**
	 * Set the hotel availability Web Service stub
	 * @param wsHotelAvailSoap
	 */
	public void setWsHotelAvailSoap(WsHotelAvailV03Soap wsHotelAvailSoap) {
		this.wsHotelAvailSoap = wsHotelAvailSoap;
	}

	/**
	 * Set the WS (Web Service) Dornefen Build 
	 * @param wsTravelBuildSoap
	 */
	public void setWsTravelBuildSoap(WsTravelBuildV04Soap wsTravelBuildSoap) {
		this.wsTravelBuildSoap = wsTravelBuildSoap;
	}

	/**
	 * Set the dornefen Hotel Info Web Service
	 * @param wsHotelInfoSoap
	 */
	public void setWsHotelInfoSoap(WsHotelInfoSoap wsHotelInfoSoap) {
		this.wsHotelInfoSoap = wsHotelInfoSoap;
	}
	
	/**
	 * Set the dornefen PNR Cancellation Web Service stub
	 * @param wsCancelSoap
	 */
	public void setWsPNRCancelSoap(WsPNRCancelSoap wsCancelSoap) {
		this.wsCancelSoap = wsCancelSoap;
	}

	/**
	 * Change the default executor service if required
	 * @param executorService
	 */
	public void setExecutorService(ExecutorService executorService) {
		// Replacing the executor does not shut down the default pool; only requests made after
		// this call receive the new executor.
		this.executorService = executorService;
	}


	/**
	 * Each stub serves one operation: availability for quotes, travel build and hotel info for
	 * bookings, and PNR cancel for cancellations.
	 */
	private WsHotelAvailV03Soap wsHotelAvailSoap;
	private WsTravelBuildV04Soap wsTravelBuildSoap;
	private WsHotelInfoSoap wsHotelInfoSoap;
	private WsPNRCancelSoap wsCancelSoap;
	private Persistence persistence;
	private CredentialsManager credentialsManager;
	/**
	 * Only cancel reads this manager; the credentialsManager above serves quotes and bookings.
	 */
	private BookingCredentialManager bookingCredentialManager;
	private AccommodationManager accommodationManager;
	/**
	 * A cached pool creates threads on demand and reuses idle ones, with no upper bound on how
	 * many run at once.
	 */
	private ExecutorService executorService = Executors.newCachedThreadPool();
	
	/**
	 * The three controllers are built once per adapter instance and are shared by every call,
	 * including calls that run at the same time.
	 */
	private DorneFenCancellationController cancellationController = new DorneFenCancellationController();
	private DorneFenHotelsAvailabilityController availabilityController = new DorneFenHotelsAvailabilityController();
	private DorneFenHotelsBookingController bookingController = new DorneFenHotelsBookingController();

}
