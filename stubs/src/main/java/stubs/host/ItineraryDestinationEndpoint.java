/*
 * Part of the host STAND-IN: publishes the billback adaptor (022_adaptor), which carries no
 * @WebService of its own, as the platform's ItineraryDestination SOAP service. It delegates each
 * call to the adaptor and keeps nothing.
 */
package stubs.host;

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

import javax.jws.WebService;

@WebService(endpointInterface = "com.dortanex.itinerary.sync.service.soap.ItineraryDestination")
public class ItineraryDestinationEndpoint implements ItineraryDestination {

    private final ItineraryDestination destination;

    public ItineraryDestinationEndpoint(ItineraryDestination destination) {
        this.destination = destination;
    }

    @Override
    public CreateItineraryResponse createItinerary(CreateItineraryRequest request) throws Failure, InsufficientInformation {
        return destination.createItinerary(request);
    }

    @Override
    public CreateBookingResponse createBooking(CreateBookingRequest request) throws Failure, NoSuchTrip {
        return destination.createBooking(request);
    }

    @Override
    public UpdateBookingResponse updateBooking(UpdateBookingRequest request) throws Failure, NoSuchBooking, NoSuchTrip {
        return destination.updateBooking(request);
    }

    @Override
    public RemoveBookingResponse removeBooking(RemoveBookingRequest request) throws Failure, NoSuchBooking, NoSuchTrip {
        return destination.removeBooking(request);
    }

    @Override
    public TripFinalisedResponse tripFinalised(TripFinalisedRequest request) throws Failure, NoSuchTrip {
        return destination.tripFinalised(request);
    }

    @Override
    public TripRemovedResponse tripRemoved(TripRemovedRequest request) throws Failure, NoSuchTrip {
        return destination.tripRemoved(request);
    }
}
