package com.google;

import java.util.List;

/**
 * The places found by a nearby search (Gson bean of its JSON answer).
 */
public class PlaceIdsResponse {

	/**
	 * Null, not an empty list, when the JSON has no results field.
	 */
	private List<Result> results;

	public List<Result> getResults() {
		return results;
	}
}
