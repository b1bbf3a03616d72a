package com.dortanex.supplier.adapter.traveltalkhotels.availability;

/**
 * Utility class to generate a uniqe URI for each accomodation product
 * 
 * 
 */

public class AccommodationURIUtility {

	private final static String URI_PREFIX = "http://www.travel-hotels.example/hotels/accommodation/";
	
	/**
	 * generate the URI from the accommodation reference
	 * 
	 * @param ref
	 * @return
	 */
	
	public static String generateAccommodationUri(String ref) {
		// The reference is appended unchanged with no encoding or null check, so a null ref yields
		// the prefix followed by "null", e.g. ref "ABC1" gives ".../accommodation/ABC1".
		String uri = URI_PREFIX + ref;
		return uri;
	}
	
}
