package com.google;

import java.util.List;

/**
 * The Google Places look-ups: the places nearest a location, nearest first.
 */
public interface Google {

	PlaceId getSinglePaceIdNearLocation(PlaceIdRequest placeIdRequest);

	/**
	 * Returns every place found for the location, not just one.
	 */
	List<PlaceId> getAllPlaceIdsNearLoaction(PlaceIdRequest placeIdRequest);
}
