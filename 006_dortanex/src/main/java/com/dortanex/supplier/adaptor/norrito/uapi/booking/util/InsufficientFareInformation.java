/*
 * Checked exception that carries the universal record and the air segments grouped under string
 * keys. A caller that catches it can then inspect the booking data for which fare information fell
 * short.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util;

import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.universal_v30_0.UniversalRecord;

import java.util.List;
import java.util.Map;

public class InsufficientFareInformation extends Exception {

    private UniversalRecord universalRecord;
    private List<TypeBaseAirSegment> segments;
    private List<AirReservation> airReservations;
    private Map<String, List<TypeBaseAirSegment>> reservationSegments;

    /**
     * The map and record are stored by reference, so the getters hand back the caller's own
     * objects.
     */
    public InsufficientFareInformation(String message, Map<String, List<TypeBaseAirSegment>> reservationSegments, UniversalRecord universalRecord) {
        super(message);
        this.reservationSegments = reservationSegments;
        this.universalRecord = universalRecord;
    }

    public UniversalRecord getUniversalRecord() {
        return universalRecord;
    }

    public Map<String, List<TypeBaseAirSegment>> getReservationSegments() {
        return reservationSegments;
    }

}
