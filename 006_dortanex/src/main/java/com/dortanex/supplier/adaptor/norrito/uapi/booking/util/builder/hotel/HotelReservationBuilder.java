/*
 * Walks each mapped quote's accepted services and, for every accommodation, fills a hotel
 * create-reservation request. The rate plan comes from the quote. The hotel location comes from an
 * airport directory lookup. The hotel code comes from the accommodation manager, and the chain
 * code from the provider's parent. Stay dates and adult count come from the service. The guarantee
 * comes from the credential and from a card found in the original booking instructions. Missing
 * required data raises InsufficientHotelInformation or SupplierDoesNotExist, which stops the whole
 * build, so no partial response is returned.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.hotel;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.location.airport.directory.AirportProximityResult;
import com.dortanex.location.airport.directory.FindNearbyAirportsRequest;
import com.dortanex.location.airport.directory.FindNearbyAirportsResponse;
import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.MappedQuote;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.OptimisedBookingInstruction;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.util.InsufficientHotelInformation;
import com.dortanex.transit._2008a.IndustryIdentifier;
import com.dortanex.transit._2008a.Locator;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.GPSLocator;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.PaymentMechanism;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAccommodationIdentifierResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAcommodationIdentifierRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.norrito.schema.common_v30_0.CreditCard;
import com.norrito.schema.common_v30_0.Guarantee;
import com.norrito.schema.common_v30_0.OtherGuaranteeInfo;
import com.norrito.schema.hotel_v30_0.GuestInformation;
import com.norrito.schema.hotel_v30_0.HotelProperty;
import com.norrito.schema.hotel_v30_0.HotelRateDetail;
import com.norrito.schema.hotel_v30_0.HotelStay;
import com.norrito.schema.hotel_v30_0.NumberOfAdults;
import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Turns accepted accommodation services into Norrito hotel reservation requests, one per
 * service, keyed by service URI.
 */
public class HotelReservationBuilder {

  /**
   * Loaded once when the class initialises, from the card-type mapping resource on this class's
   * loader, and shared by all calls that convert card issuers.
   */
  private static final SupplierConceptMapper cardMapper = SupplierConceptMapperFactory.getInstance()
      .getSupplierConceptMapper("mappings/cardTypes.xml", HotelReservationBuilder.class.getClassLoader());

  private final static Logger logger = Logger.getLogger(HotelReservationBuilder.class.getName());


