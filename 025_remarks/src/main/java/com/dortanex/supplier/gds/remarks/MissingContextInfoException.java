package com.dortanex.supplier.gds.remarks;

/**
 * Thrown by a {@link RemarkProducer} when the event and client context do not hold enough
 * information to produce remarks.
 */
public class MissingContextInfoException extends Exception {

    /**
     * Checked, so every caller of a producer has to catch or declare it when the context is too
     * thin.
     */
    public MissingContextInfoException(final String message) {
        super(message);
    }
}
