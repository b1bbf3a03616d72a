/*
 * Bundles one SupplierBookingRequest with the service clients and settings needed to process it,
 * so they can travel as a single argument. The constructor takes every value at once. Most values
 * have a getter and a setter, but the IATA country codes, supplier locator delay, retry count and
 * vehicle hire depots have getters only. The class just stores references; it makes no calls and
 * performs no checks.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking;

import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIInterface;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2015a.object.identification.service.soap.IdentifierMapping;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;
import com.dortanex.voucher.manager.VoucherManager;

import java.util.Map;

public class NorritoUAPIBookingRequest {

	/**
	 * Every argument is stored as given, with no null checks, so a null client shows up only when
	 * a caller uses it through its getter.
	 */
	public NorritoUAPIBookingRequest(final SupplierBookingRequest supplierBookingRequest,
			final NorritoUAPIInterface norritoUAPIInterface, final Persistence persistence,
			final CredentialsManager credentialsManager, final AirportDirectory airportDirectory,
			final IdentifierMapping identifierMapping, final AccommodationManager accommodationManager,
			Map<String, String> iataCountryCodes, long supplierLocatorDelay, int supplierLocatorRetryAttempts,
			VehicleHireDepots vehicleHireDepots, VoucherManager voucherManager) {
		this.supplierBookingRequest = supplierBookingRequest;
		this.norritoUAPIInterface = norritoUAPIInterface;
		this.persistence = persistence;
		this.credentialsManager = credentialsManager;
		this.airportDirectory = airportDirectory;
		this.identifierMapping = identifierMapping;
		this.accommodationManager = accommodationManager;
		this.iataCountryCodes = iataCountryCodes;
		// The delay and retry count are stored unchanged; no range is enforced here, so zero or
		// negative values reach callers as passed.
		this.supplierLocatorDelay = supplierLocatorDelay;
		this.supplierLocatorRetryAttempts = supplierLocatorRetryAttempts;
		this.vehicleHireDepots = vehicleHireDepots;
		this.voucherManager = voucherManager;
	}

	public SupplierBookingRequest getSupplierBookingRequest() {
		return supplierBookingRequest;
	}

	public void setSupplierBookingRequest(SupplierBookingRequest supplierBookingRequest) {
		this.supplierBookingRequest = supplierBookingRequest;
	}

	public NorritoUAPIInterface getNorritoUAPIInterface() {
		return norritoUAPIInterface;
	}

	public void setNorritoUAPIInterface(NorritoUAPIInterface norritoUAPIInterface) {
		this.norritoUAPIInterface = norritoUAPIInterface;
	}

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

	public AirportDirectory getAirportDirectory() {
		return airportDirectory;
	}

	public void setAirportDirectory(AirportDirectory airportDirectory) {
		this.airportDirectory = airportDirectory;
	}

	public AccommodationManager getAccommodationManager() {
		return accommodationManager;
	}

	public void setAccommodationManager(AccommodationManager accommodationManager) {
		this.accommodationManager = accommodationManager;
	}

	public IdentifierMapping getIdentifierMapping() {
		return identifierMapping;
	}

	public void setIdentifierMapping(IdentifierMapping identifierMapping) {
		this.identifierMapping = identifierMapping;
	}

	/**
	 * Returns the stored map itself, so changes made through it affect this object and anyone else
	 * holding the same map.
	 */
	public Map<String, String> getIataCountryCodes() {
		return iataCountryCodes;
	}

	/**
	 * Neither this value nor the next two has a setter, so each keeps the value the constructor
	 * gave it for the object's whole life.
	 */
	public long getSupplierLocatorDelay() {
		return supplierLocatorDelay;
	}

	public int getSupplierLocatorRetryAttempts() {
		return supplierLocatorRetryAttempts;
	}
	
	public VehicleHireDepots getVehicleHireDepots() {
		return vehicleHireDepots;
	}

	public VoucherManager getVoucherManager() {
		return voucherManager;
	}

	public void setVoucherManager(VoucherManager voucherManager) {
		this.voucherManager = voucherManager;
	}

	/**
	 * All fields start null or zero until a constructor assigns them; the constructor above is the
	 * only one.
	 */
	private SupplierBookingRequest supplierBookingRequest;
	private NorritoUAPIInterface norritoUAPIInterface;
	private Persistence persistence;
	private CredentialsManager credentialsManager;
	private AirportDirectory airportDirectory;
	private AccommodationManager accommodationManager;
	private Map<String, String> iataCountryCodes;
	private long supplierLocatorDelay;
	private int supplierLocatorRetryAttempts;
	private VehicleHireDepots vehicleHireDepots;
	private VoucherManager voucherManager;
	private IdentifierMapping identifierMapping;
}
