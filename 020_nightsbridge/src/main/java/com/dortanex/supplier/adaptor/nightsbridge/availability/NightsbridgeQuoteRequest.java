/*
 * Bundles everything one quote request needs: the supplier's SupplierQuoteRequest, a credentials
 * manager, an accommodation manager, an executor, the Nightsbridge interface and an availability
 * timeout. It holds no logic of its own. Each value is set through the full constructor or the
 * setters and read back through the getters. The timeout is not a constructor argument, so it
 * keeps its default until setAvailabilityTimeout is called.
 */
package com.dortanex.supplier.adaptor.nightsbridge.availability;

import com.dortanex.supplier.adaptor.nightsbridge.NightsbridgeInterface;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

/**
 * This class encapsulate the whole request sent to supplier to get quote response back
 * 
 */
public class NightsbridgeQuoteRequest {
	private SupplierQuoteRequest supplierQuoteRequest;
	private CredentialsManager credentialsManager;
	private AccommodationManager accommodationManager;
	/**
	 * The executor is only stored here; this class neither creates it nor shuts it down.
	 */
	private ExecutorService executorService;
	private NightsbridgeInterface nightsbridgeInterface;

	/**
	 * Leaves every reference null and the timeout at 30000 until the setters fill them in.
	 */
	public NightsbridgeQuoteRequest() {

	}

	/**
	 * Routes each argument through its setter, so any logic later added to a setter also applies
	 * here. Null arguments are stored as given.
	 */
	public NightsbridgeQuoteRequest(SupplierQuoteRequest supplierQuoteRequest, CredentialsManager credentialsManager, ExecutorService executorService, AccommodationManager accommodationManager,
	                                NightsbridgeInterface nightsbridgeInterface) {
		setSupplierQuoteRequest(supplierQuoteRequest);
		setCredentialsManager(credentialsManager);
		setExecutorService(executorService);
		setAccommodationManager(accommodationManager);
		setNightsbridgeInterface(nightsbridgeInterface);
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

	public long getAvailabilityTimeout() {
		return availabilityTimeout;
	}

	/**
	 * Accepts any value, including zero or negative ones, without checking.
	 */
	public void setAvailabilityTimeout(long availabilityTimeout) {
		this.availabilityTimeout = availabilityTimeout;
	}

	public NightsbridgeInterface getNightsbridgeInterface() {
		return nightsbridgeInterface;
	}

	public void setNightsbridgeInterface(NightsbridgeInterface nightsbridgeInterface) {
		this.nightsbridgeInterface = nightsbridgeInterface;
	}

	/**
	 * The default of 30000 matches the literal wait in BatchRequestExecutor.runBatch, but runBatch
	 * does not read this field, so changing one does not change the other.
	 */
	private long availabilityTimeout = 30000;
}
