/*
 * Declares one operation that supplies a Gson instance for JSON conversion.
 */
package com.dortanex.supplier.adapter.drataza.proxy.jsonUtilities;

import com.google.gson.Gson;

public interface GSONBuilder {
	public Gson getGSon();
}
