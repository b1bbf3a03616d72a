/*
 * Carries what an enrichment action needs: the agency and corporate values that MessageEnricher
 * turns into an action class name, plus an optional universal record, related hotel or vehicle
 * reservation requests, a booking confirmation, a trip event and a list of integers. Values are
 * set through the constructors or setters and read back as stored, and no accessor copies or
 * checks them.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.enricher;

import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2014a.trip.events.TripCreated;
import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;

import java.util.ArrayList;

public class EnrichmentRequest {
    /**
     * requestType, shortName, Agency, Corporate, branch and targettedSegments have package access,
     * so other classes in this package can read and write them without going through the setters.
     */
    String requestType;
    String shortName;
    String Agency;
    String Corporate;
    String branch;
    private HotelCreateReservationReq relatedHotelCreateReservationReq;
    private VehicleCreateReservationReq relatedVehicleCreateReservationReq;
    private BookingConfirmation associatedBookingConfirmation;
    /**
     * Starts as an empty list in the no-argument and three-argument constructors but stays null
     * after the two-argument one, so callers of getTargettedSegments must allow for null.
     */
    ArrayList<Integer> targettedSegments;
    private UniversalRecord universalRecord;
    private TripCreated tripCreated;

    public EnrichmentRequest() {
        super();
        targettedSegments = new ArrayList<Integer>();
    }

    /**
     * The only constructor that presets requestType, to "CreateTrip"; the other constructors leave
     * it null until setRequestType is called.
     */
    public EnrichmentRequest(String agency, String corporate) {
        requestType = "CreateTrip";
        Agency = agency;
        Corporate = corporate;
    }

    /**
     * For callers that already hold a universal record; requestType stays null here and
     * targettedSegments starts empty.
     */
    public EnrichmentRequest(String agency, String corporate, UniversalRecord universalRecord) {
        Agency = agency;
        Corporate = corporate;
        this.universalRecord = universalRecord;
        targettedSegments = new ArrayList<Integer>();
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public HotelCreateReservationReq getRelatedHotelCreateReservationReq() {
        return relatedHotelCreateReservationReq;
    }

    public void setRelatedHotelCreateReservationReq(HotelCreateReservationReq relatedHotelCreateReservationReq) {
        this.relatedHotelCreateReservationReq = relatedHotelCreateReservationReq;
    }

    public VehicleCreateReservationReq getRelatedVehicleCreateReservationReq() {
        return relatedVehicleCreateReservationReq;
    }

    public void setRelatedVehicleCreateReservationReq(VehicleCreateReservationReq relatedVehicleCreateReservationReq) {
        this.relatedVehicleCreateReservationReq = relatedVehicleCreateReservationReq;
    }

    public BookingConfirmation getAssociatedBookingConfirmation() {
        return associatedBookingConfirmation;
    }

    public void setAssociatedBookingConfirmation(BookingConfirmation associatedBookingConfirmation) {
        this.associatedBookingConfirmation = associatedBookingConfirmation;
    }

    public ArrayList<Integer> getTargettedSegments() {
        return targettedSegments;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getTargettedSegments, and passing null makes the getter return null.
     */
    public void setTargettedSegments(ArrayList<Integer> targettedSegments) {
        this.targettedSegments = targettedSegments;
    }

    public TripCreated getTripCreated() {
        return tripCreated;
    }

    public void setTripCreated(TripCreated tripCreated) {
        this.tripCreated = tripCreated;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    /**
     * Returns the raw agency value; MessageEnricher.getAgency adds a leading underscore when the
     * value begins with a digit, before using it in a class name.
     */
    public String getAgency() {
        return Agency;
    }

    public void setAgency(String agency) {
        Agency = agency;
    }

    public String getCorporate() {
        return Corporate;
    }

    public void setCorporate(String corporate) {
        Corporate = corporate;
    }

    public UniversalRecord getUniversalRecord() {
        return universalRecord;
    }

    public void setUniversalRecord(UniversalRecord universalRecord) {
        this.universalRecord = universalRecord;
    }
}
