package com.dortanex.integration.supplier.utilities.settlement;

/**
 * The settlement options name no such supplier.
 */
public class UnknownSupplierException extends Exception {

    /**
     * Fixed at 1; serialized instances written under another value cannot be read back.
     */
    private static final long serialVersionUID = 1L;

    public UnknownSupplierException(String message) {
        super(message);
    }
}
