/*
 * Answers a quote request by fanning availability lookups out to SelbeZa and merging the replies
 * into one response. provideQuote checks collaborators and the travel requirement, then creates
 * one availability group per requested service. It resolves hotel codes for each accommodation
 * group through the accommodation manager and runs one task per group and login credential on the
 * executor under a timeout. Hotel code resolution combines a named provider with region lookups,
 * filters them by client preference and keys them by provider URI. Failures after the precondition
 * check become supplier exception entries in the returned response.
 */
package com.dortanex.supplier.adapter.selbeza.availability;

import com.dortanex.transIT.tools.serviceprovider.prefs.ClientServiceProviderPrefUtils;
import com.dortanex.transit._2008a.Location;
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

public class SelbeZaAvailabilityController {

	/**
	 * Always returns a response once preconditions pass. Anything raised later, including a failed
	 * task or an interrupted wait, is logged and added as one supplier exception alongside
	 * whatever was merged before it.
	 */
	public SupplierQuoteResponse provideQuote(SelbeZaQuoteRequest selbeZaQuoteRequest)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {
		logger.log(Level.FINER, "Processing call to provide quote");
		QuoteResponse quoteResponse = new QuoteResponse();
		// Runs outside the try block, so a missing collaborator or travel requirement propagates
		// to the caller instead of being folded into the response.
		checkPreConditions(selbeZaQuoteRequest);

		try {

			List<ServiceAvailabilityGroup> mergedServiceAvailabilityGroups = createServiceAvailabilityGroups(selbeZaQuoteRequest
					.getSupplierQuoteRequest());
			// The same group objects go into the response now and are filled by the merge loop
			// later, so the response sees the merged availability through shared references. An
			// unsupported service keeps an empty group.
			quoteResponse.getAvailability().addAll(
					mergedServiceAvailabilityGroups);

			FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = null;
			List<ProcessAvailabilityTask> requestTasks = new ArrayList<ProcessAvailabilityTask>();
			for (ServiceAvailabilityGroup serviceGroup : mergedServiceAvailabilityGroups) {
				if (checkIfAdapterSupportsService(serviceGroup
						.getRequested())) {
					logger.log(Level.FINER,
							"Found a supported service");
					// The cast is valid because only accommodation services pass the check above.
					// Lookup exceptions from the accommodation manager end the whole call through
					// the catch below.
					HashMap<String, String> hotelCodes = getAllHotelCodes(
							selbeZaQuoteRequest.getAccommodationManager(), (Accomodation) serviceGroup
									.getRequested(), selbeZaQuoteRequest
									.getSupplierQuoteRequest()
									.getServiceProviderPref());

					if (hotelCodes.size() > 0) {
						// Credentials are fetched lazily, at most once per call, and only when
						// some group yields hotel codes. Every credential is then paired with
						// every such group: two groups with codes and three logins give six tasks.
						if (findAllLoginCredentialsResponse == null) {
							findAllLoginCredentialsResponse = findAllLoginCredentials(selbeZaQuoteRequest);
						}
						for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse
								.getLoginCredentials()) {

							// Tasks for the same group share one hotel code map and differ only in
							// credential.
							ProcessAvailabilityTask processAvailabilityTask = new ProcessAvailabilityTask(
									serviceGroup, credentialInfo,
									selbeZaQuoteRequest.getSelbeZa(),
									hotelCodes,
									selbeZaQuoteRequest
											.getHotelDescriptiveInfoProvider(),
									selbeZaQuoteRequest
											.getSupplierQuoteRequest()
											.getQuoteRequest()
											.getCompany());

							requestTasks.add(processAvailabilityTask);

						}

					}

				}

			}
			logger
					.log(Level.FINER,
							"Waiting for concurrent quote request tasks.  Number of tasks: "
									+ requestTasks.size());
			// Blocks until every task finishes or the timeout, in milliseconds, elapses,
			// cancelling unfinished tasks. An empty task list returns an empty list at once.
			List<Future<QuoteResponse>> responseFutures = selbeZaQuoteRequest
					.getExecutorService().invokeAll(requestTasks,
							selbeZaQuoteRequest.getAvailabilityTimeout(),
							TimeUnit.MILLISECONDS);

			for (Future<QuoteResponse> responseFuture : responseFutures) {
				// A cancelled future ran past the timeout; it contributes nothing, while the
				// others are still merged.
				if (responseFuture.isCancelled()) {
					logger.log(Level.SEVERE,
							"A request to SelbeZa has timed out");
					continue;
				}
				// Merge availability response back into availability list
				for (ServiceAvailabilityGroup serviceAvailabilityGroup : mergedServiceAvailabilityGroups) {
					// Matching is by object identity, so each task's reply must carry, as its
					// first availability group, the very Service object it was given. get()
					// rethrows a task's own failure as ExecutionException, which stops merging of
					// the remaining futures via the catch.
					if (serviceAvailabilityGroup
							.getRequested() == responseFuture.get()
							.getAvailability().get(0).getRequested()) {
						serviceAvailabilityGroup
								.getAvailable()
								.addAll(responseFuture.get()
										.getAvailability().get(0)
										.getAvailable());
					}
				}
				// Quotes and supplier exceptions are appended from every completed task, whether
				// or not its group matched.
				quoteResponse.getQuote().addAll(
						responseFuture.get().getQuote());
				quoteResponse.getSupplierException().addAll(
						responseFuture.get()
								.getSupplierException());
			}

		} catch (Exception e) {
			logger.log(Level.SEVERE, "A request to SelbeZa has failed", e);

			SupplierException supplierException = new SupplierException();
			// Uses the same fixed SelbeZa identifier string as the credential and accommodation
			// lookups. The details hold the exception message, which may be null.
			supplierException.setSupplier("http://www.selbeza.co.za");
			supplierException.setDetails(e.getMessage());
			quoteResponse.getSupplierException().add(supplierException);
		}
		SupplierQuoteResponse response = new SupplierQuoteResponse();
		response.setQuoteResponse(quoteResponse);

