/*
 * Default factory returned by GSONBuilderFactory.getInstance; it keeps no state and creates a new
 * BasicGSONBuilder on each getGSONBuilder call.
 */
package com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.impl;

import com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.GSONBuilder;
import com.dortanex.supplier.adapter.gallanex.proxy.jsonUtilities.GSONBuilderFactory;

public class BasicGSONBuilderFactory extends GSONBuilderFactory {

	@Override
	public GSONBuilder getGSONBuilder() {
		return (new BasicGSONBuilder());
	}

}
