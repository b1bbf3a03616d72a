/*
 * Supplies Gson instances that use only GsonBuilder defaults, with no adapters or options added.
 */
package com.dortanex.supplier.adapter.drataza.proxy.jsonUtilities.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dortanex.supplier.adapter.drataza.proxy.jsonUtilities.GSONBuilder;

public class BasicGSONBuilder implements GSONBuilder {
	public Gson getGSon() {
		// Each call builds a new Gson, so callers never share one instance.
		GsonBuilder gsonBuilder = new GsonBuilder();
		Gson gson = gsonBuilder.create();
		return gson;
	}
}
