/*
 * Exposes the supplier web-service operations by turning each incoming quote, booking or
 * cancellation call into a request object and handing it to the matching controller. Its clients,
 * credential managers, depot lookup and thread pool are held as fields, filled through the
 * setters, and read afresh on every call, so they must be set before the first request arrives.
 * All three operations hand the same executor to their controllers, so concurrent supplier calls
 * from quotes, bookings and cancellations draw threads from one pool. The controllers are created
 * once per adapter and shared by every call.
 */
package com.dortanex.supplier.adapter.firstcar;

import com.dortanex.supplier.adapter.firstcar.availability.FirstCarAvailabilityController;
import com.dortanex.supplier.adapter.firstcar.availability.FirstCarQuoteRequest;
import com.dortanex.supplier.adapter.firstcar.booking.FirstCarBookingController;
import com.dortanex.supplier.adapter.firstcar.booking.FirstCarBookingRequest;
import com.dortanex.supplier.adapter.firstcar.cancellation.FirstCarCancelRequest;
import com.dortanex.supplier.adapter.firstcar.cancellation.FirstCarCancellationController;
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
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import javax.jws.WebService;

import za.co.nordalix.availability.FirstCarAvailability;
import za.co.nordalix.booking.FirstCarBooking;
import za.co.nordalix.cancellation.FirstCarCancellation;

/**
 * The annotation binds this class to the Supplier endpoint interface, so the web-service runtime
 * dispatches to the overriding methods below.
 */
@WebService(endpointInterface="com.dortanex.transit._2008a.supplierssoap.Supplier")
public class FirstCarAdapterImpl implements Supplier {
    
    /**
     * This is passed unchanged into every quote request; while it stays null,
     * FirstCarQuoteRequest.getCarGroupsRequested substitutes its own default list.
     */
    private List<String> carGroupsRequested;
	
    /**
     * This client is used only by the quote path, where each ProcessAvailabilityTask calls it once
     * per service and credential.
     */
    private FirstCarAvailability firstCarAvailability;

	private FirstCarBooking firstCarBooking;

	private FirstCarCancellation firstCarCancellation;

	/**
	 * The quote, booking and cancellation paths all receive this; the quote path uses it to fetch
	 * every login credential for the requesting company.
	 */
	private CredentialsManager credentialsManager;
    
    /**
     * This is passed to booking and cancellation only; quotes never receive it.
     */
    private Persistence persistence;
    
    /**
     * The default cached pool grows a thread for each concurrent task and reuses idle ones;
     * setExecutorService replaces it for all later calls.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();
    
    private static Logger logger = Logger.getLogger(FirstCarAdapterImpl.class.getName());

	/**
	 * Only the cancellation path receives this manager.
	 */
	private BookingCredentialManager bookingCredentialManager;

	/**
	 * The quote and booking paths receive this depot lookup; in the quote path it maps requested
	 * locations to supplier codes, and an empty mapping skips the service.
	 */
	private VehicleHireDepots vehicleHireDepots;

	/**
	 * The controllers are built eagerly and shared by every concurrent web-service call to this
	 * adapter instance.
	 */
	private FirstCarAvailabilityController availabilityController = new FirstCarAvailabilityController();

	private FirstCarBookingController bookingController = new FirstCarBookingController();

	private FirstCarCancellationController cancellationController = new FirstCarCancellationController();
    
    @Override
    public SupplierQuoteResponse provideQuote(SupplierQuoteRequest supplierQuoteRequest)
    throws ConflictingInformation, InsufficientInformation,  SupplierPolicyViolated, MalformedAvailabilityRequest {
    	// A fresh FirstCarQuoteRequest is built per call from the current field values. Its
    	// availability timeout is never set here, so every quote waits the request's default time
    	// for supplier tasks.
    	return availabilityController.provideQuote(new FirstCarQuoteRequest(supplierQuoteRequest, carGroupsRequested, firstCarAvailability, credentialsManager, executorService, vehicleHireDepots));
    }

    @Override
    public SupplierBookingResponse book(SupplierBookingRequest supplierBookingRequest)
    throws InsufficientInformation, QuoteExpired,
            TermsAndConditionsNotAccepted {
    	// Booking gets its own request object carrying persistence rather than the car-group list,
    	// plus the same credentials, executor and depot lookup as quoting.
    	return bookingController.book(new FirstCarBookingRequest(supplierBookingRequest, firstCarBooking, persistence, credentialsManager, executorService, vehicleHireDepots));
        
    }

    @Override
    public SupplierBookingResponse modify(SupplierModifyBookingRequest params)
            throws BookingExpired, BookingNotFound, InsufficientInformation,
            NotAuthorised, SupplierPolicyViolated,
            TermsAndConditionsNotAccepted {
        return null;
    }

    @Override
    public SupplierCancellationResponse cancel(SupplierCancellationRequest params) {
        // Cancellation is the only operation that hands over the booking credential manager,
        // alongside persistence, credentials and the shared executor.
        return cancellationController.cancel(new FirstCarCancelRequest(params, firstCarCancellation, persistence, credentialsManager, bookingCredentialManager, executorService));
    }

    @Override
    public SupplierPaymentResponse pay(SupplierPaymentRequest params) {
        return null;
    }

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}

	/**
	 * Calls already in flight keep the executor they were given, because each request object
	 * captured the reference when it was built.
	 */
	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}
	
	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void setFirstCarAvailability(FirstCarAvailability firstCarAvailability) {
		this.firstCarAvailability = firstCarAvailability;
	}

	public FirstCarAvailability getFirstCarAvailability() {
		return firstCarAvailability;
	}

	public FirstCarBooking getFirstCarBooking() {
		return firstCarBooking;
	}

	public void setFirstCarBooking(FirstCarBooking firstCarBooking) {
		this.firstCarBooking = firstCarBooking;
	}

	public FirstCarCancellation getFirstCarCancellation() {
		return firstCarCancellation;
	}

	public void setFirstCarCancellation(FirstCarCancellation firstCarCancellation) {
		this.firstCarCancellation = firstCarCancellation;
	}

	public BookingCredentialManager getBookingCredentialManager() {
		return bookingCredentialManager;
	}

	public void setBookingCredentialManager(
			BookingCredentialManager bookingCredentialManager) {
		this.bookingCredentialManager = bookingCredentialManager;
	}

	public List<String> getCarGroupsRequested() {
		return carGroupsRequested;
	}

	/**
	 * The list is stored by reference and shared by every later quote request, so changing it
	 * after this call affects later quotes.
	 */
	public void setCarGroupsRequested(List<String> carGroupsRequested) {
		this.carGroupsRequested = carGroupsRequested;
	}

	public VehicleHireDepots getVehicleHireDepots() {
		return vehicleHireDepots;
	}

	public void setVehicleHireDepots(VehicleHireDepots vehicleHireDepots) {
		this.vehicleHireDepots = vehicleHireDepots;
	}

}
