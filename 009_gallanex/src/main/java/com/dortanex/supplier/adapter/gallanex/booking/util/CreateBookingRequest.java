package com.dortanex.supplier.adapter.gallanex.booking.util;

import com.google.Google;
import com.dortanex.supplier.adapter.gallanex.location.LocationMapper;
import com.dortanex.transit._2008a.Itinerary;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.entities.Person;

import java.util.List;

import za.co.gallanex.AuthInfo;

/**
 * This class is a wrapper class for used to building the data required to 
 * create a booking against the GallaNex web service
 */
public class CreateBookingRequest {

	/**
	 * Bundles everything RequestBuilderImpl reads to build a quick booking request; all fields are
	 * mutable and the constructor checks none of them.
	 */
	private BookingInstruction bookingInstruction;
	private Quote quote;
	/**
	 * Searched for a flight that precedes the transfer, so the pickup flight number can be filled
	 * in.
	 */
	private List<Itinerary> existingItineraries;
	/**
	 * Supplies the name, surname and phone number written onto the booking.
	 */
	private Person primaryContact;
	private AuthInfo authInfo;
	/**
	 * Passed straight through as the number of passengers.
	 */
	private Integer numberOfTravellers;
	/**
	 * Maps the transfer's from and to locations to place ids, using the google instance held
	 * alongside it.
	 */
	private LocationMapper locationMapper;
	private Google google;
	
	/**
	 * @param bookingInstruction A booking instruction that represents the booking details
	 */
	public CreateBookingRequest(BookingInstruction bookingInstruction,
			Quote quote, List<Itinerary> existingItineraries,
			Person primaryContact, AuthInfo authInfo,
			Integer numberOfTravellers, LocationMapper locationMapper, Google google) {
		// The instruction must have at least one service, and its first entry is cast to
		// ChaufferDrivenVehicle by the request builder.
		super();
		this.bookingInstruction = bookingInstruction;
		this.quote = quote;
		this.existingItineraries = existingItineraries;
		this.primaryContact = primaryContact;
		this.authInfo = authInfo;
		this.numberOfTravellers = numberOfTravellers;
		this.locationMapper = locationMapper;
		this.google = google;
	}
	
	/**
	 * @return the bookingInstruction
	 */
	public BookingInstruction getBookingInstruction() {
		return bookingInstruction;
	}
	/**
	 * @param bookingInstruction the bookingInstruction to set
	 */
	public void setBookingInstruction(BookingInstruction bookingInstruction) {
		this.bookingInstruction = bookingInstruction;
	}
	/**
	 * @return the quote
	 */
	public Quote getQuote() {
		return quote;
	}
	/**
	 * @param quote the quote to set
	 */
	public void setQuote(Quote quote) {
		this.quote = quote;
	}
	/**
	 * @return the existingItineraries
	 */
	public List<Itinerary> getExistingItineraries() {
		return existingItineraries;
	}
	/**
	 * @param existingItineraries the existingItineraries to set
	 */
	public void setExistingItineraries(List<Itinerary> existingItineraries) {
		this.existingItineraries = existingItineraries;
	}
	/**
	 * @return the primaryContact
	 */
	public Person getPrimaryContact() {
		return primaryContact;
	}
	/**
	 * @param primaryContact the primaryContact to set
	 */
	public void setPrimaryContact(Person primaryContact) {
		this.primaryContact = primaryContact;
	}
	/**
	 * @return the authInfo
	 */
	public AuthInfo getAuthInfo() {
		return authInfo;
	}
	/**
	 * @param authInfo the authInfo to set
	 */
	public void setAuthInfo(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	/**
	 * @return the numberOfTravellers
	 */
	public Integer getNumberOfTravellers() {
		return numberOfTravellers;
	}

	/**
	 * @param numberOfTravellers the numberOfTravellers to set
	 */
	public void setNumberOfTravellers(Integer numberOfTravellers) {
		this.numberOfTravellers = numberOfTravellers;
	}

	/**
	 * @return the locationMapper
	 */
	public LocationMapper getLocationMapper() {
		return locationMapper;
	}

	/**
	 * @param locationMapper the locationMapper to set
	 */
	public void setLocationMapper(LocationMapper locationMapper) {
		this.locationMapper = locationMapper;
	}

	/**
	 * @return the google
	 */
	public Google getGoogle() {
		return google;
	}

	/**
	 * @param google the google to set
	 */
	public void setGoogle(Google google) {
		this.google = google;
	}
	
	
	
}
