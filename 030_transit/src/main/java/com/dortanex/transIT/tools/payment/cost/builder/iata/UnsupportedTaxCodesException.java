package com.dortanex.transIT.tools.payment.cost.builder.iata;

/**
 * A tax code that is not a two-character IATA tax code.
 */
public class UnsupportedTaxCodesException extends Exception {

    public UnsupportedTaxCodesException(String message) {
        super(message);
    }
}
