/*
 * Carries everything BookingController.book needs for one booking: the supplier request, the rci
 * client, persistence, the credentials manager, the accommodation manager and the executor that
 * runs the tasks. The full constructor fills every field through the setters. The no-argument
 * constructor leaves all fields null, so the setters must be called before the object is passed to
 * book; otherwise book fails at its first getter use. The same client, credentials manager and
 * executor are then shared by every task created for the request.
 */
package com.dortanex.supplier.adaptor.rci.booking;

import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

import za.co.cyvenor.BookingsSoap;

/** 
 * Booking request record for RCI adaptor use
 *
 */
public class RCIBookingRequest {
	
	/**
	 * Source of the booking instructions; book reads it twice, once to build the quote IDs and
	 * once to build the tasks.
	 */
	private SupplierBookingRequest supplierBookingRequest; 
	private BookingsSoap rci;
	private Persistence persistence;
	private CredentialsManager credentialsManager;
	private AccommodationManager accommodationManager;
	/**
	 * Runs all booking tasks for this request; book blocks on invokeAll against it.
	 */
	private ExecutorService executorService;
	
	/**
	 * Leaves every field null until the setters are called.
	 */
	public RCIBookingRequest() {
		super();
	}

	/**
	 * Arguments map one-to-one onto the setters below.
	 */
	public RCIBookingRequest(SupplierBookingRequest supplierBookingRequest,
			BookingsSoap rci, Persistence persistence,
			CredentialsManager credentialsManager, AccommodationManager accommodationManager, 
			ExecutorService executorService) {
		super();
		setSupplierBookingRequest(supplierBookingRequest);
		setRci(rci);
		setPersistence(persistence);
		setCredentialsManager(credentialsManager);
		setAccommodationManager(accommodationManager);
		setExecutorService(executorService);
	}

	public SupplierBookingRequest getSupplierBookingRequest() {
		return supplierBookingRequest;
	}

	public void setSupplierBookingRequest(SupplierBookingRequest supplierBookingRequest) {
		this.supplierBookingRequest = supplierBookingRequest;
	}

	public BookingsSoap getRci() {
		return rci;
	}

	public void setRci(BookingsSoap rci) {
		this.rci = rci;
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

}
