/*
 * Carries one booking request together with the service clients and executor that the controller
 * and its tasks need, as plain mutable fields. The seven-argument constructor sets each field
 * through its setter. The no-argument constructor leaves every field null, so a caller using it
 * must set them all before book runs. The controller dereferences the supplier request,
 * persistence and executor without null checks.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.booking;

import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dornefen.wshotelinfo.WsHotelInfoSoap;
import com.dornefen.wstravelbuild.WsTravelBuildV04Soap;

import java.util.concurrent.ExecutorService;

public class DorneFenHotelsBookingRequest {
	public DorneFenHotelsBookingRequest() {
	}

	public DorneFenHotelsBookingRequest(
								SupplierBookingRequest supplierBookingRequest,
								WsTravelBuildV04Soap wsTravelBuildSoap,
								WsHotelInfoSoap wsHotelInfoSoap,
								Persistence persistence,
								CredentialsManager credentialsManager,
								AccommodationManager accommodationManager,
								ExecutorService executorService
								) {
		super();
		this.setSupplierBookingRequest(supplierBookingRequest);
		this.setWsTravelBuildSoap(wsTravelBuildSoap);
		this.setWsHotelInfoSoap(wsHotelInfoSoap);
		this.setPersistence(persistence);
		this.setCredentialsManager(credentialsManager);
		this.setAccommodationManager(accommodationManager);
		this.setExecutorService(executorService);
	}

	/**
	 * Its booking instructions decide both which quote ids are fetched and how many tasks are
	 * created.
	 */
	private SupplierBookingRequest supplierBookingRequest;
	/**
	 * Handed unchanged to every task, which sends its itinerary request through it.
	 */
	private WsTravelBuildV04Soap wsTravelBuildSoap;
	/**
	 * Handed unchanged to every task; the task code never calls it.
	 */
	private WsHotelInfoSoap wsHotelInfoSoap;
	/**
	 * Called once per booking to fetch all quotes in one request.
	 */
	private Persistence persistence;
	/**
	 * Handed to every task to look up login credentials by the id carried on each quote.
	 */
	private CredentialsManager credentialsManager;
	/**
	 * Handed to every task to translate service provider URIs into supplier hotel codes.
	 */
	private AccommodationManager accommodationManager;
	/**
	 * Runs the tasks through invokeAll, so it must still accept work. A shut-down executor rejects
	 * the tasks.
	 */
	private ExecutorService executorService;
	
	public SupplierBookingRequest getSupplierBookingRequest() {
		return supplierBookingRequest;
	}

	public void setSupplierBookingRequest(
			SupplierBookingRequest supplierBookingRequest) {
		this.supplierBookingRequest = supplierBookingRequest;
	}

	public WsTravelBuildV04Soap getWsTravelBuildSoap() {
		return wsTravelBuildSoap;
	}

	public void setWsTravelBuildSoap(WsTravelBuildV04Soap wsTravelBuildSoap) {
		this.wsTravelBuildSoap = wsTravelBuildSoap;
	}

	public CredentialsManager getCredentialsManager() {
		return credentialsManager;
	}

	public WsHotelInfoSoap getWsHotelInfoSoap() {
		return wsHotelInfoSoap;
	}

	public void setWsHotelInfoSoap(WsHotelInfoSoap wsHotelInfoSoap) {
		this.wsHotelInfoSoap = wsHotelInfoSoap;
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
