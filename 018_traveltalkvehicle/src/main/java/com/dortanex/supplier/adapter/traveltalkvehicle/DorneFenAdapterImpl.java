/*
 * Exposes the car supplier as a SOAP Supplier endpoint in which quote, book and cancel each wrap
 * the incoming request and the injected collaborators into a per-call request object and hand it
 * to a controller. The controllers, the cached thread pool and the airport map are created once
 * with the adapter and shared by every call it serves. Collaborators arrive through setters.
 * Setting the airport directory also loads every airport that has an IATA code into the map that
 * each quote request carries.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle;

import com.dortanex.location.airport.directory.GetAllAirportsRequest;
import com.dortanex.location.airport.directory.GetAllAirportsResponse;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adapter.traveltalkvehicle.availability.AvailabilityController;
import com.dortanex.supplier.adapter.traveltalkvehicle.availability.DorneFenQuoteRequest;
import com.dortanex.supplier.adapter.traveltalkvehicle.booking.BookingController;
import com.dortanex.supplier.adapter.traveltalkvehicle.booking.DorneFenBookingRequest;
import com.dortanex.supplier.adapter.traveltalkvehicle.cancellation.DorneFenCancelRequest;
import com.dortanex.supplier.adapter.traveltalkvehicle.cancellation.DorneFenCancellationController;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.flight.Airport;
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
import com.dortanex.voucher.manager.VoucherManager;
import com.dornefen.wscaravail.WsCarAvailV03Soap;
import com.dornefen.wspnrcancel.WsPNRCancelSoap;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.jws.WebService;

/**
 * SOAP endpoint that adapts the DorneFen car services to the Supplier contract; each operation
 * wraps its input and the injected collaborators into a request object and hands it to a
 * controller.
 */
@WebService(endpointInterface = "com.dortanex.transit._2008a.supplierssoap.Supplier")
public class DorneFenAdapterImpl implements Supplier {
    /**
     * Delegates to the availability controller. The quote request keeps its default timeout
     * because none is set here.
     */
    public SupplierQuoteResponse provideQuote(SupplierQuoteRequest supplierQuoteRequest)
            throws ConflictingInformation, InsufficientInformation,
            MalformedAvailabilityRequest, SupplierPolicyViolated {

        // The airport map passed here is the adapter's own instance, so each quote request reads
        // the airports loaded by setAirportDirectory.
        return availabilityController.provideQuote(new DorneFenQuoteRequest(
                supplierQuoteRequest, wsCarAvail, credentialsManager,
                executorService, airportIataCodes, vehicleHireDepots));
    }

    /**
     * Booking uses the travel-build service, persistence and the voucher manager, along with the
     * shared credentials manager, pool and depot lookup.
     */
    public SupplierBookingResponse book(
            SupplierBookingRequest supplierBookingRequest)
            throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {

        return bookingController.book(new DorneFenBookingRequest(
                supplierBookingRequest, wsTravelBuild, persistence,
                credentialsManager, executorService, voucherManager, vehicleHireDepots));
    }

    public SupplierBookingResponse modify(
            SupplierModifyBookingRequest supplierModifyBookingRequest)
            throws BookingExpired, BookingNotFound, InsufficientInformation,
            NotAuthorised, SupplierPolicyViolated, TermsAndConditionsNotAccepted {
        return null;
    }

    public SupplierPaymentResponse pay(
            SupplierPaymentRequest supplierPaymentRequest) {
        return null;
    }

    /**
     * Cancellation receives the booking credential manager rather than the login credentials
     * manager that quote and book receive.
     */
    public SupplierCancellationResponse cancel(
            SupplierCancellationRequest supplierCancellationRequest) {

        // Uses the same executor as quotes and bookings, so cancellation tasks compete with them
        // for the cached pool's threads.
        return cancellationController.cancel(new DorneFenCancelRequest(
                supplierCancellationRequest, wsCancelSoap, persistence,
                bookingCredentialManager, executorService));
    }

    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }

    public void setCredentialsManager(CredentialsManager credentialsManager) {
        this.credentialsManager = credentialsManager;
    }

    public void setBookingCredentialManager(
            BookingCredentialManager bookingCredentialManager) {
        this.bookingCredentialManager = bookingCredentialManager;
    }

    /**
     * Replaces the cached pool created at construction for every later quote, booking and
     * cancellation.
     */
    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }
        
    public void setWsCarAvail(WsCarAvailV03Soap wsCarAvail) {
        this.wsCarAvail = wsCarAvail;
    }

    public void setWsPNRCancelSoap(WsPNRCancelSoap wsCancelSoap) {
        this.wsCancelSoap = wsCancelSoap;
    }

    public void setWsTravelBuild(WsTravelBuildV04Soap wsTravelBuild) {
        this.wsTravelBuild = wsTravelBuild;
    }

    public VoucherManager getVoucherManager() {
		return voucherManager;
	}

	public void setVoucherManager(VoucherManager voucherManager) {
		this.voucherManager = voucherManager;
	}
	
	/**
	 * The field must be assigned before the load runs, because setupAirportIataCodes reads the
	 * directory from the field rather than from a parameter.
	 */
	public void setAirportDirectory(AirportDirectory airportDirectory) {
		this.airportDirectory = airportDirectory;
		setupAirportIataCodes();
	}

    public VehicleHireDepots getVehicleHireDepots() {
        return vehicleHireDepots;
    }

    public void setVehicleHireDepots(VehicleHireDepots vehicleHireDepots) {
        this.vehicleHireDepots = vehicleHireDepots;
    }
    
    /**
     * Loads the map at most once: with a null directory nothing happens, and once the map holds
     * any airport, later calls do not query any directory again.
     */
    private void setupAirportIataCodes() {
    	// If an earlier directory supplied no airport with a code, the map is still empty, so the
    	// next call with a directory tries again.
    	if (airportDirectory != null && airportIataCodes.isEmpty())
    	{
    		GetAllAirportsResponse getAllAirportsResponse = airportDirectory		  
    		  .getAllAirports((new GetAllAirportsRequest()));    	
    		
    		// An airport without an IATA code is skipped. If two airports share a code, the later
    		// one replaces the earlier in the map.
    		for (Airport airport : getAllAirportsResponse.getAirports()) {
    			String iataCode = airport.getIataCode();
    			if (iataCode != null) {
    				airportIataCodes.put(airport.getIataCode(), airport);
    			}
    		}
    	}
    }
    
    /**
     * Threads are created as tasks need them and reused while idle, so a quote with many service
     * and credential tasks can run them all at once.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * One instance of each controller handles every concurrent request this adapter receives.
     */
    private DorneFenCancellationController cancellationController = new DorneFenCancellationController();
    private AvailabilityController availabilityController = new AvailabilityController();
    private BookingController bookingController = new BookingController();
    private VoucherManager voucherManager;
    private AirportDirectory airportDirectory;
    /**
     * Keyed by IATA code. It is filled only while setting the airport directory and is then read
     * by quote tasks.
     */
    private Map<String,Airport> airportIataCodes = new HashMap<String,Airport>();
	private VehicleHireDepots vehicleHireDepots;

	private WsCarAvailV03Soap wsCarAvail;
	private WsTravelBuildV04Soap wsTravelBuild;
	private WsPNRCancelSoap wsCancelSoap;
    private Persistence persistence;
    private CredentialsManager credentialsManager;
    private BookingCredentialManager bookingCredentialManager;
}
