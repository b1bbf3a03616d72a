/*
 * Suburb lookup contract: either the nearest suburb to a GPS point within a distance limit, or a
 * suburb by its numeric id.
 */
package com.dortanex.supplier.adapter.drataza.location.geometry;

import za.co.drataza.location.DrataZaLocation;

public interface Suburbs {
	public DrataZaLocation  locateClosestDrataZaSuburb(LocateClosestDrataZaSuburbRequest locateClosestDrataZaSuburbRequest) throws InvalidCoordinate, NoSuburbNearBy;
	public DrataZaLocation getSuburb (Integer dratazaSuburbId) throws NoSuchSuburbException;
}
