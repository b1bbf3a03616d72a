/*
 * Builds an accommodation URI by appending the given reference to a fixed prefix.
 */
package com.dortanex.supplier.adaptor.rci.availability;

public class AccommodationURIUtility {
	private static final String URI_PREFIX = "http://www.cyvenor.co.za/accommodation/";

	public static String generateAccommodationUri(String ref) {
		return URI_PREFIX + ref;
	}
}
