/*
 * Builds a hotel quote by fanning one request out over BookingCenter login credentials and
 * supplier hotel codes, then merging the answers. provideQuote validates the request, creates one
 * availability group per requested service and fetches every login credential for the requesting
 * company. For each accommodation group it resolves supplier hotel codes through the accommodation
 * manager, using both the named service provider and the region and proximity locators. It then
 * queues one ProcessAvailabilityTask per group and credential and runs them all under a shared
 * timeout. Results are merged back into the groups, and a failure after validation ends up as a
 * SupplierException entry in the returned response rather than as a thrown exception.
 */
package com.dortanex.supplier.adapter.bookingcenter.availability;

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

/**
 * 
 * Provides abilities to retrieve quotes for hotels from Bookingcenter
 */
public class BookingCenterAvailabilityController {

	public SupplierQuoteResponse provideQuote(
			BookingCenterQuoteRequest bookingCenterQuoteRequest)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {

		logger.log(Level.FINER, "Processing call to provide quote");
		// Runs outside the try block, so precondition failures reach the caller as exceptions and
		// are never turned into SupplierException entries.
		checkPreConditions(bookingCenterQuoteRequest);

		QuoteResponse quoteResponse = new QuoteResponse();

		try {

			List<ServiceAvailabilityGroup> serviceAvailabilityGroups = this
					.createServiceAvailabilityGroups(bookingCenterQuoteRequest
							.getSupplierQuoteRequest());

			// The groups are added before any remote call, so even when a later step fails the
			// response still lists every requested service, with an empty available list. Because
			// the list holds the same group objects, the merges done later appear in the response
			// as well.
			quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);

			FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = this
					.findAllLoginCredentials(bookingCenterQuoteRequest);

			List<ProcessAvailabilityTask> tasks = new ArrayList<ProcessAvailabilityTask>();

			logger
					.log(Level.FINER,
							"Setting up parralel quote request tasks");

			for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {

				// Only accommodation services get tasks; any other service keeps its group with
				// nothing available.
				if (checkIfAdapterSupportsService(serviceAvailabilityGroup
						.getRequested())) {

					HashMap<String, String> hotelCodes = this
							.getAllHotelCodes(bookingCenterQuoteRequest
									.getAccommodationManager(),
									(Accomodation) serviceAvailabilityGroup
											.getRequested());

					// When no hotel codes are resolved for a group, no tasks are queued for it, so
					// BookingCenter is never asked about it.
					if (hotelCodes.size() > 0) {

						// One task is queued for each credential. For example, 2 accommodation
						// groups with codes and 3 credentials give 6 tasks, and an empty
						// credential list gives none.
						for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse
								.getLoginCredentials()) {

							tasks
									.add(new ProcessAvailabilityTask(
											serviceAvailabilityGroup,
											credentialInfo,
											bookingCenterQuoteRequest
													.getBookingCenterAvailability(),
											hotelCodes,
											bookingCenterQuoteRequest
													.getHotelDescriptiveInfoProvider(),
											bookingCenterQuoteRequest
													.getSupplierQuoteRequest()
													.getQuoteRequest()
													.getCompany()));

						}

					}

				}

			}

			logger
					.log(
							Level.FINER,
							"Waiting for concurrent quote request tasks.  Number of tasks: "
									+ tasks.size());

			// Blocks until every task has finished or the timeout in milliseconds has expired;
			// under the ExecutorService contract, tasks still running at that point are cancelled.
			List<Future<QuoteResponse>> taskHandles = bookingCenterQuoteRequest
					.getExecutorService().invokeAll(tasks,
							bookingCenterQuoteRequest.getAvailabilityTimeout(),
							TimeUnit.MILLISECONDS);

			logger.log(Level.FINER, "Collecting results");

