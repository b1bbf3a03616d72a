/*
 * Holds one booking request together with the services that BookingController.book needs to
 * process it. book reads the persistence service to fetch quotes and the executor to run the
 * tasks. It passes the interface, credentials manager and accommodation manager to every
 * ProcessBookingInstructionTask it creates.
 */
package com.dortanex.supplier.adapter.hconnect.booking;

import com.dortanex.supplier.adapter.hconnect.HConnectInterface;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

public class HConnectBookingRequest {
	
	private SupplierBookingRequest supplierBookingRequest;
	
	private Persistence persistence;
	private CredentialsManager credentialsManager;
	
	private AccommodationManager accommodationManager;
	
	/**
	 * Runs the per-instruction tasks; book blocks on it until all of them are done.
	 */
	private ExecutorService executorService;
	
	/**
	 * The same instance is shared by every task of one booking, so it must tolerate concurrent
	 * createBooking calls.
	 */
	private HConnectInterface hConnectInterface;
	
	/**
	 * Leaves every field null; each setter must be called before the object is handed to book, or
	 * the first missing service fails there.
	 */
	public HConnectBookingRequest() {
	}
	
	/**
	 * Assigns through the setters, so any logic later added to a setter also applies to objects
	 * built here.
	 */
	public HConnectBookingRequest(SupplierBookingRequest supplierBookingRequest,
								  Persistence persistence,
								  HConnectInterface hConnectInterface,
								  CredentialsManager credentialsManager,
								  AccommodationManager accommodationManager,
								  ExecutorService executorService) {
		setSupplierBookingRequest(supplierBookingRequest);
		setPersistence(persistence);
		sethConnectInterface(hConnectInterface);
		setCredentialsManager(credentialsManager);
		setAccommodationManager(accommodationManager);
		setExecutorService(executorService);
	}
	
	public SupplierBookingRequest getSupplierBookingRequest() {
		return supplierBookingRequest;
	}
	
	public void setSupplierBookingRequest(
			SupplierBookingRequest supplierBookingRequest) {
		this.supplierBookingRequest = supplierBookingRequest;
	}
	
	public CredentialsManager getCredentialsManager() {
		return credentialsManager;
	}

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public Persistence getPersistence() {
		return persistence;
	}
	
	public void setPersistence(Persistence persistence) {
		this.persistence = persistence;
	}
	
	public ExecutorService getExecutorService() {
		return executorService;
	}
	
	public void setExecutorService(ExecutorService executorService) {
		this.executorService = executorService;
	}
	
	public AccommodationManager getAccommodationManager() {
		return accommodationManager;
	}

	public void setAccommodationManager(AccommodationManager accommodationManager) {
		this.accommodationManager = accommodationManager;
	}
	
	public HConnectInterface gethConnectInterface() {
		return hConnectInterface;
	}

	public void sethConnectInterface(HConnectInterface hConnectInterface) {
		this.hConnectInterface = hConnectInterface;
	}
	
}
