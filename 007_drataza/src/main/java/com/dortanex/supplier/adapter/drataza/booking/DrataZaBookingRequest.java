/*
 * Holds the booking request together with the services BookingController needs to carry it out. It
 * carries persistence for the quote lookup, the credentials manager and location mapper passed on
 * to each task, the DrataZa client that places bookings, and the executor that runs the tasks in
 * parallel. The constructor sets every field, the setters can replace any of them later, and
 * nothing is checked for null.
 */
package com.dortanex.supplier.adapter.drataza.booking;

import com.dortanex.supplier.adapter.drataza.location.LocationMapper;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

import za.co.drataza.DrataZa;

public class DrataZaBookingRequest {

	private SupplierBookingRequest supplierBookingRequest;
	private Persistence persistence;
	private CredentialsManager credentialsManager;
	/**
	 * Supplied by the caller, so its pool size bounds how many instructions are booked at the same
	 * time.
	 */
	private ExecutorService executorService;
	private DrataZa drataZa;
	private LocationMapper locationMapper;

	public Persistence getPersistence() {
		return persistence;
	}

	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}

	public CredentialsManager getCredentialsManager() {
		return credentialsManager;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public SupplierBookingRequest getSupplierBookingRequest() {
		return supplierBookingRequest;
	}

	public void setSupplierBookingRequest(SupplierBookingRequest supplierBookingRequest) {
		this.supplierBookingRequest = supplierBookingRequest;
	}

	public ExecutorService getExecutorService() {
		return executorService;
	}

	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}

	public DrataZa getDrataZa() {
		return drataZa;
	}

	public void setDrataZa(DrataZa drataZa) {
		this.drataZa = drataZa;
	}

	public LocationMapper getLocationMapper() {
		return locationMapper;
	}

	public void setLocationMapper(LocationMapper locationMapper) {
		this.locationMapper = locationMapper;
	}

	/**
	 * Arguments are stored as given; a null surfaces only when BookingController uses that
	 * service.
	 */
	public DrataZaBookingRequest(SupplierBookingRequest supplierBookingRequest, Persistence persistence,
			CredentialsManager credentialsManager, ExecutorService executorService, DrataZa drataZa,
			LocationMapper locationMapper) {
		this.supplierBookingRequest = supplierBookingRequest;
		this.persistence = persistence;
		this.credentialsManager = credentialsManager;
		this.executorService = executorService;
		this.drataZa = drataZa;
		this.locationMapper = locationMapper;
	}

}
