/*
 * Turns a supplier quote request into concurrent availability lookups and merges their results
 * into one quote response. provideQuote first validates the request, then creates one availability
 * group per requested service. For each accommodation group it resolves supplier accommodation
 * identifiers through the accommodation manager and login credentials through the credentials
 * manager, creating one task per credential. All tasks run on the request's executor under one
 * timeout, and each finished task's available items, quotes and supplier exceptions are copied
 * into the response. Failures after validation become SupplierException entries in the response
 * instead of thrown exceptions.
 */
package com.dortanex.supplier.adaptor.nightsbridge.availability;

import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Locator;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.location.ProximityToLocator;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteRequest;
import com.dortanex.transit._2008a.suppliers.SupplierQuoteResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveHotelBySupplierAndRegionRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveHotelBySupplierAndRegionResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAccommodationIdentifierResponse;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.RetrieveSupplierAcommodationIdentifierRequest;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.RegionDoesNotExist;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsRequest;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.supplierssoap.ConflictingInformation;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.MalformedAvailabilityRequest;
import com.dortanex.transit._2008a.supplierssoap.SupplierPolicyViolated;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds no state besides its logger, so one instance can serve concurrent calls.
 */
public class AvailabilityController {

    /**
     * Provides quotes from the NightsbridgeAdapter supplier
     * 
     * @param request
     *            quote request together with the services needed to process it
     * @return summary object containing collated quotes
     * @throws MalformedAvailabilityRequest
     * @throws SupplierPolicyViolated
     * @throws InsufficientInformation
     * @throws ConflictingInformation
     */
    public SupplierQuoteResponse provideQuote(NightsbridgeQuoteRequest request)
        throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated {

        logger.log(Level.FINE, "Processing call to provide quote");
        QuoteResponse quoteResponse = new QuoteResponse();
        // Validation runs before the try, so its checked exceptions and the RuntimeExceptions for
        // missing collaborators reach the caller instead of becoming SupplierException entries.
        checkPreConditions(request);
        try {
            /*
             * 1) break up request into service availability groups, one per
             * required service
             */
            List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(request
                .getSupplierQuoteRequest());
            // The groups are added while still empty. Step 4 fills these same objects, so the
            // response shows the merged availability without the groups being added again.
            quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);

            /*
             * 2)delegate each service availability group to a task to be run
             * concurrently
             */
            List<ProcessAvailabilityTask> tasks = new ArrayList<ProcessAvailabilityTask>();
            for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
                /*
                 * 2.1) figure out if this adapter supports (is able to handle)
                 * this service
                 */
                if (checkIfAdapterSupportsService(serviceAvailabilityGroup.getRequested())) {
                    logger.log(Level.FINE, "Found a supported service");

                    /* 2.1.1) get supplier accommodation Ids */
                    List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers = retrieveSupplierAccommodationIdentifiers(
                        request.getAccommodationManager(), (Accomodation) serviceAvailabilityGroup.getRequested());

                    // An empty list means neither the service provider URI nor the region matched
                    // anything, and the group is skipped without any error. If that lookup throws
                    // RegionDoesNotExist or SupplierDoesNotExist, control jumps to the outer catch
                    // and no task runs.
                    if (!supplierAccommodationIdentifiers.isEmpty()) {
                        /* 2.1.2) Finding Credential information */
                        FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = findAllLoginCredentials(request);
                        // Credentials are fetched again for every supported group that has
                        // identifiers. A null response aborts the whole quote, while an empty
                        // credential list simply adds no tasks.
                        if (findAllLoginCredentialsResponse != null) {
                            // log number of credentials
                            logger.log(Level.FINE, "Number of credentials: "
                                + findAllLoginCredentialsResponse.getLoginCredentials().size());
                            // NOTE: 2 or more credentials are possible
                            for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse.getLoginCredentials()) {
                                // One task is created per credential per group. For example, two
                                // accommodation groups with identifiers and three credentials give
                                // six tasks, and each group collects the availability of its three
                                // tasks.
                                tasks.add(new ProcessAvailabilityTask(serviceAvailabilityGroup, request
                                    .getNightsbridgeInterface(), supplierAccommodationIdentifiers, credentialInfo));
                            }
                        } else {
                            // Jumps to the outer catch, so no task is submitted, including those
                            // already built for earlier groups. The response then carries a single
                            // SupplierException with this message.
                            throw new Exception("No credentials found");
                        }

                    }

                }

