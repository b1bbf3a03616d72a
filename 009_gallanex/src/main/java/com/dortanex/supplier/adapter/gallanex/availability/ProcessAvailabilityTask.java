/*
 * Requests one chauffeur-driven transfer quote from the GallaNex client and turns the replies into
 * a QuoteResponse. call() maps the requested pickup and drop-off to PlaceIds through the
 * LocationMapper and builds one QuickQuoteRequest. It sends that request twice, first as a
 * STANDARD vehicle and then as LUXURY, and passes each rate in cents to ResponseBuilder.
 * ResponseBuilder adds an available vehicle to a shared copy of the availability group and returns
 * a quote for it. Apart from a missing LocationMapper, any exception on this path is logged and
 * reported as a SupplierException inside the returned response rather than thrown.
 */
package com.dortanex.supplier.adapter.gallanex.availability;

import com.google.Google;
import com.google.PlaceId;
import com.dortanex.supplier.adapter.gallanex.availability.util.EZResponse;
import com.dortanex.supplier.adapter.gallanex.availability.util.ResponseBuilder;
import com.dortanex.supplier.adapter.gallanex.credential.CredentialBuilder;
import com.dortanex.supplier.adapter.gallanex.location.LocationMapper;
import com.dortanex.transIT.tools.core.entity.EntityCounter;
import com.dortanex.transIT.tools.core.entity.EntityCounterFactory;
import com.dortanex.transit._2008a.availability.QuoteResponse;
import com.dortanex.transit._2008a.availability.ServiceAvailabilityGroup;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.SupplierException;
import com.dortanex.transit._2008a.taxi.ChaufferDrivenVehicle;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DateTimePoint;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

import za.co.gallanex.GallaNex;
import za.co.gallanex.GallaNexError;
import za.co.gallanex.QuickQuoteRequest;
import za.co.gallanex.VehicleType;

/**
 * A callable procedure to process an asynchronous vehicle availability request
 */
public class ProcessAvailabilityTask implements Callable<QuoteResponse>
{
	private Logger logger = Logger.getLogger(ProcessAvailabilityTask.class.getName());
	private GallaNex gallaNex;
	/**
	 * The caller's group: only its requested service is read, and results are written to a fresh
	 * group built in call().
	 */
	private ServiceAvailabilityGroup serviceAvailabilityGroupRef;
	private CredentialInfo credentialInfo;
	private LocationMapper locationMapper;
	private Google google;

	/**
	 * Only stores the collaborators; the null check on locationMapper waits until call().
	 */
	public ProcessAvailabilityTask(ServiceAvailabilityGroup serviceAvailabilityGroup, GallaNex gallaNex,
			CredentialInfo credentialInfo, LocationMapper locationMapper,Google google)
	{
		this.gallaNex = gallaNex;
		this.locationMapper = locationMapper;
		this.serviceAvailabilityGroupRef = serviceAvailabilityGroup;
		this.credentialInfo = credentialInfo;
		this.google = google;
	}

