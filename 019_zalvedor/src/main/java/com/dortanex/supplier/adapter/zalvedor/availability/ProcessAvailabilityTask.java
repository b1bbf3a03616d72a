/*
 * Runs a single Zalvedor estimate as a Callable and always returns a QuoteResponse to the
 * controller, whether or not the call succeeds. It copies the requested service into a new
 * availability group and looks up the depot codes for its locations. It then builds the estimate
 * input from the service, car group, request and header, calls the port, and converts the output
 * with ResponseBuilder. Any failure becomes a SupplierException, and the empty group is added
 * alongside it. An UnSupportedRouteException leaves the response empty.
 */
package com.dortanex.supplier.adapter.zalvedor.availability;

import com.dortanex.supplier.adapter.zalvedor.availability.util.RequestBuilder;
import com.dortanex.supplier.adapter.zalvedor.availability.util.ResponseBuilder;
import com.dortanex.supplier.adapter.zalvedor.util.CarGroup;
import com.dortanex.supplier.adapter.zalvedor.util.LocationUtil;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.Holder;

import org.tempuri.GetEstimateInput;
import org.tempuri.GetEstimateOutput;
import org.tempuri.Header;

/**
 * One Zalvedor estimate call for a single service, credential and car group; it returns its own
 * QuoteResponse, which the controller merges.
 */
public class ProcessAvailabilityTask implements Callable<QuoteResponse> {
	private static final Logger logger = Logger.getLogger(ProcessAvailabilityTask.class.getName());
	
	/**
	 * This group belongs to the controller and is shared by every task for the same service, so
	 * the task only reads its requested service and never adds to it.
	 */
	private ServiceAvailabilityGroup serviceAvailabilityGroupRef;
	private CredentialInfo credentialInfo;
	private ZalvedorQuoteRequest zalvedorQuoteRequest;
	private CarGroup carGroup;
	/**
	 * Kept from the constructor, but call() looks the codes up again and uses its own local map
	 * instead.
	 */
	private Map<String, String> supplierCodeMapForLocation;
	private Header header;

	public ProcessAvailabilityTask(ServiceAvailabilityGroup serviceAvailabilityGroup, CredentialInfo credentialInfo,
			ZalvedorQuoteRequest zalvedorQuoteRequest, CarGroup carGroup, Map<String, String> supplierCodeMapForLocation, Header header) {
		this.zalvedorQuoteRequest = zalvedorQuoteRequest;
		this.serviceAvailabilityGroupRef = serviceAvailabilityGroup;
		this.credentialInfo = credentialInfo;
		this.carGroup = carGroup;
		this.supplierCodeMapForLocation = supplierCodeMapForLocation;
		this.header = header;
	}

	public QuoteResponse call() throws Exception {
		// A separate group per task means concurrent tasks never write to the shared group; the
		// controller later copies available entries across.
		ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
		// The same Service reference is kept on purpose, because the controller matches a task's
		// result to its originating group by identity (==).
		serviceAvailabilityGroup.setRequested(serviceAvailabilityGroupRef.getRequested());
		QuoteResponse quoteResponse = new QuoteResponse();

		try
		{
			// A service without participants does not fail the whole quote; the generic catch
			// turns it into a supplier exception on this task's response only.
			if (serviceAvailabilityGroup.getRequested().getParticipant().size() == 0)
				throw new Exception ("Your request must have at least one participant");
			
			Map<String, String> supplierCodeMapForLocation = LocationUtil.getSupplierCodeForLocation((VehicleHire) serviceAvailabilityGroup.getRequested(), zalvedorQuoteRequest.getVehicleHireDepots());																			
			if (supplierCodeMapForLocation.isEmpty())
			{
				//Zalvedor does not serve every location, so an empty response is expected here
				return quoteResponse;
			}
			
			RequestBuilder requestBuilder = new RequestBuilder();
			GetEstimateInput getEstimateInput  = requestBuilder.createRequest((VehicleHire) serviceAvailabilityGroup.getRequested(), carGroup, zalvedorQuoteRequest, header, supplierCodeMapForLocation);
			Holder<GetEstimateOutput> getEstimateOutput = new Holder<GetEstimateOutput>();
			Holder<String> error = new Holder<String>();
			// Zalvedor returns its result through the output holder; the error holder is not read.
			zalvedorQuoteRequest.getZalvedor().getEstimate("", getEstimateInput, error, getEstimateOutput);
			
			GetEstimateOutput zalvedorResponse = getEstimateOutput.value;	
			// The builder's response replaces the empty one, so a successful estimate carries its
			// own availability and quotes.
			quoteResponse = ResponseBuilder.createQuoteResponseFromZalvedorResponse(serviceAvailabilityGroup, credentialInfo, zalvedorResponse, carGroup);					
		} catch (UnSupportedRouteException e) {
			//unsupported routes simply yield no quotes
		} catch (Exception e)	{
			logger.log(Level.SEVERE, "There was a problem getting quote for service ...", e);	
			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.zalvedor.co.za");
			supplierException.setDetails("Zalvedor availability failed: " + e.getMessage());
			quoteResponse.getSupplierException().add(supplierException);
			// The added group has no available entries, so the controller's merge adds nothing for
			// it while still finding a group at index 0.
			quoteResponse.getAvailability().add(serviceAvailabilityGroup);
		}
		
		return quoteResponse;
	}
}