                /* 2.2) anything else is ignored */
            }

            /* 3) submit all tasks for concurrent execution */
            logger.log(Level.FINE, "Waiting for concurrent quote request tasks.  Number of tasks: " + tasks.size());
            // invokeAll blocks until every task finishes or the millisecond timeout passes,
            // cancelling tasks still running. It returns futures in task order, and an empty task
            // list returns at once with no futures. An InterruptedException here goes to the outer
            // catch.
            List<Future<QuoteResponse>> taskHandles = request.getExecutorService().invokeAll(tasks,
                request.getAvailabilityTimeout(), TimeUnit.MILLISECONDS);

            for (Future<QuoteResponse> taskHandle : taskHandles) {
                // A cancelled future is a task cut off by the timeout. Its results are dropped,
                // and unlike a failed task, no SupplierException is added for it.
                if (taskHandle.isCancelled()) {
                    logger.log(Level.SEVERE, "A request to supplier has timed out");
                } else {
                    try {
                    /*
                     * 4) merges each task's results into each service
                     * availability group
                     */
                    for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
                        // Matching uses ==, so a group is filled only if its requested Service is
                        // the very object in the task's first availability entry. An equal but
                        // distinct object matches nothing. If a task result has no availability
                        // entries, get(0) throws IndexOutOfBoundsException, which is not an
                        // ExecutionException, so the outer catch ends merging for all remaining
                        // tasks.
                        if (serviceAvailabilityGroup.getRequested() == taskHandle.get().getAvailability().get(0)
                            .getRequested()) {
                            // Any error thrown by a task surfaces from get() as an
                            // ExecutionException. It is caught for this task alone, so the results of
                            // later tasks are still merged and a SupplierException is reported for it.
                            serviceAvailabilityGroup.getAvailable().addAll(
                                taskHandle.get().getAvailability().get(0).getAvailable());

                        }
                    }
                    /*
                     * add task quotes and supplier exceptions to response
                     */
                    quoteResponse.getQuote().addAll(taskHandle.get().getQuote());
                    // Quotes and supplier exceptions are appended in task order, which is the
                    // order the tasks were created.
                    quoteResponse.getSupplierException().addAll(taskHandle.get().getSupplierException());
                    } catch (ExecutionException ee) {
                        // Only this task is recorded as failed; the loop carries on with the next
                        // future.
                        logger.log(Level.SEVERE, "A request to the NightsBridge supplier has failed: ", ee);
                        SupplierException taskException = new SupplierException();
                        taskException.setSupplier("http://www.nightsbridge.co.za");
                        // The details take the ExecutionException's message, which is built from
                        // the failure cause thrown by the task.
                        taskException.setDetails(ee.getMessage());
                        quoteResponse.getSupplierException().add(taskException);
                    }
                }
            }

        } catch (Exception e) {
            /* If exception is not caught at task level, handle here */
            logger.log(Level.SEVERE, "A request to the NightsBridge supplier has failed: ", e);

            // Anything merged before the failure stays in the response. For example, if merging
            // the third of five futures throws a RuntimeException, the first two results remain
            // and the last two are dropped.
            SupplierException supplierException = new SupplierException();
            supplierException.setSupplier("http://www.nightsbridge.co.za");
            supplierException.setDetails(e.getMessage());

            // Add supplier exception to response object
            quoteResponse.getSupplierException().add(supplierException);
        }

        SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
        supplierQuoteResponse.setQuoteResponse(quoteResponse);

        return supplierQuoteResponse;
    }

    /**
     * Ensures that that the request contains at least the elemental requirements
     * 
     * @param request
     * @throws SupplierPolicyViolated
     * @throws MalformedAvailabilityRequest
     * @throws InsufficientInformation
     * @throws ConflictingInformation
     */
    private void checkPreConditions(NightsbridgeQuoteRequest request) throws ConflictingInformation,
        InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated {

        logger.log(Level.FINE, "Checking pre-conditions");
        // check essential supporting beans--runtime exceptions
        if (request.getCredentialsManager() == null)
            throw new RuntimeException("Required reference to Login Credentials Manager not provided");
        // Missing collaborators are treated as setup errors and raised as unchecked exceptions,
        // while missing request content becomes the checked InsufficientInformation.
        if (request.getExecutorService() == null)
            throw new RuntimeException("Required ExecutorService (for concurrent processing) not provided");
        if (request.getAccommodationManager() == null)
            throw new RuntimeException("Required reference to accommodation manager (third party service) not provided");

        // check essential Request information
        if (request.getSupplierQuoteRequest() == null || request.getSupplierQuoteRequest().getQuoteRequest() == null
            || request.getSupplierQuoteRequest().getQuoteRequest().getTravel() == null
            || request.getSupplierQuoteRequest().getQuoteRequest().getTravel().getRequired() == null) {
            // The fault detail object carries no data, so only the message tells the caller what
            // was missing.
            com.dortanex.transit._2008a.suppliers.InsufficientInformation ii = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
            throw new InsufficientInformation("Empty request (contains no travel requirement)", ii);
        }

    }

    /**
     * Creates Service Availability Groups from the Quote Request
     * 
     * @param supplierQuoteRequest
     * @return List<ServiceAvailabilityGroup> containing the list of requested
     *         assets groupd for concurrent processing
     */
    public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(SupplierQuoteRequest supplierQuoteRequest) {

        // Creates one group per requested service, in request order. An empty service list gives
        // no groups, so no tasks run and the response holds no availability.
        List<ServiceAvailabilityGroup> serviceAvailabilityGroups = new ArrayList<ServiceAvailabilityGroup>();

        // Relies on the path down to getRequired() being non-null, which checkPreConditions
        // verifies. Called directly on a request missing any link, it throws NullPointerException.
        for (Service service : supplierQuoteRequest.getQuoteRequest().getTravel().getRequired().getService()) {

            ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
            serviceAvailabilityGroup.setRequested(service);

            serviceAvailabilityGroups.add(serviceAvailabilityGroup);
        }

        return serviceAvailabilityGroups;

    }

    /**
     * Finds all login credentials for this supplier and this corporate
     * 
     * @param request
     * @return FindAllLoginCredentialsResponse holding the list of
     *         CredentialInfo
     */

    private FindAllLoginCredentialsResponse findAllLoginCredentials(NightsbridgeQuoteRequest request) {

        FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
        // Credentials are keyed by this fixed supplier URI together with the company from the
        // quote request.
        findAllLoginCredentialsRequest.setSupplierInfo("http://www.nightsbridge.co.za");
        findAllLoginCredentialsRequest.setCorporateInfo(request.getSupplierQuoteRequest().getQuoteRequest().getCompany());

        logger.log(Level.FINE, "finding credentials for supplier: http://www.nightsbridge.co.za");
        logger.log(
            Level.FINE,
            "finding credentials for corporate: "
                + request.getSupplierQuoteRequest().getQuoteRequest().getCompany());

        FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = request.getCredentialsManager()
            .findAllLoginCredentials(findAllLoginCredentialsRequest);

        return findAllLoginCredentialsResponse;

    }

    /**
     * Retrieves the supplier identifiers for an accommodation, by service
     * provider uri or else by region
     * 
     * @param accommodationManager
     * @param accommodation
     * @return list of matching supplier accommodation identifiers
     * @throws RegionDoesNotExist
     * @throws SupplierDoesNotExist
     */
    private List<SupplierAccommodationIdentifier> retrieveSupplierAccommodationIdentifiers(
        AccommodationManager accommodationManager, Accomodation accommodation) throws RegionDoesNotExist,
        SupplierDoesNotExist {

        List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers = new ArrayList<SupplierAccommodationIdentifier>();

        // first try to retrieve supplier mapping by uri
        if (accommodation.getServiceProvider() != null && accommodation.getServiceProvider().getUri() != null) {
            logger.log(Level.FINE, "service provider uri :" + accommodation.getServiceProvider().getUri());
            SupplierAccommodationIdentifier supplierAccommodationIdentifier = retrieveSupplierAccommodationIdentifier(
                accommodationManager, accommodation.getServiceProvider().getUri());
            // When the URI finds no identifier, the code falls through to the region lookup below.
            // If there is also no location, the result is an empty list.
            if (supplierAccommodationIdentifier != null) {
                logger.log(Level.FINE,
                    "supplier accommodation identifier" + supplierAccommodationIdentifier.getSupplierIdentifier());
                logger.log(Level.FINE, "supplier accommodation supplier" + supplierAccommodationIdentifier.getSupplier());

                logger.log(Level.FINE, "supplier accommodation service provider"
                    + supplierAccommodationIdentifier.getServiceProvider());
                supplierAccommodationIdentifiers.add(supplierAccommodationIdentifier);
                // The URI path returns a list holding exactly one identifier.
                return supplierAccommodationIdentifiers;
            }
        }

        // otherwise retrieve supplier mapping by region
        if (accommodation.getLocation() != null) {
            logger.log(Level.FINE, "looking by region" + accommodation.getLocation().getUri());
           // Region results are returned as they are and may hold any number of identifiers,
           // including none.
           return  retrieveSupplierAccommodationIdentifiersForRegion(accommodationManager,
                accommodation.getLocation());
        }

        // Reached only when the URI lookup returned nothing and there is no location, so the list
        // is still empty here.
        logger.log(Level.FINE, "number of supplierAccommodationIdentifiers: " + supplierAccommodationIdentifiers.size());
        return supplierAccommodationIdentifiers;
    }

    /**
     * Looks up the supplier identifier for a service provider uri
     * 
     * @param accommodationManager
     * @param spUri
     * @return the first matching identifier, or null if none
     * @throws SupplierDoesNotExist
     */
    private SupplierAccommodationIdentifier retrieveSupplierAccommodationIdentifier(
        AccommodationManager accommodationManager, String spUri) throws SupplierDoesNotExist {
        ServiceProvider serviceProvider = new ServiceProvider();
        serviceProvider.setUri(spUri);

        RetrieveSupplierAcommodationIdentifierRequest accommodationIdentifiersRequest = new RetrieveSupplierAcommodationIdentifierRequest();
        // Exactly one service provider is sent, and only the first identifier in the response is
        // used. Null is returned when the manager returns none.
        accommodationIdentifiersRequest.getServiceProvider().add(serviceProvider);
        accommodationIdentifiersRequest.setSupplier("http://www.nightsbridge.co.za");

        RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager
            .retrieveSupplierSpecificAccommodationIdentifier(accommodationIdentifiersRequest);

        if (!retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().isEmpty()) {
            return retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().get(0);
        }
        return null;
    }

    public List<SupplierAccommodationIdentifier> retrieveSupplierAccommodationIdentifiersForRegion(
        AccommodationManager accommodationManager, Location location) throws RegionDoesNotExist, SupplierDoesNotExist {

        // Only ProximityToLocator locators become queries and other locator kinds are ignored. A
        // location without one yields an empty list, so its group is skipped.
        List<RetrieveHotelBySupplierAndRegionRequest> retrieveHotelBySupplierAndRegionRequests = new ArrayList<RetrieveHotelBySupplierAndRegionRequest>();
        for (Locator locator : location.getLocator()) {
            if (locator instanceof ProximityToLocator) {
                RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest = new RetrieveHotelBySupplierAndRegionRequest();
                retrieveHotelBySupplierAndRegionRequest.setSupplier("http://www.nightsbridge.co.za");
                retrieveHotelBySupplierAndRegionRequest.setProximityLocator((ProximityToLocator) locator);
                retrieveHotelBySupplierAndRegionRequests.add(retrieveHotelBySupplierAndRegionRequest);
            }
        }

        List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers = new ArrayList<SupplierAccommodationIdentifier>();
        // Makes one accommodation manager call per proximity locator and concatenates the results
        // without removing duplicates. For example, two overlapping locators that both return the
        // same hotel put it in the list twice.
        for (RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest : retrieveHotelBySupplierAndRegionRequests) {
            RetrieveHotelBySupplierAndRegionResponse retrieveHotelBySupplierAndRegionResponse = accommodationManager
                .retrieveHotelsByRegionAndSupplier(retrieveHotelBySupplierAndRegionRequest);
            supplierAccommodationIdentifiers.addAll(retrieveHotelBySupplierAndRegionResponse
                .getSupplierAccomodationIdentifier());
        }

        return supplierAccommodationIdentifiers;
    }

    /**
     * Detect if the supplier adapter supports this service.
     * 
     * @param service
     *            Service
     * @return boolean indicating if adapter supports this service
     */
    public boolean checkIfAdapterSupportsService(Service service) {
        // A null service fails instanceof and counts as unsupported.
        if (service instanceof Accomodation) {
            return true;
        }
        return false;
    }

    /**
     * Each controller instance has its own logger field, and all of them write to the same named
     * logger.
     */
    private Logger logger = Logger.getLogger(AvailabilityController.class.getName());
}
