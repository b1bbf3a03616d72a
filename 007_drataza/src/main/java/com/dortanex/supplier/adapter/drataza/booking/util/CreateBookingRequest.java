/*
 * Bundles what RequestBuilder.createBookingRequest needs to build a supplier booking request. It
 * is a plain mutable holder with no checks of its own, and the constructor stores each argument as
 * given. RequestBuilderImpl reads only the booking instruction, the credentials and the location
 * mapper.
 */
package com.dortanex.supplier.adapter.drataza.booking.util;

import com.dortanex.supplier.adapter.drataza.location.LocationMapper;
import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;

import java.util.List;

import za.co.drataza.AuthInfo;

public class CreateBookingRequest {

    /**
     * RequestBuilderImpl needs three things from this instruction or it throws: its first service
     * must be a ChaufferDrivenVehicle, its travel arranger must have a contact list, and the
     * arranger's name must have a middle-name list, which may be empty.
     */
    private BookingInstruction bookingInstruction;
    private Quote quote;
    private List<Itinerary> existingItineraries;
    private Integer contactId;
    /**
     * RequestBuilderImpl uses these credentials in three places: they go out with the vehicle
     * selection, they go out with the booking request, and they are passed to the location mapper
     * for both endpoints.
     */
    private AuthInfo authInfo;
    private Integer numberOfTravellers;
    /**
     * Turns the vehicle service's from and to locations into supplier endpoints. It must be
     * non-null when the request is built, because it is called without a check.
     */
    private LocationMapper locationMapper;

    public CreateBookingRequest(BookingInstruction bookingInstruction,
                                Quote quote,
                                List<Itinerary> existingItineraries,
                                Integer contactId,
                                AuthInfo authInfo,
                                Integer numberOfTravellers,
                                LocationMapper locationMapper) {

        this.bookingInstruction = bookingInstruction;
        this.quote = quote;
        this.existingItineraries = existingItineraries;
        this.contactId = contactId;
        this.authInfo = authInfo;
        this.numberOfTravellers = numberOfTravellers;
        this.locationMapper = locationMapper;
    }

    public BookingInstruction getBookingInstruction() {
        return bookingInstruction;
    }

    public void setBookingInstruction(BookingInstruction bookingInstruction) {
        this.bookingInstruction = bookingInstruction;
    }

    public Quote getQuote() {
        return quote;
    }

    public void setQuote(Quote quote) {
        this.quote = quote;
    }

    public List<Itinerary> getExistingItineraries() {
        return existingItineraries;
    }

    public void setExistingItineraries(List<Itinerary> existingItineraries) {
        this.existingItineraries = existingItineraries;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public Integer getNumberOfTravellers() {
        return numberOfTravellers;
    }

    public void setNumberOfTravellers(Integer numberOfTravellers) {
        this.numberOfTravellers = numberOfTravellers;
    }

    public LocationMapper getLocationMapper() {
        return locationMapper;
    }

    public void setLocationMapper(LocationMapper locationMapper) {
        this.locationMapper = locationMapper;
    }
}
