/*
 * Holds one public integer constant, REFRESH_PERIOD, set to 10.
 */
package com.dortanex.supplier.adapter.bookingcenter.hotelinfo;

public class BasicCachingHotelDescriptiveInfoProviderConstants {
    public static final int REFRESH_PERIOD = 10;
}
