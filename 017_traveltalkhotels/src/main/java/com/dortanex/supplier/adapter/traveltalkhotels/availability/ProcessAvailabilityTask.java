/*
 * Runs one availability search for a single requested accommodation as a Callable, so it can be
 * submitted to an executor. call copies the requested item into a fresh group and builds an
 * availability request from it, the hotel code map and the credential response. It sends that
 * request through the SOAP stub and converts the reply into a QuoteResponse. Any exception along
 * the way becomes a SupplierException attached to the response, so failures come back as data
 * instead of being thrown.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.availability;

import com.dortanex.supplier.adapter.traveltalkhotels.availability.pos.CredentialResponse;
import com.dortanex.supplier.adapter.traveltalkhotels.availability.util.RequestBuilder;
import com.dortanex.supplier.adapter.traveltalkhotels.availability.util.ResponseBuilder;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.service.SupplierAccommodationIdentifier;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.RegionDoesNotExist;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;
import com.dornefen.wshotelavail.OTAHotelAvailRQ;
import com.dornefen.wshotelavail.OTAHotelAvailRS;
import com.dornefen.wshotelavail.WsHotelAvailV03Soap;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ProcessAvailabilityTask implements Callable<QuoteResponse> {

	/**
	 * The group is kept only as a reference; call reads nothing but its requested item.
	 */
	public ProcessAvailabilityTask(
			ServiceAvailabilityGroup serviceAvailabilityGroup,
			CredentialInfo credentialInfo, 
			CredentialResponse credentialResponse, 
			WsHotelAvailV03Soap wsHotelAvailSoap,
			Map<String, SupplierAccommodationIdentifier> dorneFenHotelCodes
			) {
		this.serviceAvailabilityGroupRef = serviceAvailabilityGroup;
		this.credentialInfo = credentialInfo;
		this.credentialResponse = credentialResponse;
		this.wsHotelAvailSoap = wsHotelAvailSoap;
		this.dorneFenHotelCodes = dorneFenHotelCodes;
	}

	@Override
	public QuoteResponse call() throws Exception {

		// The response starts empty so the catch block has an object to fill if any step fails
		// before the builder returns.
		QuoteResponse quoteResponse = new QuoteResponse();
		ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
		// Only the requested item is carried over; the rest of the new group is filled in by the
		// response builder or, on error, left empty.
		serviceAvailabilityGroup.setRequested(serviceAvailabilityGroupRef
				.getRequested());

		logger.log(Level.FINE, "Processing a request for quotes");

		try {

			// The cast expects the requested item to be an Accomodation; a failed cast is caught
			// by the same handler.
			if (((Accomodation) serviceAvailabilityGroup
					.getRequested()).getParticipant().size() == 0)
				throw new Exception("Your request must have at least one participant");

			// Generate the request
			RequestBuilder availabilityRequestBuilder = new RequestBuilder();
			OTAHotelAvailRQ otaHotelAvailRQ = availabilityRequestBuilder
					.createOTAHotelAvailRQ(
							(Accomodation) serviceAvailabilityGroup
							.getRequested(), 
							dorneFenHotelCodes, 
							credentialResponse);

			// Call WebService
			OTAHotelAvailRS dorneFenResponse = wsHotelAvailSoap
					.wmHotelAvail(otaHotelAvailRQ);
			

			// Generate a quote response
			quoteResponse = ResponseBuilder
					.createQuoteResponseFromDorneFenResponse(serviceAvailabilityGroup,
							dorneFenResponse, credentialInfo, dorneFenHotelCodes);
			
		} catch (Exception e) {
			logger.log(Level.SEVERE, "There was a problem getting quote for service ...", e);

			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.travel-hotels.example/hotels");
			// Faults from the accommodation manager get fixed messages; any other exception passes
			// on its own message, which may be null.
			if (e instanceof SupplierDoesNotExist) {
				supplierException.setDetails("Could not find this supplier");
			} else if (e instanceof RegionDoesNotExist) {
				supplierException.setDetails("This region does not exist");
			} else {
				supplierException.setDetails(e.getMessage());
			}
			// On failure the response carries the error together with the group holding the
			// original request, so the caller can match the error to its request.
			quoteResponse.getSupplierException().add(supplierException);
			quoteResponse.getAvailability().add(serviceAvailabilityGroup);


		}

		logger.log(Level.FINE, "Returning quote resonse TT");

		return quoteResponse;

	}

	/**
	 * Set the wseHotelAvail Web Service Soap stub
	 * @param wsHotelAvailSoap
	 */
	public void setWsHotelAvailSoap(WsHotelAvailV03Soap wsHotelAvailSoap) {
		// The new stub takes effect only if this setter runs before call.
		this.wsHotelAvailSoap = wsHotelAvailSoap;
	}
	
	private static final Logger logger = Logger
	.getLogger(ProcessAvailabilityTask.class.getName());

	private ServiceAvailabilityGroup serviceAvailabilityGroupRef;
	private CredentialInfo credentialInfo;
	private CredentialResponse credentialResponse;
	private WsHotelAvailV03Soap wsHotelAvailSoap;
	/**
	 * The same code map is passed to both the request builder and the response builder.
	 */
	private Map<String, SupplierAccommodationIdentifier> dorneFenHotelCodes;

}
