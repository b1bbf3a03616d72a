package com.dortanex.transIT.tools.payment.cost.builder.iata;

/**
 * A fare holds tax codes that the cost builder has no cost component type for.
 */
public class UnsupportedTaxCodesException extends Exception {

    /**
     * The message lists every unsupported code at once, in sorted order.
     */
    public UnsupportedTaxCodesException(String message) {
        super(message);
    }
}
