/*
 * Runs one availability lookup as a Callable so it can be submitted to an executor alongside
 * others. call builds an OTA availability request from the service availability group and
 * credentials. It sends the request synchronously on the running thread and pairs the raw response
 * with the group it answers.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.availability;

import com.dortanex.supplier.adapter.traveltalkairavail.availability.util.AirAvailRequestBuilder;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dornefen.wsairavail.OTAAirAvailRQ;
import com.dornefen.wsairavail.OTAAirAvailRS;
import com.dornefen.wsairavail.WsAirAvailSoap;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AirAvailTask implements Callable<AirAvailTaskResult> {

  private static final Logger logger = Logger.getLogger(AirPriceTask.class.getName());

  private ServiceAvailabilityGroup serviceAvailabilityGroup;
  private WsAirAvailSoap wsAirAvail;
  private CredentialInfo credentialInfo;

  public AirAvailTask(final ServiceAvailabilityGroup serviceAvailabilityGroup,
      final WsAirAvailSoap wsAirAvail, final CredentialInfo credentialInfo) {
    this.serviceAvailabilityGroup = serviceAvailabilityGroup;
    this.wsAirAvail = wsAirAvail;
    this.credentialInfo = credentialInfo;
  }

  @Override
  public AirAvailTaskResult call() throws Exception {
    logger.log(Level.FINER, "Calling GDS AirAvail.");
    // A new builder per call means no builder is shared between tasks running on different
    // threads.
    AirAvailRequestBuilder airAvailRequestBuilder = new AirAvailRequestBuilder();
    OTAAirAvailRQ otAirAvailRQ = airAvailRequestBuilder.createOTAAirAvailRQ(
        serviceAvailabilityGroup, credentialInfo);
    // Any failure from building or sending the request propagates out of call unchanged, reaching
    // whoever waits on the task's Future.
    OTAAirAvailRS otaAirAvailRS = wsAirAvail.wmAirAvail(otAirAvailRQ);
    AirAvailTaskResult result = new AirAvailTaskResult();
    result.setAirAvailResult(otaAirAvailRS);
    // The group is kept with the response so later pricing can reach the originally requested
    // service.
    result.setServiceAvailabilityGroup(serviceAvailabilityGroup);
    return result;
  }
}
