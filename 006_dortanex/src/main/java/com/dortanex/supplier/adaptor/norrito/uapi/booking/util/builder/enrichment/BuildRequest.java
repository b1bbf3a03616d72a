/*
 * Mutable parameter object for EnrichmentRequestBuilder.build, which unpacks it into an enrichment
 * request for the message enricher. The booking instruction and parsed credential are dereferenced
 * on every call, so both must be set before build runs. The enrichment type picks which branch
 * build takes. The related vehicle or hotel request and the booking confirmation are read only on
 * the VEHICLE and ACCOMMODATION branches. The universal record goes into the enrichment request
 * unchanged.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.enrichment;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.OptimisedBookingInstruction;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichBookingRequest.EnrichmentType;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.VehicleCreateReservationReq;

import java.util.List;

public class BuildRequest {

    /**
     * Leaves every field null, so the caller must use the setters before passing the instance to
     * build; otherwise build fails on the credential or the booking instruction.
     */
    public BuildRequest() {
    }

    /**
     * Sets the four values that every enrichment type reads. The type-specific request and the
     * confirmation stay null until their setters are called.
     */
    public BuildRequest(OptimisedBookingInstruction obi, EnrichmentType enrichmentType, UniversalRecord universalRecord, ParsedCredential parsedCredential) {
        this.obi = obi;
        this.enrichmentType = enrichmentType;
        this.universalRecord = universalRecord;
        this.parsedCredential = parsedCredential;
    }

    private OptimisedBookingInstruction obi;
    private EnrichmentType enrichmentType;
    private ParsedCredential parsedCredential;

    public List<BookingResult> getBookingResultList() {
        return bookingResultList;
    }

    public void setBookingResultList(List<BookingResult> bookingResultList) {
        this.bookingResultList = bookingResultList;
    }

    private List<BookingResult> bookingResultList;

    public HotelCreateReservationReq getRelatedHotelCreateReservationReq() {
        return relatedHotelCreateReservationReq;
    }

    public void setRelatedHotelCreateReservationReq(HotelCreateReservationReq relatedHotelCreateReservationReq) {
        this.relatedHotelCreateReservationReq = relatedHotelCreateReservationReq;
    }

    /**
     * Read only when the enrichment type is ACCOMMODATION, where it is copied onto the enrichment
     * request with the associated confirmation.
     */
    private HotelCreateReservationReq relatedHotelCreateReservationReq;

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

    /**
     * Read only when the enrichment type is VEHICLE; the ACCOMMODATION branch uses the hotel
     * request instead.
     */
    private VehicleCreateReservationReq relatedVehicleCreateReservationReq;

    /**
     * Shared by the VEHICLE and ACCOMMODATION branches of build; the FLIGHT branch does not pass
     * it on.
     */
    private BookingConfirmation associatedBookingConfirmation;

    public OptimisedBookingInstruction getObi() {
        return obi;
    }

    public void setObi(OptimisedBookingInstruction obi) {
        this.obi = obi;
    }

    public ParsedCredential getParsedCredential() {
        return parsedCredential;
    }

    public void setParsedCredential(ParsedCredential parsedCredential) {
        this.parsedCredential = parsedCredential;
    }


    public EnrichmentType getEnrichmentType() {
        return enrichmentType;
    }

    public void setEnrichmentType(EnrichmentType enrichmentType) {
        this.enrichmentType = enrichmentType;
    }


    public UniversalRecord getUniversalRecord() {
        return universalRecord;
    }

    public void setUniversalRecord(UniversalRecord universalRecord) {
        this.universalRecord = universalRecord;
    }

    private UniversalRecord universalRecord;
}
