/*
 * Pairs a raw availability response with the service availability group that produced it. A later
 * step such as AirPriceTask can then read both the offered options and the requested service. It
 * is a mutable holder with no logic.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.availability;

import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dornefen.wsairavail.OTAAirAvailRS;

public class AirAvailTaskResult {

  private OTAAirAvailRS airAvailResult;
  private ServiceAvailabilityGroup serviceAvailabilityGroup;

  public OTAAirAvailRS getAirAvailResult() {
    return airAvailResult;
  }

  public void setAirAvailResult(OTAAirAvailRS airAvailResult) {
    this.airAvailResult = airAvailResult;
  }

  public ServiceAvailabilityGroup getServiceAvailabilityGroup() {
    return serviceAvailabilityGroup;
  }

  public void setServiceAvailabilityGroup(
      ServiceAvailabilityGroup serviceAvailabilityGroup) {
    this.serviceAvailabilityGroup = serviceAvailabilityGroup;
  }
}
