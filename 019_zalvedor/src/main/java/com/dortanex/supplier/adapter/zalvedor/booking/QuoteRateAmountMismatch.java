/*
 * An exception holding a dortanex quote URI and a supplier reference, whose toString reports that
 * the two disagree in value.
 */
package com.dortanex.supplier.adapter.zalvedor.booking;

public class QuoteRateAmountMismatch extends Exception {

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

        // Both values appear verbatim, so a null shows up as "null".
        return "Supplier quote or rate " + supplierReference + " has different value to dortanex quote " + quoteUri;
    }
    private String quoteUri;
    private String supplierReference;
}
