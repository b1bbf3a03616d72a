/*
 * Contract for looking up a rental Car description by car group code.
 */
package com.dortanex.supplier.adapter.zalvedor.fleet;

import com.dortanex.transit._2008a.rental.Car;

public interface FleetDetailsProvider {
    Car getRentalFleetDetail(String carGroup) throws NoSuchFleetDetail;
}
