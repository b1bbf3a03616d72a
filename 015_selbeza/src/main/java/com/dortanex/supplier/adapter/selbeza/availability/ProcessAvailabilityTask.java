/*
 * Runs one availability quote for the supplier as a Callable, so an executor can run many at once.
 * It copies the requested service into a new group, builds an OTA availability request, calls the
 * supplier port and converts the reply into a QuoteResponse. Any exception is logged and turned
 * into a SupplierException on the response, so call() returns normally.
 */
package com.dortanex.supplier.adapter.selbeza.availability;

import za.co.selbeza.soap.SelbeZa;
import com.dortanex.supplier.adapter.selbeza.availability.util.RequestBuilder;
import com.dortanex.supplier.adapter.selbeza.availability.util.ResponseBuilder;
import com.dortanex.supplier.adapter.selbeza.hotelinfo.HotelDescriptiveInfoProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.RegionDoesNotExist;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.opentravel.ota._2003._05.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.OTAHotelAvailRS;

public class ProcessAvailabilityTask implements Callable<QuoteResponse> {
    private ServiceAvailabilityGroup serviceAvailabilityGroupRef;

    private CredentialInfo credentialInfo;

    private SelbeZa selbeZa;

    /**
     * Passed unchanged to both the request builder and the response builder.
     */
    private HashMap<String, String> selbeZaHotelCodes;

    private HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider;

    private String company;

    public ProcessAvailabilityTask(
        ServiceAvailabilityGroup serviceAvailabilityGroup,
        CredentialInfo credentialInfo, SelbeZa selbeZa,
        HashMap<String, String> selbeZaHotelCodes,
        HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider,
        String company) {
        this.serviceAvailabilityGroupRef = serviceAvailabilityGroup;
        this.credentialInfo = credentialInfo;
        this.selbeZa = selbeZa;
        this.selbeZaHotelCodes = selbeZaHotelCodes;
        this.hotelDescriptiveInfoProvider = hotelDescriptiveInfoProvider;
        this.company = company;
    }

    public QuoteResponse call() throws Exception {
        QuoteResponse quoteResponse = new QuoteResponse();
        // A fresh group takes only the requested item from the caller's group; the caller's group
        // object itself is never passed on.
        ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
        serviceAvailabilityGroup.setRequested(serviceAvailabilityGroupRef
                .getRequested());
        try {
            // The cast assumes the requested service is an Accomodation; any other type throws
            // ClassCastException, which the catch below reports like any other failure. An empty
            // participant list stops the task before any remote call.
            if (((Accomodation) serviceAvailabilityGroup.getRequested())
                    .getParticipant().size() == 0) {
                throw new Exception(
                        "Your request must have at least one participant");
            }
            RequestBuilder availabilityRequestBuilder = new RequestBuilder();
            OTAHotelAvailRQ otaHotelAvailRQ = availabilityRequestBuilder
                    .createOTAHotelAvailRQ((Accomodation) serviceAvailabilityGroup
                            .getRequested(), selbeZaHotelCodes, credentialInfo);
            // Blocking call on the supplier port; any SOAP or transport error lands in the catch
            // below.
            OTAHotelAvailRS selbeZaResponse = selbeZa
                    .findAvailability(otaHotelAvailRQ);
            // quoteResponse is replaced only when conversion succeeds; if an earlier step throws,
            // the catch adds to the empty response created at the start.
            quoteResponse = ResponseBuilder
                    .createQuoteResponseFromSelbeZaResponse(
                            serviceAvailabilityGroup, selbeZaResponse,
                            credentialInfo, selbeZaHotelCodes,
                            hotelDescriptiveInfoProvider, company);
        } catch (Exception e) {
            logger.log(Level.SEVERE,
                    "There was a problem getting quote for service ...", e);
            SupplierException supplierException = new SupplierException();
            supplierException.setSupplier("http://www.selbeza.co.za");
            // Two exception types get fixed messages; everything else, including the participant
            // check above, passes its own message, which may be null.
            if (e instanceof SupplierDoesNotExist) {
                supplierException
                        .setDetails("Could not find this supplier");
            } else if (e instanceof RegionDoesNotExist) {
                supplierException
                        .setDetails("This region does not exist");
            } else {
                supplierException.setDetails(e.getMessage());
            }
            quoteResponse.getSupplierException().add(supplierException);
            // The group is added even on failure, so the response still lists the requested item
            // alongside the error.
            quoteResponse.getAvailability().add(serviceAvailabilityGroup);
        }
        return quoteResponse;
    }

    /**
     * Replaces the port after construction; this takes effect only if it is set before call()
     * runs.
     */
    public void setSelbeZa(SelbeZa selbeZa) {
        this.selbeZa = selbeZa;
    }

    private static final Logger logger = Logger
        .getLogger(ProcessAvailabilityTask.class.getName());
}
