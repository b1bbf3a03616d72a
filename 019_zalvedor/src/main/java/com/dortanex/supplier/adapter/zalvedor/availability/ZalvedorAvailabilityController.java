/*
 * Turns a supplier quote request into one merged QuoteResponse. It checks the request, then
 * creates one availability group per required service and adds them all to the response up front.
 * For each service that is a supported vehicle hire with Zalvedor depot codes, it creates tasks.
 * It runs every task through the request's executor with a single timeout and merges their
 * available entries, quotes and supplier exceptions. InsufficientInformation is thrown to the
 * caller; any other failure is reported as a supplier exception on whatever response has been
 * built so far.
 */
package com.dortanex.supplier.adapter.zalvedor.availability;

import com.dortanex.supplier.adapter.zalvedor.pos.HeaderFactory;
import com.dortanex.supplier.adapter.zalvedor.util.CarGroup;
import com.dortanex.supplier.adapter.zalvedor.util.LocationUtil;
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

import org.tempuri.Header;

/**
 * Fans a quote request out into one concurrent Zalvedor estimate call per supported service, login
 * credential and car group, then merges the results.
 */
public class ZalvedorAvailabilityController {
	private static final Logger logger = Logger
			.getLogger(ZalvedorAvailabilityController.class.getName());
	
	public SupplierQuoteResponse provideQuote(ZalvedorQuoteRequest zalvedorQuoteRequest) throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated {
		logger.log(Level.FINE, "Processing call to provide quote");
		
		QuoteResponse quoteResponse = new QuoteResponse();
		// Called outside the try, so its faults reach the caller directly and no empty response is
		// built for a malformed request.
		checkPreConditions(zalvedorQuoteRequest);
		
		try {
			List<ServiceAvailabilityGroup> serviceAvailabilityGroups = createServiceAvailabilityGroups(zalvedorQuoteRequest.getSupplierQuoteRequest());

			// Added before any task runs, so every requested service appears in the response even
			// if it gets no results.
			quoteResponse.getAvailability().addAll(serviceAvailabilityGroups);
			// Credentials are looked up lazily, at most once per quote, and only if some service
			// needs Zalvedor.
			FindAllLoginCredentialsResponse availableZalvedorAccounts = null;
			List<ProcessAvailabilityTask> tasks = new ArrayList<ProcessAvailabilityTask>();
			
			for (ServiceAvailabilityGroup serviceAvailabilityGroup: serviceAvailabilityGroups) {
				if (checkIfAdapterSupportsService(serviceAvailabilityGroup.getRequested()))
				{	
					// Services with no Zalvedor depot codes for their locations are skipped before
					// any credential lookup or task is created.
					Map<String, String> supplierCodeMapForLocation = LocationUtil.getSupplierCodeForLocation((VehicleHire) serviceAvailabilityGroup.getRequested(), zalvedorQuoteRequest.getVehicleHireDepots());
					if (supplierCodeMapForLocation.isEmpty())
					{
						logger.fine("No supplier codes for locations, therefor no results");
						continue;					
					}
				
					logger.log(Level.FINE, "Found a service that Zalvedor supports");				
					
					if (availableZalvedorAccounts == null)
						availableZalvedorAccounts = findAllLoginCredentials(zalvedorQuoteRequest);
					
					// The number of tasks per service is credentials times car groups. For
					// example, two credentials with twelve groups give 24 estimate calls for that
					// service, and none if the lookup returns no credentials.
					for (CredentialInfo credentialInfo : availableZalvedorAccounts.getLoginCredentials())
					{
						//For the given credential create a new header
						Header zalveDorHeader = HeaderFactory.buildHeader(credentialInfo.getCredential());
						
				
						for (CarGroup carGroup: zalvedorQuoteRequest.getCarGroupsRequested())
							tasks.add(new ProcessAvailabilityTask(serviceAvailabilityGroup, credentialInfo, zalvedorQuoteRequest, carGroup, supplierCodeMapForLocation, zalveDorHeader));
					}
					
				}
			}
			
			logger.log(Level.FINE, "Waiting for concurrent quote request tasks.  Number of tasks: " + tasks.size());
			
		    // invokeAll blocks until every task finishes or the timeout (milliseconds, default
		    // 40000) runs out. It cancels tasks still running at that point and returns futures in
		    // task order.
		    List<Future<QuoteResponse>> taskHandles = 
		    	zalvedorQuoteRequest.getExecutorService().invokeAll(tasks, zalvedorQuoteRequest.getAvailabilityTimeout(), TimeUnit.MILLISECONDS);
	   
		    for (Future<QuoteResponse> taskHandle: taskHandles) {
		    	
		    	// Each cancelled future adds its own entry, so five timed-out tasks produce five
		    	// identical timeout exceptions.
		    	if (taskHandle.isCancelled())
		    	{
					logger.log(Level.SEVERE, "A request to Zalvedor has timed out or failed");    		
		    		SupplierException supplierException = new SupplierException();
		    		supplierException.setSupplier("http://www.zalvedor.co.za");
					supplierException.setDetails("Zalvedor has timed out.  Please try again.");
					quoteResponse.getSupplierException().add(supplierException);
					continue;
		    	}
		    		
		    	// Only the first availability group of each task result is compared, by reference
		    	// to the Service, so a result merges only into the group it was created from.
		    	for (ServiceAvailabilityGroup serviceAvailabilityGroup: serviceAvailabilityGroups) {
					//TODO: Bug : get will throw an exception if the task has failed / cancelled
		    		if (taskHandle.get().getAvailability().size() > 0 && serviceAvailabilityGroup.getRequested() == taskHandle.get().getAvailability().get(0).getRequested())
		    			serviceAvailabilityGroup.getAvailable().addAll(taskHandle.get().getAvailability().get(0).getAvailable());
				}
					
		    	// Quotes and exceptions are appended in task order, that is, by service, then
		    	// credential, then car group.
		    	quoteResponse.getQuote().addAll(taskHandle.get().getQuote());
		    	quoteResponse.getSupplierException().addAll(taskHandle.get().getSupplierException());
		    }
		}
		catch (InsufficientInformation e)
		{
			// Rethrown so the caller receives the SOAP fault. This covers a service provider given
			// without a URI, which checkIfAdapterSupportsService raises inside this try.
			throw e;
		}
		catch (Exception e)
		{
			// This covers interruption of invokeAll and failures from the credential lookup or
			// from reading a future. Groups and results already added stay in the returned
			// response.
			logger.log(Level.SEVERE, "A request to Zalvedor has failed", e);
			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.zalvedor.co.za");
			supplierException.setDetails(e.getMessage());
			quoteResponse.getSupplierException().add(supplierException);
		}
		
		SupplierQuoteResponse supplierQuoteResponse = new SupplierQuoteResponse();
		supplierQuoteResponse.setQuoteResponse(quoteResponse);
		return supplierQuoteResponse;
	}

