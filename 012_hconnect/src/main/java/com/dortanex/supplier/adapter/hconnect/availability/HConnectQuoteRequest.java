/*
 * Bundles a supplier quote request with the collaborators AvailabilityController needs to answer
 * it: the credentials and accommodation managers, the executor that runs lookup tasks, the
 * HConnect client and the lookup timeout. It is a plain mutable holder with no validation of its
 * own; the controller checks the managers, executor and request content before use.
 */
package com.dortanex.supplier.adapter.hconnect.availability;

import com.dortanex.supplier.adapter.hconnect.HConnectInterface;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

public class HConnectQuoteRequest {

	private SupplierQuoteRequest supplierQuoteRequest;
	private CredentialsManager credentialsManager;
	private AccommodationManager accommodationManager;
	private ExecutorService executorService;
	private HConnectInterface  hConnectInterface;
	
	/**
	 * Leaves every collaborator null, so callers must set them before provideQuote, whose
	 * precondition check rejects a missing credentials manager, executor or accommodation manager.
	 */
	public HConnectQuoteRequest(){}
	
	/**
	 * Assigns through the setters; the timeout keeps its default.
	 */
	public HConnectQuoteRequest(SupplierQuoteRequest supplierQuoteRequest, CredentialsManager credentialsManager, ExecutorService executorService, AccommodationManager accommodationManager, HConnectInterface hConnectInterface)
	{
		setSupplierQuoteRequest(supplierQuoteRequest);
		setCredentialsManager(credentialsManager);
		setExecutorService(executorService);
		setAccommodationManager(accommodationManager);
		sethConnectInterface(hConnectInterface);
	}
	
	public SupplierQuoteRequest getSupplierQuoteRequest() {
		return supplierQuoteRequest;
	}
	public void setSupplierQuoteRequest(SupplierQuoteRequest supplierQuoteRequest) {
		this.supplierQuoteRequest = supplierQuoteRequest;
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
	 * The controller reads this as milliseconds for invokeAll, so the default of 30*1000 is 30000
	 * ms, thirty seconds for the whole batch of tasks rather than for each task.
	 */
	private long availabilityTimeout = 30*1000;

	public long getAvailabilityTimeout() {
		return availabilityTimeout;
	}
	public void setAvailabilityTimeout(long availabilityTimeout) {
		this.availabilityTimeout = availabilityTimeout;
	}

	public HConnectInterface gethConnectInterface() {
		return hConnectInterface;
	}

	public void sethConnectInterface(HConnectInterface hConnectInterface) {
		this.hConnectInterface = hConnectInterface;
	}
	
}
