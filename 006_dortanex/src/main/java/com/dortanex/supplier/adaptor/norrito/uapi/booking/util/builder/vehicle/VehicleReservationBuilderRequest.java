/*
 * Mutable holder that gathers the inputs for building vehicle reservations: lists of VehicleHire
 * and MappedQuote entries, a SupplierBookingRequest and OptimisedBookingInstruction, a
 * String-to-String map, and the credentials, airport directory and voucher manager collaborators.
 * It has no logic: every accessor stores or returns the field reference as is. Callers must set
 * whatever a builder will read before passing this object on, since all non-list fields start
 * null.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.vehicle;

import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.MappedQuote;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.OptimisedBookingInstruction;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.voucher.manager.VoucherManager;

import java.util.ArrayList;
import java.util.Map;

public class VehicleReservationBuilderRequest {

	/**
	 * Starts as an empty list, not null, so a caller can add entries through the getter without
	 * calling the setter first; the getter returns this live list, not a copy.
	 */
	ArrayList<VehicleHire> vehicleHireArrayList = new ArrayList<>();
	/**
	 * Also starts empty, so the getter's result can be filled in place.
	 */
	ArrayList<MappedQuote> mappedQuotes = new ArrayList<>();

	public AirportDirectory getAirportDirectory() {
		return airportDirectory;
	}
	public void setAirportDirectory(AirportDirectory airportDirectory) {
		this.airportDirectory = airportDirectory;
	}
	public ArrayList<VehicleHire> getVehicleHireArrayList() {
		return vehicleHireArrayList;
	}
	/**
	 * Swaps in the caller's list reference, so later changes the caller makes to that list are
	 * seen here; passing null makes the getter return null.
	 */
	public void setVehicleHireArrayList(ArrayList<VehicleHire> vehicleHireArrayList) {
		this.vehicleHireArrayList = vehicleHireArrayList;
	}
	public ArrayList<MappedQuote> getMappedQuotes() {
		return mappedQuotes;
	}
	public void setMappedQuotes(ArrayList<MappedQuote> mappedQuotes) {
		this.mappedQuotes = mappedQuotes;
	}
	/**
	 * Unlike the two lists, these start null and stay null until their setters run.
	 */
	private CredentialsManager credentialsManager;
	private OptimisedBookingInstruction optimisedBookingInstruction;
	private Map<String,String> supplierCodeForLocation;
	private SupplierBookingRequest supplierBookingRequest;
	private VoucherManager voucherManager;

	/**
	 * Package-private, so classes in this package can read or assign it directly as well as
	 * through the accessors.
	 */
	AirportDirectory airportDirectory;

	public void setCredentialsManager(CredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

	public CredentialsManager getCredentialsManager() {
		return credentialsManager;
	}
	public void setOptimisedBookingInstruction(
			OptimisedBookingInstruction optimisedBookingInstruction) {
		this.optimisedBookingInstruction = optimisedBookingInstruction;
	}
	public OptimisedBookingInstruction getOptimisedBookingInstruction() {
		return optimisedBookingInstruction;
	}
	public Map<String, String> getSupplierCodeForLocation() {
		return supplierCodeForLocation;
	}
	public void setSupplierCodeForLocation(Map<String, String> supplierCodeForLocation) {
		this.supplierCodeForLocation = supplierCodeForLocation;
	}
	public void setSupplierBookingRequest(SupplierBookingRequest supplierBookingRequest) {
		this.supplierBookingRequest = supplierBookingRequest;
	}

	public SupplierBookingRequest getSupplierBookingRequest() {
		return supplierBookingRequest;
	}

	public void setVoucherManager(VoucherManager voucherManager) {
		this.voucherManager = voucherManager;
	}

	public VoucherManager getVoucherManager() {
		return voucherManager;
	}


}
