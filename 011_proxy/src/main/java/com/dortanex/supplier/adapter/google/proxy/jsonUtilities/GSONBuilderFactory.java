/*
 * Abstract factory for GSONBuilder; getInstance always returns a new BasicGSONBuilderFactory,
 * which fixes the one concrete implementation used.
 */
package com.dortanex.supplier.adapter.google.proxy.jsonUtilities;

import com.dortanex.supplier.adapter.google.proxy.jsonUtilities.impl.BasicGSONBuilderFactory;

public abstract class GSONBuilderFactory {
	public abstract GSONBuilder getGSONBuilder();

	public static GSONBuilderFactory getInstance() {
		return new BasicGSONBuilderFactory();
	}
}
