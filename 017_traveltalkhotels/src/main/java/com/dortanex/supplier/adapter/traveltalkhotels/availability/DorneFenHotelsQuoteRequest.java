/*
 * Carries everything a single quote call needs: the incoming supplier quote request, the remote
 * hotel availability and accommodation services, the credentials manager, the executor for
 * concurrent tasks, and the task timeout. The controller checks the first five fields for null
 * before doing any work, so each must be set before provideQuote is called.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.availability;

import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dornefen.wshotelavail.WsHotelAvailV03Soap;

import java.util.concurrent.ExecutorService;

public class DorneFenHotelsQuoteRequest {

	private SupplierQuoteRequest supplierQuoteRequest;
	private WsHotelAvailV03Soap wsHotelAvailSoap;
	private CredentialsManager credentialsManager;
	private AccommodationManager accommodationManager;
	private ExecutorService executorService;

	/**
	 * Initialize with default timeout (30000 milliseconds)
	 */
	public DorneFenHotelsQuoteRequest() {
	}

	/**
	 * Intialise with default timeout
	 * 
	 * @param supplierQuoteRequest
	 * @param wsHotelAvailSoap
	 * @param credentialsManager
	 * @param executorService
	 * @param accommodationManager
	 */
	public DorneFenHotelsQuoteRequest(
			SupplierQuoteRequest supplierQuoteRequest,
			WsHotelAvailV03Soap wsHotelAvailSoap,
			CredentialsManager credentialsManager,
			ExecutorService executorService,
			AccommodationManager accommodationManager) {
		// The timeout is not a constructor argument; it keeps its default unless
		// setAvailabilityTimeout is called.
		setSupplierQuoteRequest(supplierQuoteRequest);
		setWsHotelAvailSoap(wsHotelAvailSoap);
		setCredentialsManager(credentialsManager);
		setExecutorService(executorService);
		setAccommodationManager(accommodationManager);
	}

	public SupplierQuoteRequest getSupplierQuoteRequest() {
		return supplierQuoteRequest;
	}

	public void setSupplierQuoteRequest(
			SupplierQuoteRequest supplierQuoteRequest) {
		this.supplierQuoteRequest = supplierQuoteRequest;
	}

	public WsHotelAvailV03Soap getWsHotelAvailSoap() {
		return wsHotelAvailSoap;
	}

	public void setWsHotelAvailSoap(WsHotelAvailV03Soap wsHotelAvailSoap) {
		this.wsHotelAvailSoap = wsHotelAvailSoap;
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

	/**
	 * Used as the invokeAll limit, in milliseconds, for the whole batch of availability tasks.
	 */
	public long getAvailabilityTimeout() {
		return availabilityTimeout;
	}

	public void setAvailabilityTimeout(long availabilityTimeout) {
		this.availabilityTimeout = availabilityTimeout;
	}
	
	/**
	 * The default of 30000 milliseconds is 30 seconds and applies to both constructors.
	 */
	private long availabilityTimeout = 30000;
}
