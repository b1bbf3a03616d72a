/*
 * Turns an OTA ErrorsType block into a plain Exception whose message is "Error: " followed by each
 * error's text.
 */
package com.dortanex.supplier.adapter.galrolix.utilities;

import org.opentravel.ota._2003._05.ErrorType;
import org.opentravel.ota._2003._05.ErrorsType;

public class ExceptionUtility {

    public static Exception createException(ErrorsType errorsType) {
        String msg = null;
        if (errorsType != null && errorsType.getError() != null && errorsType.getError().size() > 0) {
            msg = "";
            for (ErrorType e: errorsType.getError()) {
                // Each value gets a trailing space, so errors "A" and "B" give "Error: A B ".
                msg += e.getValue() + " ";
            }
        }
        else {
            // A null block, a null list or an empty list all end up here.
            msg = "(No details provided)";
        }
        String desc = String.format("%s: %s", "Error", msg);
        Exception e = new Exception(desc);
        return e;
    }
}
