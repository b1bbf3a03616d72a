package com.dortanex.supplier.adapter.selbeza.utilities;

import org.opentravel.ota._2003._05.ErrorType;
import org.opentravel.ota._2003._05.ErrorsType;

public class ExceptionUtility {
	
	/**
	 *
	 * @param errors the errors to report
	 * @return An exception with the errors encoded within.
	 */
	public static Exception createException(ErrorsType errors) {

		String msg = null;

		// Null errors, a null list or an empty list all yield the fixed placeholder text instead
		// of an empty message.
		if (errors != null && errors.getError() != null && errors.getError().size() > 0) {

			msg = "";

			for (ErrorType e: errors.getError()) {
				// Each value gets a trailing space, so two errors "A", "B" give "Error: A B ".
				msg += e.getValue() + " " ;
			}

		} else {

			msg = "(No details provided)";

		}

		final String desc = String.format("%s: %s", "Error", msg);

		Exception e = new Exception(desc);

		return e;

	}



}
