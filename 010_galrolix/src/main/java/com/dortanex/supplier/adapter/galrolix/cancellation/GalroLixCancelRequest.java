/*
 * Carries one supplier cancellation request together with the collaborators needed to process it:
 * the supplier client, persistence, the booking credential manager and the executor that runs the
 * per-booking tasks. The cancellation controller reads each of these. The no-argument constructor
 * leaves every field null, so all of them must be set before the object is handed to the
 * controller.
 */
package com.dortanex.supplier.adapter.galrolix.cancellation;

import com.galrolix.soap.GalroLix;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;

import java.util.concurrent.ExecutorService;

/**
 * Wrapper class for a cancellation request
 */
public class GalroLixCancelRequest {

    public GalroLixCancelRequest()
    {
        super();
    }

    /**
     * Assigns all five collaborators through their setters; the order of the calls has no effect
     * because the setters are independent.
     */
    public GalroLixCancelRequest(SupplierCancellationRequest supplierCancellationRequest,
                                    GalroLix galroLix,
                                    Persistence persistence,
                                    BookingCredentialManager bookingCredentialManager,
                                    ExecutorService executorService)
    {
        setSupplierCancellationRequest(supplierCancellationRequest);
        setGalroLix(galroLix);
        setBookingCredentialManager(bookingCredentialManager);
        setExecutorService(executorService);
        setPersistence(persistence);
    }

    public SupplierCancellationRequest getSupplierCancellationRequest() {
        return supplierCancellationRequest;
    }

    public void setSupplierCancellationRequest(SupplierCancellationRequest supplierCancellationRequest) {
        this.supplierCancellationRequest = supplierCancellationRequest;
    }

    public GalroLix getGalroLix() {
        return galroLix;
    }

    public void setGalroLix(GalroLix galroLix) {
        this.galroLix = galroLix;
    }

    public BookingCredentialManager getBookingCredentialManager()
    {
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

    /**
     * The instructions in this request decide how many tasks the controller creates, one per
     * instruction.
     */
    private SupplierCancellationRequest supplierCancellationRequest;
    /**
     * Passed to every task, which sends its cancel request through it.
     */
    private GalroLix galroLix;
    /**
     * Passed to each task to look up the login credential for its booking.
     */
    private BookingCredentialManager bookingCredentialManager;
    /**
     * Runs all tasks of this request; the controller blocks on it until every task has finished.
     */
    private ExecutorService executorService;
    /**
     * Used first, to load the stored confirmation for each distinct booking before any task is
     * created.
     */
    private Persistence persistence;
}
