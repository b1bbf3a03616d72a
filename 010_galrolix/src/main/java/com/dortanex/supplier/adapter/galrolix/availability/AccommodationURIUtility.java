package com.dortanex.supplier.adapter.galrolix.availability;

/**
 * Builds accommodation URIs under the GalroLix namespace from a supplier reference.
 */
public class AccommodationURIUtility {
    /**
     * The reference is appended as given, with no encoding, so "ABC" becomes the prefix followed
     * by "ABC". A null reference yields the prefix followed by "null".
     */
    public static String generateAccommodationUri(String ref) {
        return URI_PREFIX + ref;
    }

    /**
     * Ends with a slash, so the reference follows it directly; a reference starting with "/" gives
     * a double slash.
     */
    private static final String URI_PREFIX = "http://www.galrolix.com/accommodation/";
}
