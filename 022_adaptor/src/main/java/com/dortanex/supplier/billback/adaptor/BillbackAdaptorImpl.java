/*
 * Implements the itinerary sync SOAP destination interface for billback. Every operation logs an
 * info message through one shared class logger. Only itinerary creation builds a response: it
 * copies the request's internal trip id into the destination trip id. The class holds no
 * per-request state, so this code imposes no order on the calls.
 */
package com.dortanex.supplier.billback.adaptor;

import com.dortanex.itinerary.sync.CreateBookingRequest;
import com.dortanex.itinerary.sync.CreateBookingResponse;
import com.dortanex.itinerary.sync.CreateItineraryRequest;
import com.dortanex.itinerary.sync.CreateItineraryResponse;
import com.dortanex.itinerary.sync.RemoveBookingRequest;
import com.dortanex.itinerary.sync.RemoveBookingResponse;
import com.dortanex.itinerary.sync.TripFinalisedRequest;
import com.dortanex.itinerary.sync.TripFinalisedResponse;
import com.dortanex.itinerary.sync.TripRemovedRequest;
import com.dortanex.itinerary.sync.TripRemovedResponse;
import com.dortanex.itinerary.sync.UpdateBookingRequest;
import com.dortanex.itinerary.sync.UpdateBookingResponse;
import com.dortanex.itinerary.sync.service.soap.Failure;
import com.dortanex.itinerary.sync.service.soap.InsufficientInformation;
import com.dortanex.itinerary.sync.service.soap.ItineraryDestination;
import com.dortanex.itinerary.sync.service.soap.NoSuchBooking;
import com.dortanex.itinerary.sync.service.soap.NoSuchTrip;

import java.util.logging.Logger;

import javax.jws.WebParam;

public class BillbackAdaptorImpl implements com.dortanex.itinerary.sync.service.soap.ItineraryDestination {
	/**
	 * A static logger that all instances share; messages go to java.util.logging at INFO level
	 * under this class's name.
	 */
	private static final Logger logger = Logger.getLogger(BillbackAdaptorImpl.class.getName());

	/**
	 * Builds a fresh response on each call and reads nothing from the request except the created
	 * trip's internal id. If the request or its trip-created part is null, a NullPointerException
	 * escapes instead of one of the declared Failure or InsufficientInformation faults.
	 */
	public CreateItineraryResponse createItinerary(@WebParam(name = "createItineraryRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "createItineraryRequest") CreateItineraryRequest createItineraryRequest)
			throws Failure, InsufficientInformation {
		logger.info("BillbackAdaptorImpl createItinerary");
		
		CreateItineraryResponse createItineraryResponse = new CreateItineraryResponse();
		// The id passes through unchanged, so the destination's trip id equals the caller's
		// internal id; for example, an internal trip id of 42 comes back as destination trip id
		// 42.
		createItineraryResponse.setDestinationTripId(createItineraryRequest.getTripCreated().getInternalTripId());
		return createItineraryResponse;
	}

	public CreateBookingResponse createBooking(@WebParam(name = "createBookingRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "createBookingRequest") CreateBookingRequest createBookingRequest)
			throws Failure, NoSuchTrip {
		logger.info("This is where the voucher is going to be created");
		return null;
	}

	public UpdateBookingResponse updateBooking(@WebParam(name = "updateBookingRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "updateBookingRequest") UpdateBookingRequest updateBookingRequest)
			throws Failure, NoSuchBooking, NoSuchTrip {
		logger.info("BillbackAdaptorImpl updateBooking");
		return null;
	}

	public RemoveBookingResponse removeBooking(@WebParam(name = "removeBookingRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "removeBookingRequest") RemoveBookingRequest removeBookingRequest)
			throws Failure, NoSuchBooking, NoSuchTrip {
		logger.info("BillbackAdaptorImpl removeBooking");
		return null;
	}

	public TripFinalisedResponse tripFinalised(@WebParam(name = "tripFinalisedRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "tripFinalisedRequest") TripFinalisedRequest finalisedRequest)
			throws Failure, NoSuchTrip {
		logger.info("BillbackAdaptorImpl tripFinalised");
		return null;
	}

	public TripRemovedResponse tripRemoved(@WebParam(name = "tripRemovedRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "tripRemovedRequest") TripRemovedRequest tripRemovedRequest) throws Failure, NoSuchTrip {
		logger.info("BillbackAdaptorImpl tripRemoved");
		return null;
	}

}
