/*
 * Builds a Gson that writes Trip.RequestedVehicleType and Trip.FlightType values through their
 * custom toString()-based serializers.
 */
package com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.GSONBuilder;
import com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.adapters.FlightTypeAdapter;
import com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.adapters.RequestedVehicleTypeAdapter;

import za.co.gallanex.Trip;

public class BasicGSONBuilder implements GSONBuilder {

	@Override
	public Gson getGSon() {
		final GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.registerTypeAdapter(Trip.RequestedVehicleType.class, new RequestedVehicleTypeAdapter());
		gsonBuilder.registerTypeAdapter(Trip.FlightType.class, new FlightTypeAdapter());
		// A fresh Gson is built on every call, and registerTypeAdapter matches these exact classes
		// only, not subclasses.
		return gsonBuilder.create();
	}

}
