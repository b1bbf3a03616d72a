/*
 * Prices one availability option as a Callable so several options can be priced concurrently on an
 * executor. call accepts only options with exactly one flight segment. It builds a pricing request
 * from the option, the credentials and the originally requested flight, sends it, and turns the
 * first priced itinerary into a Result. Result carries the segment's marketing airline, the priced
 * itinerary, and the availability result, option and credentials it came from, so each price can
 * be traced back to its source.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.availability;

import com.dortanex.supplier.adapter.traveltalkairavail.availability.util.AirPriceRequestBuilder;
import com.dortanex.transIT.tools.rendering.ObjectRendererFactory;
import com.dortanex.transIT.tools.rendering.RenderingIntent;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dornefen.wsairavail.FlightSegment;
import com.dornefen.wsairavail.OriginDestinationOption;
import com.dornefen.wsairprice.OTAAirPriceRQ;
import com.dornefen.wsairprice.OTAAirPriceRS;
import com.dornefen.wsairprice.PricedItinerary;
import com.dornefen.wsairprice.WsAirPriceSoap;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AirPriceTask implements Callable<AirPriceTask.Result> {

  private static final Logger logger = Logger.getLogger(AirPriceTask.class.getName());

  /**
   * Output of one pricing call; the constructor fills every field, and the setters let a caller
   * adjust them afterwards.
   */
  public static class Result implements Serializable {

    private String marketingAirline;

    private AirAvailTaskResult sourceContainer;

    /**
     * Holds a single priced itinerary, the first one in the supplier response, rather than the
     * whole response.
     */
    private PricedItinerary otaAirPriceRS;

    private OriginDestinationOption requestedOption;

    private CredentialInfo credentialInfo;

    public Result(final String marketingAirline,
        final AirAvailTaskResult sourceContainer,
        final PricedItinerary otaAirPriceRS,
        final CredentialInfo credentialInfo,
        final OriginDestinationOption requestedOption) {

      this.marketingAirline = marketingAirline;
      this.sourceContainer = sourceContainer;
      this.otaAirPriceRS = otaAirPriceRS;
      this.credentialInfo = credentialInfo;
      this.requestedOption = requestedOption;
    }

    public String getMarketingAirline() {
      return marketingAirline;
    }

    public void setMarketingAirline(String marketingAirline) {
      this.marketingAirline = marketingAirline;
    }

    public AirAvailTaskResult getSourceContainer() {
      return sourceContainer;
    }

    public void setSourceContainer(AirAvailTaskResult sourceContainer) {
      this.sourceContainer = sourceContainer;
    }

    public PricedItinerary getOtaAirPriceRS() {
      return otaAirPriceRS;
    }

    public void setOtaAirPriceRS(PricedItinerary otaAirPriceRS) {
      this.otaAirPriceRS = otaAirPriceRS;
    }

    public CredentialInfo getCredentialInfo() {
      return credentialInfo;
    }

    public void setCredentialInfo(CredentialInfo credentialInfo) {
      this.credentialInfo = credentialInfo;
    }

    public OriginDestinationOption getRequestedOption() {
      return requestedOption;
    }

    public void setRequestedOption(OriginDestinationOption requestedOption) {
      this.requestedOption = requestedOption;
    }
  }

  /**
   * The availability results from the asking airavail
   */
  private AirAvailTaskResult sourceContainer;

  /**
   * The option that we are currently checking
   */
  private OriginDestinationOption requestedOption;

  private CredentialInfo credentialInfo;

  private WsAirPriceSoap wsAirPrice;

  private AirPriceRequestBuilder requestBuilder;

  /**
   * Constructor that sets the necessary fields
   */
  public AirPriceTask(final AirAvailTaskResult sourceContainer,
      final OriginDestinationOption originDestinationOption,
      final CredentialInfo credentialInfo, final WsAirPriceSoap wsAirPrice) {
    this.sourceContainer = sourceContainer;
    this.requestedOption = originDestinationOption;
    this.credentialInfo = credentialInfo;
    this.wsAirPrice = wsAirPrice;
    // Each task gets its own request builder, so none is shared across threads.
    requestBuilder = new AirPriceRequestBuilder();
  }

  @Override
  public Result call() throws Exception {
    // This check sits outside the try, so a multi-segment option fails with this plain Exception
    // and skips the SEVERE log below. For example, an option with two segments fails here before
    // any request is built.
    if (requestedOption.getFlightSegment().size() != 1) {
      throw new Exception(
          "Multiple flight legs not supported for benchmark pricing");
    }
    try {
      logger.fine("Obtaining a price for: " + requestedOption);
      // The requested service is cast to Flight; for any other type the ClassCastException is
      // caught below and logged like any other pricing failure.
      OTAAirPriceRQ request = requestBuilder.createOTAAirPriceRQ(
          requestedOption, credentialInfo,
          (Flight) sourceContainer.getServiceAvailabilityGroup()
              .getRequested()
      );
      // The guard skips rendering the whole request to text unless FINER logging is enabled,
      // because rendering would otherwise run before the logger discards the message.
      if (logger.isLoggable(Level.FINER)) {
        logger.finer("AirPriceRequest: "
            + ObjectRendererFactory.getInstance(String.class).getObjectRenderer()
            .render(request, RenderingIntent.Detail));
      }
      OTAAirPriceRS response = wsAirPrice.wmAirPrice(request);
      // Supplier errors take precedence: when any error is present, the task fails with the first
      // error's value even if itineraries were also returned.
      if (response.getErrors() != null
          && response.getErrors().getError().size() > 0) {
        throw new Exception("Message from supplier: " + response.getErrors()
            .getError().iterator().next().getValue());
      } else if (response.getPricedItineraries() == null
          || response.getPricedItineraries().getPricedItinerary().isEmpty()) {
        // A response with neither errors nor itineraries is also treated as a failure, and so is
        // one whose itinerary list is empty.
        throw new RuntimeException(
            "Response from supplier is ambiguous: contains no PricedItinerary nor Error");
      }
      logger.fine("Success response from supplier received");
      // Only the first segment and the first itinerary are used. The check above guarantees the
      // segment is the only one, but any further itineraries are not carried into the Result.
      return new Result(
          requestedOption.getFlightSegment().iterator().next()
              .getMarketingAirline().getCode(), sourceContainer, response
          .getPricedItineraries().getPricedItinerary().iterator().next(),
          credentialInfo, requestedOption
      );
    }
    catch (Exception pricingFailed) {
      // Logs with the requested service's URI for context, then rethrows as a checked Exception
      // that keeps the original message and cause. As a result, a RuntimeException raised above
      // also surfaces as a plain Exception from the Future.
      logger.log(Level.SEVERE, "Failed to obtain price for " + sourceContainer
          .getServiceAvailabilityGroup().getRequested().getUri() + " : "
          + pricingFailed, pricingFailed);
      throw new Exception(pricingFailed.getMessage(), pricingFailed);
    }
  }

  public AirAvailTaskResult getSourceContainer() {
    return sourceContainer;
  }

  public OriginDestinationOption getRequestedOption() {
    return requestedOption;
  }

  public CredentialInfo getCredentialInfo() {
    return credentialInfo;
  }
}
