/*
 * Bundles everything one availability quote needs into a single mutable holder: the incoming
 * supplier quote request, the hotel availability service, the credentials and accommodation
 * managers, an executor, and a hotel descriptive-info provider. Both constructors only store
 * values, and the full constructor sends each argument through its setter. Nothing is validated,
 * so any field may be null until it is set.
 */
package com.dortanex.supplier.adapter.bookingcenter.availability;

import com.bookingcenter.hotelavail.OTAHotelAvailInterface;
import com.dortanex.supplier.adapter.bookingcenter.hotelinfo.HotelDescriptiveInfoProvider;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

public class BookingCenterQuoteRequest {
	private SupplierQuoteRequest supplierQuoteRequest;
	private OTAHotelAvailInterface bookingCenterAvailability;
	private CredentialsManager credentialsManager;
	private AccommodationManager accommodationManager;
	/**
	 * Executor supplied by the caller; this class only stores it and never submits work to it or
	 * shuts it down.
	 */
	private ExecutorService executorService;
	private HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider;
	
	/**
	 * Leaves every collaborator null and the timeout at its default of 30000, so callers must fill
	 * the fields through setters before use.
	 */
	public BookingCenterQuoteRequest()
	{}
	
	/**
	 * Argument order differs from field order: the executor comes before the accommodation
	 * manager, so positional callers must follow this parameter list, not the field declarations.
	 */
	public BookingCenterQuoteRequest(SupplierQuoteRequest supplierQuoteRequest, 
			OTAHotelAvailInterface bookingCenterAvailability, 
			CredentialsManager credentialsManager,
			ExecutorService executorService, 
			AccommodationManager accommodationManager,HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider)
	{
		this.setSupplierQuoteRequest(supplierQuoteRequest);
		this.setBookingCenterAvailability(bookingCenterAvailability);
		this.setCredentialsManager(credentialsManager);
		this.setExecutorService(executorService);
		this.setAccommodationManager(accommodationManager);
		this.setHotelDescriptiveInfoProvider(hotelDescriptiveInfoProvider);
	}

	public SupplierQuoteRequest getSupplierQuoteRequest() {
		return supplierQuoteRequest;
	}

	public void setSupplierQuoteRequest(SupplierQuoteRequest supplierQuoteRequest) {
		this.supplierQuoteRequest = supplierQuoteRequest;
	}

	public OTAHotelAvailInterface getBookingCenterAvailability() {
		return bookingCenterAvailability;
	}

	public void setBookingCenterAvailability(
			OTAHotelAvailInterface bookingCenterAvailability) {
		this.bookingCenterAvailability = bookingCenterAvailability;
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

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}
	
	public long getAvailabilityTimeout() {
		return availabilityTimeout;
	}

	public void setAvailabilityTimeout(long availabilityTimeout) {
		this.availabilityTimeout = availabilityTimeout;
	}
	
	/**
	 * Defaults to 30000 and is stored as given, with no range check, so zero or negative values
	 * are accepted.
	 */
	private long availabilityTimeout=30000;
	
}