	@Override
	public QuoteResponse call() throws Exception
	{
		// Checked outside the try block, so this exception leaves call() instead of becoming a
		// SupplierException in the response.
		if (locationMapper == null)
			throw new NullPointerException("No LocationMapper available (to look up GallaNex locations)");
		
		logger.info("GallaNex Processing...");
		
		QuoteResponse quoteResponse = new QuoteResponse();

		// A new group that shares only the requested service, so vehicles appended by
		// ResponseBuilder never reach the caller's group.
		ServiceAvailabilityGroup serviceAvailabilityGroup = new ServiceAvailabilityGroup();
		serviceAvailabilityGroup.setRequested(serviceAvailabilityGroupRef.getRequested());

		try
		{
			// Throws ClassCastException if the requested service is not a ChaufferDrivenVehicle;
			// the outer catch reports it as a SupplierException.
			ChaufferDrivenVehicle chaufferDrivenVehicleRequested = (ChaufferDrivenVehicle) serviceAvailabilityGroup
					.getRequested();

			PlaceId from = locationMapper.toGallaNexLocation(chaufferDrivenVehicleRequested.getFrom(),google);
			PlaceId to = locationMapper.toGallaNexLocation(chaufferDrivenVehicleRequested.getTo(),google);
			XMLGregorianCalendar prefpickuptime = ((DateTimePoint) ((BoundedTimeFrame) chaufferDrivenVehicleRequested
					.getTimeFrame()).getCommence()).getDateTime();

			QuickQuoteRequest quickQuoteRequest = new QuickQuoteRequest();
			// Needs a BoundedTimeFrame whose commence is a DateTimePoint; any other shape fails
			// the cast and is reported through the outer catch.
			quickQuoteRequest.setPickupDateTime( ((DateTimePoint) ((BoundedTimeFrame) chaufferDrivenVehicleRequested
					.getTimeFrame()).getCommence()).getDateTime());
			quickQuoteRequest.setDestinationPlaceId(to.getPlaceId());
			quickQuoteRequest.setPickupPlaceId(from.getPlaceId());
			quickQuoteRequest.setIncludeBabySeat(false);
			quickQuoteRequest.setIncludeTrailer(false);
			
			// Get number of passengers
			EntityCounter counter = EntityCounterFactory.getInstance().getEntityCounter();
			// The same count is taken again in ResponseBuilder to size the vehicle capacity.
			int passengers = counter.countNumberOfPeople(chaufferDrivenVehicleRequested);
			quickQuoteRequest.setNumberOfPassengers(passengers);
			quickQuoteRequest.setVehicleType(VehicleType.STANDARD);
			quickQuoteRequest.setAuthInfo(CredentialBuilder.buildAuthenticationInfo(credentialInfo));
			
			// Set from each quote reply before it is used.
			int ridepriceCents = 0;
			ResponseBuilder responseBuilder = new ResponseBuilder();
			// If either place cannot be mapped, no quote is requested and the response comes back
			// with no quotes and no availability.
			if (from != null && to != null)
			{
				logger.log(Level.FINE, "Finding STANDARD rates between destination " + from.getPlaceId() + " and suburb " + to.getPlaceId());
				
				// Submit request for standard vehicles
				try
				{
					ridepriceCents = gallaNex.quickQuote(quickQuoteRequest).getRateInCents();
				}
				catch(GallaNexError e)
				{
					// Uses the error response's message when present, otherwise the exception's
					// own. The outer catch turns this RuntimeException's message into the
					// SupplierException details.
					if (e.getErrorResponse() != null && e.getErrorResponse() != null && e.getErrorResponse().getMessage() != null)
						throw new RuntimeException("Unable to get availability. EZ Shuttle returned the following error: " +
								e.getErrorResponse().getMessage());
					else
						throw new RuntimeException("Unable to get availability for EZ Shuttle due to the following error: " +
							e.getMessage());						
				}

				// Create a new response
				EZResponse response = responseBuilder.createQuoteResponse(serviceAvailabilityGroup, ridepriceCents, credentialInfo,
						quoteResponse, quickQuoteRequest.getVehicleType() == VehicleType.LUXURY);
				// The standard quote and its group are added first, so the lists hold standard
				// before luxury.
				quoteResponse.getQuote().add(response.getQuote());
				quoteResponse.getAvailability().add(response.getServiceAvailabilityGroup());
				
				logger.log(Level.FINE, "Finding LUXURY rates between destination " + from.getPlaceId() + " and suburb " + to.getPlaceId());

				// Submit request for luxury vehicles
				quickQuoteRequest.setVehicleType(VehicleType.LUXURY);
				// The request object is reused with only the vehicle type changed, so both quotes
				// share places, pickup time, passengers and credentials.
				try
				{
					ridepriceCents = gallaNex.quickQuote(quickQuoteRequest).getRateInCents();
				}
				catch(GallaNexError e)
				{
					if (e.getErrorResponse() != null && e.getErrorResponse() != null && e.getErrorResponse().getMessage() != null)
						throw new RuntimeException("Unable to get availability. EZ Shuttle returned the following error: " +
								e.getErrorResponse().getMessage());
					else
						throw new RuntimeException("Unable to get availability for EZ Shuttle due to the following error: " +
							e.getMessage());						
				}
				
				// Create a new response
				 response = responseBuilder.createQuoteResponse(serviceAvailabilityGroup, ridepriceCents, credentialInfo,
						quoteResponse, quickQuoteRequest.getVehicleType() == VehicleType.LUXURY);
				// The second group entry is the same object as the first, which now holds both
				// available vehicles.
				quoteResponse.getQuote().add(response.getQuote());
				quoteResponse.getAvailability().add(response.getServiceAvailabilityGroup());		
				
			}
			
			return quoteResponse;
		}
		catch (Exception ex)
		{
			logger.log(Level.SEVERE, "There was a problem obtaining GallaNex quotes", ex);
			SupplierException e = new SupplierException();
			e.setSupplier("http://www.gallanex.co.za");
			e.setDetails(ex.getMessage());
			quoteResponse.getSupplierException().add(e);
			// Returns the requested service with any vehicles already added, for example the
			// standard one when only the luxury call fails.
			quoteResponse.getAvailability().add(serviceAvailabilityGroup);
			return quoteResponse;
		}
	}
}
