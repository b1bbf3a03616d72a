/*
 * SOAP interface through which the platform pushes trip and booking changes to a destination. BARE
 * style sends each request bean as the whole body element and gets the response bean back
 * unwrapped, under the element names given here. Every operation may answer Failure. Only
 * createItinerary may answer InsufficientInformation. Each of the other five may answer
 * NoSuchTrip, and updateBooking and removeBooking may also answer NoSuchBooking. Element names and
 * namespaces in these annotations must match the schema that destinations implement.
 */
package com.dortanex.itinerary.sync.service.soap;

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

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * A destination that the platform keeps in step with its trips and their bookings.
 */
@WebService(targetNamespace = "http://dortanex.com/itinerary/sync", name = "ItineraryDestination")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface ItineraryDestination {

    /**
     * The only operation that may answer InsufficientInformation, and the only one that cannot
     * answer NoSuchTrip. Request and response travel as createItineraryRequest and
     * createItineraryResponse in the sync namespace.
     */
    @WebMethod
    @WebResult(name = "createItineraryResponse", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "createItineraryResponse")
    public CreateItineraryResponse createItinerary(
        @WebParam(name = "createItineraryRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "createItineraryRequest")
        CreateItineraryRequest createItineraryRequest)
        throws Failure, InsufficientInformation;

    /**
     * May answer NoSuchTrip but not NoSuchBooking, unlike the update and remove calls below.
     */
    @WebMethod
    @WebResult(name = "createBookingResponse", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "createBookingResponse")
    public CreateBookingResponse createBooking(
        @WebParam(name = "createBookingRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "createBookingRequest")
        CreateBookingRequest createBookingRequest)
        throws Failure, NoSuchTrip;

    /**
     * Declares both NoSuchBooking and NoSuchTrip, so a destination can report an unknown booking
     * separately from an unknown trip.
     */
    @WebMethod
    @WebResult(name = "updateBookingResponse", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "updateBookingResponse")
    public UpdateBookingResponse updateBooking(
        @WebParam(name = "updateBookingRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "updateBookingRequest")
        UpdateBookingRequest updateBookingRequest)
        throws Failure, NoSuchBooking, NoSuchTrip;

    /**
     * Declares the same three faults as updateBooking.
     */
    @WebMethod
    @WebResult(name = "removeBookingResponse", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "removeBookingResponse")
    public RemoveBookingResponse removeBooking(
        @WebParam(name = "removeBookingRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "removeBookingRequest")
        RemoveBookingRequest removeBookingRequest)
        throws Failure, NoSuchBooking, NoSuchTrip;

    /**
     * Trip-level notice that declares no booking fault, only Failure and NoSuchTrip.
     */
    @WebMethod
    @WebResult(name = "tripFinalisedResponse", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "tripFinalisedResponse")
    public TripFinalisedResponse tripFinalised(
        @WebParam(name = "tripFinalisedRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "tripFinalisedRequest")
        TripFinalisedRequest tripFinalisedRequest)
        throws Failure, NoSuchTrip;

    /**
     * Declares the same faults as tripFinalised: Failure and NoSuchTrip.
     */
    @WebMethod
    @WebResult(name = "tripRemovedResponse", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "tripRemovedResponse")
    public TripRemovedResponse tripRemoved(
        @WebParam(name = "tripRemovedRequest", targetNamespace = "http://dortanex.com/itinerary/sync", partName = "tripRemovedRequest")
        TripRemovedRequest tripRemovedRequest)
        throws Failure, NoSuchTrip;
}
