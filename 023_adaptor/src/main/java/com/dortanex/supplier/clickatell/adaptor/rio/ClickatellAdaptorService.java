/*
 * Exposes a ClickatellAdaptor as a space component through SpaceComponentAdaptor.
 */
package com.dortanex.supplier.clickatell.adaptor.rio;

import com.dortanex.infrastructure.rio.space.component.SpaceComponentAdaptor;
import com.dortanex.supplier.clickatell.adaptor.ClickatellAdaptor;

public class ClickatellAdaptorService extends SpaceComponentAdaptor
{
	
	public ClickatellAdaptorService()
	{
		// Each service instance builds its own adaptor.
		super(new ClickatellAdaptor());
	}

}
