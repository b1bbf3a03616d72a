package com.dortanex.supplier.adapter.bookingcenter.availability;

/**
 * Utility class providing Accommodation URIs
 */
public class AccommodationURIUtility {
	/**
	 * 
	 * Generate accommodation URI for BookingCenter
	 * 
	 * @param accommodationCode
	 *            - BookingCenter specific accommodation code
	 * @return String
	 */
	public static String generateAccommodationUri(String accommodationCode) {
		// The code is appended as given, with no encoding, so a null code becomes the literal text
		// "null" at the end of the URI.
		return URI_PREFIX + accommodationCode;
	}

	private static final String URI_PREFIX = "http://www.bookingcenter.com/accommodation/";

}
