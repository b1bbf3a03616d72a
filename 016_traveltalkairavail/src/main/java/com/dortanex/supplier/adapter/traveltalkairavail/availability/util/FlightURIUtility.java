package com.dortanex.supplier.adapter.traveltalkairavail.availability.util;

/**
 * Various helper methods to be used by the various Flight UUID resolvers
 */
public class FlightURIUtility 
{
    private static final String FLIGHT_URI_PREFIX = "http://www.provider.example/flight/";
    
    /**
     * Generates a flight uri from a flight identifier, a date and an optional seat class. 
     * 
     * @param identifierCode must not be null.
     * @param dateCode must not be null.
     * @param providerSpecificSeatClassCode may be null, then no seat class is appended.
     * 
     * @return new uri. Must not be null.
     */
    public static String generateFlightUri( String identifierCode, String dateCode, String providerSpecificSeatClassCode )
    {
        String uri = null;
        // For identifier "AB123", date "20240101" and seat class "Y" the result ends in
        // "AB123/20240101@Y"; without a seat class the "@" part is left out.
        uri = FLIGHT_URI_PREFIX+identifierCode+"/"+dateCode+ (providerSpecificSeatClassCode != null ? "@" + providerSpecificSeatClassCode : "");
        return uri;
    }
}
