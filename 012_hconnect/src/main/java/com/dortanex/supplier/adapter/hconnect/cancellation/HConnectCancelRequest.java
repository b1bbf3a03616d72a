/*
 * Carries everything one cancellation needs: the incoming request plus the services that
 * CancellationController uses to perform it. The controller reads the persistence service to fetch
 * confirmations and the executor to run tasks. It hands the supplier interface, credential manager
 * and accommodation manager unchanged to each per-instruction task.
 */
package com.dortanex.supplier.adapter.hconnect.cancellation;

import com.dortanex.supplier.adapter.hconnect.HConnectInterface;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;

import java.util.concurrent.ExecutorService;

/**
 * A mutable holder with no checks of its own; a null part is accepted here and only fails when the
 * controller or a task first uses it.
 */
public class HConnectCancelRequest {

    private HConnectInterface hConnectInterface;
    private SupplierCancellationRequest supplierCancellationRequest;
    /**
     * Shared by every task of a request; the controller only submits to it and never shuts it
     * down.
     */
    private ExecutorService executorService;
    private Persistence persistence;
    private BookingCredentialManager bookingCredentialManager;
    private AccommodationManager accommodationManager;

    /**
     * Assigns through the setters, which only store the values, so the order of these calls has no
     * effect.
     */
    public HConnectCancelRequest(SupplierCancellationRequest supplierCancellationRequest,
                                 Persistence persistence,
                                 ExecutorService executorService,
                                 HConnectInterface hConnectInterface,
                                 BookingCredentialManager bookingCredentialManager,
                                 AccommodationManager accommodationManager) {
        setSupplierCancellationRequest(supplierCancellationRequest);
        setExecutorService(executorService);
        setPersistence(persistence);
        sethConnectInterface(hConnectInterface);
        setBookingCredentialManager(bookingCredentialManager);
        setAccommodationManager(accommodationManager);
    }

    /**
     * The lowercase h after get and set follows the field name, and the controller calls
     * gethConnectInterface by this exact name.
     */
    public HConnectInterface gethConnectInterface() {
        return hConnectInterface;
    }

    public void sethConnectInterface(HConnectInterface hConnectInterface) {
        this.hConnectInterface = hConnectInterface;
    }

    public com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest getSupplierCancellationRequest() {
        return supplierCancellationRequest;
    }

    public void setSupplierCancellationRequest(com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest supplierCancellationRequest) {
        this.supplierCancellationRequest = supplierCancellationRequest;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public Persistence getPersistence() {
        return persistence;
    }

    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }

    public BookingCredentialManager getBookingCredentialManager() {
        return bookingCredentialManager;
    }

    public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager) {
        this.bookingCredentialManager = bookingCredentialManager;
    }

    public AccommodationManager getAccommodationManager() {
        return accommodationManager;
    }

    public void setAccommodationManager(AccommodationManager accommodationManager) {
        this.accommodationManager = accommodationManager;
    }


}
