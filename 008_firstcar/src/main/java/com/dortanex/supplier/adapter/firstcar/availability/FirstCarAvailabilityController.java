/*
 * Builds a quote response by fanning out one supplier lookup per supported requested service and
 * per login credential, running them in parallel with a timeout and merging their results.
 * provideQuote validates the request, creates one availability group per requested service, and
 * filters those groups through checkIfAdapterSupportsService and the location-code lookup. It
 * fetches credentials at most once per call and submits ProcessAvailabilityTask instances to the
 * request's executor. It then copies each finished task's available items into the group whose
 * requested service is the same object. Timeouts and most failures become supplier exceptions
 * inside the response rather than thrown faults; only InsufficientInformation escapes.
 */
package com.dortanex.supplier.adapter.firstcar.availability;

import com.dortanex.supplier.adapter.firstcar.util.LocationUtil;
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
import com.dortanex.transit._2008a.vehicle.VehicleBasedTransit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FirstCarAvailabilityController {
	
	private static final Logger logger = Logger.getLogger(FirstCarAvailabilityController.class.getName());

	public SupplierQuoteResponse provideQuote(FirstCarQuoteRequest request)
	throws ConflictingInformation, InsufficientInformation,  MalformedAvailabilityRequest, SupplierPolicyViolated {
		logger.log(Level.FINE, "Processing call to provide quote");
		// Created before the try so that failures caught below can still add supplier exceptions
		// to it and be returned.
		QuoteResponse quoteResponse = new QuoteResponse();
	
		// This runs outside the try, so a malformed request fails as InsufficientInformation
		// instead of being folded into the response.
		checkPreConditions(request);
		
		try {
			
			// Create the pending list of services with their domain specs
			List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(request.getSupplierQuoteRequest());
			// The same group objects are both listed in the response and filled in by the merge
			// loop below. Unsupported services therefore still appear in the response, with
			// nothing available.
			quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);
			// Credentials are loaded lazily, so no credentials call is made when no group
			// qualifies, and only one call is made however many groups do.
			FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = null;
			List<ProcessAvailabilityTask> tasks = new ArrayList<ProcessAvailabilityTask>();
			for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
				// This may throw InsufficientInformation for a provider without a URI; the catch
				// below rethrows it, so one bad service fails the whole quote.
				if (checkIfAdapterSupportsService(serviceAvailabilityGroup.getRequested())) {
					Map<String, String> supplierCodeMapForLocation = LocationUtil
							.getSupplierCodeForLocation(
									(VehicleHire) (serviceAvailabilityGroup
											.getRequested()), request
											.getVehicleHireDepots());
					
					if (supplierCodeMapForLocation.isEmpty()) {
						logger.fine("No supplier codes for locations, therefor no results");
						continue;
					}
					logger.log(Level.FINE, "Found a service that FirstCar supports");
					if (findAllLoginCredentialsResponse == null) {
						findAllLoginCredentialsResponse = findAllLoginCredentials(request);
					}
					
					for (CredentialInfo credentialInfo : findAllLoginCredentialsResponse.getLoginCredentials()) {
						// The task count is groups times credentials: for example, 2 supported
						// services and 3 credentials give 6 tasks, each with its own copy of the
						// request data but sharing the location-code map.
						tasks.add(new ProcessAvailabilityTask(serviceAvailabilityGroup, credentialInfo, request.getFirstCarAvailability(), supplierCodeMapForLocation));
					}
					
				}
				
			}
			
			logger.log(Level.FINE, "Waiting for concurrent quote request tasks.  Number of tasks: " + tasks.size());
			// invokeAll blocks until every task finishes or the timeout expires, cancelling those
			// still running; an empty task list returns at once with no handles.
			List<Future<QuoteResponse>> taskHandles = request.getExecutorService().invokeAll(tasks, request.getAvailabilityTimeout(), TimeUnit.MILLISECONDS);
			
			for (Future<QuoteResponse> taskHandle : taskHandles) {
				// A cancelled handle means the task ran past the timeout; each one adds its own
				// timeout exception, so 2 late tasks give 2 entries.
				if (taskHandle.isCancelled()) {
					logger.log(Level.SEVERE, "A request to FirstCar has timed out or failed");
					SupplierException supplierException = new SupplierException();
					supplierException.setSupplier("http://www.nordalix.co.za");
					supplierException.setDetails("FirstCar has timed out.  Please try again.");
					quoteResponse.getSupplierException().add(supplierException);
				} else {
					
					for (ServiceAvailabilityGroup serviceAvailabilityGroup : serviceAvailabilityGroups) {
						// Groups are matched by reference, not equality. This works because
						// ProcessAvailabilityTask copies the original requested object into its
						// result group. A task that returned no availability, such as after an
						// unsupported route, contributes nothing here.
						if (taskHandle.get().getAvailability().size() > 0 && serviceAvailabilityGroup
									.getRequested() == taskHandle.get().getAvailability()
									.get(0).getRequested()) {
							
							serviceAvailabilityGroup.getAvailable().addAll(
									taskHandle.get().getAvailability().get(0)
											.getAvailable());
							
						}
						
					}
					quoteResponse.getQuote().addAll(taskHandle.get().getQuote());
					quoteResponse.getSupplierException().addAll(taskHandle.get().getSupplierException());
				}
			}
		} catch (InsufficientInformation ii) {
			throw ii;
		} catch (Exception e) {
			logger.log(Level.SEVERE, "A request to FirstCar has failed", e);
			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.nordalix.co.za");
			supplierException.setDetails(e.getMessage());
			quoteResponse.getSupplierException().add(supplierException);
		}
		
		SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
		supplierQuoteResponse.setQuoteResponse(quoteResponse);
		return supplierQuoteResponse;
	}

	private void checkPreConditions(FirstCarQuoteRequest request)
			throws ConflictingInformation, InsufficientInformation,
			MalformedAvailabilityRequest, SupplierPolicyViolated {
		logger.log(Level.FINE, "Checking pre-conditions");
		// Each link of the chain is checked in order, so a null at any level gives the same fault
		// rather than a NullPointerException.
		if (request.getSupplierQuoteRequest() == null || request.getSupplierQuoteRequest().getQuoteRequest() == null || request.getSupplierQuoteRequest().getQuoteRequest().getTravel() == null || request.getSupplierQuoteRequest().getQuoteRequest().getTravel().getRequired() == null) {
			com.dortanex.transit._2008a.suppliers.InsufficientInformation ii = new com.dortanex.transit._2008a.suppliers.InsufficientInformation();
			throw new InsufficientInformation("Empty request (contains no vehicle requirement)", ii);
		}
	}
    
    /**
     * One group per required service, in request order; an empty service list yields no groups and
     * so an empty quote.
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
    
    private FindAllLoginCredentialsResponse findAllLoginCredentials(FirstCarQuoteRequest request) {
        FindAllLoginCredentialsRequest findAllLoginCredentialsRequest = new FindAllLoginCredentialsRequest();
        // Credentials are looked up for this supplier's URI and the company named in the quote
        // request.
        findAllLoginCredentialsRequest.setSupplierInfo("http://www.nordalix.co.za");
        findAllLoginCredentialsRequest.setCorporateInfo(request.getSupplierQuoteRequest().getQuoteRequest().getCompany());
        FindAllLoginCredentialsResponse findAllLoginCredentialsResponse = request.getCredentialsManager().findAllLoginCredentials(findAllLoginCredentialsRequest);
        return findAllLoginCredentialsResponse;
    }
    

    /**
     * A non-VehicleHire service is unsupported; a vehicle with no provider is open to any
     * supplier; otherwise the provider URI must equal this supplier's URI exactly.
     */
    public boolean checkIfAdapterSupportsService(Service service) throws InsufficientInformation {
        if (service instanceof VehicleHire) {
            VehicleBasedTransit vehicle = (VehicleBasedTransit) service;
            if (vehicle.getServiceProvider() == null) {
                //if there is no service provider then any supplier can be contacted
                return true;
            } else {
                // Both null and empty URIs are rejected with a fault rather than treated as a
                // mismatch.
                if (vehicle.getServiceProvider().getUri() == null || vehicle.getServiceProvider().getUri().equals("")) {
                    throw new InsufficientInformation("A service provider was specified without a URI as such Dortanex can not determine which service provider is being referred to", new com.dortanex.transit._2008a.suppliers.InsufficientInformation()); 
                    
                }
                
                return "http://www.nordalix.co.za".equals(vehicle.getServiceProvider().getUri());
            }
        }
        
        return false;
    }
    
}
