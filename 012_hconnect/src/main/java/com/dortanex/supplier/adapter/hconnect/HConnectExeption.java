package com.dortanex.supplier.adapter.hconnect;

import za.co.hsolutions.hconnect.Failure;

/**
 * Checked exception for supplier-side failures that keeps the parsed Failure when one was
 * available.
 */
public class HConnectExeption extends Exception {

    /**
     * Constructor that will create a more custom message based on the failure received.
     *
     * @param error
     */
    public HConnectExeption(Failure error) {
        // The message is derived from the failure, so a null failure still gives a non-null
        // message.
        super(FailureMessageUtility.buildFailureMessageForClient(error));
        this.error = error;
    }

    /**
     * Get the error.
     * @return
     */
    public Failure getError() {
        // Null when the instance was built from a plain message.
        return this.error;
    }

    /**
     * Constructor with a plain error message.
     *
     * @param errorMessage
     */
    public HConnectExeption(String errorMessage) {
        super(errorMessage);
    }

    private Failure error;

}
