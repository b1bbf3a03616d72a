/*
 * Fetches availability for one hotel identifier with one set of credentials, as a Callable run on
 * AvailabilityController's executor. call builds an HConnect fetch request from the template group
 * and the identifier, adds a credential header, calls the HConnect interface, and turns the reply
 * into a QuoteResponse through ResponseBuilder. Exceptions are caught inside call: they are logged
 * and returned as a supplier exception plus the bare group, so the controller still finds a first
 * availability group to match.
 */
package com.dortanex.supplier.adapter.hconnect.availability;

import com.dortanex.supplier.adapter.hconnect.HConnectInterface;
import com.dortanex.supplier.adapter.hconnect.availability.util.FetchAvailabilityRequest;
import com.dortanex.supplier.adapter.hconnect.availability.util.FetchAvailabilityResponse;
import com.dortanex.supplier.adapter.hconnect.availability.util.RequestBuilder;
import com.dortanex.supplier.adapter.hconnect.availability.util.ResponseBuilder;
import com.dortanex.supplier.adapter.hconnect.util.CredentialBuilder;
import com.dortanex.supplier.adapter.hconnect.util.Header;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.hsolutions.hconnect.FetchRequest;

public class ProcessAvailabilityTask implements Callable<QuoteResponse> {
	
	/**
	 * Shared with the controller and with sibling tasks; this class only reads its requested
	 * service and never writes to it.
	 */
	private ServiceAvailabilityGroup serviceAvailabilityGroupRef;
	private CredentialInfo credentialInfo;
	private SupplierAccommodationIdentifier supplierAccommodationIdentifier;
	private HConnectInterface hConnectInterface;
	/**
	 * The company from the quote request, passed through to ResponseBuilder.
	 */
	private String company;

	public ProcessAvailabilityTask(ServiceAvailabilityGroup serviceAvailabilityGroup, HConnectInterface hConnectInterface, SupplierAccommodationIdentifier supplierAccommodationIdentifier, CredentialInfo credentialInfo, String company)
	{

		this.serviceAvailabilityGroupRef = serviceAvailabilityGroup;
		this.credentialInfo = credentialInfo; 
		this.supplierAccommodationIdentifier = supplierAccommodationIdentifier;
		this.hConnectInterface = hConnectInterface;
		this.company = company;
	}

	//Do work to retrieve availability from HConnect's system
	@Override
	public QuoteResponse call() throws Exception {
		
		QuoteResponse quoteResponse = new QuoteResponse();
		// Each task gets its own result group; copying the same requested Service reference is
		// what lets the controller match this result to its group by identity.
		ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
		serviceAvailabilityGroup.setRequested(serviceAvailabilityGroupRef.getRequested());
		
		try {
			
			RequestBuilder requestBuilder = new RequestBuilder();
			FetchRequest fetchRequest = requestBuilder.createFetchAvailabilityRequest(serviceAvailabilityGroup, supplierAccommodationIdentifier);

			FetchAvailabilityRequest fetchAvailabilityRequest = new FetchAvailabilityRequest();
			fetchAvailabilityRequest.setFetchRequest(fetchRequest);
			// The hotel code is the supplier-specific identifier for this hotel.
			fetchAvailabilityRequest.setHotelCode(supplierAccommodationIdentifier.getSupplierIdentifier());

			// The header is built from this task's credential, so each credential for the company
			// makes its own call.
			Header header = CredentialBuilder.buildHeader(credentialInfo.getCredential());
			fetchAvailabilityRequest.setHeader(header);

			logger.log(Level.FINER, "Retrieving availability for service provider: " + fetchAvailabilityRequest.getHotelCode() );

			//connect to the HConnect system and get a reply
			FetchAvailabilityResponse fetchAvailabilityResponse = hConnectInterface.fetchAvailability(fetchAvailabilityRequest);

			//Translate returned data structure into availability data structure
			ResponseBuilder responseBuilder = new ResponseBuilder();
			// The builder receives the empty response, and the response it returns replaces it.
			quoteResponse = responseBuilder.createQuoteResponse(serviceAvailabilityGroup, fetchAvailabilityResponse, quoteResponse, credentialInfo, supplierAccommodationIdentifier, company);			
		}
		catch(Exception e) {
				
			// The identifier may have no service provider, so it is read null-safely here and the
			// error is still reported in the response.
			logger.log(Level.SEVERE, "There was a problem retrieving results from the HConnect system for hotel: " + (supplierAccommodationIdentifier.getServiceProvider() == null ? null : supplierAccommodationIdentifier.getServiceProvider().getUri()), e);
			
			//Add errors to response
			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://hconnect.hsolutions.co.za");
			supplierException.setDetails(e.getMessage());
			
			// The exception message becomes the details, the same as in the controller's own error
			// path.
			quoteResponse.getSupplierException().add(supplierException);
			// The group is added with no offers, so the controller's read of the first
			// availability entry still works and matches the requested service.
			quoteResponse.getAvailability().add(serviceAvailabilityGroup);
		}
		
		return quoteResponse;
	}
	
	/**
	 * Declared last, but instance fields are set before the constructor body runs, so it is ready
	 * before call uses it.
	 */
	private Logger logger = Logger.getLogger(ProcessAvailabilityTask.class.getName());
}
