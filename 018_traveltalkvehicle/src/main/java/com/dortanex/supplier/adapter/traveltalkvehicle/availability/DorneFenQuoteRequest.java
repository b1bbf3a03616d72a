/*
 * Carries a single quote call: the supplier quote request together with the availability service,
 * credentials manager, executor, airport map and depot lookup that the availability controller and
 * its tasks need. The six-argument constructor routes every value through its setter. The timeout
 * is not a constructor argument, so it stays at 30000 ms unless setAvailabilityTimeout is called.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.availability;

import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;
import com.dornefen.wscaravail.WsCarAvailV03Soap;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class DorneFenQuoteRequest {
    private SupplierQuoteRequest supplierQuoteRequest;
    private WsCarAvailV03Soap wsCarAvail;
    private CredentialsManager credentialsManager;
    private ExecutorService executorService;



    /**
     * Leaves every reference null and the timeout at its default. The controller's precondition
     * check rejects a request without a credentials manager, availability service or executor.
     */
    public DorneFenQuoteRequest() {
    }

    /**
     * Stores each reference as given, so the airport map and depot lookup are the same instances
     * the adapter holds.
     */
    public DorneFenQuoteRequest(SupplierQuoteRequest supplierQuoteRequest,
                                  WsCarAvailV03Soap wsCarAvail,
                                  CredentialsManager credentialsManager,
                                  ExecutorService executorService,
                                  Map<String,Airport> airportIataCodes,
                                  VehicleHireDepots vehicleHireDepots) {
        this.setSupplierQuoteRequest(supplierQuoteRequest);
        this.setWsCarAvail(wsCarAvail);
        this.setCredentialsManager(credentialsManager);
        this.setExecutorService(executorService);
        this.setAirportIataCodes(airportIataCodes);
        this.setVehicleHireDepots(vehicleHireDepots);
    }
        
    public SupplierQuoteRequest getSupplierQuoteRequest() {
        return supplierQuoteRequest;
    }

    public void setSupplierQuoteRequest(
            SupplierQuoteRequest supplierQuoteRequest) {
        this.supplierQuoteRequest = supplierQuoteRequest;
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
     * The controller passes this value as the invokeAll limit in milliseconds. Any task still
     * running when it elapses is cancelled and logged as timed out.
     */
    public long getAvailabilityTimeout() {
        return availabilityTimeout;
    }

    public void setAvailabilityTimeout(long availabilityTimeout) {
        this.availabilityTimeout = availabilityTimeout;
    }

    public WsCarAvailV03Soap getWsCarAvail() {
        return wsCarAvail;
    }

    public void setWsCarAvail(WsCarAvailV03Soap wsCarAvail) {
        this.wsCarAvail = wsCarAvail;
    }

	/**
	 * Handed unchanged to every availability task, where it is used to resolve airports when
	 * building quote responses.
	 */
	public Map<String, Airport> getAirportIataCodes() {
		return airportIataCodes;
	}

	public void setAirportIataCodes(Map<String, Airport> airportIataCodes) {
		this.airportIataCodes = airportIataCodes;
	}
	
    public VehicleHireDepots getVehicleHireDepots() {
		return vehicleHireDepots;
	}
    
	public void setVehicleHireDepots(VehicleHireDepots vehicleHireDepots) {
		this.vehicleHireDepots = vehicleHireDepots;
	}

	/**
	 * 30000 milliseconds, so all availability tasks of one quote share a 30-second limit.
	 */
	private long availabilityTimeout = 30000;
    private Map<String,Airport> airportIataCodes;
    private VehicleHireDepots vehicleHireDepots;
}
