/*
 * Runs one hotel availability lookup as a Callable, so it can be submitted to an executor and
 * collected as a Future of QuoteResponse. call() copies the requested accommodation into a new
 * availability group and checks that it has participants. It then builds an OTA availability
 * request from the accommodation, the hotel-code map and the credentials, sends it through the
 * availability interface, and converts the reply with ResponseBuilder. Exceptions on that path are
 * logged and recorded as a SupplierException inside the returned response instead of being
 * rethrown.
 */
package com.dortanex.supplier.adapter.bookingcenter.availability;

import com.bookingcenter.hotelavail.OTAHotelAvailInterface;
import com.dortanex.supplier.adapter.bookingcenter.availability.util.RequestBuilder;
import com.dortanex.supplier.adapter.bookingcenter.availability.util.ResponseBuilder;
import com.dortanex.supplier.adapter.bookingcenter.hotelinfo.HotelDescriptiveInfoProvider;
import com.dortanex.transit._2008a.accommodation.Accomodation;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.RegionDoesNotExist;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.SupplierDoesNotExist;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRS;

public class ProcessAvailabilityTask implements Callable<QuoteResponse>{

	private ServiceAvailabilityGroup serviceAvailabilityGroupRef;
	private CredentialInfo credentialInfo;
	private HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider;
	private OTAHotelAvailInterface bookingCenterAvailability;
	/**
	 * The same map reference is passed to both RequestBuilder and ResponseBuilder.
	 */
	private HashMap<String, String> hotelCodes;
	/**
	 * Used only when building the response, not the outgoing request.
	 */
	private String company;
	private static final Logger logger = Logger.getLogger(ProcessAvailabilityTask.class.getName());

	public ProcessAvailabilityTask(ServiceAvailabilityGroup serviceAvailabilityGroup, 
			CredentialInfo credentialInfo,
			OTAHotelAvailInterface bookingCenterAvailability,
			HashMap<String, String> hotelCodes,
			HotelDescriptiveInfoProvider hotelDescriptiveInfoProvider,
			String company) 
	{
		this.serviceAvailabilityGroupRef=serviceAvailabilityGroup;
		this.credentialInfo=credentialInfo;
		this.bookingCenterAvailability=bookingCenterAvailability;
		this.hotelCodes=hotelCodes;
		this.hotelDescriptiveInfoProvider=hotelDescriptiveInfoProvider;
		this.company=company;
	}

	
	@Override
	public QuoteResponse call() throws Exception 
	{
		QuoteResponse quoteResponse = new QuoteResponse();
		ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
		// Only the requested item is copied, and the caller's group object is left unchanged;
		// results are reported in this new group.
		serviceAvailabilityGroup.setRequested(serviceAvailabilityGroupRef.getRequested());

		try {
			// A requested item that is not an Accomodation throws ClassCastException here, and the
			// catch below reports it using that exception's message.
			Accomodation requestedAccommodation = (Accomodation)serviceAvailabilityGroup.getRequested();
			// An empty participant list is rejected before any remote call, and this message
			// becomes the SupplierException details.
			if (requestedAccommodation.getParticipant().size() == 0) {
				throw new Exception("Your request must have at least one participant");
			}
			
			RequestBuilder availabilityRequestBuilder = new RequestBuilder();
			
			
			OTAHotelAvailRQ otaHotelAvailRQ = availabilityRequestBuilder.createOTAHotelAvailRQ((Accomodation)serviceAvailabilityGroup.getRequested(), hotelCodes, credentialInfo);
			OTAHotelAvailRS bookingCenterResponse = bookingCenterAvailability.hotelAvail(otaHotelAvailRQ);
			// quoteResponse is replaced only when this call returns. If anything earlier throws,
			// the empty response created at the start is the one the catch fills in.
			quoteResponse = ResponseBuilder.createQuoteResponse(serviceAvailabilityGroup, bookingCenterResponse, credentialInfo, hotelCodes, hotelDescriptiveInfoProvider, company);
			
		} catch (Exception e) {
			logger.log(Level.SEVERE,"There was a problem getting quote for service ...",e);
			
			SupplierException supplierException = new SupplierException();
			supplierException.setSupplier("http://www.bookingcenter.com");
			
			// The two not-found exception types get fixed texts. Every other exception contributes
			// its raw message, which can be null.
			if (e instanceof SupplierDoesNotExist)
				supplierException.setDetails("Could not find this supplier");
			else if (e instanceof RegionDoesNotExist)
				supplierException.setDetails("This region does not exist");
			else
				supplierException.setDetails(e.getMessage() );
			
			quoteResponse.getSupplierException().add(supplierException);
			// On failure the new group, which holds only the requested item, is still attached
			// next to the error.
			quoteResponse.getAvailability().add(serviceAvailabilityGroup);
		}
		return quoteResponse;
	}
	
/**
 * Swaps the availability service after construction; it only takes effect if called before call()
 * runs.
 */
public void setBookingCenterAvailability(
			OTAHotelAvailInterface bookingCenterAvailability) {
		this.bookingCenterAvailability = bookingCenterAvailability;
	}

}
