/*
 * Carries the four collaborators one payment call needs: callers pass them all to the full
 * constructor, or build an empty instance and fill it through the setters. Getters hand back the
 * same references last stored, unchecked.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.payment;

import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIInterface;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

/**
 * Holds the collaborators a Norrito UAPI payment needs, alongside the supplier payment request
 * they serve.
 */
public class NorritoUAPIPayRequest {
    private Persistence persistence;
    /**
     * Set from the argument named bookingCredentialManager, although the getter and setter use the
     * credentialManager name.
     */
    private CredentialsManager credentialManager;
    private SupplierPaymentRequest supplierPaymentRequest;
    private NorritoUAPIInterface norritoUAPIInterface;

    /**
     * Stores each argument as given, nulls included, so a missing collaborator only shows up when
     * a caller uses what a getter returns.
     */
    public NorritoUAPIPayRequest(Persistence persistence, CredentialsManager bookingCredentialManager,
                                    SupplierPaymentRequest supplierPaymentRequest,NorritoUAPIInterface norritoUAPIInterface) {
        this.persistence = persistence;
        this.credentialManager = bookingCredentialManager;
        this.supplierPaymentRequest = supplierPaymentRequest;
        this.norritoUAPIInterface=norritoUAPIInterface;
    }

    /**
     * All four fields stay null, so a getter returns null until its matching setter has run.
     */
    public NorritoUAPIPayRequest() {
    }

    public Persistence getPersistence() {
        return persistence;
    }

    public void setPersistence(Persistence persistence) {
        this.persistence = persistence;
    }

    public CredentialsManager getCredentialManager() {
        return credentialManager;
    }

    public void setCredentialManager(CredentialsManager bookingCredentialManager) {
        this.credentialManager = bookingCredentialManager;
    }

    public SupplierPaymentRequest getSupplierPaymentRequest() {
        return supplierPaymentRequest;
    }

    public void setSupplierPaymentRequest(SupplierPaymentRequest supplierPaymentRequest) {
        this.supplierPaymentRequest = supplierPaymentRequest;
    }

    public NorritoUAPIInterface getNorritoUAPIInterface() {
        return norritoUAPIInterface;
    }

    /**
     * Replaces the stored reference outright; the earlier one is not kept.
     */
    public void setNorritoUAPIInterface(NorritoUAPIInterface norritoUAPIInterface) {
        this.norritoUAPIInterface = norritoUAPIInterface;
    }
}
