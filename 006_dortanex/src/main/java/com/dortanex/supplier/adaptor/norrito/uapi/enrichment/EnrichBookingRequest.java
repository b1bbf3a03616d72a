package com.dortanex.supplier.adaptor.norrito.uapi.enrichment;

import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2014a.trip.events.TripCreated;
import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;

/**
 * The Class EnrichBookingRequest.
 */
public class EnrichBookingRequest implements EnrichmentRequest {

	/**
	 * The Enum EnrichmentType.
	 */
	public enum EnrichmentType {
		/**
		 * TRIP is set by the two-argument constructor; the other values must be set with
		 * setEnrichmentType.
		 */
		TRIP, FLIGHT, ACCOMMODATION, VEHICLE
	}

	/**
	 * Branch and short name are only set through their setters.
	 */
	private String branch, shortName;
	/**
	 * Agency and Corporate form the enricher class name in MessageEnricher, so both must be set
	 * before enrichment.
	 */
	private String Agency, Corporate;
	private HotelCreateReservationReq relatedHotelCreateReservationReq;
	private VehicleCreateReservationReq relatedVehicleCreateReservationReq;
	private BookingConfirmation associatedBookingConfirmation;
	private UniversalRecord universalRecord;
	private TripCreated tripCreated;
	private EnrichmentType enrichmentType;
	private ParsedCredential parsedCredential;
	private UniversalRecordModifyReq universalRecordModifyReq;
	private Person travelArranger;

	/**
	 * Instantiates a new enrich booking request.
	 */
	public EnrichBookingRequest() {

	}

	/**
	 * Instantiates a new enrich booking request.
	 *
	 * @param Agency
	 *            the agency
	 * @param Corporate
	 *            the corporate
	 */
	public EnrichBookingRequest(String Agency, String Corporate) {

		// A request built from agency and corporate alone is taken as a trip enrichment.
		this.enrichmentType = EnrichmentType.TRIP;
		this.Agency = Agency;
		this.Corporate = Corporate;
	}

	/**
	 * Instantiates a new enrich booking request.
	 *
	 * @param Agency
	 *            the agency
	 * @param Corporate
	 *            the corporate
	 * @param record
	 *            the record
	 */
	public EnrichBookingRequest(String Agency, String Corporate,
			UniversalRecord record) {

		// This constructor leaves the enrichment type null.
		this.Agency = Agency;
		this.Corporate = Corporate;
		this.universalRecord = record;
	}

	/**
	 * Gets the short name.
	 *
	 * @return the short name
	 */
	public String getShortName() {

		return shortName;

	}

	/**
	 * Sets the short name.
	 *
	 * @param shortName
	 *            the new short name
	 */
	public void setShortName(String shortName) {

		this.shortName = shortName;
	}

	/**
	 * Gets the branch.
	 *
	 * @return the branch
	 */
	public String getBranch() {

		return branch;
	}

	/**
	 * Sets the branch.
	 *
	 * @param branch
	 *            the new branch
	 */
	public void setBranch(String branch) {

		this.branch = branch;
	}

	/**
	 * Gets the related hotel create reservation req.
	 *
	 * @return the related hotel create reservation req
	 */
	public HotelCreateReservationReq getRelatedHotelCreateReservationReq() {

		return relatedHotelCreateReservationReq;
	}

	/**
	 * Sets the related hotel create reservation req.
	 *
	 * @param relatedHotelCreateReservationReq
	 *            the new related hotel create reservation req
	 */
	public void setRelatedHotelCreateReservationReq(
			HotelCreateReservationReq relatedHotelCreateReservationReq) {

		this.relatedHotelCreateReservationReq = relatedHotelCreateReservationReq;
	}

	/**
	 * Gets the related vehicle create reservation req.
	 *
	 * @return the related vehicle create reservation req
	 */
	public VehicleCreateReservationReq getRelatedVehicleCreateReservationReq() {

		return relatedVehicleCreateReservationReq;
	}

