package com.dortanex.supplier.adaptor.norrito.uapi.availability;

import com.dortanex.supplier.adaptor.norrito.uapi.availability.util.RequestBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.availability.util.ResponseBuilder;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIInterface;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityReq;
import com.norrito.schema.vehicle_v30_0.VehicleSearchAvailabilityRsp;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Retrieves quotes from Norrito's Vehicle Search Availability API for a
 * single vendor and credential, and builds the quote response
 */
public class AvailabilityTask implements Callable<QuoteResponse>
{

    /**
     * The group is only read for its requested service; results go into a fresh group so tasks
     * never write the shared one.
     */
    private ServiceAvailabilityGroup serviceAvailabilityGroup;
    private NorritoUAPIInterface norritoUAPIInterface;
    private ParsedCredential parsedCredential;
    private String vendorCode;
    private String company;
    private Map<String, String> airportIataCodes;
    /**
     * Several tasks share this map and the airport codes map, so they are only read here.
     */
    private Map<String,String> supplierCodesForLocation;

    /**
     * Constructs a task to process request for vehicle hire availability from
     * Norrito
     * 
     * @param serviceAvailabilityGroup
     * @param norritoUAPIInterface
     * @param parsedCredential
     * @param vendorCode
     * @param company
     * @param airportIataCodes
     * @param suppliersCodeForLocation
     */
    public AvailabilityTask(ServiceAvailabilityGroup serviceAvailabilityGroup, NorritoUAPIInterface norritoUAPIInterface,
        ParsedCredential parsedCredential, String vendorCode, String company, Map<String, String> airportIataCodes, 
        Map<String,String> suppliersCodeForLocation)
    {
        this.serviceAvailabilityGroup = serviceAvailabilityGroup;
        this.norritoUAPIInterface = norritoUAPIInterface;
        this.parsedCredential = parsedCredential;
        this.vendorCode = vendorCode;
        this.company = company;
        this.airportIataCodes = airportIataCodes;
        this.supplierCodesForLocation = suppliersCodeForLocation;

    }

    /**
     * Calls to get quotes from Norrito
     * 
     * @return quote response built from the Norrito response, or a response
     *         holding a supplier exception if the request failed
     */
    @Override
    public QuoteResponse call() throws Exception
    {
        // Used only on the failure path; success returns the response built by ResponseBuilder.
        QuoteResponse quoteResponse = new QuoteResponse();

        // Create service availability group
        ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
        serviceAvailabilityGroup.setRequested(this.serviceAvailabilityGroup.getRequested());
        try
        {
            // Checked before the cast and request build, so a participant-less request is reported
            // as a supplier exception, not sent.
            if (serviceAvailabilityGroup.getRequested().getParticipant().isEmpty())
            {
                // At least one participant is required
                throw new Exception("Your request must have at least one participant");
            }

            // Safe only because the controller dispatches tasks just for VehicleHire services.
            VehicleHire requested = (VehicleHire) serviceAvailabilityGroup.getRequested();

            // send request and receive quotes
            RequestBuilder requestBuilder = new RequestBuilder()
                .setVehicleHire(requested)
                .setTargetBranch(parsedCredential.getTargetBranch())
                .setCompany(company)
                .setSupplierCodesForLocationMap(supplierCodesForLocation)
                .setVendorCode(vendorCode);

            VehicleSearchAvailabilityReq vehicleSearchAvailabilityReq = requestBuilder.build();

            VehicleSearchAvailabilityRsp vehicleSearchAvailabilityRsp = norritoUAPIInterface.sendVehicleSearchAvailabilityRequest(vehicleSearchAvailabilityReq,
                parsedCredential);

            // Build and return quote response
            ResponseBuilder responseBuilder = new ResponseBuilder().setVehicleSearchAvailabilityRsp(vehicleSearchAvailabilityRsp).setServiceAvailabilityGroup(
                serviceAvailabilityGroup).setCredentialInfo(parsedCredential.getCredentialInfo()).setAirportIataToCountryCodeMap(airportIataCodes).setVehicleSearchAvailabilityReq(
                vehicleSearchAvailabilityReq);

            return responseBuilder.build();

        }
        catch (Exception e)
        {
            // Failures are caught so the returned future completes normally; the controller then
            // merges the exception like any other result.
            logger.log(Level.SEVERE, "There was a problem getting quote for service", e);
            // Add exception to supplier exception
            SupplierException supplierException = new SupplierException();
            supplierException.setSupplier("http://www.norrito.com/uapi");
            supplierException.setDetails("NorriTo availability failed: " + e.getMessage());
            quoteResponse.getSupplierException().add(supplierException);
            // Add service availability group to aggregated response
            quoteResponse.getAvailability().add(serviceAvailabilityGroup);
            return quoteResponse;
        }
    }

    /*
     * Logger instance
     */
    private final static Logger logger = Logger.getLogger(AvailabilityTask.class.getName());

}
