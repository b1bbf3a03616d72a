/*
 * Bundles a supplier booking request with the services BookingController.book needs: persistence
 * for quotes, the interface used to send supplier requests, credential and accommodation managers,
 * and the executor that runs booking tasks. It only stores and returns references.
 */
package com.dortanex.supplier.adaptor.nightsbridge.booking;

import com.dortanex.supplier.adaptor.nightsbridge.NightsbridgeInterface;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

/**
 * Places all parameters required for booking in one place.
 */
public class NightsbridgeBookingRequest {

    private SupplierBookingRequest supplierBookingRequest;
    private Persistence persistence;
    private CredentialsManager credentialsManager;
    private AccommodationManager accommodationManager;

    /**
     * book submits every task to this executor at once through invokeAll, so the executor's own
     * threading decides how many instructions are booked at the same time.
     */
    private ExecutorService executorService;

    private NightsbridgeInterface nightsbridgeInterface;

    /**
     * Leaves every field null; each one must be set through its setter before book is called,
     * since book reads all of them.
     */
    public NightsbridgeBookingRequest() {

    }

    /**
     * Fields are assigned through the setters; the interface argument lands in the field that
     * gethConnectInterface returns.
     */
    public NightsbridgeBookingRequest(SupplierBookingRequest supplierBookingRequest, Persistence persistence, NightsbridgeInterface nightsbridgeInterface, CredentialsManager credentialsManager, AccommodationManager accommodationManager, ExecutorService executorService) {
        setSupplierBookingRequest(supplierBookingRequest);
        setPersistence(persistence);
        setNightsbridgeInterface(nightsbridgeInterface);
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

    /**
     * Returns the field set by setNightsbridgeInterface; BookingController hands this to every
     * task as the channel for its allocation and booking requests.
     */
    public NightsbridgeInterface gethConnectInterface() {
        return nightsbridgeInterface;
    }
    public void setNightsbridgeInterface(NightsbridgeInterface nightsbridgeInterface) {
        this.nightsbridgeInterface=nightsbridgeInterface;
    }
}
