/*
 * Concrete factory that getInstance returns, pairing GSONBuilderFactory with BasicGSONBuilder.
 */
package com.dortanex.supplier.adapter.drataza.proxy.jsonUtilities.impl;

import com.dortanex.supplier.adapter.drataza.proxy.jsonUtilities.GSONBuilder;
import com.dortanex.supplier.adapter.drataza.proxy.jsonUtilities.GSONBuilderFactory;

public class BasicGSONBuilderFactory extends GSONBuilderFactory {
	@Override
	public GSONBuilder getGSONBuilder() {
		// A new builder is created per call rather than reused.
		return new BasicGSONBuilder();
	}
}
