/*
 * Answers an accommodation quote request by splitting it into concurrent HConnect availability
 * lookups and merging their results. provideQuote validates the request and makes one
 * ServiceAvailabilityGroup per required service. For each accommodation service it resolves the
 * supplier hotel identifiers, filters them by the client's provider preferences, and creates one
 * ProcessAvailabilityTask per credential and identifier pair. The tasks run on the caller's
 * executor under the request's timeout. Finished results are merged into the same group objects
 * already placed in the response, matched by the identity of the requested service. Any exception
 * after validation becomes a single supplier exception on the response instead of being thrown.
 */
package com.dortanex.supplier.adapter.hconnect.availability;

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
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AvailabilityController {

	/**
	 * Logs progress at FINE, and timeouts and failures at SEVERE.
	 */
	private Logger logger = Logger.getLogger(AvailabilityController.class.getName());

	//Create the tasks that will query the HConnect system for Availability
	
	public SupplierQuoteResponse provideQuote(HConnectQuoteRequest hConnectQuoteRequest) throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated {
		
		logger.log(Level.FINE, "Processing call to provide quote");
		QuoteResponse quoteResponse = new QuoteResponse();

		// Runs before the try block, so its RuntimeExceptions for missing collaborators and its
		// InsufficientInformation reach the caller instead of being turned into a supplier
		// exception.
		checkPreConditions(hConnectQuoteRequest);
		
		try {
			
			List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(hConnectQuoteRequest.getSupplierQuoteRequest());
			
			// The groups are added now, still empty, and filled in place later, so the response
			// holds them even if a later step throws.
			quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);

			List<ProcessAvailabilityTask> tasks = new ArrayList<ProcessAvailabilityTask>();
			
			//Build a set of tasks to retrieve availability from the target "external" system
			for(ServiceAvailabilityGroup serviceAvailabilityGroup: serviceAvailabilityGroups) {
				
				// Only accommodation services get tasks; every other service keeps its group in
				// the response with nothing added to it.
				if(checkIfAdapterSupportsService(serviceAvailabilityGroup.getRequested())) {
					
					logger.log(Level.FINE, "Found a supported service");
					// Identifiers are resolved per group, so each accommodation service can target
					// different hotels.
					List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers = retrieveSupplierAccommodationIdentifiers(hConnectQuoteRequest.getAccommodationManager(), (Accomodation)serviceAvailabilityGroup.getRequested(), hConnectQuoteRequest.getSupplierQuoteRequest().getServiceProviderPref());
					
					// An empty identifier list skips this group without calling the credentials
					// manager.
					if(!supplierAccommodationIdentifiers.isEmpty())
					{
						// Credentials are fetched again for every qualifying group, using the
						// company from the quote request.
						FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = findAllLoginCredentials(hConnectQuoteRequest);
						
						if(null != findAllLoginCredentialsResponse) {
							for(CredentialInfo credentialInfo:findAllLoginCredentialsResponse.getLoginCredentials())
							{
								// Creates the cross product of credentials and hotels: 2
								// credentials and 3 hotel identifiers give 6 tasks for this group,
								// and all of them share this group object as their template.
								for(SupplierAccommodationIdentifier supplierAccommodationIdentifier:supplierAccommodationIdentifiers){
									tasks.add(new ProcessAvailabilityTask(serviceAvailabilityGroup, hConnectQuoteRequest.gethConnectInterface(), supplierAccommodationIdentifier, credentialInfo, hConnectQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getCompany()));
								}
							}
						}
					}
				}
			}
	
			// The task count also tells how many remote calls are about to run at once, at most,
			// given the executor.
			logger.log(Level.FINE, "Waiting for concurrent quote request tasks.  Number of tasks: " + tasks.size());

			//Get the results from each of the tasks.  Each of the tasks retrieve availability for a different supplier that matches the product/service
			//requested.
			List<Future<QuoteResponse>> taskHandles = hConnectQuoteRequest.getExecutorService().invokeAll(tasks, hConnectQuoteRequest.getAvailabilityTimeout(), TimeUnit.MILLISECONDS);
		
			for(Future<QuoteResponse> taskHandle:taskHandles)
			{
				// A cancelled handle contributes nothing, because get on it would throw, so it is
				// only logged.
				if(taskHandle.isCancelled()) {
					
					logger.log(Level.SEVERE, "A request to supplier has timed out");
				}
				else {
					
					for(ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
						// Comparing references works because each task copies the very Service
						// object from its template group into its own result group, so the first
						// result group points back to exactly one group here.
						if(serviceAvailabilityGroup.getRequested() == taskHandle.get().getAvailability().get(0).getRequested())
						{
							// Appends into the group already held by quoteResponse, so several
							// tasks for the same service gather their offers in one group.
							serviceAvailabilityGroup.getAvailable().addAll(taskHandle.get().getAvailability().get(0).getAvailable());
						}
					}
					
					// Quotes and supplier exceptions from every completed task are pooled,
					// whichever group they belong to.
					quoteResponse.getQuote().addAll(taskHandle.get().getQuote());
					quoteResponse.getSupplierException().addAll(taskHandle.get().getSupplierException());
				}		
			}
		}
		catch(Exception e) {
			// Whatever was merged before the failure stays in the response; the exception message
			// becomes the details of one extra supplier exception.
			logger.log(Level.SEVERE, "A request to the HConnect supplier has failed: ", e);

			//Ensure that request errors are added to supplier exception structure
			com.dortanex.transit._2008a.suppliers.SupplierException supplierException = new com.dortanex.transit._2008a.suppliers.SupplierException();
			supplierException.setSupplier("http://hconnect.hsolutions.co.za");
			supplierException.setDetails(e.getMessage());
			quoteResponse.getSupplierException().add(supplierException);
		}
	
		// The response is wrapped and returned in every case that got past the precondition check,
		// including after a caught failure.
		SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
		supplierQuoteResponse.setQuoteResponse(quoteResponse);
		
		return supplierQuoteResponse;
	}

	/**
	 * Guards the collaborators that provideQuote dereferences and the request chain down to the
	 * required travel; a null at any level of that chain raises the same InsufficientInformation.
	 */
	private void checkPreConditions(HConnectQuoteRequest hConnectQuoteRequest) throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated  {
		logger.log(Level.FINE, "Checking pre-conditions");

		// Missing wiring is reported with unchecked exceptions, unlike missing request content,
		// which gets the checked fault below.
		if(null == hConnectQuoteRequest.getCredentialsManager()) {
			throw new RuntimeException ("Required reference to Login Credentials Manager not provided");
		}
		
		if(null == hConnectQuoteRequest.getExecutorService()) {
			throw new RuntimeException("Required ExecutorService (for concurrent processing) not provided");
		}
		
		if(null == hConnectQuoteRequest.getAccommodationManager()) {
				throw new RuntimeException("Required reference to accommodation manager (third party service) not provided");
		}
		
		//Check if the mandatory elements are provided in the request.
		if(null == hConnectQuoteRequest.getSupplierQuoteRequest() || null == hConnectQuoteRequest.getSupplierQuoteRequest().getQuoteRequest() 
				|| null == hConnectQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel() || null == hConnectQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel().getRequired()) {
			
			// The checked SOAP fault wraps a fault-info bean that carries no extra data here.
			com.dortanex.transit._2008a.suppliers.InsufficientInformation ii = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
			throw new InsufficientInformation("Empty request (contains no travel requirement)", ii);
		}
	}
	//Break up the request based on services requested.
	public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(SupplierQuoteRequest quoteRequest)
	{
		List<ServiceAvailabilityGroup> serviceAvailabilityGroups = new ArrayList<ServiceAvailabilityGroup>();
		
		// Makes one group per required service, in request order, holding the service by
		// reference; an empty service list yields no groups and so no tasks.
		for(Service requiredService:quoteRequest.getQuoteRequest().getTravel().getRequired().getService()) {
			
			ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
			serviceAvailabilityGroup.setRequested(requiredService);
			
			serviceAvailabilityGroups.add(serviceAvailabilityGroup);
		}
		
		
		return serviceAvailabilityGroups;
	}
	
	//Get the set of login credentials associated with the SP
	private FindAllLoginCredentialsResponse findAllLoginCredentials(HConnectQuoteRequest hConnectQuoteRequest)
	{
		FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
		findAllLoginCredentialsRequest.setSupplierInfo("http://hconnect.hsolutions.co.za");
		findAllLoginCredentialsRequest.setCorporateInfo(hConnectQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getCompany());
		
		// Whatever the manager returns is passed on, and provideQuote treats a null response as no
		// credentials, creating no tasks for the group.
		FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = hConnectQuoteRequest.getCredentialsManager().findAllLoginCredentials(findAllLoginCredentialsRequest);

		return findAllLoginCredentialsResponse;
	}
	
	//Get the HConnect accommodation references associated with the hotels to be used for the lookup
	private List<SupplierAccommodationIdentifier> retrieveSupplierAccommodationIdentifiers(AccommodationManager accommodationManager, Accomodation requestedAccommodation, List<ClientServiceProviderPreference> serviceProviderPrefs) throws RegionDoesNotExist, SupplierDoesNotExist {
		
		List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers = new ArrayList<SupplierAccommodationIdentifier>();

		//If the SP is explicitly provided, get its supplier accommodation identifier
		if((null != requestedAccommodation.getServiceProvider()) && (null != requestedAccommodation.getServiceProvider().getUri())) {
			// Only the first identifier the manager returns for this provider URI is used; a null
			// or blank supplier identifier is dropped.
			SupplierAccommodationIdentifier supplierAccommodationIdentifier = retrieveSupplierAccommodationIdentifier(accommodationManager, requestedAccommodation.getServiceProvider().getUri());
			if((null != supplierAccommodationIdentifier) && null != supplierAccommodationIdentifier.getSupplierIdentifier() && !supplierAccommodationIdentifier.getSupplierIdentifier().trim().isEmpty()) {				
				supplierAccommodationIdentifiers.add(supplierAccommodationIdentifier);
			}
		}
		//If a location is given, use all hotels in that location instead
		if(null != requestedAccommodation.getLocation()){
			// A location takes precedence: any identifier found from the explicit provider is
			// discarded, so a request with both a provider and a location searches the whole
			// region.
			supplierAccommodationIdentifiers.clear();
			supplierAccommodationIdentifiers.addAll(retrieveSupplierAccommodationIdentifiersForRegion(accommodationManager, requestedAccommodation.getLocation()));
		}

		//Filter out service providers not whitelisted/permitted to be used for this client
		return filter(supplierAccommodationIdentifiers, serviceProviderPrefs);
	}

	/**
	 * Keeps only identifiers whose service provider is among those that
	 * ClientServiceProviderPrefUtils allows for the HConnect supplier; matching is by object
	 * identity against providers taken from these same identifiers, and the output follows the
	 * order of the allowed list.
	 */
	public List<SupplierAccommodationIdentifier> filter(List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers, List<ClientServiceProviderPreference> serviceProviderPrefs)
	{
		List<SupplierAccommodationIdentifier> filteredList = new ArrayList<SupplierAccommodationIdentifier>();

		List<ServiceProvider> serviceProviders = toServiceProviders(supplierAccommodationIdentifiers);
		
		List<ServiceProvider> allowedServiceProviders = ClientServiceProviderPrefUtils.filterServiceProviderCandidates(serviceProviderPrefs, "http://hconnect.hsolutions.co.za", serviceProviders);
		
		for(ServiceProvider serviceProvider:allowedServiceProviders){
			
			for(SupplierAccommodationIdentifier supplierAccommodationIdentifier:supplierAccommodationIdentifiers) 
			{
				if(supplierAccommodationIdentifier.getServiceProvider() == serviceProvider) {
					filteredList.add(supplierAccommodationIdentifier);
				}
			}
		}
		
		return filteredList;
	}
	
	private List<ServiceProvider> toServiceProviders(List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers) {
		
		List<ServiceProvider> serviceProviders = new ArrayList<ServiceProvider>();
		// Adds one entry per identifier, in the same order, whatever getServiceProvider returns;
		// these objects are what the identity check in filter compares against.
		for(SupplierAccommodationIdentifier supplierAccommodationIdentifier: supplierAccommodationIdentifiers) {
			serviceProviders.add(supplierAccommodationIdentifier.getServiceProvider());
		}
		
		return serviceProviders;
	}
	
	//Look up the hotel references associated with the accommodation identified by SP uri
	private SupplierAccommodationIdentifier retrieveSupplierAccommodationIdentifier(AccommodationManager accommodationManager, String spUri) throws SupplierDoesNotExist {
		
		// The lookup key is a fresh ServiceProvider carrying only the URI, sent along with the
		// HConnect supplier URI.
		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri(spUri);

		RetrieveSupplierAcommodationIdentifierRequest retrieveSupplierAcommodationIdentifierRequest  = new RetrieveSupplierAcommodationIdentifierRequest();
		retrieveSupplierAcommodationIdentifierRequest.getServiceProvider().add(serviceProvider);
		retrieveSupplierAcommodationIdentifierRequest.setSupplier("http://hconnect.hsolutions.co.za");
		
		RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager.retrieveSupplierSpecificAccommodationIdentifier(retrieveSupplierAcommodationIdentifierRequest);
		
		// An empty identifier list gives null, which the caller treats as no hotel for this
		// provider.
		if(!retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().isEmpty()) {
			return retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().get(0);
		}
		
		return null;
	}


	// Get all supplier accommodation references for all hotels identified by the Location data structure
	public List<SupplierAccommodationIdentifier> retrieveSupplierAccommodationIdentifiersForRegion(AccommodationManager accommodationManager, Location location) throws RegionDoesNotExist, SupplierDoesNotExist{

		List<RetrieveHotelBySupplierAndRegionRequest> retrieveHotelBySupplierAndRegionRequests = new ArrayList<RetrieveHotelBySupplierAndRegionRequest>();

		//Only consider regions that are proximity-based.
		//If none available, the request will simply have to be ignored
		for(Locator locator : location.getLocator()) {
			
			// Only proximity locators can be turned into a region query; other locator types are
			// skipped, and a location with none of them yields an empty list.
			if(locator instanceof ProximityToLocator) {
				RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest = new RetrieveHotelBySupplierAndRegionRequest();
				
				retrieveHotelBySupplierAndRegionRequest.setSupplier("http://hconnect.hsolutions.co.za");
				retrieveHotelBySupplierAndRegionRequest.setProximityLocator((ProximityToLocator)locator);

				retrieveHotelBySupplierAndRegionRequests.add(retrieveHotelBySupplierAndRegionRequest);
			}
		}

		List<SupplierAccommodationIdentifier> supplierAccommodationIdentifiers = new ArrayList<SupplierAccommodationIdentifier>();
		for(RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest: retrieveHotelBySupplierAndRegionRequests) {
			
			// Makes one manager call per proximity locator and concatenates the results without
			// removing hotels found under several locators; a RegionDoesNotExist or
			// SupplierDoesNotExist from any call propagates.
			RetrieveHotelBySupplierAndRegionResponse retrieveHotelBySupplierAndRegionResponse = accommodationManager.retrieveHotelsByRegionAndSupplier(retrieveHotelBySupplierAndRegionRequest);
			supplierAccommodationIdentifiers.addAll(retrieveHotelBySupplierAndRegionResponse.getSupplierAccomodationIdentifier());
		}

		return supplierAccommodationIdentifiers;
	}
		
	public boolean checkIfAdapterSupportsService(Service service)
	{
		// instanceof is false for null, so a null service counts as unsupported.
		if(service instanceof Accomodation)
			return true;
		
		return false;		
	}
	
}
