/*
 * Builds an accommodation URI by appending a reference to a fixed prefix.
 */
package com.dortanex.supplier.adaptor.nightsbridge.availability;

public class AccommodationURIUtility {

	private static final String URI_PREFIX="http://www.nightsbridge.co.za/accommodation/";
	
	public static String generateAccommodationUri(String ref) {
		
		return URI_PREFIX + ref;
	}
	
}
