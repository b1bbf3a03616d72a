/*
 * Builds a supplier quote for accommodation by turning each requested service into an availability
 * group and resolving GalroLix hotel codes for accommodation services through the accommodation
 * manager. It then runs one availability task per group and login credential on the caller's
 * executor. Hotel codes come from an explicit service provider, from proximity locators and from
 * regions, and are narrowed by the client's service provider preferences before being keyed by
 * provider URI. Completed task results are merged back into the shared groups, quotes and supplier
 * exceptions of one QuoteResponse. Precondition failures reach the caller, while any later failure
 * becomes a supplier exception in the response.
 */
package com.dortanex.supplier.adapter.galrolix.availability;

import com.dortanex.transIT.tools.serviceprovider.prefs.ClientServiceProviderPrefUtils;
import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.Locator;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.ServiceProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.companyserviceproviderprefs.ClientServiceProviderPreference;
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

/**
 * Has no instance fields; only the static logger is shared, so one instance can serve concurrent
 * calls.
 */
public class GalroLixAvailabilityController {

  /**
   * Preconditions are checked outside the try block, so missing collaborators (RuntimeException)
   * and a missing travel requirement (InsufficientInformation) reach the caller. Any failure after
   * that point stops processing and adds one supplier exception carrying the error message, and
   * whatever was already merged stays in the response.
   */
  public SupplierQuoteResponse provideQuote(GalroLixQuoteRequest request)
      throws ConflictingInformation, InsufficientInformation,
      MalformedAvailabilityRequest, SupplierPolicyViolated {

    logger.log(Level.FINE, "Processing call to provide quote");

    final QuoteResponse quoteResponse = new QuoteResponse();

    checkPreConditions(request);

    try {

      List<ServiceAvailabilityGroup> serviceAvailabilityGroups =
          createServiceAvailabilityGroups(request.getSupplierQuoteRequest());

      // The same group objects are added here and receive task results later, so availability
      // merged below shows up in the response without being added again.
      quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);

      // Fetched lazily, at most once per call, and only when some accommodation service has hotel
      // codes, so requests with none never call the credentials manager.
      FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = null;

      List<ProcessAvailabilityTask> tasks = new ArrayList<ProcessAvailabilityTask>();

      for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
        if (checkIfAdapterSupportsService(serviceAvailabilityGroup.getRequested())) {

          logger.log(Level.FINE, "Found a supported service");

          final HashMap<String, String> galroLixHotelCodes = getAllHotelCodes(request.getAccommodationManager(),
              (Accomodation) serviceAvailabilityGroup.getRequested(), request.getSupplierQuoteRequest()
              .getServiceProviderPref());

          // A service with no resolvable hotel codes creates no task, so its group stays in the
          // response with no availability.
          if (galroLixHotelCodes.size() > 0) {

            if (findAllLoginCredentialsResponse == null) {
              findAllLoginCredentialsResponse = findAllLoginCredentials(request);
            }

            // One task per group and credential: two accommodation services with codes and three
            // credentials give six tasks, each carrying its group's hotel code map and the
            // requesting company.
            for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse.getLoginCredentials()) {
              tasks.add(new ProcessAvailabilityTask(serviceAvailabilityGroup, credentialInfo,
                  request.getGalroLix(), galroLixHotelCodes, request.getHotelDescriptiveInfoProvider(), request
                  .getSupplierQuoteRequest().getQuoteRequest().getCompany()));
            }
          }
        }
      }

      logger.log(Level.FINE, "Waiting for concurrent quote request tasks.  Number of tasks: " + tasks.size());

      // invokeAll is blocking - this call will only return when all tasks have
      // finished, or the specified time-out has been reached.
      List<Future<QuoteResponse>> taskHandles = request.getExecutorService().invokeAll(tasks,
          request.getAvailabilityTimeout(), TimeUnit.MILLISECONDS);

      // invokeAll cancels tasks still running at the timeout; those are logged and skipped, so one
      // slow credential contributes nothing while the others still count.
      for (Future<QuoteResponse> taskHandle : taskHandles) {
        if (taskHandle.isCancelled()) {
          logger.log(Level.SEVERE, "A request to Southern Sun has timed out");
          continue;
        }
        for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
          // Each task's first availability entry is matched by reference (==) to the requested
          // service, so results return to the group built from it. get() does not block here
          // because invokeAll has already finished, but a task that threw makes get() throw
          // ExecutionException, which ends merging in the catch below.
          if (serviceAvailabilityGroup.getRequested() == taskHandle.get().getAvailability().get(0).getRequested()) {
            serviceAvailabilityGroup.getAvailable().addAll(taskHandle.get().getAvailability().get(0).getAvailable());
          }
        }

        // Quotes and supplier exceptions are appended in the order the tasks were submitted.
        quoteResponse.getQuote().addAll(taskHandle.get().getQuote());
        quoteResponse.getSupplierException().addAll(taskHandle.get().getSupplierException());
      }

    } catch (Exception e) {
      logger.log(Level.SEVERE, "A request to Southern Sun has failed", e);
      // Covers hotel code lookup errors, credential lookup errors, interruption of invokeAll and
      // failed tasks alike, always tagged with the GalroLix supplier URI used throughout this
      // class.
      SupplierException supplierException = new SupplierException();
      supplierException.setSupplier("http://www.galrolix.com");
      supplierException.setDetails(e.getMessage());
      quoteResponse.getSupplierException().add(supplierException);
    }

    SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
    supplierQuoteResponse.setQuoteResponse(quoteResponse);
    return supplierQuoteResponse;
  }

  /**
   * Collaborator checks throw an unchecked RuntimeException, while a request with no travel
   * requirement is reported as the declared InsufficientInformation fault with a newly created
   * fault-info object.
   */
  private void checkPreConditions(GalroLixQuoteRequest request) throws ConflictingInformation,
      InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated {

    logger.log(Level.FINE, "Checking pre-conditions");

    if (request.getCredentialsManager() == null) {
      throw new RuntimeException("Required reference to Login Credentials Manager not provided");
    }

    if (request.getGalroLix() == null) {
      throw new RuntimeException("Required reference to Southern Sun (third party service) not provided");
    }

    if (request.getExecutorService() == null) {
      throw new RuntimeException("Required ExecutorService (for concurrent processing) not provided");
    }

    if (request.getAccommodationManager() == null) {
      throw new RuntimeException("Required reference to accommodation manager (third party service) not provided");
    }

    if (request.getSupplierQuoteRequest() == null || request.getSupplierQuoteRequest().getQuoteRequest() == null
        || request.getSupplierQuoteRequest().getQuoteRequest().getTravel() == null
        || request.getSupplierQuoteRequest().getQuoteRequest().getTravel().getRequired() == null) {
      com.dortanex.transit._2008a.suppliers.InsufficientInformation ii = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
      throw new InsufficientInformation("Empty request (contains no travel requirement)", ii);
    }

  }

  /**
   * Creates one group per required service in request order, each referencing the original Service
   * object, which the identity match in provideQuote depends on. Expects the travel requirement
   * that checkPreConditions verifies.
   */
  public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(SupplierQuoteRequest supplierQuoteRequest) {
    List<ServiceAvailabilityGroup> serviceAvailabilityGroups = new ArrayList<ServiceAvailabilityGroup>();

    for (Service service : supplierQuoteRequest.getQuoteRequest().getTravel().getRequired().getService()) {
      ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
      serviceAvailabilityGroup.setRequested(service);
      serviceAvailabilityGroups.add(serviceAvailabilityGroup);
    }
    return serviceAvailabilityGroups;
  }

  /**
   * Asks the credentials manager for every login credential stored for the GalroLix supplier URI
   * and the requesting company; the size of that list decides how many tasks each group gets.
   */
  private FindAllLoginCredentialsResponse findAllLoginCredentials(GalroLixQuoteRequest request) {
    FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
    findAllLoginCredentialsRequest.setSupplierInfo("http://www.galrolix.com");
    findAllLoginCredentialsRequest
        .setCorporateInfo(request.getSupplierQuoteRequest().getQuoteRequest().getCompany());
    FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = request.getCredentialsManager()
        .findAllLoginCredentials(findAllLoginCredentialsRequest);

    return findAllLoginCredentialsResponse;
  }

  /**
   * Collects supplier identifiers from the accommodation's explicit service provider URI, kept
   * only when its supplier code is non-blank, and from the location's locator and region lookups.
   * Lookup exceptions propagate to provideQuote.
   */
  private HashMap<String, String> getAllHotelCodes(AccommodationManager accommodationManager,
      Accomodation accomodation, List<ClientServiceProviderPreference> serviceProviderPref)
      throws RegionDoesNotExist, SupplierDoesNotExist {

    List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers = new ArrayList<SupplierAccommodationIdentifier>();

    if (accomodation.getServiceProvider() != null && accomodation.getServiceProvider().getUri() != null) {
      SupplierAccommodationIdentifier supplierAccommodationIdentifier = retrieveSupplierAccommodationIdentifier(accommodationManager, accomodation
          .getServiceProvider().getUri());
      if (supplierAccommodationIdentifier != null
          && supplierAccommodationIdentifier.getSupplierIdentifier() != null
          && !supplierAccommodationIdentifier.getSupplierIdentifier().trim().isEmpty())
        supplierAccommodationIdentifiers.add(supplierAccommodationIdentifier);
    }

    // The combined lookup, which also handles proximity locators, runs only when getRegion() is
    // non-null, so locators are ignored if it returns null.
    if (accomodation.getLocation() != null && accomodation.getLocation().getRegion() != null) {
      supplierAccommodationIdentifiers.addAll(retrieveSupplierAccommodationIdentifierForRegions(accommodationManager,
          accomodation.getLocation()));
    }

    // Duplicates collapse here: if the explicit provider and a region lookup both yield provider
    // X, the map keeps one entry for X holding whichever code came last.
    return toServiceProviderHotelCodeMap(filter(serviceProviderPref, supplierAccommodationIdentifiers));
  }

  /**
   * Keys each code by its service provider URI, so every entry must carry a service provider; a
   * later entry with the same URI overwrites the earlier code.
   */
  private HashMap<String, String> toServiceProviderHotelCodeMap(List<SupplierAccommodationIdentifier> filteredList) {

    HashMap<String, String> hashMap = new HashMap<String, String>();

    for (SupplierAccommodationIdentifier entry : filteredList) {
      hashMap.put(entry.getServiceProvider().getUri(), entry.getSupplierIdentifier());
    }

    return hashMap;

  }

  /**
   * With null preferences every identifier passes unchanged. Otherwise the preference utility
   * picks candidate providers for the GalroLix supplier, and an identifier is kept when its
   * provider is the same object (==) as a returned candidate, in the candidates' order; a
   * candidate returned twice adds its identifiers twice.
   */
  public List<SupplierAccommodationIdentifier> filter(
      List<ClientServiceProviderPreference> clientServiceProviderPreferences,
      List<SupplierAccommodationIdentifier> supplierAccommodationIdentifierList) {

    List<SupplierAccommodationIdentifier> filteredList = new ArrayList<SupplierAccommodationIdentifier>();
    if (clientServiceProviderPreferences != null) {

      List<ServiceProvider> serviceProviders = toServiceProviderList(supplierAccommodationIdentifierList);

      for (ServiceProvider serviceProvider : ClientServiceProviderPrefUtils.filterServiceProviderCandidates(
          clientServiceProviderPreferences, "http://www.galrolix.com", serviceProviders)) {
        for (SupplierAccommodationIdentifier supplierAccommodationIdentifier : supplierAccommodationIdentifierList) {
          if (supplierAccommodationIdentifier.getServiceProvider() == serviceProvider) {
            filteredList.add(supplierAccommodationIdentifier);
          }
        }

      }
    } else {
      filteredList.addAll(supplierAccommodationIdentifierList);
    }

    return filteredList;
  }

  /**
   * Produces one entry per identifier in the same order, so duplicate and null providers carry
   * through to the preference filter.
   */
  public List<ServiceProvider> toServiceProviderList(
      List<SupplierAccommodationIdentifier> supplierAccommodationIdentifierList) {
    List<ServiceProvider> out = new ArrayList<ServiceProvider>();
    for (SupplierAccommodationIdentifier supplierAccommodationIdentifier : supplierAccommodationIdentifierList) {
      out.add(supplierAccommodationIdentifier.getServiceProvider());
    }
    return out;
  }

  /**
   * Requests the supplier-specific identifier for a single provider URI. Returns the first
   * identifier found, or null when the manager returns none, which getAllHotelCodes treats as no
   * explicit hotel.
   */
  private SupplierAccommodationIdentifier retrieveSupplierAccommodationIdentifier(
      AccommodationManager accommodationManager, String sp) throws SupplierDoesNotExist {

    RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();
    ServiceProvider serviceProvider = new ServiceProvider();
    serviceProvider.setUri(sp);
    request.getServiceProvider().add(serviceProvider);
    request.setSupplier("http://www.galrolix.com");

    final RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager
        .retrieveSupplierSpecificAccommodationIdentifier(request);

    if (retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().size() > 0) {
      return retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().get(0);
    }

    return null;

  }

  /**
   * Proximity locator requests are queued before region requests and sent one at a time.
   * Identifiers are concatenated in that order without removing duplicates, and an exception from
   * any request stops the rest.
   */
  private List<SupplierAccommodationIdentifier> retrieveSupplierAccommodationIdentifierForRegions(
      AccommodationManager accommodationManager, Location location) throws RegionDoesNotExist, SupplierDoesNotExist {

    List<SupplierAccommodationIdentifier> supplierCodes = new ArrayList<SupplierAccommodationIdentifier>();

    List<RetrieveHotelBySupplierAndRegionRequest> retrieveRequests = new ArrayList<RetrieveHotelBySupplierAndRegionRequest>();

    // Each proximity locator becomes a hotel lookup request for Southern Sun

    for (Locator locator : location.getLocator()) {

      if (locator instanceof ProximityToLocator) {
        final RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest = new RetrieveHotelBySupplierAndRegionRequest();

        retrieveHotelBySupplierAndRegionRequest.setSupplier("http://www.galrolix.com");

        retrieveHotelBySupplierAndRegionRequest.setProximityLocator((ProximityToLocator) locator);

        retrieveRequests.add(retrieveHotelBySupplierAndRegionRequest);

      }
    }

    for (Region region : location.getRegion()) {
      // Regions without a URI are skipped because the lookup is made by region URI.
      if (region.getUri() != null) {

        final RetrieveHotelBySupplierAndRegionRequest regionRequest = new RetrieveHotelBySupplierAndRegionRequest();
        regionRequest.setSupplier("http://www.galrolix.com");
        regionRequest.setRegion(region.getUri());

        retrieveRequests.add(regionRequest);
      }
    }

    for (RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest : retrieveRequests) {

      final RetrieveHotelBySupplierAndRegionResponse regionResponse = accommodationManager
          .retrieveHotelsByRegionAndSupplier(retrieveHotelBySupplierAndRegionRequest);

      for (SupplierAccommodationIdentifier id : regionResponse.getSupplierAccomodationIdentifier()) {
        supplierCodes.add(id);
      }
    }

    return supplierCodes;
  }

  /**
   * Only Accomodation services, including subclasses, are supported; provideQuote relies on this
   * when it casts the requested service.
   */
  public boolean checkIfAdapterSupportsService(Service service) {
    if (service instanceof Accomodation) {
      return true;
    }
    return false;
  }

  /**
   * FINE messages trace each step, while SEVERE ones report timeouts and failures.
   */
  private static final Logger logger = Logger.getLogger(GalroLixAvailabilityController.class.getName());

}
