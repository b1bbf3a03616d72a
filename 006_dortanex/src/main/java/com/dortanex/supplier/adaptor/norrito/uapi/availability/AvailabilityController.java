package com.dortanex.supplier.adaptor.norrito.uapi.availability;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.supplier.adaptor.norrito.uapi.util.LocationUtil;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.supplierssoap.ConflictingInformation;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.MalformedAvailabilityRequest;
import com.dortanex.transit._2008a.supplierssoap.SupplierPolicyViolated;
import com.dortanex.transit._2008a.vehicle.VehicleHireDepot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provides quotes from Norrito for vehicle hire bookings
 */

public class AvailabilityController
{
    /**
     * Provides a quote for vehicle hires from Norrito
     * 
     * @param norritoQuoteRequest Norrito specific data object that
     *            contains all the quote request and it's required dependencies
     * @return the quote response aggregated from the responses of the
     *         norrito uapi interface
     * @throws ConflictingInformation if the supplier request is unsuitable for
     *             supplier
     * @throws InsufficientInformation if the supplier does not have sufficient
     *             information to make search request
     * @throws MalformedAvailabilityRequest
     * @throws SupplierPolicyViolated
     */
    public SupplierQuoteResponse provideQuote(NorritoQuoteRequest norritoQuoteRequest) throws ConflictingInformation, InsufficientInformation,
        MalformedAvailabilityRequest, SupplierPolicyViolated
    {
        logger.log(Level.FINE, "Processing call to provide quote");

        // Missing services fail fast with an unchecked exception before any work starts, while a
        // request without a travel requirement is rejected with the declared
        // InsufficientInformation.
        checkPreConditions(norritoQuoteRequest);

        QuoteResponse quoteResponse = new QuoteResponse();
        // Every failure below, including interruption and task exceptions thrown by Future.get, is
        // turned into one supplier exception on the response rather than thrown, so callers always
        // get a response, possibly with partial results.
        try
        {
            // Initialise service availability groups from quote request.
            List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(norritoQuoteRequest.getSupplierQuoteRequest());
            // The groups are added before any task runs, so every requested service appears in the
            // response even when no task is dispatched for it or all tasks fail.
            quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);

            List<ParsedCredential> loginCredentials = findLoginCredentials(norritoQuoteRequest);

            List<AvailabilityTask> tasks = new ArrayList<>();

            // For each service requested
            for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups)
            {
                if (checkIfAdapterSupportsService(serviceAvailabilityGroup.getRequested()))
                {
                    // The cast holds only because the adaptor-support check above admits only
                    // VehicleHire.
                    Map<String, String> supplierCodeMapForLocation = LocationUtil.getSupplierCodeForLocation((VehicleHire) serviceAvailabilityGroup.getRequested(),
                        norritoQuoteRequest.getVehicleHireDepots());
                    // With no supplier codes for the locations no vendor can be searched, so the
                    // group is left with an empty available list.
                    if (supplierCodeMapForLocation.isEmpty())
                    {
                        logger.fine("No supplier codes for locations, therefor no results");
                        continue;
                    }
                    // For each credential and/or each vendor
                    for (ParsedCredential parsedCredential : loginCredentials)
                    {
                        // One task per credential and vendor: two credentials with three vendors
                        // each give up to six concurrent requests for the same service.
                        for (String vendorCode : parsedCredential.getVendorPrefs())
                        {
                            // Don't dispatch a task for a vendor who does not
                            // operate either the origin or destination depot
                            // if the respective location is a vehicle hire depot
                            if (canVendorProvideAvailability(serviceAvailabilityGroup.getRequested(), vendorCode))
                            {
                                // Create availability task
                                tasks
                                    .add(new AvailabilityTask(serviceAvailabilityGroup, norritoQuoteRequest.getNorritoUAPIInterface(), parsedCredential,
                                        vendorCode, norritoQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getCompany(), 
                                        norritoQuoteRequest.getAirportIataCodes(), supplierCodeMapForLocation));
                            }
                        }
                    }
                }
            }

            // invokeAll blocks until every task finishes or the timeout in milliseconds passes;
            // tasks still running are cancelled, and the futures come back in task order.
            logger.fine("Waiting for concurrent quote request tasks.  Number of tasks: " + tasks.size());
            // wait for tasks/responses
            List<Future<QuoteResponse>> taskHandles = norritoQuoteRequest.getExecutorService().invokeAll(tasks, norritoQuoteRequest.getAvailabilityTimeout(),
                TimeUnit.MILLISECONDS);