	/**
	 * Sets the related vehicle create reservation req.
	 *
	 * @param relatedVehicleCreateReservationReq
	 *            the new related vehicle create reservation req
	 */
	public void setRelatedVehicleCreateReservationReq(
			VehicleCreateReservationReq relatedVehicleCreateReservationReq) {

		this.relatedVehicleCreateReservationReq = relatedVehicleCreateReservationReq;
	}

	/**
	 * Gets the associated booking confirmation.
	 *
	 * @return the associated booking confirmation
	 */
	public BookingConfirmation getAssociatedBookingConfirmation() {

		return associatedBookingConfirmation;
	}

	/**
	 * Sets the associated booking confirmation.
	 *
	 * @param associatedBookingConfirmation
	 *            the new associated booking confirmation
	 */
	public void setAssociatedBookingConfirmation(
			BookingConfirmation associatedBookingConfirmation) {

		this.associatedBookingConfirmation = associatedBookingConfirmation;
	}

	/**
	 * Gets the trip created.
	 *
	 * @return the trip created
	 */
	public TripCreated getTripCreated() {

		return tripCreated;
	}

	/**
	 * Sets the trip created.
	 *
	 * @param tripCreated
	 *            the new trip created
	 */
	public void setTripCreated(TripCreated tripCreated) {

		this.tripCreated = tripCreated;
	}

	/**
	 * Supplies the agency part of the enricher class name.
	 */
	@Override
	public String getAgency() {

		return Agency;
	}

	/**
	 * Sets the agency.
	 *
	 * @param agency
	 *            the new agency
	 */
	public void setAgency(String agency) {

		Agency = agency;
	}

	/**
	 * Supplies the corporate part of the enricher class name; MessageEnricher reduces it to a
	 * class-name-safe form.
	 */
	@Override
	public String getCorporate() {

		return Corporate;
	}

	/**
	 * Sets the corporate.
	 *
	 * @param corporate
	 *            the new corporate
	 */
	public void setCorporate(String corporate) {

		Corporate = corporate;
	}

	/**
	 * Gets the universal record.
	 *
	 * @return the universal record
	 */
	public UniversalRecord getUniversalRecord() {

		return universalRecord;
	}

	/**
	 * Sets the universal record.
	 *
	 * @param universalRecord
	 *            the new universal record
	 */
	public void setUniversalRecord(UniversalRecord universalRecord) {

		this.universalRecord = universalRecord;
	}

	/**
	 * Gets the enrichment type.
	 *
	 * @return the enrichment type
	 */
	public EnrichmentType getEnrichmentType() {

		return enrichmentType;
	}

	/**
	 * Sets the enrichment type.
	 *
	 * @param enrichmentType
	 *            the new enrichment type
	 */
	public void setEnrichmentType(EnrichmentType enrichmentType) {

		this.enrichmentType = enrichmentType;
	}

	/**
	 * Sets the parsed credential.
	 *
	 * @param parsedCredential
	 *            the new parsed credential
	 */
	public void setParsedCredential(ParsedCredential parsedCredential) {

		this.parsedCredential = parsedCredential;
	}

	/**
	 * Gets the parsed credential.
	 *
	 * @return the parsed credential
	 */
	public ParsedCredential getParsedCredential() {

		return parsedCredential;
	}

	/**
	 * Sets the universal record modify req.
	 *
	 * @param universalRecordModifyReq
	 *            the new universal record modify req
	 */
	public void setUniversalRecordModifyReq(
			UniversalRecordModifyReq universalRecordModifyReq) {

		this.universalRecordModifyReq = universalRecordModifyReq;
	}

	/**
	 * Gets the universal record modify req.
	 *
	 * @return the universal record modify req
	 */
	public UniversalRecordModifyReq getUniversalRecordModifyReq() {

		return universalRecordModifyReq;
	}

	/**
	 * Gets the travel arranger.
	 *
	 * @return the travel arranger
	 */
	public Person getTravelArranger() {

		return travelArranger;
	}

	/**
	 * Sets the travel arranger.
	 *
	 * @param leadName
	 *            the new travel arranger
	 */
	public void setTravelArranger(Person leadName) {

		// Stored as given; the parameter name differs from the field but this is the travel
		// arranger.
		this.travelArranger = leadName;
	}

}
