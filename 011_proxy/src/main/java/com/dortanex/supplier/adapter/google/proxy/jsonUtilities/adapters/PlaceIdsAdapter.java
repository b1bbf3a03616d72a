/*
 * Gson serializer that writes a PlaceIdsResponse as a single JSON string holding its toString()
 * output; it affects only toJson, so fromJson still uses Gson's default mapping.
 */
package com.dortanex.supplier.adapter.google.proxy.jsonUtilities.adapters;

import com.google.PlaceIdsResponse;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PlaceIdsAdapter implements JsonSerializer<PlaceIdsResponse> {

	@Override
	public JsonPrimitive serialize(PlaceIdsResponse placeIdsResponse, Type typeOfSrc,
			JsonSerializationContext context) {
		return new JsonPrimitive(placeIdsResponse.toString());
	}

}
