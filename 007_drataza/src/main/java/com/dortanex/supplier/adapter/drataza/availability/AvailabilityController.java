/*
 * Builds a quote by running one DrataZa lookup task per pair of a supported requested service and
 * a login credential, then merging the task results into a single response. checkPreConditions
 * runs first, and createServiceAvailabilityGroups makes one group per requested service.
 * checkIfAdapterSupportsService chooses the groups that get tasks, and findAllLoginCredentials
 * supplies the credentials for each of them. The tasks run together on the caller's executor under
 * one timeout. Their available items are added back into the matching groups, while their quotes
 * and supplier exceptions are copied into the response. Failures after the precondition check
 * become SupplierException entries, so callers receive partial results instead of an exception.
 */
package com.dortanex.supplier.adapter.drataza.availability;

import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transIT.tools.location.LocatorFilter;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.flight.Airport;
import com.dortanex.transit._2008a.location.GPSLocator;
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
import com.dortanex.transit._2008a.taxi.ChaufferDrivenVehicle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AvailabilityController {

	/**
	 * The response object exists before the precondition check, but that check runs outside the
	 * try, so its exceptions propagate and the response is discarded.
	 */
	public SupplierQuoteResponse provideQuote(DrataZaQuoteRequest drataZaQuoteRequest) throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated {
		
		QuoteResponse quoteResponse = new QuoteResponse();

		checkPreConditions(drataZaQuoteRequest);
		
		try {

			List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(drataZaQuoteRequest.getSupplierQuoteRequest());
			// The groups are attached before any task runs, so they appear even when nothing is
			// supported or every task fails; the merge loop later fills these same objects.
			quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);
			
			List<ProcessAvailabilityTask> tasks = new ArrayList<ProcessAvailabilityTask>();
			
			logger.log(Level.FINE, "DrataZa Adapter: Processing " + serviceAvailabilityGroups.size() + " service availability groups.");
			
			for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
				
				logger.log(Level.FINE, "Service supported by DrataZa: " + checkIfAdapterSupportsService(serviceAvailabilityGroup.getRequested()));
				
				// Credentials are fetched once for each supported group. For example, 2 supported
				// services and 3 credentials give 2 lookups and 6 tasks. With no supported service
				// the task list is empty, and the response holds only empty groups.
				if (checkIfAdapterSupportsService(serviceAvailabilityGroup.getRequested())) {
					
					logger.log(Level.FINE, "DrataZa Adapter: Found a supported service");
					
					FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = findAllLoginCredentials(drataZaQuoteRequest);
					
					logger.log(Level.FINE, "DrataZa Adapter: Number of login credentials found: " + findAllLoginCredentialsResponse.getLoginCredentials().size());
					
					for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse.getLoginCredentials()) {
						tasks.add(new ProcessAvailabilityTask(serviceAvailabilityGroup, drataZaQuoteRequest.getDrataZa(), credentialInfo, drataZaQuoteRequest.getLocationMapper()));
					}
				}
			}
			
			// invokeAll blocks until every task finishes or the timeout (30000 ms by default)
			// elapses, then cancels the unfinished ones. The futures come back in task order, and
			// an interrupted wait is handled by the outer catch.
			List<Future<QuoteResponse>> taskHandles = 
				drataZaQuoteRequest.getExecutorService().invokeAll(tasks, drataZaQuoteRequest.getAvailabilityTimeout(),
							TimeUnit.MILLISECONDS);
			
			for (Future<QuoteResponse> taskHandle : taskHandles) {
				
				// Under a timed invokeAll, a cancelled future means its task did not finish in
				// time, so it has no result and is skipped.
				if (taskHandle.isCancelled()) {
					logger.log(Level.SEVERE, "A request to DrataZa has timed out");
					continue;
				}

				try {
				for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
					
					// The match uses reference identity, so it finds a group only when the task's
					// first availability group carries the very Service object from the request;
					// an equal copy would not match. Only index 0 of each task result is read.
					// Repeated get calls on a completed future return the same result without
					// blocking.
					if (serviceAvailabilityGroup.getRequested() == taskHandle.get().getAvailability().get(0).getRequested())
						serviceAvailabilityGroup.getAvailable().addAll(taskHandle.get().getAvailability().get(0).getAvailable());
				}
				
				// A task that ended with an exception makes get throw here. That is caught below for
				// this task alone, so the results of later tasks are still merged.
				quoteResponse.getQuote().addAll(taskHandle.get().getQuote());
				quoteResponse.getSupplierException().addAll(taskHandle.get().getSupplierException());
				} catch (ExecutionException ee) {
					logger.log(Level.SEVERE, "A request to get DrataZa availability has failed", ee);
					// The failed task is recorded under the same supplier identifier used for the
					// credential lookup, and its message carries the cause.
					SupplierException taskException = new SupplierException();
					taskException.setSupplier("http://www.afridestinations.co.za");
					taskException.setDetails(ee.getMessage());
					quoteResponse.getSupplierException().add(taskException);
				}
			}
					
		} catch (Exception e) {
			
			logger.log(Level.SEVERE, "A request to get DrataZa availability has failed", e);

			SupplierException supplierException =
				new SupplierException();
			supplierException.setSupplier("http://www.afridestinations.co.za");
			supplierException.setDetails(e.getMessage());
			
			quoteResponse.getSupplierException().add(supplierException);
		}

		SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
		supplierQuoteResponse.setQuoteResponse(quoteResponse);

		return supplierQuoteResponse;
	}

	
	/**
	 * Credentials are selected by the fixed supplier identifier and by the company named in the
	 * quote request, and every credential returned for that pair gets its own task.
	 */
	private FindAllLoginCredentialsResponse findAllLoginCredentials(DrataZaQuoteRequest drataZaQuoteRequest) {
		
		FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
		findAllLoginCredentialsRequest.setSupplierInfo("http://www.afridestinations.co.za");
		findAllLoginCredentialsRequest.setCorporateInfo(drataZaQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getCompany());
		FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = drataZaQuoteRequest.getCredentialsManager().findAllLoginCredentials(findAllLoginCredentialsRequest);
		
		return findAllLoginCredentialsResponse;
	}

	/**
	 * One group per required service, in request order, each with an empty available list. It
	 * relies on travel and required being non-null, which checkPreConditions ensures on the
	 * provideQuote path.
	 */
	public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(
			SupplierQuoteRequest supplierQuoteRequest) {

		List<ServiceAvailabilityGroup> serviceAvailabilityGroups = new ArrayList<ServiceAvailabilityGroup>();
		
		for (Service service : supplierQuoteRequest.getQuoteRequest().getTravel().getRequired().getService()) {
			ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
			serviceAvailabilityGroup.setRequested(service);
			serviceAvailabilityGroups.add(serviceAvailabilityGroup);
		}
		
		return serviceAvailabilityGroups;
	}

	/**
	 * Only chauffeur-driven vehicles qualify, and each end of the trip must be present and be
	 * either an Airport or a location with at least one GPS locator. The passenger count must be
	 * between 1 and 13 inclusive, so 0 or 14 people return false, as does any other service type.
	 */
	public boolean checkIfAdapterSupportsService(Service service) {
		
		if (service instanceof ChaufferDrivenVehicle) {
			logger.log(Level.FINE, "Found a chauffer driven vehicle");
			ChaufferDrivenVehicle req = (ChaufferDrivenVehicle) service;
			EntityCounter counter = EntityCounterFactory.getInstance().getEntityCounter();
			return req.getFrom() != null
					&& (req.getFrom() instanceof Airport
							|| !LocatorFilter.filterByType(req.getFrom().getLocator(), GPSLocator.class).isEmpty())
					&& req.getTo() != null
					&& (req.getTo() instanceof Airport
							|| !LocatorFilter.filterByType(req.getTo().getLocator(), GPSLocator.class).isEmpty())
					&& counter.countNumberOfPeople(req) > 0
					&& counter.countNumberOfPeople(req) <= 13;
		} else
			return false;
	}
	
	/**
	 * Missing collaborators give unchecked RuntimeExceptions, while an incomplete request gives
	 * the declared InsufficientInformation. The company and the credentials manager are not
	 * checked here, so problems with them show up later as SupplierException entries.
	 */
	public void checkPreConditions(DrataZaQuoteRequest drataZaQuoteRequest)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {

		logger.log(Level.FINE, "Checking pre-conditions");

		if (drataZaQuoteRequest.getDrataZa() == null) {
			throw new RuntimeException("Required reference to DrataZa (third party service) not provided");
		}

		if (drataZaQuoteRequest.getExecutorService() == null) {
			throw new RuntimeException("Required ExecutorService (for concurrent processing) not provided");
		}

		// Each level from the supplier request down to the required element must be non-null. The
		// && chain stops at the first null, so no getter is called on a null value.
		if (drataZaQuoteRequest.getSupplierQuoteRequest() != null
				&& drataZaQuoteRequest.getSupplierQuoteRequest().getQuoteRequest() != null
				&& drataZaQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel() != null
				&& drataZaQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel().getRequired() != null) {
				
			return;
		}

		com.dortanex.transit._2008a.suppliers.InsufficientInformation ii =
			new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
		
		throw new InsufficientInformation("Empty request (contains no travel requirement)", ii);
	}

	private Logger logger = Logger.getLogger(AvailabilityController.class.getName());

}