	/**
	 * Rejects requests with no required travel, or with no Zalvedor port to call.
	 */
	private void checkPreConditions(ZalvedorQuoteRequest zalvedorQuoteRequest) throws ConflictingInformation, InsufficientInformation, MalformedAvailabilityRequest, SupplierPolicyViolated  {
		logger.log(Level.FINE, "Checking pre-conditions");
	
		// Each level is checked before the next getter is called on it, so a missing request,
		// quote request, travel or required section all give the same fault.
		if ((zalvedorQuoteRequest.getSupplierQuoteRequest() == null) ||
			(zalvedorQuoteRequest.getSupplierQuoteRequest().getQuoteRequest() == null) ||
			(zalvedorQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel() == null) ||
			(zalvedorQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getTravel().getRequired() == null))
		{
			com.dortanex.transit._2008a.suppliers.InsufficientInformation ii = new com.dortanex.transit._2008a.suppliers.InsufficientInformation(); 
			throw new InsufficientInformation("Empty request (contains no vehicle requirement)", ii);
		}
		
		if (zalvedorQuoteRequest.getZalvedor() == null)
			throw new InsufficientInformation("Zalvedor interface not provided", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());	
	}

	/**
	 * Creates one group per required service, in request order, each with no available entries
	 * yet. An empty service list yields no groups and therefore no tasks.
	 */
	public List<ServiceAvailabilityGroup> createServiceAvailabilityGroups(SupplierQuoteRequest supplierQuoteRequest) {
		List<ServiceAvailabilityGroup> serviceAvailabilityGroups = new ArrayList<ServiceAvailabilityGroup> ();
	
		for (Service service : supplierQuoteRequest.getQuoteRequest().getTravel().getRequired().getService()) {
			ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
			serviceAvailabilityGroup.setRequested(service);
			serviceAvailabilityGroups.add(serviceAvailabilityGroup);
		}
		
		return serviceAvailabilityGroups;		
	}

	/**
	 * Asks the credentials manager for every Zalvedor login belonging to the company named in the
	 * quote request.
	 */
	private FindAllLoginCredentialsResponse findAllLoginCredentials(ZalvedorQuoteRequest zalvedorQuoteRequest) {
		FindAllLoginCredentialsRequest availableZalvedorAccountsRequest =
			new FindAllLoginCredentialsRequest();
		availableZalvedorAccountsRequest.setSupplierInfo("http://www.zalvedor.co.za");
		availableZalvedorAccountsRequest.setCorporateInfo(zalvedorQuoteRequest.getSupplierQuoteRequest().getQuoteRequest().getCompany());
		FindAllLoginCredentialsResponse availableZalvedorAccounts = zalvedorQuoteRequest.getCredentialsManager().findAllLoginCredentials(availableZalvedorAccountsRequest);
		
		return availableZalvedorAccounts;
	}
	
	/**
	 * A VehicleHire with no provider matches any supplier, so Zalvedor takes it; a named provider
	 * must be Zalvedor's URI. Non-vehicle-hire services return false.
	 */
	public boolean checkIfAdapterSupportsService(Service service) throws InsufficientInformation	
	{
		if (service instanceof VehicleHire)
		{
			VehicleBasedTransit vehicle = (VehicleBasedTransit) service;
			if (vehicle.getServiceProvider() != null) 
			{
				// A provider with a blank or null URI throws, rather than returning false, which
				// aborts the whole quote instead of just skipping this service.
				if (vehicle.getServiceProvider().getUri() == null || vehicle.getServiceProvider().getUri().equals(""))
				{
					throw new InsufficientInformation ("A service provider was specified without a URI as such Dortanex can not determine which service provider is being referred to", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
				}
				else
				{
					return "http://www.zalvedor.co.za".equals(vehicle.getServiceProvider().getUri());
				}
			}
			else
			{
				return true;
			}
		}
		
		return false;
		
	}
}
