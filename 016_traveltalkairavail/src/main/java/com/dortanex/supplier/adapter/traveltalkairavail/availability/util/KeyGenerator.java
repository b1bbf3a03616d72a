package com.dortanex.supplier.adapter.traveltalkairavail.availability.util;

import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.flight.Flight;
import com.dornefen.wsairavail.FlightSegment;
import com.dornefen.wsairavail.OriginDestinationOption;

import java.util.Iterator;
import java.util.List;

/**
 * Utility class used to generate various key strings related to flights
 */
public class KeyGenerator
{
    /**
     * Generates a key which can be used to determine whether two origindestination options
     * are likely to have a different price / condition attached to them. 
     * 
     * @param originDestinationOption must not be null.
     * @return key must not be null
     */
    public static String generatePricingEquivalenceKey( OriginDestinationOption originDestinationOption )
    {
        // The key is the segment count followed by origin, destination and airline code of each
        // segment, "?" standing for a missing part. Two segments JNB-CPT and CPT-DUR on airline XX
        // give "2JNBCPTXXCPTDURXX".
        String key = null;
        if( originDestinationOption != null )
        {
            key = String.valueOf( originDestinationOption.getFlightSegment().size() );
            Iterator<FlightSegment> flightSegmentIterator = originDestinationOption.getFlightSegment().iterator();
            while( flightSegmentIterator.hasNext() )
            {
                FlightSegment flightSegment = flightSegmentIterator.next();
                key += flightSegment.getDepartureAirport() != null ? flightSegment.getDepartureAirport().getLocationCode() : "?";
                key += flightSegment.getArrivalAirport() != null ? flightSegment.getArrivalAirport().getLocationCode() : "?";
                key += flightSegment.getMarketingAirline() != null ? flightSegment.getMarketingAirline().getCode() : "?";
            }
        }
        else
        {
        	// A null option is rejected with an exception instead of returning a null key.
        	throw new RuntimeException( "Unable to generate price-uniqueness key from OriginDestinationOption: null");
        }
        return key;
    }
    
    /**
     * Generates a segment route key. Both origin and destination airport codes are used
     * 
     * @param transitFlight not null.
     * @return the key, or null if the flight is null
     */
    public static String generateSegmentRouteKey( Flight transitFlight )
    {
        // Returns null for a null flight; otherwise origin then destination IATA code, with "?"
        // for an end that is missing or not an Airport.
        String key = null;
        if( transitFlight != null )
        {
            key = "";
            if( transitFlight.getFrom() != null && transitFlight.getFrom() instanceof Airport )
            {
                Airport depAirport = (Airport) transitFlight.getFrom();
                key += depAirport.getIataCode();
            }
            else
            {
                key += "?";
            }
            
            if( transitFlight.getTo() != null && transitFlight.getTo() instanceof Airport )
            {
                Airport desAirport = (Airport) transitFlight.getTo();
                key += desAirport.getIataCode();
            }
            else
            {
                key += "?";
            }
            
        }
        return key;        
    }
    
    /**
     * Generates a segment route key. Both origin and destination airport codes are used
     * 
     * @param tTFlight not null.
     * @return the key, or null if the segment is null
     */
    public static String generateSegmentRouteKey( FlightSegment tTFlight )
    {
        // Returns null for a null segment; otherwise departure then arrival location code, with
        // "?" for a missing airport.
        String key = null;
        if( tTFlight != null )
        {
            key = "";
            if( tTFlight.getDepartureAirport() != null )
            {
                key += tTFlight.getDepartureAirport().getLocationCode();
            }
            else
            {
                key += "?";
            }
            
            if( tTFlight.getArrivalAirport() != null )
            {
                key += tTFlight.getArrivalAirport().getLocationCode();
            }
            else
            {
                key += "?";
            }
            
        }
        return key;        
    }
    
    /**
     * Generates a segment route key for a connection. The association between individual
     * flights must be intact, i.e. the individual flights must have the origin and 
     * destination equipped correctly. The key is constructed from airport codes.
     * 
     * @param connectedFlights not null.
     * @return the key, "?" if the list is empty
     */
    public static String generateSegmentRouteKey( List<Flight> connectedFlights )
    {
        // An empty list gives "?"; the list itself must not be null.
        String routeKey = "?";
        
        if( connectedFlights.size() == 1 )
        {
            routeKey = generateSegmentRouteKey( connectedFlights.iterator().next() );
        }
        else if( connectedFlights.size() > 1 )
        {
            routeKey = "";
            
            // Only the first flight's origin and the last flight's destination enter the key, so
            // connections through different intermediate airports give the same key; JNB-CPT,
            // CPT-DUR gives "JNBDUR".
            for( int iCounter = 0; iCounter < connectedFlights.size(); iCounter++ )
            {
                Flight transitFlight = connectedFlights.get(iCounter);
                
                if( iCounter == 0 )
                {
                    if( transitFlight.getFrom() != null && transitFlight.getFrom() instanceof Airport )
                    {
                        Airport depAirport = (Airport) transitFlight.getFrom();
                        routeKey += depAirport.getIataCode();
                    }
                    else
                    {
                        routeKey += "?";
                    }
                }
                else if( iCounter == (connectedFlights.size() - 1) )
                {
                    if( transitFlight.getTo() != null && transitFlight.getTo() instanceof Airport )
                    {
                        Airport desAirport = (Airport) transitFlight.getTo();
                        routeKey += desAirport.getIataCode();
                    }
                    else
                    {
                        routeKey += "?";
                    }
                }                               
            }
        }
        
        return routeKey;
    }
}
