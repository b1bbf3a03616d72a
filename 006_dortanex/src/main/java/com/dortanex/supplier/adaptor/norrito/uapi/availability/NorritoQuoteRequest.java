package com.dortanex.supplier.adaptor.norrito.uapi.availability;

import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIInterface;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2015a.object.identification.service.soap.IdentifierMapping;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Wrapper for the parameters of the provideQuote() method of the Availability
 * controller
 */
public class NorritoQuoteRequest
{
    /**
     * Holds references only; nothing is copied, so callers changing the wrapped objects after
     * construction affect the quote in progress.
     */
    private SupplierQuoteRequest supplierQuoteRequest;
    private NorritoUAPIInterface norritoUAPIInterface;
    private Persistence persistence;
    private CredentialsManager credentialsManager;
    private IdentifierMapping identifierMapping;
    /**
     * The pool is supplied by the caller and never shut down here; its size bounds how many vendor
     * requests run at once.
     */
    private ExecutorService executorService;
    /**
     * Milliseconds, passed straight to invokeAll; zero or negative makes tasks not yet finished be
     * cancelled at once.
     */
    private long availabilityTimeout;
    /**
     * Keyed by airport IATA code with country codes as values, and shared read-only across all
     * tasks of a quote.
     */
    private Map<String, String> airportIataCodes;
    /**
     * Used to resolve supplier codes for the requested locations; a lookup yielding nothing means
     * no tasks for that service.
     */
    private VehicleHireDepots vehicleHireDepots;

    /**
     * Constructor
     * 
     * @param supplierQuoteRequest Request for the webservice operation
     * @param norritoUAPIInterface Norrito interface to Norrito UAPI
     * @param persistence Persistence service
     * @param credentialsManager Credentials manager
     * @param identifierMapping Identifier mapping service
     * @param executorService Executor service to build thread pools and thread
     *            execution management
     * @param availabilityTimeout time-out in milliseconds for waiting for quote
     *            response from Norrito
     * @param airportIataCodes Map from airport IATA codes to country codes.
     * @param vehicleHireDepots Vehicle hire depots service
     */
    public NorritoQuoteRequest(SupplierQuoteRequest supplierQuoteRequest, NorritoUAPIInterface norritoUAPIInterface, Persistence persistence,
        CredentialsManager credentialsManager, IdentifierMapping identifierMapping, ExecutorService executorService, long availabilityTimeout,
        Map<String, String> airportIataCodes, VehicleHireDepots vehicleHireDepots)
    {
        this.supplierQuoteRequest = supplierQuoteRequest;
        this.norritoUAPIInterface = norritoUAPIInterface;
        this.persistence = persistence;
        this.credentialsManager = credentialsManager;
        this.identifierMapping = identifierMapping;
        this.executorService = executorService;
        this.availabilityTimeout = availabilityTimeout;
        this.airportIataCodes = airportIataCodes;
        this.vehicleHireDepots = vehicleHireDepots;
    }

    public SupplierQuoteRequest getSupplierQuoteRequest()
    {
        return supplierQuoteRequest;
    }

    public NorritoUAPIInterface getNorritoUAPIInterface()
    {
        return norritoUAPIInterface;
    }

    public Persistence getPersistence()
    {
        return persistence;
    }

    public CredentialsManager getCredentialsManager()
    {
        return credentialsManager;
    }

    public IdentifierMapping getIdentifierMapping()
    {

        return identifierMapping;
    }

    public ExecutorService getExecutorService()
    {
        return executorService;
    }

    public long getAvailabilityTimeout()
    {
        return availabilityTimeout;
    }

    public Map<String, String> getAirportIataCodes()
    {
        return airportIataCodes;
    }

    public VehicleHireDepots getVehicleHireDepots()
    {
        return vehicleHireDepots;
    }

}
