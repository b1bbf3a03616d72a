package com.dortanex.supplier.adapter.gallanex.location;

import com.google.Google;
import com.google.PlaceId;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.availability.servicesoap.InsufficientInformation;

/**
 * Callers must handle a null result as well as InsufficientInformation from an implementation.
 */
public interface LocationMapper {
	/**
	 * Maps a location to the Google place that GallaNex knows it by, or returns null when no match
	 * is found.
	 */
	public PlaceId toGallaNexLocation(Location location, Google google) throws InsufficientInformation;

}
