/*
 * Writes a Trip.FlightType as a JSON string holding its toString() text; only writing is
 * customised, so reading that type still uses Gson's default handling.
 */
package com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.adapters;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import za.co.gallanex.Trip;

public class FlightTypeAdapter implements JsonSerializer<Trip.FlightType> {

	@Override
	public JsonPrimitive serialize(Trip.FlightType flightType, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(flightType.toString());
	}

}
