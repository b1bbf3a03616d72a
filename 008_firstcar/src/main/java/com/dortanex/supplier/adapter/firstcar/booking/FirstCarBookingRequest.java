package com.dortanex.supplier.adapter.firstcar.booking;

import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.vehicle.hire.depots.service.soap.VehicleHireDepots;

import java.util.concurrent.ExecutorService;

import za.co.nordalix.booking.FirstCarBooking;

/**
 * Represents a booking request to FirstCar, bundling the supplier booking request with the services needed to
 * process it.
 *
 */
public class FirstCarBookingRequest {

    /**
     * Every field is shared by all the tasks that process this request's instructions.
     */
    private SupplierBookingRequest supplierBookingRequest;
    private FirstCarBooking firstCarBooking;
    private Persistence persistence;
    private CredentialsManager credentialsManager;
    /**
     * The caller owns this executor; the booking controller submits to it and never shuts it down.
     */
    private ExecutorService executorService;
    /**
     * Used to resolve the pickup and return supplier codes for each instruction before its task is
     * created.
     */
    private VehicleHireDepots vehicleHireDepots;

    /**
     * Create a new booking request.
     *
     * @param supplierBookingRequest the supplier booking request
     * @param firstCarBooking        the FC/Travel proxy
     * @param persistence            the persistence proxy
     * @param credentialsManager     the credential manager proxy
     * @param executorService        the executor service to use for parallel processing
     * @param vehicleHireDepots      the vehicle hire depots that contains all supplier codes for a location
     */
    public FirstCarBookingRequest(SupplierBookingRequest supplierBookingRequest, FirstCarBooking firstCarBooking, Persistence persistence,
                                  CredentialsManager credentialsManager, ExecutorService executorService, VehicleHireDepots vehicleHireDepots) {
        // Each argument is stored through its setter with no null check, so a missing service only
        // fails when the controller first uses it.
        setSupplierBookingRequest(supplierBookingRequest);
        setFirstCarBooking(firstCarBooking);
        setPersistence(persistence);
        setCredentialsManager(credentialsManager);
        setExecutorService(executorService);
        setVehicleHireDepots(vehicleHireDepots);
    }

    public SupplierBookingRequest getSupplierBookingRequest() {
        return supplierBookingRequest;
    }

    public void setSupplierBookingRequest(SupplierBookingRequest supplierBookingRequest) {
        this.supplierBookingRequest = supplierBookingRequest;
    }

    public FirstCarBooking getFirstCarBooking() {
        return firstCarBooking;
    }

    public void setFirstCarBooking(FirstCarBooking firstCarBooking) {
        this.firstCarBooking = firstCarBooking;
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

    public VehicleHireDepots getVehicleHireDepots() {
        return vehicleHireDepots;
    }

    public void setVehicleHireDepots(VehicleHireDepots vehicleHireDepots) {
        this.vehicleHireDepots = vehicleHireDepots;
    }
}
