/*
 * Carries a GPS locator and a maximum match distance in kilometres into a closest-suburb lookup;
 * the constructor boxes the distance into a Double.
 */
package com.dortanex.supplier.adapter.drataza.location.geometry;

import com.dortanex.transit._2008a.location.GPSLocator;

public class LocateClosestDrataZaSuburbRequest {
	public LocateClosestDrataZaSuburbRequest(GPSLocator gpsLoc,
			double maxSuburbMatchDistanceKm) {
		
		this.locator=gpsLoc;
		this.maxDistanceAway=maxSuburbMatchDistanceKm;
		
	}
	/**
	 * Package-private, so geometry classes can also read these fields directly.
	 */
	GPSLocator locator;
	Double maxDistanceAway;
	public GPSLocator getLocator() {
		return locator;
	}
	public void setLocator(GPSLocator locator) {
		this.locator = locator;
	}
	public Double getMaxDistanceAway() {
		return maxDistanceAway;
	}
	public void setMaxDistanceAway(Double maxDistanceAway) {
		this.maxDistanceAway = maxDistanceAway;
	}
	
	
	
}
