/*
 * Supplies a configured Gson so callers need not know its setup.
 */
package com.dortanex.supplier.adapter.google.proxy.jsonUtilities;

import com.google.gson.Gson;

public interface GSONBuilder {
	public abstract Gson getGSon();
}
