/*
 * Checks that BillbackAdaptorImpl.createItinerary copies the internal trip id of the request's
 * TripCreated event into the destination trip id of its result.
 */
package com.dortanex.supplier.billback.adaptor;

import com.dortanex.itinerary.sync.CreateItineraryRequest;
import com.dortanex.transit._2014a.trip.events.TripCreated;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BillbackAdaptorImplTest {

	@Test
	void createItineraryAnswersWithTheInternalTripId() throws Exception {
		final TripCreated trip = new TripCreated();
		// A recognisable id, so the assertion shows it passed through unchanged.
		trip.setInternalTripId("trip-1017");
		final CreateItineraryRequest request = new CreateItineraryRequest();
		request.setTripCreated(trip);

		// A new adaptor with no setup is enough for this call.
		assertEquals("trip-1017", new BillbackAdaptorImpl().createItinerary(request).getDestinationTripId());
	}
}
