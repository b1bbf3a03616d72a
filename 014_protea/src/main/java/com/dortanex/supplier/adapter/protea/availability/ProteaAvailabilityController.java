/*
 * Answers a supplier quote request by fanning out availability lookups to Protea and merging the
 * results. It first validates the request and its collaborators, then wraps each requested service
 * in an empty availability group. For each accommodation it resolves the Protea hotel codes
 * through the accommodation manager. It then creates one ProcessAvailabilityTask per accommodation
 * that has codes and per login credential, and runs them all on the executor within the request's
 * timeout. Each finished task's availabilities, quotes and supplier exceptions are folded into one
 * QuoteResponse, and any exception during this work becomes a single SupplierException instead of
 * being thrown.
 */
package com.dortanex.supplier.adapter.protea.availability;

import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Locator;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.location.ProximityToLocator;
import com.dortanex.transit._2008a.location.Region;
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
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProteaAvailabilityController {
    public ProteaAvailabilityController() {
    }

    private static final Logger logger = Logger
        .getLogger(ProteaAvailabilityController.class.getName());

    /**
     * Find availability of all Services in supplierQuoteRequest and wrap in a QuoteResponse (Interim supplier uses all
     * credentials from CredentialsManager)
     * 
     * @param request
     * @return SupplierQuoteResponse containing availabilities, quotes and errors
     * @throws ConflictingInformation
     * @throws InsufficientInformation
     * @throws MalformedAvailabilityRequest
     * @throws SupplierPolicyViolated
     */
    public SupplierQuoteResponse provideQuote(ProteaQuoteRequest request)
        throws ConflictingInformation, InsufficientInformation,
        MalformedAvailabilityRequest, SupplierPolicyViolated {
        logger.log(Level.FINE, "Processing call to provide quote");
        QuoteResponse quoteResponse = new QuoteResponse();
        // check if various supporting service/endpoint objects are in place
        checkPreConditions(request);
        // Validation runs before this try, so its exceptions reach the caller. Everything below is
        // caught and turned into a SupplierException instead.
        try {
            List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(request
                    .getSupplierQuoteRequest());
            // The groups are added to the response now and filled in place later. Services that
            // are unsupported, have no hotel codes or time out therefore still appear, with no
            // available entries.
            quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);
            FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = null;
            // Compose all available quotes
            List<ProcessAvailabilityTask> tasks = new ArrayList<ProcessAvailabilityTask>();
            for(ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
                if (checkIfAdapterSupportsService(serviceAvailabilityGroup.getRequested())) {
                    logger.log(Level.FINE,
                            "Found a supported service");
                    // here we pre-fetch all the HotelCodes at this point for this supplier
                    // so that we can have lower waiting time for other tasks
                    // in this way we only need to query for hotel codes once
                    HashMap<String, String> proteaHotelCodes = getAllHotelCodes(
                            request.getAccommodationManager(),
                            (Accomodation) serviceAvailabilityGroup
                                    .getRequested());
                    // without any hotel codes the availability record stays empty
                    if (proteaHotelCodes.size() > 0) {
                        // Fetched at most once per quote, and only when some service has hotel
                        // codes, so the credentials manager is not called when there is nothing to
                        // ask Protea.
                        if (findAllLoginCredentialsResponse == null) {
                            findAllLoginCredentialsResponse = findAllLoginCredentials(request);
                        }
                        // run a quote for every user we have credentials for
                        for(CredentialInfo credentialInfo : findAllLoginCredentialsResponse
                                .getLoginCredentials()) {
                            // One task per credential. For example, two accommodations with codes
                            // and three credentials give six tasks; tasks for the same
                            // accommodation share one hotel-code map, and all use the company from
                            // the quote request.
                            tasks.add(new ProcessAvailabilityTask(
                                    serviceAvailabilityGroup, credentialInfo,
                                    request.getProtea(), proteaHotelCodes, request
                                            .getHotelDescriptiveInfoProvider(), request
                                            .getSupplierQuoteRequest().getQuoteRequest()
                                            .getCompany()));
                        }
                    }
                }
            }
            logger
                    .log(Level.FINE,
                            "Waiting for concurrent quote request tasks.  Number of tasks: "
                                    + tasks.size());
            // invokeAll blocks until every task finishes or the timeout, in milliseconds, expires.
            // Unfinished tasks are then cancelled, and the futures come back in the same order as
            // the tasks list. With no tasks the list is empty and the response keeps only the
            // empty groups.
            List<Future<QuoteResponse>> taskHandles = request
                    .getExecutorService().invokeAll(tasks,
                            request.getAvailabilityTimeout(),
                            TimeUnit.MILLISECONDS);
            for(Future<QuoteResponse> taskHandle : taskHandles) {
                // A cancelled future means its task did not finish in time. Its results are
                // dropped and no SupplierException is added for it.
                if (taskHandle.isCancelled()) {
                    logger.log(Level.SEVERE,
                            "A request to onetime has timed out");
                } else {
                    // Every group is scanned, so if the same Service object appears twice in the
                    // required list, each copy receives the task's entries.
                    for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
                        // Matching is by reference. Each task copies the same requested object
                        // into its own group, so == finds the group the task came from; the task's
                        // first availability group is the one compared.
                        if (serviceAvailabilityGroup.getRequested() == taskHandle
                                .get().getAvailability().get(0)
                                .getRequested()) {
                            // Results from each credential for one service are appended to the
                            // same group, not deduplicated.
                            serviceAvailabilityGroup.getAvailable().addAll(
                                    taskHandle.get().getAvailability().get(0)
                                            .getAvailable());
                        }
                    }
                    // Quotes and supplier exceptions from every finished task are appended,
                    // whichever service they belong to.
                    quoteResponse.getQuote().addAll(
                            taskHandle.get().getQuote());
                    quoteResponse.getSupplierException().addAll(
                            taskHandle.get().getSupplierException());
                }
            }
        } catch (Exception e) {
            // Reached when a hotel-code or credential lookup throws, when waiting is interrupted,
            // or when Future.get fails. Results already merged stay in the response.
            logger.log(Level.SEVERE, "A request to *Protea* has failed", e);
            SupplierException supplierException = new SupplierException();
            supplierException.setSupplier("http://www.proteahotels.com");
            supplierException.setDetails(e.getMessage());
            quoteResponse.getSupplierException().add(supplierException);
        }
        // A response is returned even when the work above failed, wrapping whatever was merged
        // into the QuoteResponse.
        SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
        supplierQuoteResponse.setQuoteResponse(quoteResponse);
        return supplierQuoteResponse;
    }

    /**
     * Missing collaborators raise unchecked RuntimeExceptions that bypass the declared faults. A
     * request without a quote request, travel or required element raises the declared
     * InsufficientInformation instead.
     */
    private void checkPreConditions(ProteaQuoteRequest request)
        throws ConflictingInformation, InsufficientInformation,
        MalformedAvailabilityRequest, SupplierPolicyViolated {
        logger.log(Level.FINE, "Checking pre-conditions");
        if (request.getCredentialsManager() == null) {
            throw new RuntimeException(
                    "Required reference to Login Credentials Manager not provided");
        }
        if (request.getProtea() == null) {
            throw new RuntimeException(
                    "Required reference to Protea (third party service) not provided");
        }
        if (request.getExecutorService() == null) {
            throw new RuntimeException(
                    "Required ExecutorService (for concurrent processing) not provided");
        }
        if (request.getAccommodationManager() == null) {
            throw new RuntimeException(
                    "Required reference to accommodation manager (third party service) not provided");
        }
        if ((request.getSupplierQuoteRequest() == null)
                || (request.getSupplierQuoteRequest().getQuoteRequest() == null)
                || (request.getSupplierQuoteRequest().getQuoteRequest()
                        .getTravel() == null)
                || (request.getSupplierQuoteRequest().getQuoteRequest()
                        .getTravel().getRequired() == null)) {
            // The fault bean is left empty; only the message describes the problem.
            com.dortanex.transit._2008a.suppliers.InsufficientInformation internalFault = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
            throw new InsufficientInformation(
                    "Empty request (contains no travel requirement)",
                    internalFault);
        }
    }

    /**
     * Wrap all requested services in an empty ServiceAvailabilityGroup
     */
    public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(
        SupplierQuoteRequest supplierQuoteRequest) {
        // One group per requested service, in request order, with requested set and nothing
        // available. It relies on checkPreConditions having verified the path down to the required
        // element.
        List<ServiceAvailabilityGroup> serviceAvailabilityGroups = new ArrayList<ServiceAvailabilityGroup>();
        for(Service service : supplierQuoteRequest.getQuoteRequest()
                .getTravel().getRequired().getService()) {
            ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
            serviceAvailabilityGroup.setRequested(service);
            serviceAvailabilityGroups.add(serviceAvailabilityGroup);
        }
        return serviceAvailabilityGroups;
    }

    /**
     * Asks the credentials manager for every Protea login belonging to the company named in the
     * quote request.
     */
    private FindAllLoginCredentialsResponse findAllLoginCredentials(
        ProteaQuoteRequest request) {
        FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
        findAllLoginCredentialsRequest
                .setSupplierInfo("http://www.proteahotels.com");
        findAllLoginCredentialsRequest.setCorporateInfo(request
                .getSupplierQuoteRequest().getQuoteRequest().getCompany());
        FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = request
                .getCredentialsManager().findAllLoginCredentials(
                        findAllLoginCredentialsRequest);
        return findAllLoginCredentialsResponse;
    }

    private HashMap<String, String> getAllHotelCodes(
        AccommodationManager accommodationManager, Accomodation accommodation)
        throws RegionDoesNotExist, SupplierDoesNotExist {
        // Keys are service provider URIs and values are Protea hotel codes. A directly named
        // provider is looked up first, then any region or proximity locators, and putAll lets a
        // region result replace the direct code for the same URI. A direct lookup returning null
        // or an empty string adds nothing. Either lookup may throw RegionDoesNotExist or
        // SupplierDoesNotExist, which ends the whole quote in the caller's catch.
        HashMap<String, String> proteaHotelCodesMap = new HashMap<String, String>();
        if (accommodation.getServiceProvider() != null
                && accommodation.getServiceProvider().getUri() != null) {
            String hotelCode = retrieveSupplierAccommodationIdentifier(
                    accommodationManager, accommodation.getServiceProvider()
                            .getUri());
            if (hotelCode != null && !hotelCode.equals("")) {
                proteaHotelCodesMap.put(accommodation.getServiceProvider()
                        .getUri(), hotelCode);
            }
        }
        if (accommodation.getLocation() != null
                && accommodation.getLocation().getRegion() != null) {
            HashMap<String, String> supplierCodes = retrieveSupplierAccommodationIdentifierForRegions(
                    accommodationManager, accommodation.getLocation());
            proteaHotelCodesMap.putAll(supplierCodes);
        }
        return proteaHotelCodesMap;
    }

    private String retrieveSupplierAccommodationIdentifier(
        AccommodationManager accommodationManager, String sp)
        throws SupplierDoesNotExist {
        RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();
        ServiceProvider serviceProvider = new ServiceProvider();
        serviceProvider.setUri(sp);
        request.getServiceProvider().add(serviceProvider);
        request.setSupplier("http://www.proteahotels.com");
        RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager
                .retrieveSupplierSpecificAccommodationIdentifier(request);
        // Only the first identifier is used when several come back; null means the provider has no
        // Protea code.
        if (retrieveSupplierAccommodationIdentifierResponse
                .getSupplierIdentifier().size() > 0) {
            return retrieveSupplierAccommodationIdentifierResponse
                    .getSupplierIdentifier().get(0).getSupplierIdentifier();
        } else {
            return null;
        }
    }

    private HashMap<String, String> retrieveSupplierAccommodationIdentifierForRegions(
        AccommodationManager accommodationManager, Location location)
        throws RegionDoesNotExist, SupplierDoesNotExist {
        HashMap<String, String> supplierCodes = new HashMap<String, String>();
        // Requests are collected first: one per proximity locator, then one per region with a URI.
        // Other locator types and regions without a URI are skipped.
        List<RetrieveHotelBySupplierAndRegionRequest> retrieveRequests = new ArrayList<RetrieveHotelBySupplierAndRegionRequest>();
        for(Locator locator : location.getLocator()) {
            if (locator instanceof ProximityToLocator) {
                RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest = new RetrieveHotelBySupplierAndRegionRequest();
                retrieveHotelBySupplierAndRegionRequest
                        .setSupplier("http://www.proteahotels.com");
                retrieveHotelBySupplierAndRegionRequest
                        .setProximityLocator((ProximityToLocator) locator);
                retrieveRequests.add(retrieveHotelBySupplierAndRegionRequest);
            }
        }
        for(Region region : location.getRegion()) {
            if (region.getUri() != null) {
                RetrieveHotelBySupplierAndRegionRequest regionRequest = new RetrieveHotelBySupplierAndRegionRequest();
                regionRequest.setSupplier("http://www.proteahotels.com");
                regionRequest.setRegion(region.getUri());
                retrieveRequests.add(regionRequest);
            }
        }
        // One accommodation-manager call per collected request, in that order; if two responses
        // name the same provider URI, the later code wins. For example, a proximity search and a
        // region search that both return the same hotel leave one map entry.
        for(RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest : retrieveRequests) {
            RetrieveHotelBySupplierAndRegionResponse regionResponse = accommodationManager
                    .retrieveHotelsByRegionAndSupplier(retrieveHotelBySupplierAndRegionRequest);
            for(SupplierAccommodationIdentifier id : regionResponse
                    .getSupplierAccomodationIdentifier()) {
                supplierCodes.put(id.getServiceProvider().getUri(), id
                        .getSupplierIdentifier());

            }
        }
        return supplierCodes;
    }

    public boolean checkIfAdapterSupportsService(Service service) {
        // Only accommodation services are quoted; any other service type keeps an empty
        // availability group.
        if (service instanceof Accomodation) {
            return true;
        } else {
            return false;
        }
    }
}
