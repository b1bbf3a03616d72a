package com.dortanex.supplier.adapter.hconnect.availability;

public class AccommodationURIUtility {

	private static final String URI_PREFIX = "http://hconnect.hsolutions.co.za/accommodation/";
	
	//Generates a unique URI for an accommodation (based on  accommodationRef) 
	public static String generateAccommodationUri(String accommodationRef)
	{
		// The reference is appended as is, with no encoding, so it must already be valid in a URI
		// path; a null reference yields the literal text "null".
		return URI_PREFIX + accommodationRef;
	}
}
