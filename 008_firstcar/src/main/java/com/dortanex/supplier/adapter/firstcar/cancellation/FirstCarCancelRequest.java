/*
 * Bundles the incoming supplier cancellation request with what the cancellation controller needs:
 * the supplier cancellation client, stored-booking persistence, the booking credential lookup, a
 * credentials manager and the executor that runs the per-instruction tasks. It is a plain holder
 * with no validation or behaviour, so every setter accepts null and the last value set wins.
 */
package com.dortanex.supplier.adapter.firstcar.cancellation;

import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.concurrent.ExecutorService;

import za.co.nordalix.cancellation.FirstCarCancellation;

public class FirstCarCancelRequest {
    /**
     * Source of the cancellation instructions. It must be set before the controller runs, because
     * the controller dereferences it without a check.
     */
    private SupplierCancellationRequest supplierCancellationRequest;
    private FirstCarCancellation firstCarCancellation;
    private BookingCredentialManager bookingCredentialManager;
    private CredentialsManager credentialManager;
    /**
     * Runs the cancellation tasks through invokeAll. It is only borrowed here: neither this class
     * nor the controller shuts it down.
     */
    private ExecutorService executorService;
    private Persistence persistence;

    /**
     * Leaves every field null, so each value the controller reads must be set before the object is
     * handed to it.
     */
    public FirstCarCancelRequest() {

    }

    /**
     * Parameter order differs from field order, with persistence third and the booking credential
     * manager fifth, so take care with positional calls. Each argument is stored unchanged through
     * its setter.
     */
    public FirstCarCancelRequest(SupplierCancellationRequest supplierCancellationRequest, FirstCarCancellation firstCarCancellation,
            Persistence persistence, CredentialsManager credentialManager,
            BookingCredentialManager bookingCredentialManager, ExecutorService executorService) {
        setSupplierCancellationRequest(supplierCancellationRequest);
        setFirstCarCancellation(firstCarCancellation);
        setBookingCredentialManager(bookingCredentialManager);
        setExecutorService(executorService);
        setPersistence(persistence);
        setCredentialManager(credentialManager);
    }

    public SupplierCancellationRequest getSupplierCancellationRequest() {
        return supplierCancellationRequest;
    }

    public void setSupplierCancellationRequest(SupplierCancellationRequest supplierCancellationRequest) {
        this.supplierCancellationRequest = supplierCancellationRequest;
    }

    public FirstCarCancellation getFirstCarCancellation() {
        return firstCarCancellation;
    }

    public void setFirstCarCancellation(FirstCarCancellation firstCarCancellation) {
        this.firstCarCancellation = firstCarCancellation;
    }

    public com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager getBookingCredentialManager() {
        return bookingCredentialManager;
    }

    public void setBookingCredentialManager(BookingCredentialManager bookingCredentialManager) {
        this.bookingCredentialManager = bookingCredentialManager;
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

    public com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager getCredentialManager() {
        return credentialManager;
    }

    public void setCredentialManager(CredentialsManager credentialManager) {
        this.credentialManager = credentialManager;
    }

}