            // Aggregate responses
            for (Future<QuoteResponse> taskHandle : taskHandles)
            {
                // A cancelled future would throw on get, so it is skipped; its vendor contributes
                // nothing, not even a supplier exception.
                if (taskHandle.isCancelled())
                {
                    logger.severe("A request to NorriTo availability has timed out");
                    continue;
                }
                // add response available to group
                for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups)
                {
                    // Tasks return their own group copy, matched back to the shared group by
                    // identity of the requested service, since each task copies that same
                    // reference.
                    if (!taskHandle.get().getAvailability().isEmpty() && (serviceAvailabilityGroup.getRequested() == ((ServiceAvailabilityGroup) taskHandle.get().getAvailability().get(
                        0)).getRequested()))
                    {
                        // Merging happens on this thread only after all tasks are done, so the
                        // shared groups are never written concurrently.
                        serviceAvailabilityGroup.getAvailable().addAll(((ServiceAvailabilityGroup) taskHandle.get().getAvailability().get(0)).getAvailable());
                    }
                }
                // add quotes to quote response
                quoteResponse.getQuote().addAll(taskHandle.get().getQuote());
                // add exceptions to quote response
                quoteResponse.getSupplierException().addAll(taskHandle.get().getSupplierException());
            }

        }
        catch (Exception e)
        {
            // Any exception here also discards whatever later futures held, because aggregation
            // stops at the first failure.
            logger.log(Level.SEVERE, "A request to NorriTo availability has failed", e);
            // Add exception to supplier exception
            SupplierException supplierException = new SupplierException();
            supplierException.setSupplier("http://www.norrito.com/uapi");
            supplierException.setDetails(e.getMessage());
            quoteResponse.getSupplierException().add(supplierException);
        }
        SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
        supplierQuoteResponse.setQuoteResponse(quoteResponse);
        return supplierQuoteResponse;
    }

    /**
     * Check if the service is supported by this adaptor
     * 
     * @param service service required
     * @return True if service is supported, False otherwise
     */
    public boolean checkIfAdapterSupportsService(Service service)
    {
        // the only supported service is vehicle hire
        return service instanceof VehicleHire;
    }

    /**
     * Creates Service availability groups for each service in quote request.
     * Each created service availability group will be filled by each thread of
     * the availability controller
     * 
     * @param supplierQuoteRequest supplier quote request
     * @return a array list of service availability groups to be filled by
     *         different threads
     */
    public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(SupplierQuoteRequest supplierQuoteRequest)
    {
        // Services the adaptor does not support still get a group, so the response mirrors the
        // request one group per service, in request order.
        List<ServiceAvailabilityGroup> serviceAvailabilityGroups = new ArrayList<ServiceAvailabilityGroup>();
        for (Service service : supplierQuoteRequest.getQuoteRequest().getTravel().getRequired().getService())
        {
            ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
            serviceAvailabilityGroup.setRequested(service);
            serviceAvailabilityGroups.add(serviceAvailabilityGroup);
        }
        return serviceAvailabilityGroups;
    }

    /**
     * Ensure all required services and dependencies are provided
     * 
     * @throws ConflictingInformation if the supplier request is unsuitable for
     *             supplier
     * @throws InsufficientInformation if the request contains no travel
     *             requirement
     * @throws MalformedAvailabilityRequest
     * @throws SupplierPolicyViolated
     */
    private void checkPreConditions(NorritoQuoteRequest norritoQuoteRequest) throws ConflictingInformation, InsufficientInformation,
        MalformedAvailabilityRequest, SupplierPolicyViolated
    {
        logger.log(Level.FINER, "Checking pre-conditions");

        // Ensure all required dependencies are provided
        if (norritoQuoteRequest.getCredentialsManager() == null)
        {
            // Persistence and identifier mapping are required here although this class does not
            // use them further.
            throw new RuntimeException("Required reference to Login Credentials Manager not provided");
        }
        if (norritoQuoteRequest.getPersistence() == null)
        {
            throw new RuntimeException("Required persistence service not provided");
        }
        if (norritoQuoteRequest.getNorritoUAPIInterface() == null)
        {
            throw new RuntimeException("Required Norrito interface not provided");
        }
        if (norritoQuoteRequest.getIdentifierMapping() == null)
        {
            throw new RuntimeException("Required Identifier Mapping service not provided");
        }

        // Ensure valid request provided
        if (norritoQuoteRequest.getSupplierQuoteRequest() == null ||
            norritoQuoteRequest.getSupplierQuoteRequest().getQuoteRequest() == null ||
            norritoQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel() == null ||
            norritoQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel().getRequired() == null)
        {
            // The fault carries an empty suppliers-level fault bean as its detail.
            com.dortanex.transit._2008a.suppliers.InsufficientInformation ii = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
            throw new InsufficientInformation("Empty request (contains no travel requirement)", ii);
        }
    }

    /**
     * Search the credentials manager for log in credentials that match
     * the quote request wrapper given.
     * 
     * @param norritoQuoteRequest provided quote request with additional
     *            manager and persistence
     * @return list of parsed credentials
     */
    private List<ParsedCredential> findLoginCredentials(NorritoQuoteRequest norritoQuoteRequest)
    {
        // Get supplier credentials and create packet parameter
        FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
        // The same supplier URI is used on supplier exceptions, so credentials and errors refer to
        // one supplier identity.
        findAllLoginCredentialsRequest.setSupplierInfo("http://www.norrito.com/uapi");
        // Credentials are looked up per company; a company with none yields an empty list and
        // hence no tasks.
        findAllLoginCredentialsRequest.setCorporateInfo(norritoQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getCompany());

        FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = norritoQuoteRequest.getCredentialsManager().findAllLoginCredentials(findAllLoginCredentialsRequest);
        List<ParsedCredential> parsedCredentials = new ArrayList<>();
        for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse.getLoginCredentials())
        {
            // A credential that fails to parse propagates and turns the whole quote into one
            // supplier exception.
            parsedCredentials.add(ParsedCredential.parseCredentialInfo(credentialInfo));
        }

        return parsedCredentials;
    }

    /**
     * Checks if the any vendor as specified in the credentials of the policy
     * are capable of providing availability for the given service
     * 
     * @param service vehicle hire to request availability
     * @param vendorCode supplier code for vendor in the policy
     * @return true if vendor code is capable of providing availability for the
     *         given service
     */
    private boolean canVendorProvideAvailability(Service service, String vendorCode)
    {
        // vendor code is always provided when calling method
        VehicleHire vehicleHire = (VehicleHire) service;
        // beginning of journey
        if (isVehicleHireDepot(vehicleHire.getFrom()))
        {
            // is vendor capable of providing vehicle hire from this depot
            return vendorCode.equals(getVendorCode(vehicleHire.getFrom().getOperatedBy()));
        }
        // The origin depot takes precedence: when both ends are depots only the origin operator is
        // compared.
        if (isVehicleHireDepot(vehicleHire.getTo()))
        {
            // is vendor capable of providing vehicle hire to this depot
            return vendorCode.equals(getVendorCode(vehicleHire.getTo().getOperatedBy()));
        }
        // Neither location is a vehicle hire depot
        return true;
    }

    /**
     * Checks if the location is a vehicle hire depot
     * 
     * @param location
     * @return True if the location is a vehicle hire depot
     */
    private boolean isVehicleHireDepot(Location location)
    {
        // instanceof is false for null, so a missing location counts as not a depot.
        return (location instanceof VehicleHireDepot);
    }

    /**
     * Map given vendor URI to a vendor CODE
     * 
     * @param vendorUri URI which identifies the vendor
     * @return Code which identifies the vendor
     */
    private String getVendorCode(String vendorUri)
    {
        Collection<String> vendorCodes = vendorUriMapper.mapToSupplierDomain(vendorUri);
        // Zero or several mapped codes give null, and vendorCode.equals(null) is false, so the
        // vendor is skipped rather than guessed.
        if (vendorCodes != null && vendorCodes.size() == 1)
        {
            return vendorCodes.iterator().next();
        }
        return null;
    }

    /*
     * Supplier concept mapper used to convert vendor URIs to vendor codes
     */
    private static SupplierConceptMapper vendorUriMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/vendorUriMappings.xml",
        AvailabilityController.class.getClassLoader());

    /* 
     * Logger instance 
     */
    private final static Logger logger = Logger.getLogger(AvailabilityController.class.getName());

}
