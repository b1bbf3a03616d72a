package com.dortanex.supplier.adapter.protea.booking;

/**
 * Thrown if the <i>Protea</i> booking does not match an amount specified by a dortanex quote.
 */
public class QuoteRateAmountMismatch extends Exception {
    /**
     * supplierReference may be null; the only shown call passes null.
     */
    public QuoteRateAmountMismatch(String quoteUri, String supplierReference) {
        this.quoteUri = quoteUri;
        this.supplierReference = supplierReference;
    }

    public String getQuoteUri() {
        return quoteUri;
    }

    public String getSupplierReference() {
        return supplierReference;
    }

    @Override
    public String toString() {
        return "Supplier quote or rate " + supplierReference + " has different value to dortanex quote " + quoteUri;
    }

    private String quoteUri, supplierReference;
}
