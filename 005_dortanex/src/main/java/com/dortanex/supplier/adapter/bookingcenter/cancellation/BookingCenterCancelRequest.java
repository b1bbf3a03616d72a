/*
 * Carries one supplier cancellation request together with the persistence, credential,
 * accommodation, proxy, email and executor collaborators that the cancellation controller hands to
 * its per-instruction tasks. It holds no logic; its values come from the full constructor or from
 * the setters, before the controller reads them.
 */
package com.dortanex.supplier.adapter.bookingcenter.cancellation;

import com.dortanex.communication.email.emailsender.EmailSender;
import com.dortanex.supplier.adapter.bookingcenter.cancellation.proxy.BookingCenterCancellationProxy;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierCancellationRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;

import java.util.concurrent.ExecutorService;

public class BookingCenterCancelRequest {

    private SupplierCancellationRequest supplierCancellationRequest;
    private BookingCredentialManager bookingCredentialManager;
    /**
     * Runs the per-instruction cancellation tasks; the controller blocks on it until all of them
     * finish.
     */
    private ExecutorService executorService;
    private Persistence persistence;
    private AccommodationManager accommodationManager;
    private BookingCenterCancellationProxy cancellationProxy;
    /**
     * May be null, in which case the tasks skip the confirmation email and only log a warning.
     */
    private EmailSender emailSender;
    /**
     * Has no setter, so only the full constructor can set it; an instance made with the
     * no-argument constructor keeps it null.
     */
    private String cancellationUrl;

    /**
     * Assigns through the setters, so an override of them in a subclass also runs here; the
     * assignments are independent, so their order has no effect.
     */
    public BookingCenterCancelRequest(SupplierCancellationRequest supplierCancellationRequest, Persistence persistence, BookingCredentialManager bookingCredentialManager, AccommodationManager accommodationManager, ExecutorService executorService, BookingCenterCancellationProxy cancellationProxy, EmailSender emailSender, String cancellationUrl) {
        this.setSupplierCancellationRequest(supplierCancellationRequest);
        this.setBookingCredentialManager(bookingCredentialManager);
        this.setAccommodationManager(accommodationManager);
        this.setExecutorService(executorService);
        this.setPersistence(persistence);
        this.setCancellationProxy(cancellationProxy);
        this.setEmailSender(emailSender);
        this.cancellationUrl = cancellationUrl;
    }

    /**
     * Leaves every field null; the collaborators must be set through the setters before the
     * controller uses the instance, and cancellationUrl cannot be set this way.
     */
    public BookingCenterCancelRequest() {
    }

    public SupplierCancellationRequest getSupplierCancellationRequest() {
        return supplierCancellationRequest;
    }

    public void setSupplierCancellationRequest(SupplierCancellationRequest supplierCancellationRequest) {
        this.supplierCancellationRequest = supplierCancellationRequest;
    }

    public BookingCredentialManager getBookingCredentialManager() {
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

    public AccommodationManager getAccommodationManager() {
        return accommodationManager;
    }

    public void setAccommodationManager(AccommodationManager accommodationManager) {
        this.accommodationManager = accommodationManager;
    }

    public BookingCenterCancellationProxy getCancellationProxy() {
        return cancellationProxy;
    }

    public void setCancellationProxy(BookingCenterCancellationProxy cancellationProxy) {
        this.cancellationProxy = cancellationProxy;
    }

    public EmailSender getEmailSender() {
        return emailSender;
    }

    public void setEmailSender(EmailSender emailSender) {
        this.emailSender = emailSender;
    }

    public String getCancellationUrl() {
        return cancellationUrl;
    }
}
