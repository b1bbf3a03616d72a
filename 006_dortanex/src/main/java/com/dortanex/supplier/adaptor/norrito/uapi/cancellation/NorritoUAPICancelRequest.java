/*
 * A value holder for cancelling a Norrito booking. It carries six service clients plus the
 * incoming request, and all seven are assigned together in the constructor. Each one has a getter.
 * Every field except the vehicle hire depots client also has a setter, so a caller can swap one
 * dependency without rebuilding the holder.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.cancellation;

import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIInterface;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;

/**
 * Holds the collaborators and the incoming request needed to cancel a Norrito booking; every
 * field is whatever the constructor or a setter last assigned, with no null checks.
 */
public class NorritoUAPICancelRequest
{

	private NorritoUAPIInterface norritoUAPIInterface;
	private Persistence persistence;
	private CredentialsManager credentialsManager;
	/**
	 * The only field that is data rather than a service client. It is the cancellation request
	 * being processed, and it can be replaced through its setter after construction.
	 */
	private SupplierCancellationRequest supplierCancellationRequest;
	private AccommodationManager accommodationManager;
	private AirportDirectory airportDirectory;
	/**
	 * There is no setter for this field, so the value passed to the constructor stays for the life
	 * of the object.
	 */
	private VehicleHireDepots vehicleHireDepots;


	/**
	 * Each argument is stored exactly as received, nulls included. The seven parameters all have
	 * distinct types, so passing them in the wrong order fails to compile instead of silently
	 * swapping fields.
	 */
	public NorritoUAPICancelRequest(NorritoUAPIInterface norritoUAPIInterface, Persistence persistence,
			CredentialsManager credentialsManager, SupplierCancellationRequest supplierCancellationRequest, AccommodationManager accommodationManager,
			AirportDirectory airportDirectory, VehicleHireDepots vehicleHireDepots) 
	{
		// Invokes Object's constructor, which Java would do implicitly anyway; it has no further
		// effect.
		super();
		this.norritoUAPIInterface = norritoUAPIInterface;
		this.persistence = persistence;
		this.credentialsManager = credentialsManager;
		this.supplierCancellationRequest = supplierCancellationRequest;
		this.accommodationManager = accommodationManager;
		this.airportDirectory = airportDirectory;
		this.vehicleHireDepots = vehicleHireDepots;
	}


	public NorritoUAPIInterface getNorritoUAPIInterface() 
	{
		return norritoUAPIInterface;
	}


	public void setNorritoUAPIInterface(NorritoUAPIInterface norritoUAPIInterface) 
	{
		this.norritoUAPIInterface = norritoUAPIInterface;
	}


	public Persistence getPersistence() 
	{
		return persistence;
	}


	public void setPersistence(Persistence persistence) 
	{
		this.persistence = persistence;
	}


	public CredentialsManager getCredentialsManager() 
	{
		return credentialsManager;
	}


	public void setCredentialsManager(CredentialsManager credentialsManager) 
	{
		this.credentialsManager = credentialsManager;
	}


	public SupplierCancellationRequest getSupplierCancellationRequest() 
	{
		return supplierCancellationRequest;
	}


	public void setSupplierCancellationRequest(
			SupplierCancellationRequest supplierCancellationRequest) 
	{
		this.supplierCancellationRequest = supplierCancellationRequest;
	}


	public AccommodationManager getAccommodationManager() 
	{
		return accommodationManager;
	}


	public void setAccommodationManager(AccommodationManager accommodationManager) 
	{
		this.accommodationManager = accommodationManager;
	}


	public AirportDirectory getAirportDirectory() 
	{
		return airportDirectory;
	}


	public void setAirportDirectory(AirportDirectory airportDirectory) 
	{
		this.airportDirectory = airportDirectory;
	}


	public VehicleHireDepots getVehicleHireDepots() 
	{
		return vehicleHireDepots;
	}


}
