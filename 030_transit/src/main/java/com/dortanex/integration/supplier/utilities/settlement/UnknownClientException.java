package com.dortanex.integration.supplier.utilities.settlement;

/**
 * The settlement options of a supplier name no such client and no default.
 */
public class UnknownClientException extends Exception {

    /**
     * Fixed at 1; serialized instances written under another value cannot be read back.
     */
    private static final long serialVersionUID = 1L;

    public UnknownClientException(String message) {
        super(message);
    }
}
