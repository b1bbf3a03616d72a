/*
 * Holds a single shared public integer constant, REFRESH_PERIOD, equal to 10.
 */
package com.dortanex.supplier.adapter.galrolix.hotelinfo;

public class BasicCachingHotelDescriptiveInfoProviderConstants {
	public static final int REFRESH_PERIOD = 10;
}