		return response;

	}

	/**
	 * Missing collaborators are configuration errors and raise RuntimeException. A request missing
	 * any link from the quote request down to the required travel raises the declared
	 * InsufficientInformation fault; the other declared faults are never thrown here.
	 */
	private void checkPreConditions(
			SelbeZaQuoteRequest selbeZaQuoteRequest)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {

		logger.log(Level.FINER, "Checking pre-conditions");
		if (selbeZaQuoteRequest.getCredentialsManager() == null) {
			throw new RuntimeException(
					"Required reference to Login Credentials Manager not provided");
		}
		if (selbeZaQuoteRequest.getSelbeZa() == null) {
			throw new RuntimeException(
					"Required reference to SelbeZa (third party service) not provided");
		}
		if (selbeZaQuoteRequest.getExecutorService() == null) {
			throw new RuntimeException(
					"Required ExecutorService (for concurrent processing) not provided");
		}
		if (selbeZaQuoteRequest.getAccommodationManager() == null) {
			throw new RuntimeException(
					"Required reference to accommodation manager (third party service) not provided");
		}
		if (selbeZaQuoteRequest.getHotelDescriptiveInfoProvider() == null) {
			throw new RuntimeException(
					"Required reference to hotel descriptive info provider not provided");
		}

		// The links are checked in order, so short-circuiting never dereferences a null. The
		// required travel's service list may still be empty, which yields a response with no
		// availability.
		if (selbeZaQuoteRequest.getSupplierQuoteRequest() == null
				|| selbeZaQuoteRequest.getSupplierQuoteRequest()
						.getQuoteRequest() == null
				|| selbeZaQuoteRequest.getSupplierQuoteRequest()
						.getQuoteRequest().getTravel() == null
				|| selbeZaQuoteRequest.getSupplierQuoteRequest()
						.getQuoteRequest().getTravel().getRequired() == null) {
			final com.dortanex.transit._2008a.suppliers.InsufficientInformation faultInfo = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
			throw new InsufficientInformation(
					"Empty request (contains no travel requirement)",
					faultInfo);
		}

	}

	/**
	 * Keeps the request's service order, with each group's available list empty and ready for
	 * merging.
	 */
	public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(
			SupplierQuoteRequest supplierQuoteRequest) {

		List<ServiceAvailabilityGroup> results = new ArrayList<ServiceAvailabilityGroup>();
		for (Service service : supplierQuoteRequest.getQuoteRequest()
				.getTravel().getRequired().getService()) {
			ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
			serviceAvailabilityGroup.setRequested(service);
			results.add(serviceAvailabilityGroup);
		}

		return results;
	}

	/**
	 * Requests the logins registered for the SelbeZa supplier identifier and the quote's company.
	 */
	private FindAllLoginCredentialsResponse findAllLoginCredentials(
			SelbeZaQuoteRequest selbeZaQuoteRequest) {

		FindAllLoginCredentialsRequest suppierCredentialsRequest = new FindAllLoginCredentialsRequest();
		suppierCredentialsRequest
				.setSupplierInfo("http://www.selbeza.co.za");
		suppierCredentialsRequest
				.setCorporateInfo(selbeZaQuoteRequest
						.getSupplierQuoteRequest().getQuoteRequest()
						.getCompany());
		FindAllLoginCredentialsResponse response = selbeZaQuoteRequest
				.getCredentialsManager().findAllLoginCredentials(
						suppierCredentialsRequest);

		return response;

	}

	/**
	 * Returns a map from service provider URI to SelbeZa hotel code. The map combines the
	 * explicitly named provider with the hotels found through the region lookup, then filters the
	 * result by client preference.
	 */
	private HashMap<String, String> getAllHotelCodes(AccommodationManager accommodationManager,
			Accomodation accommodation,
			List<ClientServiceProviderPreference> serviceProviderPref)
			throws RegionDoesNotExist, SupplierDoesNotExist {

		List<SupplierAccommodationIdentifier> allIds = new ArrayList<SupplierAccommodationIdentifier>();

		// check for preferred accomodation
		if (accommodation.getServiceProvider() != null
				&& accommodation.getServiceProvider().getUri() != null) {

			// The named provider contributes at most one identifier, the first the manager
			// returns, and only if its supplier code is non-blank.
			SupplierAccommodationIdentifier supplierAccommodationIdentifier = retrieveSupplierAccommodationIdentifier(accommodationManager,
					accommodation.getServiceProvider().getUri());
			if (supplierAccommodationIdentifier != null
					&& supplierAccommodationIdentifier
							.getSupplierIdentifier() != null
					&& !supplierAccommodationIdentifier
							.getSupplierIdentifier().trim().isEmpty()) {
				allIds.add(supplierAccommodationIdentifier);
			}

		}

		// check for region
		if (accommodation.getLocation() != null
				&& accommodation.getLocation().getRegion() != null) {
			// Region and proximity lookups run even when a named provider was found, so both
			// sources are combined, with no duplicates removed.
			allIds.addAll(retrieveSupplierAccommodationIdentifierForRegions(accommodationManager,
					accommodation.getLocation()));

		}

		// filter those with serviceProviderPref
		return toServiceProviderHotelCodeMap(filter(serviceProviderPref,
				allIds));

	}

	/**
	 * Keys by provider URI, so identifiers sharing a URI collapse to one entry holding the later
	 * code. A hotel found both as the named provider and by region keeps the region's code,
	 * because region results are added after it.
	 */
	public HashMap<String, String> toServiceProviderHotelCodeMap(
			List<SupplierAccommodationIdentifier> filteredList) {

		HashMap<String, String> resultMap = new HashMap<String, String>();
		for (SupplierAccommodationIdentifier supplierAccommodationIdentifier : filteredList) {
			resultMap.put(supplierAccommodationIdentifier.getServiceProvider()
					.getUri(), supplierAccommodationIdentifier
					.getSupplierIdentifier());

		}
		return resultMap;
	}

	/**
	 * filters the supplied list using the supplied preferences
	 */
	public List<SupplierAccommodationIdentifier> filter(
			List<ClientServiceProviderPreference> clientServiceProviderPreferences,
			List<SupplierAccommodationIdentifier> supplierAccommodationIdentifierList) {

		List<SupplierAccommodationIdentifier> filteredList = new ArrayList<SupplierAccommodationIdentifier>();
		// Without preferences, every identifier passes unchanged.
		if (clientServiceProviderPreferences != null) {
			List<ServiceProvider> serviceProviderList = toServiceProviderList(supplierAccommodationIdentifierList);
			// The preference utility works on ServiceProvider objects, so identifiers are reduced
			// to their providers and recovered below.
			List<ServiceProvider> filteredServiceProviders = ClientServiceProviderPrefUtils.filterServiceProviderCandidates(
							clientServiceProviderPreferences,
							"http://www.selbeza.co.za",
							serviceProviderList);
			for (ServiceProvider serviceProvider : filteredServiceProviders) {
				for (SupplierAccommodationIdentifier supplierAccommodationIdentifier : supplierAccommodationIdentifierList) {
					// Identity comparison maps each surviving provider back to the identifier
					// holding it, so this depends on the utility returning the instances it
					// received. Output order follows the utility's result.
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
	 * One provider per identifier, in the same order, duplicates included.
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
	 * Builds a request for a single provider known only by URI. Returns the first identifier
	 * found, or null when the manager returns none.
	 */
	private SupplierAccommodationIdentifier retrieveSupplierAccommodationIdentifier(
			AccommodationManager accommodationManager, String serviceProviderUri)
			throws SupplierDoesNotExist {

		RetrieveSupplierAcommodationIdentifierRequest retrieveSupplierSpecificAccommodationIdentifierRequest = new RetrieveSupplierAcommodationIdentifierRequest();
		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri(serviceProviderUri);

		retrieveSupplierSpecificAccommodationIdentifierRequest.getServiceProvider().add(
				serviceProvider);
		retrieveSupplierSpecificAccommodationIdentifierRequest
				.setSupplier("http://www.selbeza.co.za");

		RetrieveSupplierAccommodationIdentifierResponse response = accommodationManager
				.retrieveSupplierSpecificAccommodationIdentifier(retrieveSupplierSpecificAccommodationIdentifierRequest);
		if (response.getSupplierIdentifier().size() > 0) {
			return response.getSupplierIdentifier().get(0);
		}

		return null;
	}

	/**
	 * Makes one sequential accommodation manager call per proximity locator and per region with a
	 * URI, proximity requests first. Other locators and URI-less regions are ignored, and results
	 * are concatenated without removing duplicates.
	 */
	public List<SupplierAccommodationIdentifier> retrieveSupplierAccommodationIdentifierForRegions(
			AccommodationManager accommodationManager, Location location)
			throws RegionDoesNotExist, SupplierDoesNotExist {

		List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers = new ArrayList<SupplierAccommodationIdentifier>();
		List<RetrieveHotelBySupplierAndRegionRequest> retrieveRequests = new ArrayList<RetrieveHotelBySupplierAndRegionRequest>();
		for (Object o : location.getLocator()) {
			if (o instanceof ProximityToLocator) {
				RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest = new RetrieveHotelBySupplierAndRegionRequest();
				retrieveHotelBySupplierAndRegionRequest
						.setSupplier("http://www.selbeza.co.za");
				retrieveHotelBySupplierAndRegionRequest
						.setProximityLocator(((ProximityToLocator) o));
				retrieveRequests.add(retrieveHotelBySupplierAndRegionRequest);
			}
		}
		for (Region region : location.getRegion()) {
			if (region.getUri() != null) {
				RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest = new RetrieveHotelBySupplierAndRegionRequest();
				retrieveHotelBySupplierAndRegionRequest
						.setSupplier("http://www.selbeza.co.za");
				retrieveHotelBySupplierAndRegionRequest.setRegion(region
						.getUri());
				retrieveRequests.add(retrieveHotelBySupplierAndRegionRequest);
			}
		}

		for (RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest : retrieveRequests) {
			RetrieveHotelBySupplierAndRegionResponse retrieveHotelBySupplierAndRegionResponse = accommodationManager
					.retrieveHotelsByRegionAndSupplier(retrieveHotelBySupplierAndRegionRequest);
			for (SupplierAccommodationIdentifier supplierAccommodationIdentifier : retrieveHotelBySupplierAndRegionResponse
					.getSupplierAccomodationIdentifier()) {
				supplierAccommodationIdentifiers
						.add(supplierAccommodationIdentifier);
			}
		}

		return supplierAccommodationIdentifiers;
	}

	/**
	 * checks if the service is supported by the adapter
	 */
	public boolean checkIfAdapterSupportsService(Service service) {
		// Only accommodation services qualify; null is rejected because instanceof is false for
		// it.
		if (service instanceof Accomodation)
			return true;
		return false;
	}

	/**
	 * Static and shared by all instances; progress is logged at FINER and failures at SEVERE.
	 */
	private static final Logger logger = Logger
			.getLogger(SelbeZaAvailabilityController.class.getName());

}
