/*
 * Multiplied by 12 and 1000 in the provider to give the first refresh delay.
 */
package com.dortanex.supplier.adapter.protea.hotelinfo;

public class BasicCachingHotelDescriptiveInfoProviderConstants {
	public static final int REFRESH_PERIOD = 10;
}