  /**
   * The directory, manager and credential on the request are all dereferenced for each
   * accommodation found. A request whose quotes hold no accommodation returns an empty map without
   * touching them.
   */
  public HotelReservationBuilderResponse build(HotelReservationBuilderRequest hrbRequest) throws SupplierDoesNotExist, InsufficientHotelInformation {
    HotelReservationBuilderResponse response = new HotelReservationBuilderResponse();

    List<MappedQuote> quotes = hrbRequest.getMappedQuotes();

    for (MappedQuote item : quotes) {
      for (Service service : item.getAcceptedServices()) {
        // Services of other types are skipped silently and produce no map entry.
        if (service instanceof Accomodation) {
          Accomodation accomodation = (Accomodation) service;

          HotelCreateReservationReq hotelReservationRequest = new HotelCreateReservationReq();

          if (hrbRequest.getParsedCredential() != null) {
            hotelReservationRequest.setRuleName(hrbRequest.getParsedCredential().getCustomRuleName());
          }

          HotelRateDetail hotelRateDetails = new HotelRateDetail();

          // The quote's supplier identifier becomes the rate plan type. It is checked before any
          // remote lookup, so a missing identifier fails without calling the airport directory or
          // the accommodation manager.
          if ((item.getOriginalQuote() == null)
              || (item.getOriginalQuote().getSupplierIdentifier() == null)
              || (item.getOriginalQuote().getSupplierIdentifier().isEmpty())) {
            throw new InsufficientHotelInformation("RatePlanType was not found. (SupplierIdentifier in Quote)");
          }

          hotelRateDetails.setRatePlanType(item.getOriginalQuote().getSupplierIdentifier());
          hotelReservationRequest.setHotelRateDetail(hotelRateDetails);

          HotelProperty hotelProperties = new HotelProperty();
          // The location is resolved before the hotel code, so location errors surface first.
          hotelProperties.setHotelLocation(getLocation((Accomodation) service, hrbRequest.getAirportDirectory()));

          String hotelCode = null;

          if ((accomodation.getServiceProvider() == null) || (accomodation.getServiceProvider().getUri() == null)) {
            throw new InsufficientHotelInformation("Required service provider uri to perform retrieve hotel code was not found.");
          }

          String spUri = accomodation.getServiceProvider().getUri();

          hotelCode = retrieveSupplierAccommodationIdentifier(hrbRequest.getAccommodationManager(), spUri);
          hotelProperties.setHotelCode(hotelCode);

          // The chain code is the first industry identifier of the provider's parent. Only that
          // first entry's identifier is checked for null.
          if ((accomodation.getServiceProvider() == null) ||
              (accomodation.getServiceProvider().getPartOf() == null) ||
              (accomodation.getServiceProvider().getPartOf().getIndustryIdentifier() == null) ||
              (accomodation.getServiceProvider().getPartOf().getIndustryIdentifier().isEmpty()) ||
              (accomodation.getServiceProvider().getPartOf().getIndustryIdentifier().get(0).getIdentifier() == null)) {
            throw new InsufficientHotelInformation("No hotel chain code was found for accomodation's service provider.");
          }

          hotelProperties.setHotelChain(accomodation.getServiceProvider().getPartOf().getIndustryIdentifier().get(0).getIdentifier());
          // The name is optional; a null name leaves the property name unset.
          if (service.getServiceProvider().getName() != null) {
            hotelProperties.setName(service.getServiceProvider().getName());
          }

          hotelReservationRequest.setHotelProperty(hotelProperties);

          HotelStay hotelStay = new HotelStay();
          // The time frame must be a BoundedTimeFrame whose ends are DatePoints; any other shape
          // throws ClassCastException here.
          BoundedTimeFrame btf = (BoundedTimeFrame) accomodation.getTimeFrame();
          DatePoint commence = (DatePoint) btf.getCommence();
          DatePoint complete = (DatePoint) btf.getComplete();

          hotelStay.setCheckinDate(commence.getDate());
          hotelStay.setCheckoutDate(complete.getDate());

          hotelReservationRequest.setHotelStay(hotelStay);

          GuestInformation guestInformation = new GuestInformation();

          guestInformation.setNumberOfAdults(new NumberOfAdults() {{
            // The adult count is the number of participants, written as text. For example, three
            // participants gives "3".
            setAmount(String.valueOf(accomodation.getParticipant().size()));
          }});

          hotelReservationRequest.setGuestInformation(guestInformation);

          Guarantee guarantee = new Guarantee();
          // The guarantee text comes from the credential, which must be non-null here even though
          // the rule-name step above checks for null.
          guarantee.setOtherGuaranteeInfo(new OtherGuaranteeInfo() {{
            setValue(hrbRequest.getParsedCredential().getGuarantee());
            setType("Others");
          }});
          guarantee.setType("Guarantee");
          // The card may be null when no booking instruction is available or the guarantee
          // mechanism is not a Card.
          guarantee.setCreditCard(createCreditCard(service, hrbRequest));

          hotelReservationRequest.setGuarantee(guarantee);

          response.getServiceToHotelReservation().put(service.getUri(), hotelReservationRequest);

        }

      }
    }

    return response;
  }

  /**
   * Returns the first instruction, in iteration order, that lists a service with the given URI. It
   * returns null only when no optimised instruction was supplied. If instructions exist but none
   * match, it throws instead.
   */
  private BookingInstruction findBookingInstruction(String serviceUri, OptimisedBookingInstruction preferredBookingInstructions) {

    if (preferredBookingInstructions != null) {
      Iterator<BookingInstruction> it = preferredBookingInstructions.getOriginalBookingInstructions().iterator();
      while (it.hasNext()) {
        BookingInstruction bi = it.next();
        for (Service service : bi.getServiceInformation()) {
          if (service.getUri().equals(serviceUri)) {
            return bi;
          }
        }
      }

      throw new RuntimeException("Unable to find booking instruction for service: " + serviceUri);
    }

    return null;
  }

