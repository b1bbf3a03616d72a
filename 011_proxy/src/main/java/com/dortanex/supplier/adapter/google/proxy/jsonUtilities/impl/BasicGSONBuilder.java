/*
 * Builds a fresh Gson on every getGSon call, with PlaceIdsAdapter registered for PlaceIdsResponse;
 * nothing is cached, so each caller gets its own configured instance.
 */
package com.dortanex.supplier.adapter.google.proxy.jsonUtilities.impl;

import com.google.PlaceIdsResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dortanex.supplier.adapter.google.proxy.jsonUtilities.GSONBuilder;
import com.dortanex.supplier.adapter.google.proxy.jsonUtilities.adapters.PlaceIdsAdapter;

public class BasicGSONBuilder implements GSONBuilder {

  public Gson getGSon() {
    GsonBuilder builder = new GsonBuilder();

    builder.registerTypeAdapter(PlaceIdsResponse.class, new PlaceIdsAdapter());

    return builder.create();
  }

}
