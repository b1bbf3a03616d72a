/*
 * Input for HotelReservationBuilder.build. The mapped quotes drive the loop there. The airport
 * directory and accommodation manager serve the location and hotel-code lookups. The credential
 * supplies the rule name and guarantee. The optimised booking instruction is searched for the
 * guarantee card.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.hotel;

import com.dortanex.location.airport.directory.service.soap.AirportDirectory;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.MappedQuote;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.OptimisedBookingInstruction;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;

import java.util.ArrayList;

public class HotelReservationBuilderRequest {

  private ArrayList<Accomodation> accomodation = new ArrayList<Accomodation>();
  /**
   * Starts empty, so a request built without setting quotes produces an empty response.
   */
  private ArrayList<MappedQuote> mappedQuotes = new ArrayList<MappedQuote>();
  /**
   * When null, the card lookup returns null, so the guarantee carries no credit card and no
   * booking-instruction error is raised.
   */
  private OptimisedBookingInstruction optimisedBookingInstruction;
  private AirportDirectory airportDirectory;
  /**
   * Called once for each accommodation to turn a provider URI into a hotel code.
   */
  AccommodationManager accommodationManager;
  /**
   * Its guarantee value is read for each accommodation; its custom rule name is set only when it
   * is non-null.
   */
  private ParsedCredential parsedCredential;

  public AirportDirectory getAirportDirectory() {
    return airportDirectory;
  }

  public void setAirportDirectory(AirportDirectory airportDirectory) {
    this.airportDirectory = airportDirectory;
  }

  public AccommodationManager getAccommodationManager() {
    return accommodationManager;
  }

  public void setAccommodationManager(AccommodationManager accommodationManager) {
    this.accommodationManager = accommodationManager;
  }

  public ArrayList<Accomodation> getAccomodation() {
    return accomodation;
  }

  public void setAccomodation(ArrayList<Accomodation> accomodation) {
    this.accomodation = accomodation;
  }

  public ArrayList<MappedQuote> getMappedQuotes() {
    return mappedQuotes;
  }

  public void setMappedQuotes(ArrayList<MappedQuote> mappedQuotes) {
    this.mappedQuotes = mappedQuotes;
  }

  public ParsedCredential getParsedCredential() {
    return parsedCredential;
  }

  public void setParsedCredential(ParsedCredential parsedCredential) {
    this.parsedCredential = parsedCredential;
  }

  public void setOptimisedBookingInstruction(OptimisedBookingInstruction optimisedBookingInstruction) {
    this.optimisedBookingInstruction = optimisedBookingInstruction;
  }

  public OptimisedBookingInstruction getOptimisedBookingInstruction() {
    return optimisedBookingInstruction;
  }

}
