/*
 * Produces hotel availability quotes from a supplier by splitting one quote request into
 * concurrent tasks, one for each accommodation service and login credential that maps to at least
 * one supplier hotel code. provideQuote first checks the collaborators held by the request wrapper
 * and groups the requested services. It fetches credentials once and resolves hotel codes through
 * the accommodation manager, by explicit provider and by region or proximity, then filters them by
 * client preferences. The tasks run on the supplied executor under a millisecond timeout, and
 * their results are merged back into the shared groups and the quote response; a failure after
 * validation becomes a supplier exception rather than being thrown to the caller.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.availability;

import com.dortanex.supplier.adapter.traveltalkhotels.availability.pos.CredentialResponse;
import com.dortanex.supplier.adapter.traveltalkhotels.availability.pos.POSFactory;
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
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DorneFenHotelsAvailabilityController {
 
	/**
	 * Example: two requested services, one of them an Accomodation, with three credentials, where
	 * hotel codes survive for two credentials, yields two tasks; the other service still gets a
	 * group, but its available list stays empty.
	 */
	public SupplierQuoteResponse provideQuote(
			DorneFenHotelsQuoteRequest request) throws ConflictingInformation,
			InsufficientInformation, MalformedAvailabilityRequest,
			SupplierPolicyViolated {
		logger.log(Level.FINE, "Processing call to provide quote");
		QuoteResponse quoteResponse = new QuoteResponse();

		// Runs before the try, so missing collaborators or a missing travel requirement reach the
		// caller as exceptions instead of being folded into a supplier exception.
		checkPreConditions(request);

		try {
			List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(request
					.getSupplierQuoteRequest());
			// The groups are added by reference, so services appended to their available lists
			// later in this method still appear in the returned response.
			quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);

			FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = null;

			CredentialResponse credentialResponse;

			// Holds one task per supported service and credential pair that has codes, so the same
			// service can be queried once for each credential.
			List<ProcessAvailabilityTask> tasks = new ArrayList<ProcessAvailabilityTask>();

			// check if the adapter actually supports the type of service
			// requested
			for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
				if (checkIfAdapterSupportsService(serviceAvailabilityGroup
						.getRequested())) {
					logger.log(Level.FINE, "Found a supported service");
					// perform this only first time - conditionally
					if (findAllLoginCredentialsResponse == null)
						findAllLoginCredentialsResponse = findAllLoginCredentials(request);
					// Each credential can name a different provider in its POS extensions, and
					// that name selects the supplier URI used for the hotel-code lookup, so codes
					// are resolved again for each credential.
					for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse
							.getLoginCredentials()) {

						credentialResponse = POSFactory
								.buildPOS(credentialInfo.getCredential());
						
						Map<String, SupplierAccommodationIdentifier> dorneFenHotelCodes = getAllHotelCodes(
								request.getAccommodationManager(),
								request.getSupplierQuoteRequest().getServiceProviderPref(),
								(Accomodation) serviceAvailabilityGroup
										.getRequested(),
								credentialResponse.getPos().getTPAExtensions().getProvider().getName());
						
						// A credential whose lookup and filtering leave no hotel codes gets no
						// task for this service.
						if (dorneFenHotelCodes.size() > 0) {
							ProcessAvailabilityTask task = new ProcessAvailabilityTask(
									serviceAvailabilityGroup,
									credentialInfo,
									credentialResponse,
									request.getWsHotelAvailSoap(),
									
									dorneFenHotelCodes
											);
							tasks.add(task);
						}
					}
				}
			}

			logger.log(Level.FINE,
					"Waiting for concurrent quote request tasks.  Number of tasks: "
							+ tasks.size());

			// block while tasks are run - must return from within a given TTL
			// (default 30 seconds)
			List<Future<QuoteResponse>> taskHandles = request
					.getExecutorService().invokeAll(tasks,
							request.getAvailabilityTimeout(),
							TimeUnit.MILLISECONDS);

			// invokeAll returns futures in task order once every task has finished or the timeout
			// has passed, so get() below does not wait; tasks still running at the deadline are
			// cancelled.
			int count = 1;
			for (Future<QuoteResponse> taskHandle : taskHandles) {
				logger.log(Level.FINE, "Quote response number " + (count++));
				// A timed-out task adds nothing to the response, not even a supplier exception;
				// only this log entry records it.
				if (taskHandle.isCancelled()) {
					logger.log(Level.SEVERE,
							"A request to DorneFen has timed out");
				} else {
					/**
					 * match the requested service of each returned quote
					 * against the service groups of the incoming request and
					 * append the returned "available" services to the
					 * matching group. A service can appear more than once (if
					 * returned by more than one of the tasks).
					 */
					for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
						// Matching compares references, using the first availability group of the
						// task's result, so a group is filled only when the task returns the same
						// Service instance it was given; an exception from get() or get(0) lands
						// in the catch below.
						if (serviceAvailabilityGroup.getRequested() == taskHandle
								.get().getAvailability().get(0).getRequested()) {
							serviceAvailabilityGroup.getAvailable().addAll(
									taskHandle.get().getAvailability().get(0)
											.getAvailable());
						}
					}
					
					// collect the quotes and supplier exceptions of each task
					quoteResponse.getQuote().addAll(
							taskHandle.get().getQuote());
					quoteResponse.getSupplierException().addAll(
							taskHandle.get().getSupplierException());
				}
			}
		} catch (Exception e) {
			// An ExecutionException from a task, an interruption, or a lookup error such as
			// RegionDoesNotExist ends processing of the remaining futures, but results already
			// merged stay in the response.
			logger.log(Level.SEVERE, "A request to DorneFen has failed", e);
			SupplierException supplierException = new SupplierException();
			supplierException
					.setSupplier("http://www.elleipsis.com/hotels");
			supplierException.setDetails(e.getMessage());
			
			quoteResponse.getSupplierException().add(supplierException);
		}
		
		logger.log(Level.FINE, "Return supplier quote response");
		// Reached both after normal completion and after a caught failure.
		SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
		supplierQuoteResponse.setQuoteResponse(quoteResponse);
		
		return supplierQuoteResponse;
	}

	/**
	 * A missing collaborator raises an unchecked exception; a missing quote request, travel or
	 * required element raises the checked InsufficientInformation with an empty fault detail.
	 */
	private void checkPreConditions(DorneFenHotelsQuoteRequest request)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {
		logger.log(Level.FINE, "Checking pre-conditions");
		
		if (request.getCredentialsManager() == null)
			throw new RuntimeException(
					"Required reference to Login Credentials Manager not provided");

		if (request.getWsHotelAvailSoap() == null)
			throw new RuntimeException(
					"Required reference to DorneFen (third party service) not provided");
		
		if (request.getExecutorService() == null)
			throw new RuntimeException(
					"Required ExecutorService (for concurrent processing) not provided");

		if (request.getAccommodationManager() == null)
			throw new RuntimeException(
					"Required reference to accommodation manager (third party service) not provided");
		
		// The short-circuit order checks each level for null before the next getter is called on
		// it.
		if (request.getSupplierQuoteRequest() == null
				|| request.getSupplierQuoteRequest().getQuoteRequest() == null
				|| request.getSupplierQuoteRequest().getQuoteRequest().getTravel() == null
				|| request.getSupplierQuoteRequest().getQuoteRequest().getTravel()
						.getRequired() == null) {
			
			com.dortanex.transit._2008a.suppliers.InsufficientInformation insufficientInformation = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
			
			throw new InsufficientInformation(
					"Empty request (contains no travel requirement)",
					insufficientInformation);
		}
	}

	/**
	 * Creates one group for each required service, in request order, with only the requested
	 * service set; an empty service list gives an empty result.
	 */
	public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(
			SupplierQuoteRequest supplierQuoteRequest) {

		List<ServiceAvailabilityGroup> serviceAvailabilityGroups = new ArrayList<ServiceAvailabilityGroup>();
		for (Service service : supplierQuoteRequest.getQuoteRequest()
				.getTravel().getRequired().getService()) {

			ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
			serviceAvailabilityGroup.setRequested(service);
			serviceAvailabilityGroups.add(serviceAvailabilityGroup);
		}
		
		return serviceAvailabilityGroups;
	}

	/**
	 * Queries the credentials manager with the fixed supplier URI and the quote's company;
	 * provideQuote calls this at most once per quote, and only after it finds a supported service.
	 */
	private FindAllLoginCredentialsResponse findAllLoginCredentials(
			DorneFenHotelsQuoteRequest request) {
		FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
		findAllLoginCredentialsRequest
				.setSupplierInfo("http://www.elleipsis.com/hotels");
		findAllLoginCredentialsRequest.setCorporateInfo(request
				.getSupplierQuoteRequest().getQuoteRequest().getCompany());

		FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = request
				.getCredentialsManager().findAllLoginCredentials(
						findAllLoginCredentialsRequest);

		return findAllLoginCredentialsResponse;
	}

	
	/**
	 * called once per credential object for each service to lookup dorneFen hotel codes; it builds a map of the codes
	 * keyed by the service provider's URI, filtered by the client service provider preferences
	 * 
	 * @param accommodationManager
	 * @param clientServiceProviderPreferences
	 * @param accomodation
	 * @param dornefenSpecificProvider 
	 * @throws RegionDoesNotExist
	 * @throws SupplierDoesNotExist
	 */
	private Map<String, SupplierAccommodationIdentifier> getAllHotelCodes(
			AccommodationManager accommodationManager,
			List<ClientServiceProviderPreference> clientServiceProviderPreferences,
			Accomodation accomodation, String dornefenSpecificProvider) throws RegionDoesNotExist,
			SupplierDoesNotExist {
		// Keys are accommodation provider URIs, so an explicit provider and a region result for
		// the same hotel become one entry, with the region result replacing the other.
		Map<String, SupplierAccommodationIdentifier> dorneFenHotelCodesMap = new HashMap<String, SupplierAccommodationIdentifier>();

		SupplierAccommodationIdentifier supplierAccommodationIdentifier;

		/**
		 * look for name or code specified on incoming quote request. also
		 * handle request for all dornefen hotels in a region
		 */
		if (accomodation.getServiceProvider() != null
				&& accomodation.getServiceProvider().getUri() != null) {
					// Explicit provider lookup: the identifier is kept only if its supplier code
					// is non-null and non-empty.
					supplierAccommodationIdentifier = retrieveSupplierAccommodationIdentifier(
							accommodationManager, accomodation
									.getServiceProvider().getUri(), dornefenSpecificProvider);
					if ((supplierAccommodationIdentifier != null)
							&& (supplierAccommodationIdentifier
									.getSupplierIdentifier() != null)
							&& !supplierAccommodationIdentifier
									.getSupplierIdentifier().equals(""))
									{
						// remove any spaces from the supplier identifier
						if (supplierAccommodationIdentifier
								.getSupplierIdentifier().contains(" ")) {
							// Changes the returned identifier in place, removing every space; for
							// example, a code of "AB 12" becomes "AB12".
							supplierAccommodationIdentifier
									.setSupplierIdentifier(supplierAccommodationIdentifier
											.getSupplierIdentifier()
											.replaceAll(" ", ""));
						}

						dorneFenHotelCodesMap
								.put(accomodation.getServiceProvider()
										.getUri(),
										supplierAccommodationIdentifier);
					}
		}
		// The proximity locators are searched only when getRegion() is non-null, because this
		// guard is checked before the region lookup method is called.
		if (accomodation.getLocation() != null
				&& accomodation.getLocation().getRegion() != null) {
			dorneFenHotelCodesMap
					.putAll(retrieveSupplierAccommodationIdentifierForRegions(
							accommodationManager, accomodation.getLocation(), dornefenSpecificProvider));
			
		}
		// Entries from both sources are filtered together against the client preferences for this
		// specific provider.
		Map<String, SupplierAccommodationIdentifier> filterByClientServiceProviderPreferences = filterByClientServiceProviderPreferences(clientServiceProviderPreferences, dorneFenHotelCodesMap,dornefenSpecificProvider);
		
		return filterByClientServiceProviderPreferences;
	}

	/**
	 * With null preferences every entry passes unchanged. Otherwise the utility chooses among the
	 * ServiceProvider objects of the entries, and each chosen provider is mapped back to its URI
	 * key; a provider that cannot be mapped is logged and dropped.
	 */
	public Map<String, SupplierAccommodationIdentifier> filterByClientServiceProviderPreferences(
													List<ClientServiceProviderPreference> clientServiceProviderPreferences,
													Map<String, SupplierAccommodationIdentifier> dorneFenHotelCodesMap,
													String dorneFenSpecificProvider) {
		
		Map<String, SupplierAccommodationIdentifier>  filteredMap = new HashMap<String, SupplierAccommodationIdentifier>();
		if (clientServiceProviderPreferences != null){
			List<ServiceProvider> serviceProviders = toServiceProviderList(dorneFenHotelCodesMap);
			List<ServiceProvider> filterServiceProviderCandidates = ClientServiceProviderPrefUtils.filterServiceProviderCandidates
								(	clientServiceProviderPreferences,
									"http://www.elleipsis.com/hotels/"+dorneFenSpecificProvider, 
									serviceProviders);
			
			for (ServiceProvider serviceProvider : filterServiceProviderCandidates) {
				String accommodationUri = findAccommodationUri(dorneFenHotelCodesMap,serviceProvider);
				if (accommodationUri == null) {
					logger.log(Level.FINE,
							"Unable to find accommodation uri for SP: "
									+ serviceProvider.getUri());
				}else{
					
					filteredMap.put(accommodationUri, dorneFenHotelCodesMap.get(accommodationUri));
				}
			}
		}else{
			  filteredMap.putAll(dorneFenHotelCodesMap);
		}
		return filteredMap;
	}

	/**
	 * Linear scan that compares references, so it finds only providers that are the same objects
	 * held in the map values; it returns the first matching key, or null.
	 */
	private String findAccommodationUri(
			Map<String, SupplierAccommodationIdentifier> dorneFenHotelCodesMap,
			ServiceProvider serviceProvider) {
		for (Map.Entry<String, SupplierAccommodationIdentifier> entry : dorneFenHotelCodesMap.entrySet()) {
			if (serviceProvider == entry.getValue().getServiceProvider()){
				return entry.getKey();
			}
		}
		return null;
	}

	/**
	 * Collects the ServiceProvider of each map value, in map iteration order, so the filter works
	 * with the same instances that findAccommodationUri later compares against.
	 */
	public List<ServiceProvider> toServiceProviderList(
			Map<String, SupplierAccommodationIdentifier> dorneFenHotelCodesMap) {
		List<ServiceProvider> out =  new ArrayList<ServiceProvider>();
		for (SupplierAccommodationIdentifier supplierAccommodationIdentifier : dorneFenHotelCodesMap.values()) {
			if (supplierAccommodationIdentifier.getServiceProvider().getPartOf() != null) {
							}
			out.add(supplierAccommodationIdentifier.getServiceProvider());
		}
		return out;
	}

	/**
	 * @param accommodationManager
	 * @param uri 
	 * @param dornefenSpecificProvider
	 * @throws SupplierDoesNotExist
	 */
	private SupplierAccommodationIdentifier retrieveSupplierAccommodationIdentifier(
			AccommodationManager accommodationManager,
			String uri, String  dornefenSpecificProvider)
			throws SupplierDoesNotExist {

		// Builds a lookup for one provider, scoped to the supplier URI with the credential's
		// provider name appended.
		RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();
		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri(uri);
		request.getServiceProvider().add(serviceProvider);

		request.setSupplier("http://www.elleipsis.com/hotels/"+dornefenSpecificProvider);
		RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager
				.retrieveSupplierSpecificAccommodationIdentifier(request);

		// When several identifiers come back only the first is used; when none comes back, null
		// tells the caller there is no code.
		if (retrieveSupplierAccommodationIdentifierResponse
				.getSupplierIdentifier().size() > 0) {
			return retrieveSupplierAccommodationIdentifierResponse
					.getSupplierIdentifier().get(0);
		} else {
			return null;
		}
	}

	/**
	 * Makes one accommodation manager call per proximity locator and per region that has a URI,
	 * proximity requests first. Identifiers without a supplier code are skipped, and a hotel
	 * returned by several calls keeps the last identifier seen, keyed by its provider URI.
	 */
	public Map<String, SupplierAccommodationIdentifier> retrieveSupplierAccommodationIdentifierForRegions(
			AccommodationManager accommodationManager, Location location, String dornefenSpecificProvider)
			throws RegionDoesNotExist, SupplierDoesNotExist {
		Map <String, SupplierAccommodationIdentifier> supplierCodes =  new HashMap<String, SupplierAccommodationIdentifier>();
		List<RetrieveHotelBySupplierAndRegionRequest> retrieveRequests = new ArrayList<RetrieveHotelBySupplierAndRegionRequest>();
		for (Locator locator : location.getLocator()) {
			if (locator instanceof ProximityToLocator) {
				RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest = new RetrieveHotelBySupplierAndRegionRequest();
				retrieveHotelBySupplierAndRegionRequest
						.setSupplier("http://www.elleipsis.com/hotels/"+dornefenSpecificProvider);
				retrieveHotelBySupplierAndRegionRequest
						.setProximityLocator((ProximityToLocator) locator);
				retrieveRequests.add(retrieveHotelBySupplierAndRegionRequest);
			}
		}

		for (Region region : location.getRegion()) {
			if (region.getUri() != null) {
				RetrieveHotelBySupplierAndRegionRequest regionRequest = new RetrieveHotelBySupplierAndRegionRequest();
				
				regionRequest.setSupplier("http://www.elleipsis.com/hotels/"+dornefenSpecificProvider);
				
				regionRequest.setRegion(region.getUri());
				
				retrieveRequests.add(regionRequest);
			}
		}
		for (RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest : retrieveRequests) {
			RetrieveHotelBySupplierAndRegionResponse regionResponse = accommodationManager
					.retrieveHotelsByRegionAndSupplier(retrieveHotelBySupplierAndRegionRequest);
			for (SupplierAccommodationIdentifier id : regionResponse
					.getSupplierAccomodationIdentifier()) {
				if (id.getSupplierIdentifier() != null
						&& !id.getSupplierIdentifier().equals("")) {
					supplierCodes.put(id.getServiceProvider().getUri(), id);
				}
			}
		}
		return supplierCodes;
	}

	/**
	 * Only Accomodation services and their subclasses are handled; any other service gets an empty
	 * group and no task.
	 */
	public boolean checkIfAdapterSupportsService(Service service) {
		if (service instanceof Accomodation)
			return true;
		else
			return false;
	}

	/**
	 * FINE entries trace the quote flow, and SEVERE entries record timeouts and failures.
	 */
	private final static Logger logger = Logger
			.getLogger(DorneFenHotelsAvailabilityController.class.getName());
}
