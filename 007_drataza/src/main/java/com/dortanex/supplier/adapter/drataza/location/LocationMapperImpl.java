/*
 * Resolves a Location to a DrataZa endpoint in one of two ways. An airport is matched by IATA code
 * and name against the full airport list, fetched from DrataZa with the caller's AuthInfo. Any
 * other location is snapped to the nearest known suburb through the Suburbs geometry, using its
 * GPS locators. Both paths return null rather than throwing when nothing matches; only a null
 * location, or an airport without an IATA code or name, raises InsufficientInformation.
 */
package com.dortanex.supplier.adapter.drataza.location;

import com.dortanex.supplier.adapter.drataza.location.geometry.InvalidCoordinate;
import com.dortanex.supplier.adapter.drataza.location.geometry.LocateClosestDrataZaSuburbRequest;
import com.dortanex.supplier.adapter.drataza.location.geometry.NoSuburbNearBy;
import com.dortanex.supplier.adapter.drataza.location.geometry.Suburbs;
import com.dortanex.transIT.tools.location.LocatorFilter;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.availability.servicesoap.InsufficientInformation;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.GPSLocator;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import za.co.drataza.AuthInfo;
import za.co.drataza.DrataZa;
import za.co.drataza.DrataZaError;
import za.co.drataza.GetAllAirportRequest;
import za.co.drataza.GetAllAirportResponse;
import za.co.drataza.location.DrataZaEndPoint;
import za.co.drataza.location.DrataZaLocation;
import za.co.drataza.location.DestinationAirport;

public class LocationMapperImpl implements LocationMapper {
	public LocationMapperImpl(Suburbs geometry, DrataZa drataZa) {
		// Only the geometry is checked; drataZa is stored as given and is used only on the airport
		// path.
		if (geometry == null)
			throw new NullPointerException("Geometry  must be provided");
		
		this.geometry = geometry;
		this.drataZa = drataZa;
	}
	
	@Override
	public DrataZaEndPoint toDrataZaLocation (Location location, AuthInfo authInfo) throws InsufficientInformation {
		logger.fine( "Mapping to Booking Tool location: " + location );
		if (location == null) throw new InsufficientInformation("Location not provided", new com.dortanex.transit._2008a.availability.service.InsufficientInformation());
	
		if (location instanceof Airport) {
			
			Airport _airport = (Airport)location;
	
			// Both checks must pass before the search, because the search calls equals on the code
			// and the name and so needs them non-null.
			if (_airport.getIataCode() == null || _airport.getIataCode().trim().isEmpty()) throw new InsufficientInformation("Airport does not specify IATA code", new com.dortanex.transit._2008a.availability.service.InsufficientInformation());
			if (_airport.getName() == null) throw new InsufficientInformation("Airport does not specify name", new com.dortanex.transit._2008a.availability.service.InsufficientInformation());
			
			// Fetch all airports
			GetAllAirportRequest getAllAirportRequest = new GetAllAirportRequest(authInfo);
						
			// declare the response
			GetAllAirportResponse getAllAirportResponse = null;
						
			
			za.co.drataza.Airport requestedairport = null;
			
			 
			try {				
				
				// fire the web service
				getAllAirportResponse = drataZa.getAllAirports(getAllAirportRequest);
						 	
				requestedairport = searchRequestedAirportInGetAllAirportResponse(_airport.getIataCode(),_airport.getName(), getAllAirportResponse);
				
				
				
			} catch (DrataZaError drataZaError) {
				// errors from the service leave the airport unresolved
			}
			
			
			// Null when the service raised DrataZaError or no airport matched; otherwise the
			// matched airport's name and code are wrapped.
			return (requestedairport == null)  ? null : new DestinationAirport(0,requestedairport.getAirport(), requestedairport.getAirport_code());
			
			
			
		} else {			
			// Locators are tried in list order and the first suburb with a non-null id wins. A
			// locator that throws, returns null or yields a suburb without an id just moves on to
			// the next.
			for (GPSLocator gpsLoc : LocatorFilter.filterByType(location.getLocator(), GPSLocator.class)) {
				try {
					DrataZaLocation buildPickUpLocation = geometry.locateClosestDrataZaSuburb(new LocateClosestDrataZaSuburbRequest(gpsLoc, maxSuburbMatchDistanceKm));
					if (buildPickUpLocation != null && buildPickUpLocation.getId() != null ) {
						return buildPickUpLocation;
					}		
				} catch (InvalidCoordinate ic) {
					// ignore and try the next locator
				} catch (NoSuburbNearBy e) {
					// we have an issue here... it seems the location is outside of a reasonable match distance
				}
			}			
		}
		
		// Reached only on the GPS path, when no locator produced a suburb, including when the
		// location has no GPS locators at all.
		logger.fine("No location match for " + location + ", returning null");

		return null;
	}
	

	/**
	 * Linear scan that needs an exact, case-sensitive match on both code and name; the first such
	 * airport is returned, and a null list or no match gives null.
	 */
	private za.co.drataza.Airport searchRequestedAirportInGetAllAirportResponse(String ita_code, String airport_name, GetAllAirportResponse getAllAirportResponse) {
		List<za.co.drataza.Airport>  airportList = getAllAirportResponse.getAirportList();
		za.co.drataza.Airport searchairport = null;
		za.co.drataza.Airport requestedairport = null;
		
		if (airportList != null ) {
			for (Iterator iterator = airportList.iterator(); iterator
					.hasNext();) {
				searchairport = (za.co.drataza.Airport) iterator.next();
				if(ita_code.equals(searchairport.getAirport_code())){
					if(airport_name.equals(searchairport.getAirport())) {
						requestedairport = searchairport;
						break;
					}
				}
				
			}
			
		}
		return  requestedairport;
	}

	/**
	 * Kilometres; SuburbsImpl multiplies this by 1000, so 5.0 rejects any suburb more than 5000
	 * metres away.
	 */
	private double maxSuburbMatchDistanceKm = 5.0;
	private Suburbs geometry;
	private DrataZa drataZa;
	private static final Logger logger = Logger.getLogger( LocationMapperImpl.class.getName() );
	

}
