/*
 * Gathers the inputs of quickQuote: pickup and return times as XMLGregorianCalendar, pickup and
 * destination place strings, vehicle type and passenger count as ints, two extras flags, and
 * AuthInfo. Unlike Booking, the numbers and flags are primitives, so they can never be null and
 * default to 0 and false.
 */
package za.co.gallanex;

import javax.xml.datatype.XMLGregorianCalendar;

public class QuickQuoteRequest {

	private AuthInfo authInfo;
	private XMLGregorianCalendar pickupDateTime;
	/**
	 * Nothing here requires a return time; null is stored and returned unchanged.
	 */
	private XMLGregorianCalendar returnPickupDateTime;
	private String pickupPlaceId;
	private String destinationPlaceId;
	/**
	 * The no-argument constructor leaves vehicleType and numberOfPassengers at 0, which cannot be
	 * told apart from an explicit 0; copying from Booking's nullable Integer fields throws
	 * NullPointerException when they are unset.
	 */
	private int vehicleType;
	private int numberOfPassengers;
	private boolean includeBabySeat;
	private boolean includeTrailer;

	public QuickQuoteRequest() {
	}

	/**
	 * Parameter order differs from field order, with authInfo last; pickupPlaceId and
	 * destinationPlaceId are both String and vehicleType and numberOfPassengers both int, so
	 * swapping either pair still compiles.
	 */
	public QuickQuoteRequest(XMLGregorianCalendar pickupDateTime, XMLGregorianCalendar returnPickupDateTime,
			String pickupPlaceId, String destinationPlaceId, int vehicleType, int numberOfPassengers,
			boolean includeBabySeat, boolean includeTrailer, AuthInfo authInfo) {
		super();
		this.pickupDateTime = pickupDateTime;
		this.returnPickupDateTime = returnPickupDateTime;
		this.pickupPlaceId = pickupPlaceId;
		this.destinationPlaceId = destinationPlaceId;
		this.vehicleType = vehicleType;
		this.numberOfPassengers = numberOfPassengers;
		this.includeBabySeat = includeBabySeat;
		this.includeTrailer = includeTrailer;
		this.authInfo = authInfo;
	}

	public XMLGregorianCalendar getPickupDateTime() {
		return pickupDateTime;
	}

	public void setPickupDateTime(XMLGregorianCalendar pickupDateTime) {
		this.pickupDateTime = pickupDateTime;
	}

	public XMLGregorianCalendar getReturnPickupDateTime() {
		return returnPickupDateTime;
	}

	public void setReturnPickupDateTime(XMLGregorianCalendar returnPickupDateTime) {
		this.returnPickupDateTime = returnPickupDateTime;
	}

	public String getPickupPlaceId() {
		return pickupPlaceId;
	}

	public void setPickupPlaceId(String pickupPlaceId) {
		this.pickupPlaceId = pickupPlaceId;
	}

	public String getDestinationPlaceId() {
		return destinationPlaceId;
	}

	public void setDestinationPlaceId(String destinationPlaceId) {
		this.destinationPlaceId = destinationPlaceId;
	}

	public int getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(int vehicleType) {
		this.vehicleType = vehicleType;
	}

	public int getNumberOfPassengers() {
		return numberOfPassengers;
	}

	public void setNumberOfPassengers(int numberOfPassengers) {
		this.numberOfPassengers = numberOfPassengers;
	}

	public boolean isIncludeBabySeat() {
		return includeBabySeat;
	}

	public void setIncludeBabySeat(boolean includeBabySeat) {
		this.includeBabySeat = includeBabySeat;
	}

	public boolean isIncludeTrailer() {
		return includeTrailer;
	}

	public void setIncludeTrailer(boolean includeTrailer) {
		this.includeTrailer = includeTrailer;
	}

	public AuthInfo getAuthInfo() {
		return authInfo;
	}

	public void setAuthInfo(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}
}