			for (Future<QuoteResponse> taskHandle : taskHandles) {

				// A cancelled future here means the task ran past the timeout, so its partial
				// results are discarded.
				if (taskHandle.isCancelled()) {

					logger.log(Level.SEVERE,
							"A request to BookingCenter has timed out");

				} else {

					for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {

						// Matches by object identity, not equality, so a task's result is merged
						// only if its first availability group carries the very same Service
						// instance it was given. Only that first group is examined. If the task
						// threw an exception, get throws ExecutionException, and the outer catch
						// handles it and stops merging the remaining futures.
						if (serviceAvailabilityGroup.getRequested() == taskHandle
								.get().getAvailability().get(0).getRequested()) {

							serviceAvailabilityGroup.getAvailable().addAll(
									taskHandle.get().getAvailability().get(0)
											.getAvailable());

						}

					}

					// Quotes and supplier exceptions from every completed task are appended
					// whether or not a group matched.
					quoteResponse.getQuote().addAll(
							taskHandle.get().getQuote());

					quoteResponse.getSupplierException().addAll(
							taskHandle.get().getSupplierException());

				}

			}

		} catch (Exception e) {

			// Catches failures from the credential lookup, accommodation manager errors such as
			// RegionDoesNotExist, interruption while waiting, and task failures. Each becomes a
			// single SupplierException whose details are the exception message, which may be null.
			logger
					.log(Level.SEVERE,
							"A request to BookingCenter has failed", e);

			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.bookingcenter.com");
			supplierException.setDetails(e.getMessage());

			quoteResponse.getSupplierException().add(supplierException);

		}

		SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
		supplierQuoteResponse.setQuoteResponse(quoteResponse);

		return supplierQuoteResponse;

	}

	private void checkPreConditions(
			BookingCenterQuoteRequest bookingCenterQuoteRequest)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {

		logger.log(Level.FINER, "Checking pre-conditions");

		// Missing collaborators are treated as configuration errors and raised as unchecked
		// exceptions. These checks run before the request content is checked.
		if (bookingCenterQuoteRequest.getCredentialsManager() == null) {
			throw new RuntimeException(
					"Required reference to Login Credentials Manager not provided");
		}

		if (bookingCenterQuoteRequest.getBookingCenterAvailability() == null) {
			throw new RuntimeException(
					"Required reference to Booking Center availability proxy (third party service) not provided");
		}

		if (bookingCenterQuoteRequest.getExecutorService() == null) {
			throw new RuntimeException(
					"Required ExecutorService (for concurrent processing) not provided");
		}

		if (bookingCenterQuoteRequest.getAccommodationManager() == null) {
			throw new RuntimeException(
					"Required reference to accommodation manager (third party service) not provided");
		}
		
		// The short-circuiting chain reaches each getter only when the previous object is
		// non-null. Any missing level raises InsufficientInformation with an empty details object.
		if (bookingCenterQuoteRequest.getSupplierQuoteRequest()==null ||
			bookingCenterQuoteRequest.getSupplierQuoteRequest().getQuoteRequest()==null ||
			bookingCenterQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel()==null ||
			bookingCenterQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel().getRequired()==null) {
			
			com.dortanex.transit._2008a.suppliers.InsufficientInformation insufficientInformationDetails = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
			
			throw new InsufficientInformation("Empty request (contains no travel requirement)",insufficientInformationDetails);
			
		}

	}

	/**
	 * Produces one group per required service, in request order, with only the requested service
	 * set.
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
	 * Requests the credentials for the BookingCenter supplier URI and the requesting company. The
	 * size of the returned list sets how many tasks are queued per accommodation group.
	 */
	private FindAllLoginCredentialsResponse findAllLoginCredentials(
			BookingCenterQuoteRequest bookingCenterQuoteRequest) {

		FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
		findAllLoginCredentialsRequest
				.setSupplierInfo("http://www.bookingcenter.com");
		findAllLoginCredentialsRequest
				.setCorporateInfo(bookingCenterQuoteRequest
						.getSupplierQuoteRequest().getQuoteRequest()
						.getCompany());

		FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = bookingCenterQuoteRequest
				.getCredentialsManager().findAllLoginCredentials(
						findAllLoginCredentialsRequest);
		return findAllLoginCredentialsResponse;
	}

	/**
	 * Returns a map from service-provider URI to BookingCenter hotel code. A directly named
	 * provider contributes one entry with its spaces removed, for example "AB 12" becomes "AB12",
	 * and a null or empty code is skipped. Codes found through regions are added afterwards
	 * without that cleanup and overwrite a direct entry with the same URI.
	 */
	private HashMap<String, String> getAllHotelCodes(
			AccommodationManager accommodationManager, Accomodation accomodation)
			throws RegionDoesNotExist, SupplierDoesNotExist {

		HashMap<String, String> hotelCodesMap = new HashMap<String, String>();

		if (accomodation.getServiceProvider() != null
				&& accomodation.getServiceProvider().getUri() != null) {

			String hotelCode = this.retrieveSupplierAccommodationIdentifier(
					accommodationManager, accomodation.getServiceProvider()
							.getUri());

			if (hotelCode != null && !hotelCode.equals("")) {

				if (hotelCode.contains(" ")) {

					hotelCode = hotelCode.replaceAll(" ", "");

				}

				hotelCodesMap.put(accomodation.getServiceProvider().getUri(),
						hotelCode);

			}

		}

		if (accomodation.getLocation() != null
				&& accomodation.getLocation().getRegion() != null) {

			HashMap<String, String> supplierCodes = this
					.retrieveSupplierAccommodationIdentifierForRegions(
							accommodationManager, accomodation.getLocation());

			hotelCodesMap.putAll(supplierCodes);
		}

		return hotelCodesMap;

	}

	/**
	 * Sends a single service provider and returns the first identifier in the reply, or null when
	 * the reply holds none.
	 */
	private String retrieveSupplierAccommodationIdentifier(
			AccommodationManager accommodationManager, String serviceProviderUri)
			throws SupplierDoesNotExist {

		RetrieveSupplierAcommodationIdentifierRequest retrieveSupplierAcommodationIdentifierRequest = new RetrieveSupplierAcommodationIdentifierRequest();

		ServiceProvider serviceProvider = new ServiceProvider();
		serviceProvider.setUri(serviceProviderUri);

		retrieveSupplierAcommodationIdentifierRequest.getServiceProvider().add(
				serviceProvider);
		retrieveSupplierAcommodationIdentifierRequest
				.setSupplier("http://www.bookingcenter.com");

		RetrieveSupplierAccommodationIdentifierResponse retrieveSupplierAccommodationIdentifierResponse = accommodationManager
				.retrieveSupplierSpecificAccommodationIdentifier(retrieveSupplierAcommodationIdentifierRequest);

		if (retrieveSupplierAccommodationIdentifierResponse
				.getSupplierIdentifier().size() > 0) {
			return retrieveSupplierAccommodationIdentifierResponse
					.getSupplierIdentifier().get(0).getSupplierIdentifier();
		}
		return null;

	}

	private HashMap<String, String> retrieveSupplierAccommodationIdentifierForRegions(
			AccommodationManager accommodationManager, Location location)
			throws RegionDoesNotExist, SupplierDoesNotExist {

		HashMap<String, String> supplierCodes = new HashMap<String, String>();

		List<RetrieveHotelBySupplierAndRegionRequest> retrieveRequests = new ArrayList<RetrieveHotelBySupplierAndRegionRequest>();

		// Only ProximityToLocator locators produce lookups; other locator types are ignored, as
		// are regions without a URI further down.
		for (Locator locator : location.getLocator()) {
			
			if (locator instanceof ProximityToLocator) {
				
				RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest = new RetrieveHotelBySupplierAndRegionRequest();
				retrieveHotelBySupplierAndRegionRequest
						.setSupplier("http://www.bookingcenter.com");
				retrieveHotelBySupplierAndRegionRequest
						.setProximityLocator((ProximityToLocator) locator);
				
				retrieveRequests.add(retrieveHotelBySupplierAndRegionRequest);
				
			}
			
		}

		for (Region region : location.getRegion()) {
			if (region.getUri() != null) {
				
				RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest = new RetrieveHotelBySupplierAndRegionRequest();
				retrieveHotelBySupplierAndRegionRequest
						.setSupplier("http://www.bookingcenter.com");
				retrieveHotelBySupplierAndRegionRequest.setRegion(region.getUri());
				
				retrieveRequests.add(retrieveHotelBySupplierAndRegionRequest);
				
			}

		}
		
		// Runs the lookups one after another on the calling thread. Because the map is keyed by
		// service-provider URI, a hotel returned by several lookups keeps the code from the last
		// one.
		for (RetrieveHotelBySupplierAndRegionRequest retrieveHotelBySupplierAndRegionRequest : retrieveRequests) {
			
			RetrieveHotelBySupplierAndRegionResponse retrieveHotelBySupplierAndRegionResponse = accommodationManager
					.retrieveHotelsByRegionAndSupplier(retrieveHotelBySupplierAndRegionRequest);

			for (SupplierAccommodationIdentifier supplierAccommodationIdentifier : retrieveHotelBySupplierAndRegionResponse
					.getSupplierAccomodationIdentifier()) {
				supplierCodes.put(supplierAccommodationIdentifier
						.getServiceProvider().getUri(),
						supplierAccommodationIdentifier
								.getSupplierIdentifier());
			}
			
		}

		return supplierCodes;

	}

	/**
	 * provideQuote casts to Accomodation only after this returns true, so it must stay in step
	 * with that cast.
	 */
	public boolean checkIfAdapterSupportsService(Service service) {
		if (service instanceof Accomodation) {
			return true;
		}

		return false;
	}

	private static final Logger logger = Logger
			.getLogger(BookingCenterAvailabilityController.class.getName());

}
