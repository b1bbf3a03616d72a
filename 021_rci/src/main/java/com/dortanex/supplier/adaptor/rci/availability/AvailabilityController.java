/*
 * Builds a supplier quote in several steps. It first creates one availability group per requested
 * service. For each accommodation service it then resolves supplier hotel codes through the
 * accommodation manager and fetches login credentials once. Finally it runs one
 * ProcessAvailabilityTask per credential on the executor, within the request's availability
 * timeout. Task results are merged back into the group whose requested Service is the same object,
 * and all quotes are concatenated. Missing collaborators or a missing travel requirement are
 * thrown to the caller. A timed-out task is only logged, while a failed task or any later
 * exception is recorded as a SupplierException on the response.
 */
package com.dortanex.supplier.adaptor.rci.availability;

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
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AvailabilityController {

	/**
	 * Only precondition failures escape this method. Once the checks pass, a response is always
	 * returned, even if every task fails or times out.
	 */
	public SupplierQuoteResponse provideQuote(RCIQuoteRequest request) throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {
		logger.log(Level.FINER, "Processing call to provide quote");
		QuoteResponse quoteResponse = new QuoteResponse();

		// This call sits outside the try block, so its RuntimeException or InsufficientInformation
		// reaches the caller instead of being turned into a SupplierException.
		checkPreConditions(request);

		try {
			// Initialise the ServiceAvailabilityGroups
			List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(request.getSupplierQuoteRequest());
			// The groups are added before any task runs and are filled in place later. An
			// unsupported service, or one without hotel codes, therefore appears with an empty
			// available list.
			quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);
			
			// Credentials are fetched lazily, only once a hotel code is found
			FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = null;
			// process only the supported services
			List<ProcessAvailabilityTask> tasks = new ArrayList<ProcessAvailabilityTask>();
			for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
				if (checkIfAdapterSupportsService(serviceAvailabilityGroup.getRequested())) {
					logger.log(Level.FINER, "Found a supported service");
					
					// The cast holds because checkIfAdapterSupportsService returned true only for
					// Accomodation instances.
					HashMap<String, String> rciHotelCodes = getAllHotelCodes(request.getAccommodationManager(), (Accomodation) serviceAvailabilityGroup
							.getRequested());
					// A service with no hotel codes creates no tasks. If no service has codes, the
					// credential lookup is skipped entirely.
					if (rciHotelCodes.size() > 0) {
						// Credentials are fetched at most once per quote and shared by all
						// supported services.
						if (findAllLoginCredentialsResponse == null) {
							findAllLoginCredentialsResponse = findAllLoginCredentials(request);
						}
						// one task per login credential
						for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse.getLoginCredentials()) {
							// For example, two accommodation services with hotel codes and three
							// credentials give six tasks. Each task carries its own group and that
							// group's code map.
							tasks.add(new ProcessAvailabilityTask(serviceAvailabilityGroup, credentialInfo, request.getRci(), rciHotelCodes, request.getSupplierQuoteRequest().getQuoteRequest().getCompany()));
						}
					}
				}
			}

			logger.log(Level.FINER, "Waiting for concurrent quote request tasks.  Number of tasks: " + tasks.size());
			// invokeAll blocks until every task finishes or the millisecond timeout passes, and it
			// cancels tasks still running at that point. With no tasks it returns an empty list at
			// once. An interruption here is caught by the outer handler.
			List<Future<QuoteResponse>> taskHandles = request.getExecutorService().invokeAll(tasks, request.getAvailabilityTimeout(), TimeUnit.MILLISECONDS);
			for (Future<QuoteResponse> taskHandle : taskHandles) {
				// A cancelled handle means the task hit the timeout. Its result is dropped, and no
				// SupplierException is recorded for it.
				if (taskHandle.isCancelled()) {
					logger.log(Level.SEVERE, "A request to RCI has timed out");
				} else {
					
					try {
						// This call does not block because invokeAll returns only completed
						// futures. A task that threw surfaces here as an ExecutionException.
						QuoteResponse taskResponse = taskHandle.get();
						for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
							// Matching is by reference, not equals, so the task must return the exact
							// requested Service object. A task that returns no availability merges
							// nothing here, and a failed task is reported without abandoning the
							// other handles.
							if (!taskResponse.getAvailability().isEmpty() && serviceAvailabilityGroup.getRequested() == taskResponse.getAvailability().get(0).getRequested()) {
								// Only the first availability entry of a task response is merged,
								// and any further entries are ignored.
								serviceAvailabilityGroup.getAvailable().addAll(taskResponse.getAvailability().get(0).getAvailable());
							}
						}
						// Quotes are appended whether or not a group matched.
						quoteResponse.getQuote().addAll(taskResponse.getQuote());
					} catch (ExecutionException e) {
						logger.log(Level.SEVERE, "A request to RCI has failed", e);
						SupplierException supplierException = new SupplierException();
						supplierException.setSupplier("http://www.cyvenor.co.za");
						supplierException.setDetails(e.getMessage());
						quoteResponse.getSupplierException().add(supplierException);
					}
				}
			}

		} catch (Exception e) {
			// Any failure in the hotel code lookup, the credential lookup or invokeAll ends
			// processing here. The groups already added stay in the response, alongside a single
			// SupplierException.
			logger.log(Level.SEVERE, "A request to RCI has failed", e);
			// register the failed supplier
			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.cyvenor.co.za");
			supplierException.setDetails(e.getMessage());
			quoteResponse.getSupplierException().add(supplierException);
		}

		SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
		supplierQuoteResponse.setQuoteResponse(quoteResponse);

		return supplierQuoteResponse;
	}

	private void checkPreConditions(RCIQuoteRequest request) throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest,
			SupplierPolicyViolated {
		logger.log(Level.FINER, "Checking pre-conditions");

		// Collaborators are checked before the request contents, so a missing collaborator is
		// reported even when the request is empty.
		if (request.getCredentialsManager() == null)
			throw new RuntimeException("Required reference to Login Credentials Manager not provided");
		
		if (request.getRci() == null)
			throw new RuntimeException("Required reference to RCI Availability (third party service) not provided");
		
		if (request.getExecutorService() == null)
			throw new RuntimeException("Required ExecutorService (for concurrent processing) not provided");
		
		if (request.getAccommodationManager() == null)
			throw new RuntimeException("Required reference to accommodation manager (third party service) not provided");
		
		// Every link from the supplier request down to the required travel must be non-null, and
		// the checks short-circuit at the first null.
		if (request.getSupplierQuoteRequest() == null || request.getSupplierQuoteRequest().getQuoteRequest() == null
				|| request.getSupplierQuoteRequest().getQuoteRequest().getTravel() == null || request.getSupplierQuoteRequest().getQuoteRequest().getTravel().getRequired() == null) {
			
			// Fully qualified because the SOAP fault of the same simple name is imported. This
			// object is the fault's detail bean.
			com.dortanex.transit._2008a.suppliers.InsufficientInformation insufficientInformation = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
			
			throw new InsufficientInformation("Empty request (contains no travel requirement)", insufficientInformation);
		}
	}

	/**
	 * This method assumes the request chain down to the required services is non-null, as
	 * checkPreConditions ensures. It creates one group per service, in request order.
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

	private FindAllLoginCredentialsResponse findAllLoginCredentials(RCIQuoteRequest request) {
		FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
		// The supplier constant selects this supplier's credentials, and the company scopes them
		// to the requester. An empty credential list produces zero tasks.
		findAllLoginCredentialsRequest.setSupplierInfo("http://www.cyvenor.co.za");
		findAllLoginCredentialsRequest.setCorporateInfo(request.getSupplierQuoteRequest().getQuoteRequest().getCompany());
		FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = request.getCredentialsManager().findAllLoginCredentials(findAllLoginCredentialsRequest);
		return findAllLoginCredentialsResponse;
	}

	/**
	 * The map goes from provider URI to supplier hotel code. It combines a direct lookup of the
	 * named provider with lookups for each proximity locator. Later puts overwrite earlier ones,
	 * so a provider found both ways keeps the code from the last locator lookup.
	 */
	private HashMap<String, String> getAllHotelCodes(AccommodationManager accommodationManager, Accomodation accomodation) throws RegionDoesNotExist,
			SupplierDoesNotExist {
		HashMap<String, String> rciHotelCodesMap = new HashMap<String, String>();

		if (accomodation.getServiceProvider() != null && accomodation.getServiceProvider().getUri() != null) {
			String hotelCode = retrieveSupplierAccommodationIdentifier(accommodationManager, accomodation.getServiceProvider().getUri());
			// Null or empty codes are not stored, so the named provider may be absent from the
			// map.
			if (hotelCode != null && !hotelCode.equals(""))
				rciHotelCodesMap.put(accomodation.getServiceProvider().getUri(), hotelCode);
		}

		List<RetrieveHotelBySupplierAndRegionRequest> retrieveRequests = new ArrayList<RetrieveHotelBySupplierAndRegionRequest>();

		// Only ProximityToLocator entries are queried here, and regions on the location are
		// ignored. retrieveSupplierAccommodationIdentifierForRegions, by contrast, also queries
		// region URIs.
		if (accomodation.getLocation() != null) {
	
			for (Locator locator : accomodation.getLocation().getLocator()) {
				if (locator instanceof ProximityToLocator) {
					RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest = new RetrieveHotelBySupplierAndRegionRequest();
					retrieveHotelBySupplierAndRegionRequest.setSupplier("http://www.cyvenor.co.za");
					retrieveHotelBySupplierAndRegionRequest.setProximityLocator((ProximityToLocator) locator);
					retrieveRequests.add(retrieveHotelBySupplierAndRegionRequest);
				}
			}
	
			// One accommodation manager call is made per proximity locator, in sequence. An
			// exception from any of them aborts the whole quote through the outer handler.
			for (RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest : retrieveRequests) {
				RetrieveHotelBySupplierAndRegionResponse regionResponse = accommodationManager
						.retrieveHotelsByRegionAndSupplier(retrieveHotelBySupplierAndRegionRequest);
				for (SupplierAccommodationIdentifier id : regionResponse.getSupplierAccomodationIdentifier()) {
					// A provider returned for several locators collapses to a single entry keyed
					// by its URI.
					rciHotelCodesMap.put(id.getServiceProvider().getUri(), id.getSupplierIdentifier());
				}
			}
		}
		return rciHotelCodesMap;
	}

	/**
	 * Only one provider is sent, and only the first identifier in the response is used. An empty
	 * response yields null.
	 */
	private String retrieveSupplierAccommodationIdentifier(AccommodationManager accommodationManager, String sp) throws SupplierDoesNotExist {

		RetrieveSupplierAcommodationIdentifierRequest request = new RetrieveSupplierAcommodationIdentifierRequest();

		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri(sp);
		request.getServiceProvider().add(serviceProvider);
		request.setSupplier("http://www.cyvenor.co.za");

		RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager
				.retrieveSupplierSpecificAccommodationIdentifier(request);
		if (retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().size() > 0) {
			return retrieveSupplierAccommodationIdentifierResponse.getSupplierIdentifier().get(0).getSupplierIdentifier();
		} else {
			return null;
		}
	}

	/**
	 * Proximity locators are queried first, then each region that has a non-null URI. The location
	 * itself must be non-null.
	 */
	public HashMap<String, String> retrieveSupplierAccommodationIdentifierForRegions(AccommodationManager accommodationManager, Location location)
			throws RegionDoesNotExist, SupplierDoesNotExist {
		List<RetrieveHotelBySupplierAndRegionRequest> retrieveRequests = new ArrayList<RetrieveHotelBySupplierAndRegionRequest>();
		// add proximity locators
		for (Locator locator : location.getLocator()) {
			if (locator instanceof ProximityToLocator) {
				RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest = new RetrieveHotelBySupplierAndRegionRequest();
				retrieveHotelBySupplierAndRegionRequest.setSupplier("http://www.cyvenor.co.za");
				retrieveHotelBySupplierAndRegionRequest.setProximityLocator((ProximityToLocator) locator);
				retrieveRequests.add(retrieveHotelBySupplierAndRegionRequest);
			}
		}

		// add regions
		for (Region region : location.getRegion()) {
			if (region.getUri() != null) {
				RetrieveHotelBySupplierAndRegionRequest regionRequest = new RetrieveHotelBySupplierAndRegionRequest();
				regionRequest.setSupplier("http://www.cyvenor.co.za");
				regionRequest.setRegion(region.getUri());
				retrieveRequests.add(regionRequest);
			}
		}

		HashMap<String, String> supplierCodes = new HashMap<String, String>();
		for (RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest : retrieveRequests) {
			RetrieveHotelBySupplierAndRegionResponse regionResponse = accommodationManager
					.retrieveHotelsByRegionAndSupplier(retrieveHotelBySupplierAndRegionRequest);
			for (SupplierAccommodationIdentifier id : regionResponse.getSupplierAccomodationIdentifier()) {
				// The last response to name a provider decides its code.
				supplierCodes.put(id.getServiceProvider().getUri(), id.getSupplierIdentifier());
			}
		}
		return supplierCodes;
	}

	/**
	 * Subclasses of Accomodation also count as supported. A null service returns false, because
	 * instanceof is false for null.
	 */
	public boolean checkIfAdapterSupportsService(Service service) {
		if (service instanceof Accomodation) {
			return true;
		}
		else {
			return false;
		}
	}

	private static final Logger logger = Logger.getLogger(AvailabilityController.class.getName());

}
