/*
 * Turns a BuildRequest into an enrichment request and hands it to the static
 * MessageEnricher.enrichBooking, choosing which extra data to attach from the enrichment type. It
 * also offers a scan over a universal record's air reservations that finds one with an
 * active-status segment. Build returns an empty BuildResponse, so any effect of enrichment happens
 * inside the enricher call.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.enrichment;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.OptimisedBookingInstruction;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichBookingRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichBookingRequest.EnrichmentType;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.MessageEnricher;
import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.TypeBaseAirSegment;
import com.norrito.schema.common_v30_0.TypeElementStatus;
import com.norrito.schema.universal_v30_0.UniversalRecord;

import java.util.List;

public class EnrichmentRequestBuilder {



    /**
     * Builds the request from the credential's PCC, the instruction's company, the universal
     * record, the modify request and the type, then adds branch-specific fields. For example, an
     * ACCOMMODATION request also carries the hotel request, the confirmation and the whole
     * credential.
     */
    public BuildResponse build(BuildRequest enrichRequest)
    {
        BuildResponse response = new BuildResponse();


        ParsedCredential pc = enrichRequest.getParsedCredential();
        OptimisedBookingInstruction obi = enrichRequest.getObi();


        UniversalRecord ur = enrichRequest.getUniversalRecord();

        String agency = pc.getPcc();
        String company = obi.getCompany();

        EnrichBookingRequest ebr = new EnrichBookingRequest(agency,company,ur);
        ebr.setUniversalRecordModifyReq(obi.getUniversalRecordModifyReq());
        ebr.setEnrichmentType(enrichRequest.getEnrichmentType());
        // Every supported type sets the target branch before enriching. Only ACCOMMODATION passes
        // the parsed credential on as well.
        if(enrichRequest.getEnrichmentType() == EnrichmentType.FLIGHT)
        {
            ebr.setBranch(pc.getTargetBranch());

            MessageEnricher.enrichBooking(ebr);

        }
        else if(enrichRequest.getEnrichmentType() == EnrichmentType.VEHICLE)
        {
            ebr.setBranch(pc.getTargetBranch());
            ebr.setRelatedVehicleCreateReservationReq(enrichRequest.getRelatedVehicleCreateReservationReq());
            ebr.setAssociatedBookingConfirmation(enrichRequest.getAssociatedBookingConfirmation());


            MessageEnricher.enrichBooking(ebr);

        }
        else if(enrichRequest.getEnrichmentType() == EnrichmentType.ACCOMMODATION)
        {
            ebr.setBranch(pc.getTargetBranch());
            ebr.setRelatedHotelCreateReservationReq(enrichRequest.getRelatedHotelCreateReservationReq());
            ebr.setAssociatedBookingConfirmation(enrichRequest.getAssociatedBookingConfirmation());
            ebr.setParsedCredential(pc);

            MessageEnricher.enrichBooking(ebr);

        }
        else
        {
            // Reached for any other enum value and for a null type, because the equality checks
            // above never match null.
            throw new RuntimeException("Unsupported Enrichment Type:"+enrichRequest.getEnrichmentType());
        }


        return response;
    }


    /**
     * Returns the index of the first air reservation that contains a segment with element status A,
     * or -1 if there is none.
     */
    public int getLatestAirReservationIndex(UniversalRecord ur)
    {

        List<AirReservation> allAirRes = ur.getAirReservation();
        // Position among all air reservations. It advances only after a reservation's segments are
        // all checked without a match, so the returned value is the reservation's list position.
        int index = 0;
        for(AirReservation ar : allAirRes)
        {
            for(Object oTAS : ar.getAirSegment())
            {
                // Each segment must be a TypeBaseAirSegment, or the cast throws
                // ClassCastException.
                TypeBaseAirSegment tbas = ((TypeBaseAirSegment) oTAS);


                if(tbas.getElStat() == TypeElementStatus.A)
                {
                    return index;
                }
            }
            index++;
        }

        // For example, if reservation 0 has only non-A segments and reservation 1 has an A
        // segment, the method returns 1. An empty reservation list gives -1.
        return -1;
    }
}
