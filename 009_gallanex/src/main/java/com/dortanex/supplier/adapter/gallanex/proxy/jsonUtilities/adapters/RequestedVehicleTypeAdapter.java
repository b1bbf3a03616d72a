/*
 * Writes a Trip.RequestedVehicleType as a JSON string built from its toString() text; because only
 * a serializer is supplied, parsing JSON into this type is left to Gson's defaults.
 */
package com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.adapters;

import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import za.co.gallanex.Trip;

public class RequestedVehicleTypeAdapter implements JsonSerializer<Trip.RequestedVehicleType> {

	@Override
	public JsonPrimitive serialize(Trip.RequestedVehicleType requestedVehicleType, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(requestedVehicleType.toString());
	}

}
