/*
 * Holds, in one object, the supplier booking request together with the SelbeZa client, persistence
 * service, credentials manager, accommodation manager and executor service needed to handle it. It
 * performs no logic; callers either pass everything to the full constructor or use the empty one
 * and then the setters.
 */
package com.dortanex.supplier.adapter.selbeza.booking;

import za.co.selbeza.soap.SelbeZa;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

/**
 * A mutable bundle of inputs; none of its members checks for null or checks each other.
 */
public class SelbeZaBookingRequest {

    /**
     * Leaves every field null, so each needed value must be set through its setter before the
     * object is read.
     */
    public SelbeZaBookingRequest() {
    }

    /**
     * Goes through the setters instead of assigning the fields directly, so all six values are
     * stored the same way the setters store them.
     */
    public SelbeZaBookingRequest(SupplierBookingRequest supplierBookingRequest,
                                SelbeZa selbeZa, Persistence persistence,
                                CredentialsManager credentialsManager, AccommodationManager accommodationManager,
                                ExecutorService executorService) {
        setSupplierBookingRequest(supplierBookingRequest);
        setSelbeZa(selbeZa);
        setPersistence(persistence);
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

    public SelbeZa getSelbeZa() {
        return selbeZa;
    }

    public void setSelbeZa(SelbeZa selbeZa) {
        this.selbeZa = selbeZa;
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
     * The booking request that the other fields are there to serve.
     */
    private SupplierBookingRequest supplierBookingRequest;
    private SelbeZa selbeZa;
    private Persistence persistence;
    private CredentialsManager credentialsManager;
    private AccommodationManager accommodationManager;
    /**
     * Executor carried alongside the services, so whatever processes this request can submit work
     * such as a booking task.
     */
    private ExecutorService executorService;

}
