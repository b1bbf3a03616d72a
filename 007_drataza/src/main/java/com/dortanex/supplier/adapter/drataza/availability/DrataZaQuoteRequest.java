/*
 * Holds everything one quote call needs: the incoming supplier request, the collaborators it uses,
 * and the timeout for the DrataZa tasks. A new instance is built for each call, and
 * AvailabilityController only reads from it. All fields can be changed through setters, and the
 * constructor sets every field except the timeout.
 */
package com.dortanex.supplier.adapter.drataza.availability;

import com.dortanex.supplier.adapter.drataza.location.LocationMapper;
import com.dortanex.supplier.adapter.drataza.location.geometry.Suburbs;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

import za.co.drataza.DrataZa;

public class DrataZaQuoteRequest {
	
	/**
	 * No argument is checked here; AvailabilityController.checkPreConditions later rejects a null
	 * DrataZa client or executor, but the other collaborators may stay null.
	 */
	public DrataZaQuoteRequest(SupplierQuoteRequest supplierQuoteRequest,
			CredentialsManager credentialsManager,
			ExecutorService executorService,
			DrataZa drataZa,
			Suburbs suburbs,
			LocationMapper locationMapper) {

		this.supplierQuoteRequest = supplierQuoteRequest;
		this.executorService = executorService;
		this.drataZa = drataZa;
		this.suburbs = suburbs;
		this.credentialsManager = credentialsManager;
		this.locationMapper = locationMapper;
	}

	public DrataZa getDrataZa() {
		return drataZa;
	}

	public void setDrataZa(DrataZa drataZa) {
		this.drataZa = drataZa;
	}

	public long getAvailabilityTimeout() {
		return availabilityTimeout;
	}

	public void setAvailabilityTimeout(long availabilityTimeout) {
		this.availabilityTimeout = availabilityTimeout;
	}

	public CredentialsManager getCredentialsManager() {
		return credentialsManager;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	public SupplierQuoteRequest getSupplierQuoteRequest() {
		return supplierQuoteRequest;
	}

	public void setSupplierQuoteRequest(SupplierQuoteRequest supplierQuoteRequest) {
		this.supplierQuoteRequest = supplierQuoteRequest;
	}

	public Suburbs getSuburbs() {
		return suburbs;
	}

	public void setSuburbs(Suburbs suburbs) {
		this.suburbs = suburbs;
	}
	

	public LocationMapper getLocationMapper() {
		return locationMapper;
	}

	public void setLocationMapper(LocationMapper locationMapper) {
		this.locationMapper = locationMapper;
	}

	private SupplierQuoteRequest supplierQuoteRequest;
	private ExecutorService executorService;
	private DrataZa drataZa;
	private CredentialsManager credentialsManager;
	private Suburbs suburbs;
	private LocationMapper locationMapper;
	/**
	 * In milliseconds, because AvailabilityController passes it to invokeAll with
	 * TimeUnit.MILLISECONDS. It bounds all tasks of one quote together, not each task on its own.
	 */
	private long availabilityTimeout = 30000;
}