  /**
   * Builds a card only from a Card guarantee mechanism. The expiry is the validity period's end
   * point, taken from either a date-time point or a date point.
   */
  private CreditCard createCreditCard(Service service, HotelReservationBuilderRequest hrbr) {
    CreditCard creditCard;
    XMLGregorianCalendar expirationDate;
    BookingInstruction bi = findBookingInstruction(service.getUri(), hrbr.getOptimisedBookingInstruction());

    if (bi != null) {
      PaymentMechanism paymentMechanism = bi.getGuaranteeMechanism();

      if (paymentMechanism instanceof Card) {
        Card tcard = (Card) paymentMechanism;
        creditCard = new CreditCard();

        if (tcard.getValidityPeriod().getComplete() instanceof  DateTimePoint) {
          expirationDate = ((DateTimePoint)tcard.getValidityPeriod().getComplete()).getDateTime();
        } else if (tcard.getValidityPeriod().getComplete() instanceof  DatePoint) {
          expirationDate = ((DatePoint)tcard.getValidityPeriod().getComplete()).getDate();
        } else {
          throw new RuntimeException("Unknown complete data type: " + tcard.getValidityPeriod().getComplete());
        }

        // Clears the timezone field so the expiry is set without an offset.
        expirationDate.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
        creditCard.setExpDate(expirationDate);

        creditCard.setType(convertToNorritoUAPICardIssuer(tcard.getIssuer()));
        creditCard.setNumber(tcard.getNumber());

        return creditCard;
      }
    }

    return null;
  }

  /**
   * The mapper may return several supplier codes for one issuer. A null or empty mapping throws,
   * and so does a null first element.
   */
  private static String convertToNorritoUAPICardIssuer(String transITCardIssuer) {
    Collection<String> istaCardIssuers = cardMapper.mapToSupplierDomain(transITCardIssuer);
    if (istaCardIssuers == null || istaCardIssuers.isEmpty()) {
      throw new RuntimeException("Unknown card issuer: " + transITCardIssuer);
    }

    // Take the first mapped issuer.
    String norritoUAPICardIssuer = istaCardIssuers.iterator().next();
    if (norritoUAPICardIssuer != null) {
      return norritoUAPICardIssuer;
    }

    throw new RuntimeException("Failed to map card issuer " + transITCardIssuer + " to Norrito UAPI card issuer: " + istaCardIssuers);
  }

  /**
   * Looks up the hotel code for one service provider under the Norrito supplier URI and takes
   * the first identifier returned.
   */
  private String retrieveSupplierAccommodationIdentifier(AccommodationManager acMan, String sp) throws SupplierDoesNotExist,
      InsufficientHotelInformation {
    // Asks about a single service provider URI under the fixed supplier URI. If several
    // identifiers come back, the first wins.
    RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();
    ServiceProvider serviceProvider = new ServiceProvider();
    serviceProvider.setUri(sp);
    request.getServiceProvider().add(serviceProvider);
    request.setSupplier("http://www.norrito.com/uapi");

    RetrieveSupplierAccommodationIdentifierResponse res = acMan.retrieveSupplierSpecificAccommodationIdentifier(request);
    if (res.getSupplierIdentifier().size() > 0) {
      return res.getSupplierIdentifier().get(0).getSupplierIdentifier();
    } else {
      // An empty identifier list is reported as SupplierDoesNotExist, not as
      // InsufficientHotelInformation.
      throw new SupplierDoesNotExist(
          "Could not retrieve hotelCode for that service provider.",
          new com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierDoesNotExist());
    }

  }


  /**
   * An Airport location yields its IATA code directly. Otherwise each GPS locator is sent to the
   * directory in order, and the first non-empty result's first airport is used. Non-GPS locators
   * are skipped, and if none resolves, the method throws.
   */
  String getLocation(Accomodation restService, AirportDirectory ad) throws InsufficientHotelInformation {
    FindNearbyAirportsRequest findNearbyAirportsRequest = new FindNearbyAirportsRequest();

    // instanceof is false for null, so a missing location falls through to the null check below
    // and not to the cast.
    if (restService.getLocation() instanceof Airport) {
      return ((Airport) restService.getLocation()).getIataCode();
    } else if ((restService.getLocation() == null) ||
        (restService.getLocation().getLocator() == null) ||
        (restService.getLocation().getLocator().isEmpty())) {

      throw new InsufficientHotelInformation("Service:" + restService.getUri() + " has unsupported location details");
    } else {
      Iterator<Locator> it = restService.getLocation().getLocator().iterator();
      while (it.hasNext()) {
        Locator loc = it.next();
        if (loc instanceof GPSLocator) {
          // One request object is reused, so each GPS locator overwrites the previous one before
          // the call.
          findNearbyAirportsRequest.setLocator(loc);

          FindNearbyAirportsResponse fnar = ad.findNearbyAirports(findNearbyAirportsRequest);
          if (!fnar.getResult().isEmpty()) {
            return fnar.getResult().get(0).getAirport().getIataCode();
          }
        }
      }
    }

    throw new InsufficientHotelInformation("Service:" + restService.getUri() + " has unsupported location details");
  }
}
