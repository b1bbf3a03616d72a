package com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher;

/**
 * An enrichment action could not be loaded.
 */
public class EnrichmentException extends Exception {

    /**
     * This is checked, so every caller must catch or declare it; the cause is kept.
     */
    public EnrichmentException(String message, Throwable cause) {
        super(message, cause);
    }
}
