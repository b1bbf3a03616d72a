/*
 * Turns a supplier Failure into a one-line client message: the error's identifier and trace first,
 * then the failure's plain message, else a fixed fallback.
 */
package com.dortanex.supplier.adapter.hconnect;

import za.co.hsolutions.hconnect.Failure;

public class FailureMessageUtility {

    /**
     * Build error message for client
     *
     * @param error
     * @return
     */
    public static String buildFailureMessageForClient(Failure error) {
        if (error != null) {
            if (error.getError() != null) {
                // A missing identifier prints "(none)"; a missing trace appends " - no trace
                // provided", so identifier X with no trace gives "Message from supplier: X - no
                // trace provided".
                return "Message from supplier: " +
                        (error.getError().getIdentifier() != null ? error.getError().getIdentifier() : "(none)") +
                        (error.getError().getTrace() != null ? (" (trace: " + error.getError().getTrace() + ")") : " - no trace provided");
            } else if (error.getMessage() != null) {
                return "Message from supplier: " + error.getMessage();
            } else
                return NO_DETAIL_PROVIDED;
        }
        // A null failure gets the same fallback.
        return NO_DETAIL_PROVIDED;
    }

    private static final String NO_DETAIL_PROVIDED = "No detail provided by supplier";
}
