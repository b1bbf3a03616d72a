/*
 * Carries everything one quote call needs: the incoming request, the car-group list, the
 * availability client, the credentials manager, the executor and the depot lookup. It also holds a
 * timeout in milliseconds that FirstCarAvailabilityController passes to invokeAll. The constructor
 * assigns each dependency through its setter, and the timeout keeps its field default unless
 * setAvailabilityTimeout is called.
 */
package com.dortanex.supplier.adapter.firstcar.availability;

import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import za.co.nordalix.availability.FirstCarAvailability;

public class FirstCarQuoteRequest {
	private List<String> carGroupsRequested;

	private SupplierQuoteRequest supplierQuoteRequest;
	
    private FirstCarAvailability firstCarAvailability;

	private CredentialsManager credentialsManager;
    
    private ExecutorService executorService;
    
    private VehicleHireDepots vehicleHireDepots;
    
    public FirstCarQuoteRequest(SupplierQuoteRequest supplierQuoteRequest,
            List<String> carGroupsRequested,
            FirstCarAvailability firstCarAvailability,
            CredentialsManager credentialsManager,
            ExecutorService executorService, VehicleHireDepots vehicleHireDepots) {
        setSupplierQuoteRequest(supplierQuoteRequest);
        setCarGroupsRequested(carGroupsRequested);
        setFirstCarAvailability(firstCarAvailability);
        setCredentialsManager(credentialsManager);
        setExecutorService(executorService);
        setVehicleHireDepots(vehicleHireDepots);
        

	}

	public SupplierQuoteRequest getSupplierQuoteRequest() {
		return supplierQuoteRequest;
	}

	public void setSupplierQuoteRequest(SupplierQuoteRequest supplierQuoteRequest) {
		this.supplierQuoteRequest = supplierQuoteRequest;
	}

	public FirstCarAvailability getFirstCarAvailability() {
		return firstCarAvailability;
	}

	public void setFirstCarAvailability(FirstCarAvailability firstCarAvailability) {
		this.firstCarAvailability = firstCarAvailability;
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

	/**
	 * The value is read as milliseconds by the availability controller when it bounds the parallel
	 * supplier calls.
	 */
	public long getAvailabilityTimeout() {
		return availabilityTimeout;
	}

	public void setAvailabilityTimeout(long availabilityTimeout) {
		this.availabilityTimeout = availabilityTimeout;
	}

	// forty seconds, in milliseconds
	private long availabilityTimeout = 40*1000;

	/**
	 * When no list was supplied, a new list of 13 default group codes is built on every call, so
	 * changes to that returned list are not kept.
	 */
	public List<String> getCarGroupsRequested() {
		if (carGroupsRequested == null) {
			List<String> carGroups = new ArrayList<String>();
			carGroups.add("B");
			carGroups.add("C");
			carGroups.add("D");
			carGroups.add("F");
			carGroups.add("H");
			carGroups.add("O");
			carGroups.add("P");
			carGroups.add("S");
			carGroups.add("T");
			carGroups.add("V");
			carGroups.add("W");
			carGroups.add("Y");
			carGroups.add("Z");
			return carGroups;
		}
		return carGroupsRequested;
	}

	public void setCarGroupsRequested(List<String> carGroupsRequested) {
		this.carGroupsRequested = carGroupsRequested;
	}

	public VehicleHireDepots getVehicleHireDepots() {
		return vehicleHireDepots;
	}

	public void setVehicleHireDepots(VehicleHireDepots vehicleHireDepots) {
		this.vehicleHireDepots = vehicleHireDepots;
	}

}
