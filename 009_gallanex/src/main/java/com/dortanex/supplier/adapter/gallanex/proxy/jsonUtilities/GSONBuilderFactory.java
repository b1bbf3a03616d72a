/*
 * Static entry point for Gson setup: each getInstance call returns a new BasicGSONBuilderFactory,
 * so callers chain getInstance().getGSONBuilder().getGSon().
 */
package com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities;

import com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.impl.BasicGSONBuilderFactory;

public abstract class GSONBuilderFactory {

	public abstract GSONBuilder getGSONBuilder();

	public static GSONBuilderFactory getInstance() {
		return (new BasicGSONBuilderFactory());
	}

}
