/*
 * Turns the error block of an OTA hotel reservation or hotel search response into a plain
 * Exception. The message is "Error: " followed by the error's short text, or a fixed placeholder
 * when the block or its error is null. Both overloads share this logic.
 */
package com.dortanex.supplier.adapter.bookingcenter.utilities;

import org.opentravel.ota._2003._05.hotelres.OTAHotelResRS;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRS;

/**
 * This class creates an Exception from the errors of a hotel response.
 *
 */
public class ExceptionUtility {
	
	/**
	 * 
	 * @param errors
	 * @return
	 */
	public static Exception createException(OTAHotelResRS.Parameters.Errors errors)
	{
		String msg = null;
		if (errors != null && errors.getError() != null) {
			// A null short text still formats, giving "Error: null".
			msg = errors.getError().getShortText();
		} else {
			msg = "(No details provided)";
		}
		String desc = String.format("%s: %s", "Error", msg);
		// The exception is returned, not thrown, so the caller decides whether to throw it.
		Exception e = new Exception(desc);
		
		return e;
	}
	
	/**
	 * 
	 * @param errors
	 * @return
	 */
	public static Exception createException(OTAHotelSearchRS.Parameters.Errors errors)
	{
		String msg = null;
		if (errors != null && errors.getError() != null) {
			msg = errors.getError().getShortText();
		} else {
			msg = "(No details provided)";
		}
		String desc = String.format("%s: %s", "Error", msg);
		Exception e = new Exception(desc);
		
		return e;
	}

}
