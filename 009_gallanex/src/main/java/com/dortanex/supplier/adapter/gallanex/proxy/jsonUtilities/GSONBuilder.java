/*
 * Contract for any source of a configured Gson instance.
 */
package com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities;

import com.google.gson.Gson;

public interface GSONBuilder {

	Gson getGSon();

}
