/*
 * Bundles one supplier quote request with what is needed to answer it: the supplier port, the
 * credentials and accommodation managers, an executor and the hotel info provider. The full
 * constructor sets all six through the setters. The no-argument form leaves every reference null
 * until it is set. Only availabilityTimeout has a default, and neither constructor changes it.
 */
package com.dortanex.supplier.adapter.selbeza.availability;

import za.co.selbeza.soap.SelbeZa;
import com.dortanex.supplier.adapter.selbeza.hotelinfo.HotelDescriptiveInfoProvider;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

/**
 * Carries unique information which is required
 * by each QuoteRequester (hotels specific request based on accommodation)
 * This class also carries request independent data. 
 *
 */
public class SelbeZaQuoteRequest {
	
	/**
	 * Leaves every reference null, so each setter the caller needs must run before use.
	 */
	public SelbeZaQuoteRequest(){
		
	}
	public SelbeZaQuoteRequest(SupplierQuoteRequest supplierQuoteRequest,SelbeZa selbeZa,
						 CredentialsManager credentialsManager,
						 ExecutorService executorService,
						 AccommodationManager accommodationManager,
						 HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider){
		
		setSupplierQuoteRequest(supplierQuoteRequest);
		setSelbeZa(selbeZa);
		setCredentialsManager(credentialsManager);
		// This class never starts or shuts down the executor; it only holds the reference.
		setExecutorService(executorService);
		setAccommodationManager(accommodationManager);
		setHotelDescriptiveInfoProvider(hotelDescriptiveInfoProvider);
	}
	
	
	public SupplierQuoteRequest getSupplierQuoteRequest() {
		return supplierQuoteRequest;
	}
	public void setSupplierQuoteRequest(SupplierQuoteRequest supplierQuoteRequest) {
		this.supplierQuoteRequest = supplierQuoteRequest;
	}
	public SelbeZa getSelbeZa() {
		return selbeZa;
	}
	public void setSelbeZa(SelbeZa selbeZa) {
		this.selbeZa = selbeZa;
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
	public ExecutorService getExecutorService() {
		return executorService;
	}
	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}
	/**
	 * In milliseconds: 30000 unless set, which is thirty seconds. Being a long, it also accepts
	 * values beyond the int range.
	 */
	public long getAvailabilityTimeout() {
		return availabilityTimeout;
	}
	/**
	 * Accepts any long, including zero or a negative value; no check is made here.
	 */
	public void setAvailabilityTimeout(long availabilityTimeout) {
		this.availabilityTimeout = availabilityTimeout;
	}
	
	
	
	
	
	
	
	
	
	/**
	 * @return the hotelDescriptiveInfoProvider
	 */
	public HotelDescriptiveInfoProvider getHotelDescriptiveInfoProvider() {
		return hotelDescriptiveInfoProvider;
	}
	/**
	 * @param hotelDescriptiveInfoProvider the hotelDescriptiveInfoProvider to set
	 */
	public void setHotelDescriptiveInfoProvider(
			HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider) {
		this.hotelDescriptiveInfoProvider = hotelDescriptiveInfoProvider;
	}
	/**
	 * All fields are plain references with no synchronization, so a value set on one thread is
	 * reliably seen by another only after a happens-before edge, such as submitting a task to the
	 * executor.
	 */
	private SupplierQuoteRequest supplierQuoteRequest;
	private SelbeZa selbeZa;
	private CredentialsManager credentialsManager;
	private AccommodationManager accommodationManager;
	private ExecutorService executorService;
	
	private HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider;
	/**
	 * The time to wait in milliseconds for the responses from SelbeZa supplier.
	 */
	private long availabilityTimeout = 30000; 

}
