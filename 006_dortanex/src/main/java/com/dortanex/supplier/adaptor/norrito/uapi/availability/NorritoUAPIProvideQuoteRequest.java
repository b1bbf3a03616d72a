/*
 * Bundles what one quote call needs: a supplier quote request, a credentials manager, the proxy
 * interface, an executor service and a timeout. The values are only stored and handed back through
 * getters and setters, and nothing here checks or uses them.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.availability;

import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIInterface;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

public class NorritoUAPIProvideQuoteRequest {
	
	/**
	 * Leaves all four references null, so each setter must be called before the object is passed
	 * on; the timeout still gets its default.
	 */
	public NorritoUAPIProvideQuoteRequest(){}
	
	/**
	 * Stores each argument as given, null included; with no timeout parameter, the timeout stays
	 * 30000 until setAvailabilityTimeout is called.
	 */
	public NorritoUAPIProvideQuoteRequest(SupplierQuoteRequest supplierQuoteRequest, CredentialsManager credentialsManager, NorritoUAPIInterface norritoUAPIInterface, ExecutorService executorService){
		this.supplierQuoteRequest = supplierQuoteRequest;
		this.credentialsManager = credentialsManager;
		this.norritoUAPIInterface = norritoUAPIInterface;
		this.executorService = executorService;
	}
	
	private SupplierQuoteRequest supplierQuoteRequest;

	public SupplierQuoteRequest getSupplierQuoteRequest() {
		return supplierQuoteRequest;
	}

	public void setSupplierQuoteRequest(SupplierQuoteRequest supplierQuoteRequest) {
		this.supplierQuoteRequest = supplierQuoteRequest;
	}
	
    private CredentialsManager credentialsManager;

	public CredentialsManager getCredentialsManager() {
		return credentialsManager;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}
	
	private NorritoUAPIInterface norritoUAPIInterface;

	public NorritoUAPIInterface getNorritoUAPIInterface() {
		return norritoUAPIInterface;
	}

	public void setNorritoUAPIInterface(
			NorritoUAPIInterface norritoUAPIInterface) {
		this.norritoUAPIInterface = norritoUAPIInterface;
	}
	
	private ExecutorService executorService;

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
	 * Field initializers run under both constructors, so every new instance starts at 30000.
	 */
	private long availabilityTimeout = 30000;
	
}
