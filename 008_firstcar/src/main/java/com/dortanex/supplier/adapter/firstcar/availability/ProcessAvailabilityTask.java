/*
 * Runs one supplier availability lookup for one requested vehicle-hire service under one login
 * credential, returning the outcome as a QuoteResponse. call checks that the service has
 * participants, builds the supplier request with RequestBuilder, calls the availability client,
 * and converts the reply with ResponseBuilder. Failures are caught and turned into a supplier
 * exception plus an empty group, so the controller rarely sees a thrown task.
 */
package com.dortanex.supplier.adapter.firstcar.availability;

import com.dortanex.supplier.adapter.firstcar.availability.util.RequestBuilder;
import com.dortanex.supplier.adapter.firstcar.availability.util.ResponseBuilder;
import com.dortanex.supplier.adapter.firstcar.util.UnSupportedRouteException;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.nordalix.availability.FirstCarAvailability;
import za.co.nordalix.availability.GetQuoteInfo;
import za.co.nordalix.availability.ShowQuote;

public class ProcessAvailabilityTask implements Callable<QuoteResponse> {
	
	private static final Logger logger = Logger.getLogger(ProcessAvailabilityTask.class.getName());

	/**
	 * This group is only read: its requested service is copied into a new group, so parallel tasks
	 * never write to the controller's shared group.
	 */
	private ServiceAvailabilityGroup serviceAvailabilityGroupRef;
	private CredentialInfo credentialInfo;
	private FirstCarAvailability firstCarAvailability;
    /**
     * This map is shared by every task created for the same service and is passed to both the
     * request and response builders.
     */
    private Map<String, String> supplierCodeForLocation;
    
    public ProcessAvailabilityTask(ServiceAvailabilityGroup serviceAvailabilityGroup, CredentialInfo credentialInfo, FirstCarAvailability firstCarAvailability, Map<String, String> supplierCodeForLocation) {
    	this.serviceAvailabilityGroupRef = serviceAvailabilityGroup;
    	this.credentialInfo = credentialInfo;
    	this.firstCarAvailability = firstCarAvailability;
    	this.supplierCodeForLocation = supplierCodeForLocation;
    }

	@Override
	public QuoteResponse call() throws Exception {
        QuoteResponse quoteResponse = new QuoteResponse();
        
        ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
        // The requested object is copied by reference, which the controller relies on when it
        // matches results back to groups with ==.
        serviceAvailabilityGroup.setRequested(serviceAvailabilityGroupRef.getRequested());
        try {
            // A request with no participants is routed into the generic failure branch below,
            // which reports the message as a supplier exception.
            if (((VehicleHire) serviceAvailabilityGroup.getRequested()).getParticipant().size() == 0) {
            	throw new Exception("Your request must have at least one participant");
            }
            
            RequestBuilder availabilityRequestBuilder = new RequestBuilder();
            GetQuoteInfo request = availabilityRequestBuilder.createRequest((VehicleHire) serviceAvailabilityGroup.getRequested(), credentialInfo, supplierCodeForLocation);
            ShowQuote result = firstCarAvailability.findAvailability(request);
            // If this succeeds, the builder's response replaces the empty one created above.
            quoteResponse = ResponseBuilder
					.createQuoteResponseFromFirstCarResponse(
							serviceAvailabilityGroup, result, credentialInfo,
							supplierCodeForLocation);
            
        } catch (UnSupportedRouteException e) {
        	logger.log(Level.SEVERE, "Unsupported Route", e);
        } catch (Exception e) {
            logger.log(Level.SEVERE, "There was a problem getting quote for service ...", e);
            SupplierException supplierException = new SupplierException();
            supplierException.setSupplier("http://www.nordalix.co.za");
            
            supplierException.setDetails("FirstCar availability failed: " + e.getMessage());
            quoteResponse.getSupplierException().add(supplierException);
            // The group added on failure has the requested service but nothing available, so the
            // controller merges no items from it.
            quoteResponse.getAvailability().add(serviceAvailabilityGroup);
        }
        
        return quoteResponse;
	}

	/**
	 * This replaces the client used by call, so it has effect only if it runs before the task
	 * executes.
	 */
	public void setFirstCarAvailability(FirstCarAvailability firstCarAvailability) {
		this.firstCarAvailability = firstCarAvailability;
	}
	
	

}
