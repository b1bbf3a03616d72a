/*
 * Holds one shared integer constant, a refresh period of 10, for this package.
 */
package com.dortanex.supplier.adapter.selbeza.hotelinfo;

public class BasicCachingHotelDescriptiveInfoProviderConstants {

	public static final int REFRESH_PERIOD = 10;
}
