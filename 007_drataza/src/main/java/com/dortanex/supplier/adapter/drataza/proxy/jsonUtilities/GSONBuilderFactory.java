/*
 * Abstract factory for GSONBuilder objects; the static getInstance picks the concrete factory.
 */
package com.dortanex.supplier.adapter.drataza.proxy.jsonUtilities;

import com.dortanex.supplier.adapter.drataza.proxy.jsonUtilities.impl.BasicGSONBuilderFactory;

public abstract class GSONBuilderFactory {
	public abstract GSONBuilder getGSONBuilder();

	/**
	 * Returns a new BasicGSONBuilderFactory on every call, so no factory is cached or shared.
	 */
	public static GSONBuilderFactory getInstance() {
		return new BasicGSONBuilderFactory();
	}
}
