/*
 * Exposes the SelbeZa supplier SOAP operations by handing each call to a controller. For quotes,
 * bookings and cancellations it builds a fresh request wrapper per call, bundling the incoming
 * request with the collaborators held in this object's fields, so each call sees whatever the
 * setters last stored. The three controllers and the executor are created with the instance and
 * shared by every call, including concurrent ones. The remaining collaborators arrive only through
 * setters.
 */
package com.dortanex.supplier.adapter.selbeza;

import com.dortanex.supplier.adapter.selbeza.availability.SelbeZaAvailabilityController;
import com.dortanex.supplier.adapter.selbeza.availability.SelbeZaQuoteRequest;
import com.dortanex.supplier.adapter.selbeza.booking.BookingController;
import com.dortanex.supplier.adapter.selbeza.booking.SelbeZaBookingRequest;
import com.dortanex.supplier.adapter.selbeza.cancellation.SelbeZaCancelRequest;
import com.dortanex.supplier.adapter.selbeza.cancellation.SelbeZaCancellationController;
import com.dortanex.supplier.adapter.selbeza.hotelinfo.HotelDescriptiveInfoProvider;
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

import javax.jws.WebService;

import org.opentravel.ota._2003._05.OTAHotelDescriptiveInfoRS;

import za.co.selbeza.soap.SelbeZa;

/**
 * SOAP endpoint for the SelbeZa supplier. Each call wraps the incoming request together with the
 * collaborators injected through the setters, so those setters must run before the first request
 * arrives.
 */
@WebService(endpointInterface="com.dortanex.transit._2008a.supplierssoap.Supplier")
public class SelbeZaAdapterImpl implements Supplier  {

	
	public SupplierQuoteResponse provideQuote(SupplierQuoteRequest supplierQuoteRequest) throws ConflictingInformation,
            InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated {
		logger.log(Level.FINE, "Getting quotes for SelbeZa");
		// The wrapper carries the SelbeZa client, credentials manager, executor, accommodation
		// manager and hotel info provider. The controller rejects a null one of these with a
		// RuntimeException before any supplier traffic, and records later failures in the response
		// instead of throwing.
		return availabilityController.provideQuote(new SelbeZaQuoteRequest(supplierQuoteRequest, selbeZa, credentialsManager, executorService, accommodationManager, hotelDescriptiveInfoProvider));
	}
	
	public SupplierBookingResponse book(SupplierBookingRequest supplierBookingRequest)throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {

        // Unlike the quote path, the booking wrapper also receives persistence and leaves out the
        // hotel descriptive info provider.
        return bookingController.book(new SelbeZaBookingRequest(supplierBookingRequest, selbeZa, persistence, credentialsManager, accommodationManager, executorService));
	}
	
	public SupplierBookingResponse modify(SupplierModifyBookingRequest supplierModifyBookingRequest)
            throws BookingExpired, BookingNotFound, InsufficientInformation, NotAuthorised,
            SupplierPolicyViolated, TermsAndConditionsNotAccepted {
		return null;
	}
		
	public SupplierPaymentResponse pay(SupplierPaymentRequest supplierPaymentRequest) {
		return null;
	}
	
	public SupplierCancellationResponse cancel(SupplierCancellationRequest supplierCancellationRequest) {
		// Cancellation takes the booking credential manager rather than the credentials manager
		// used by quotes and bookings, so the two are configured through separate setters.
		return cancellationController.cancel(new SelbeZaCancelRequest(supplierCancellationRequest, selbeZa, persistence, bookingCredentialManager, executorService));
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
	
	public HotelDescriptiveInfoProvider getHotelDescriptiveInfoProvider() {
		return hotelDescriptiveInfoProvider;
	}

	public void setHotelDescriptiveInfoProvider(
			HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider) {
		this.hotelDescriptiveInfoProvider = hotelDescriptiveInfoProvider;
	}

	public SelbeZa getSelbeZa() {
		return selbeZa;
	}

	public void setSelbeZa(SelbeZa selbeZa) {
		this.selbeZa = selbeZa;
	}

	public OTAHotelDescriptiveInfoRS getOtaHotelDescriptiveInfoRS() {
		return otaHotelDescriptiveInfoRS;
	}

	public void setOtaHotelDescriptiveInfoRS(
			OTAHotelDescriptiveInfoRS otaHotelDescriptiveInfoRS) {
		this.otaHotelDescriptiveInfoRS = otaHotelDescriptiveInfoRS;
	}
	
	/**
	 * Only swaps the reference used by calls made after this point; the previous pool is not shut
	 * down here.
	 */
	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}
	
	public BookingCredentialManager getBookingCredentialManager() {
		return bookingCredentialManager;
	}

	public void setBookingCredentialManager(
			BookingCredentialManager bookingCredentialManager) {
		this.bookingCredentialManager = bookingCredentialManager;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}
	
	/**
	 * Defaults to a cached pool, which starts threads as tasks arrive and reuses idle ones. This
	 * lets the availability controller fan out one task per service group and credential with no
	 * fixed thread cap.
	 */
	private ExecutorService executorService = Executors.newCachedThreadPool();
	
	private static Logger logger = Logger.getLogger(SelbeZaAdapterImpl.class.getName());
	
	/**
	 * SelbeZa client passed into every operation; the quote path refuses to run while it is null.
	 */
	private SelbeZa selbeZa;
	
	private Persistence persistence;
	
	/**
	 * Login source for quotes and bookings; the quote path asks it for the company's SelbeZa
	 * logins.
	 */
	private CredentialsManager credentialsManager;
	
	private AccommodationManager accommodationManager;
	
	private HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider;
	
	private OTAHotelDescriptiveInfoRS otaHotelDescriptiveInfoRS;
    /**
     * Built once and shared by all calls. The availability controller keeps per-call data only in
     * locals, so concurrent quotes share no state through it.
     */
    private SelbeZaAvailabilityController availabilityController=new SelbeZaAvailabilityController();
    private BookingController bookingController=new BookingController();
    private SelbeZaCancellationController cancellationController=new SelbeZaCancellationController();
	
	/**
	 * Used only by cancel.
	 */
	private BookingCredentialManager bookingCredentialManager;
}
