/*
 * Runs one availability lookup for a single requested vehicle hire under a single login
 * credential, as one of the tasks the controller submits together. It first checks that the
 * credential's vendor preferences cover any vendor named in the request. It then builds a request,
 * calls the car availability service and converts the reply into a quote response. Failures inside
 * the main block come back as supplier exceptions in the returned response instead of being
 * thrown. Results go into a fresh group that points at the same requested service object, so the
 * controller can match them back by identity and merge them into the shared group.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.availability;

import com.dortanex.supplier.adapter.traveltalkvehicle.availability.pos.POSFactory;
import com.dortanex.supplier.adapter.traveltalkvehicle.availability.util.RequestBuilder;
import com.dortanex.supplier.adapter.traveltalkvehicle.availability.util.ResponseBuilder;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;
import com.dornefen.wscaravail.OTAVehAvailRateRQ;
import com.dornefen.wscaravail.OTAVehAvailRateRS;
import com.dornefen.wscaravail.VendorPref;
import com.dornefen.wscaravail.WsCarAvailV03Soap;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.xpath.XPathExpressionException;

public class ProcessAvailabilityTask
        implements Callable<QuoteResponse> {

    private static final Logger logger = Logger
            .getLogger(ProcessAvailabilityTask.class.getName());

    /**
     * Owned by the controller and only read here. The controller later adds the merged available
     * offers to this group.
     */
    private ServiceAvailabilityGroup serviceAvailabilityGroupRef;
    private CredentialInfo credentialInfo;
    private String company;

    private WsCarAvailV03Soap wsCarAvail;
    private Map<String,Airport> airportIataCodes;
    /**
     * Computed once per requested service by the controller and shared by all that service's
     * credential tasks.
     */
    private Map<String,String> supplierCodeForLocation;
    
    // Each task processes the requested service of one service availability
    // group with one set of login credentials
    public ProcessAvailabilityTask(
            ServiceAvailabilityGroup serviceAvailabilityGroup,
            CredentialInfo credentialInfo,        		
            WsCarAvailV03Soap wsCarAvail,
            String company,
            Map<String,Airport> airportIataCodes,
            Map<String,String> supplierCodeForLocation) {
        serviceAvailabilityGroupRef = serviceAvailabilityGroup;
        this.credentialInfo = credentialInfo;
        this.wsCarAvail = wsCarAvail;
        this.company = company;
        this.airportIataCodes = airportIataCodes;
        this.supplierCodeForLocation = supplierCodeForLocation;
    }

    /**
     * @return the quote response for the requested service; failures are
     *         reported as supplier exceptions within it
     */
    public QuoteResponse call() throws Exception {
        // Create artifacts to allow us to pool the quotes created

        QuoteResponse quoteResponse = new QuoteResponse();
        // The cast holds because the controller creates tasks only for services that are
        // VehicleHire.
        VehicleHire vendorOfRequest = (VehicleHire)serviceAvailabilityGroupRef
                .getRequested();
        // Runs outside the try, so anything it throws other than the XPath error it catches leaves
        // call and reaches the controller as a failed future.
        if (!supportsVendor(vendorOfRequest, credentialInfo.getCredential())) {
            logger.fine("Vendor not supported: " + RequestBuilder.getVendorCode(vendorOfRequest));
            // An empty response has no availability, so the controller's merge skips it and adds
            // no quotes or exceptions.
            return quoteResponse;
        }

        // A private group keeps concurrent tasks for the same service from writing into the shared
        // one.
        ServiceAvailabilityGroup serviceAvailabilityGroup
                = new ServiceAvailabilityGroup();

        // Same object reference, which the controller's == comparison relies on when merging
        // available offers.
        serviceAvailabilityGroup.setRequested(
                serviceAvailabilityGroupRef.getRequested());

        try {
            // The requested service must have at least one participant

            if (((VehicleBasedTransit)serviceAvailabilityGroup.getRequested())
                    .getParticipant().size() == 0) {
                // Caught below, so an empty participant list yields a supplier exception rather
                // than a remote call.
                throw new Exception("Your request must have at least " +
                                "one participant");
            }
            
            /* Build Request for DorneFen */
            RequestBuilder availabilityRequestBuilder = new RequestBuilder();
            OTAVehAvailRateRQ request = availabilityRequestBuilder.createRequest((VehicleBasedTransit)serviceAvailabilityGroup.getRequested(), credentialInfo, company, supplierCodeForLocation);
                
            /* Call Travel Talk */
            OTAVehAvailRateRS result;
            
            // Blocks on the remote service. If the controller's timeout passes first, this task's
            // future is reported as cancelled.
            result = wsCarAvail.wmCarAvail(request);

            // Convert the DorneFen response into a quote response

            quoteResponse = ResponseBuilder.createQuoteResponseFromDorneFenResponse(serviceAvailabilityGroup, result, credentialInfo, request, airportIataCodes);
        } catch (Exception ex) {
            logger.log(Level.SEVERE, "There was a problem getting quote " +
                    "for service ...", ex);
            SupplierException supplierException = new SupplierException();
            supplierException
                    .setSupplier("http://www.dornefen.com/cars");
            // Details carry the exception message behind a fixed prefix, so the controller passes
            // the cause on within the response.
            supplierException.setDetails("Dornefen availability failed: " + ex.getMessage());
            quoteResponse.getSupplierException().add(supplierException);
            // The group holds the requested service but no offers, so the controller matches it
            // and adds nothing.
            quoteResponse.getAvailability().add(serviceAvailabilityGroup);
        }
        return quoteResponse;
    }


    /**
     * Returns true when the request names no vendor. Otherwise it returns true only if parsing the
     * credential yields at least one vendor preference for that code, for example one or more
     * entries for a requested code.
     */
    private boolean supportsVendor(VehicleHire vehicleHire,
                                   Object credential) {
        String vendorCode = RequestBuilder.getVendorCode(vehicleHire);
        if (vendorCode != null) {
            try {
                List<VendorPref> vendors =
                        POSFactory.parseVendorPrefs(credential, vendorCode);
                return vendors.size() > 0;
            } catch (XPathExpressionException e) {
                // A credential whose preferences cannot be evaluated is treated as not covering
                // the vendor, so the task returns an empty response.
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Replaces the service that call uses for the remote lookup.
     */
    public void setWsCarAvail(WsCarAvailV03Soap wsCarAvail) {
        this.wsCarAvail = wsCarAvail;
    }
}
