package com.dortanex.supplier.adaptor.rci.availability;

import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

import za.co.cyvenor.BookingsSoap;

/**
 * RCI quote request wrapper
 */
public class RCIQuoteRequest {
	
	/**
	 * Holds everything one RCI quote needs; the class itself does no processing.
	 */
	private SupplierQuoteRequest supplierQuoteRequest;
	private BookingsSoap rci;
	private CredentialsManager credentialsManager;
	private AccommodationManager accommodationManager;
	/**
	 * Used to run the availability tasks; this class only holds it and never shuts it down.
	 */
	private ExecutorService executorService;
	
	public RCIQuoteRequest() {
		super();
	}
	

	/**
	 * Create and initialise the request
	 * @param supplierQuoteRequest
	 * @param rci
	 * @param credentialsManager
	 * @param executorService
	 * @param accommodationManager
	 */
	public RCIQuoteRequest(final SupplierQuoteRequest supplierQuoteRequest, final BookingsSoap rci,
			final CredentialsManager credentialsManager, final ExecutorService executorService,
			final AccommodationManager accommodationManager) {

		// Fields are set through the setters, so any logic added to a setter also applies during
		// construction.
		this.setSupplierQuoteRequest(supplierQuoteRequest);
		this.setRci(rci);
		this.setCredentialsManager(credentialsManager);
		this.setExecutorService(executorService);
		this.setAccommodationManager(accommodationManager);
	}

	/**
	 * Get the supplier quote request
	 * @return
	 */
	public SupplierQuoteRequest getSupplierQuoteRequest() {
		return this.supplierQuoteRequest;
	}

	/**
	 * Set the supplier quote request
	 * @param supplierQuoteRequest
	 */
	public void setSupplierQuoteRequest(final SupplierQuoteRequest supplierQuoteRequest) {
		this.supplierQuoteRequest = supplierQuoteRequest;
	}

	/**
	 * Get the RCI client object
	 * @return
	 */
	public BookingsSoap getRci() {
		return this.rci;
	}

	/**
	 * Set the RCI client
	 * @param rci
	 */
	public void setRci(final BookingsSoap rci) {
		this.rci = rci;
	}

	/**
	 * Get the credentials manager
	 * @return
	 */
	public CredentialsManager getCredentialsManager() {
		return this.credentialsManager;
	}

	/**
	 * Set the credentials manager
	 * @param credentialsManager
	 */
	public void setCredentialsManager(final CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	/**
	 * @return the accommodationManager
	 */
	public AccommodationManager getAccommodationManager() {
		return this.accommodationManager;
	}

	/**
	 * @param accommodationManager the accommodationManager to set
	 */
	public void setAccommodationManager(final AccommodationManager accommodationManager) {
		this.accommodationManager = accommodationManager;
	}


	/**
	 * Get the executor service
	 * @return
	 */
	public ExecutorService getExecutorService() {
		return this.executorService;
	}

	/**
	 * Set the executor service
	 * @param executorService
	 */
	public void setExecutorService(final ExecutorService executorService) {
		this.executorService = executorService;
	}

	/**
	 * Get the availability timeout for processing the request
	 * @return
	 */
	public long getAvailabilityTimeout() {
		// The value is in milliseconds and is 30000 unless it is changed.
		return this.availabilityTimeout;
	}

	/**
	 * Set the availability timeout would take to wait for a response
	 * @param availabilityTimeout
	 */
	public void setAvailabilityTimeout(long availabilityTimeout) {
		// No check is made on the value; zero or negative values are stored unchanged.
		this.availabilityTimeout = availabilityTimeout;
	}

	
	// the timeout period for the request
	private long availabilityTimeout = 30000;
}
