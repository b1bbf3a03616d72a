/*
 * Exposes the Supplier web service operations and forwards each one to a controller. Every call
 * bundles its incoming request with the collaborators this instance holds (the rci client,
 * persistence, credential managers, accommodation manager and executor) into a new request object,
 * and then hands that object to the availability, booking or cancellation controller. The
 * collaborators are plain fields filled by setters after construction. Each request object reads
 * their values at the moment of the call, so the setters must run before the first operation. The
 * executor and the three controllers are created once per adapter and shared by every call.
 */
package com.dortanex.supplier.adaptor.rci;

import com.dortanex.supplier.adaptor.rci.availability.AvailabilityController;
import com.dortanex.supplier.adaptor.rci.availability.RCIQuoteRequest;
import com.dortanex.supplier.adaptor.rci.booking.BookingController;
import com.dortanex.supplier.adaptor.rci.booking.RCIBookingRequest;
import com.dortanex.supplier.adaptor.rci.cancellation.RCICancelRequest;
import com.dortanex.supplier.adaptor.rci.cancellation.RCICancellationController;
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
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebParam;
import javax.jws.WebService;

import za.co.cyvenor.BookingsSoap;

@WebService(endpointInterface = "com.dortanex.transit._2008a.supplierssoap.Supplier")
public class RCIAdapterImpl implements Supplier {

	/**
	 * Client for the third-party bookings service. It is passed into every controller request and
	 * stays null until setRci is called.
	 */
	private BookingsSoap rci;
	private Persistence persistence;
	// utilities
	private CredentialsManager credentialsManager;
	/**
	 * Only the cancel path uses this field. Quote and booking use credentialsManager instead.
	 */
	private BookingCredentialManager bookingCredentialManager;
	/**
	 * The quote and booking paths use this field, and the cancellation path does not.
	 */
	private AccommodationManager accommodationManager;

	public SupplierQuoteResponse provideQuote(SupplierQuoteRequest supplierQuoteRequest) throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {
		logger.log(Level.FINE, "Getting quotes for RCI");
		// AvailabilityController throws a RuntimeException if credentialsManager, rci,
		// executorService or accommodationManager is null in this bundle. All four setters must
		// therefore run before quotes are requested.
		return availabilityController.provideQuote(new RCIQuoteRequest(supplierQuoteRequest, rci, credentialsManager, executorService, accommodationManager));
	}

	public SupplierBookingResponse book(SupplierBookingRequest supplierBookingRequest) throws InsufficientInformation, QuoteExpired,
			TermsAndConditionsNotAccepted {
		// Booking also needs persistence. Note that the constructor takes the executor last,
		// unlike the quote request.
		return bookingController.book(new RCIBookingRequest(supplierBookingRequest, rci, persistence, credentialsManager, accommodationManager,
				executorService));
	}
	
	public SupplierCancellationResponse cancel(SupplierCancellationRequest supplierCancellationRequest) {
		// Cancellation uses bookingCredentialManager rather than credentialsManager and receives
		// no accommodation manager.
		return cancellationController.cancel(new RCICancelRequest(supplierCancellationRequest, rci, persistence, bookingCredentialManager, executorService));
	}

	public SupplierPaymentResponse pay(@WebParam(name = "supplierPaymentRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierPaymentRequest") SupplierPaymentRequest paymentTask) {
		return null; /**unimplemented**/
	}

	public SupplierBookingResponse modify(
			@WebParam(name = "supplierModifyBookingRequest", targetNamespace = "http://dortanex.com/transIT/2008A/suppliers", partName = "supplierModifyBookingRequest") SupplierModifyBookingRequest supplierModifyBookingRequest)
			throws BookingExpired, BookingNotFound, InsufficientInformation, NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted {
		return null; /**unimplemented**/
	}

	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public void setAccommodationManager(AccommodationManager accommodationManager) {
		this.accommodationManager = accommodationManager;
	}
	
	/**
	 * Replaces the default cached pool. Later calls pass the new executor into every request they
	 * build.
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
	
	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void setRci(BookingsSoap rci) {
		this.rci = rci;
	}
	
	/**
	 * A cached pool creates threads on demand and reuses idle ones, so the number of concurrent
	 * quote tasks is not capped by a fixed pool size. All operations of this adapter share it.
	 */
	private ExecutorService executorService = Executors.newCachedThreadPool();
	private static Logger logger = Logger.getLogger(RCIAdapterImpl.class.getName());
	/**
	 * One controller instance serves every concurrent web service call made to this adapter.
	 */
	private AvailabilityController availabilityController = new AvailabilityController();
	private BookingController bookingController = new BookingController();
	private RCICancellationController cancellationController = new RCICancellationController();

}
