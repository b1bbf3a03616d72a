/*
 * Holds one quote call's input: the supplier request, the Zalvedor port, the collaborators, the
 * car groups to price and the availability timeout. The controller and its tasks read from it. The
 * getters return the stored references, except the car-group getter, which falls back to a default
 * list when none is set. The no-argument constructor plus setters, as the adapter uses it, and the
 * full constructor leave the object in the same state.
 */
package com.dortanex.supplier.adapter.zalvedor.availability;

import com.dortanex.supplier.adapter.zalvedor.util.CarGroup;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;
import com.dortanex.voucher.manager.VoucherManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.tempuri.APIPortType;

public class ZalvedorQuoteRequest {
	/**
	 * Null selects the default groups in getCarGroupsRequested.
	 */
	private List<CarGroup> carGroupsRequested;
	private SupplierQuoteRequest supplierQuoteRequest;
	private APIPortType zalvedor;
	private CredentialsManager credentialsManager;
	private VoucherManager voucherManager;
	private ExecutorService executorService;
	private VehicleHireDepots vehicleHireDepots;
	/**
	 * Total milliseconds allowed for all estimate tasks of one quote, passed to invokeAll.
	 * ZalvedorAdapterImpl does not set it, so quotes through the adapter use this default.
	 */
	private long availabilityTimeout = 40000;
	
	public ZalvedorQuoteRequest() {

	}

	/**
	 * Leaves availabilityTimeout at its default, since it is not among the parameters.
	 */
	public ZalvedorQuoteRequest(SupplierQuoteRequest supplierQuoteRequest, List<CarGroup> carGroupsRequested, APIPortType zalvedor,
			CredentialsManager credentialsManager, ExecutorService executorService, VoucherManager voucherManager, VehicleHireDepots vehicleHireDepots) {
		setSupplierQuoteRequest(supplierQuoteRequest);
		setCarGroupsRequested(carGroupsRequested);
		setZalvedor(zalvedor);
		setCredentialsManager(credentialsManager);
		setExecutorService(executorService);
		setVoucherManager(voucherManager);
		setVehicleHireDepots(vehicleHireDepots);		
	}
	
	public SupplierQuoteRequest getSupplierQuoteRequest() {
		return supplierQuoteRequest;
	}

	public void setSupplierQuoteRequest(SupplierQuoteRequest supplierQuoteRequest) {
		this.supplierQuoteRequest = supplierQuoteRequest;
	}

	public APIPortType getZalvedor() {
		return zalvedor;
	}

	public void setZalvedor(APIPortType zalvedor) {
		this.zalvedor = zalvedor;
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
	
	public long getAvailabilityTimeout() {
		return availabilityTimeout;
	}
	
	public void setAvailabilityTimeout(long availabilityTimeout) {
		this.availabilityTimeout = availabilityTimeout;
	}

	public VoucherManager getVoucherManager() {
		return voucherManager;
	}

	public void setVoucherManager(VoucherManager voucherManager) {
		this.voucherManager = voucherManager;
	}

	public VehicleHireDepots getVehicleHireDepots() {
		return vehicleHireDepots;
	}

	public void setVehicleHireDepots(VehicleHireDepots vehicleHireDepots) {
		this.vehicleHireDepots = vehicleHireDepots;
	}
	
	/**
	 * With no list set, each call builds a new default list, so changes to the returned list are
	 * not kept. A set list, including an empty one that produces no tasks, is returned as the same
	 * reference the adapter holds.
	 */
	public List<CarGroup> getCarGroupsRequested() {
		if (carGroupsRequested == null)
		{
			List<CarGroup> carGroups = new ArrayList<CarGroup>();
			carGroups.add(CarGroup.B);
			carGroups.add(CarGroup.C);
			carGroups.add(CarGroup.D);
			carGroups.add(CarGroup.F);
			carGroups.add(CarGroup.H);
			carGroups.add(CarGroup.O);
			carGroups.add(CarGroup.P);
			carGroups.add(CarGroup.S);
			carGroups.add(CarGroup.T);
			carGroups.add(CarGroup.W);
			carGroups.add(CarGroup.Y);
			carGroups.add(CarGroup.Z);
			return carGroups;
		} else {
			return carGroupsRequested;			
		}
	}

	public void setCarGroupsRequested(List<CarGroup> carGroupsRequested) {
		this.carGroupsRequested = carGroupsRequested;
	}			
}
