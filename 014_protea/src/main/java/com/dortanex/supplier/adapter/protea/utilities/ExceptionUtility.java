/*
 * Builds a plain Exception from an OTA errors list, joining the value of each error into its
 * message.
 */
package com.dortanex.supplier.adapter.protea.utilities;

import org.opentravel.ota._2003._05.ErrorType;
import org.opentravel.ota._2003._05.ErrorsType;

public class ExceptionUtility {
	public static Exception createException(ErrorsType errors) {

		String msg = null;

		if (errors != null && errors.getError() != null
				&& errors.getError().size() > 0) {
			msg = "";
			for (ErrorType e : errors.getError()) {
				// Each value is followed by a space, so errors "A" and "B" give "Error: A B ".
				msg += e.getValue() + " ";
			}
		} else {
			msg = "(No details provided)";
		}

		String desc = String.format("%s: %s",
				"Error", msg);

		Exception e = new Exception(desc);
		return e;
	}
}
