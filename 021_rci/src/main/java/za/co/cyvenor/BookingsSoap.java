package za.co.cyvenor;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port type BookingsSoap: availability of stock, holds, confirmation from a hold and
 * cancellation.
 */
@WebService(name = "BookingsSoap", targetNamespace = "cyvenor.co.za")
public interface BookingsSoap {

    /**
     * The stock of the given type at the given resorts for the given number of weeks from a date.
     */
    @WebMethod(operationName = "GetAvailability", action = "cyvenor.co.za/GetAvailability")
    @WebResult(name = "GetAvailabilityResult", targetNamespace = "cyvenor.co.za")
    @RequestWrapper(localName = "GetAvailability", targetNamespace = "cyvenor.co.za", className = "za.co.cyvenor.GetAvailability")
    @ResponseWrapper(localName = "GetAvailabilityResponse", targetNamespace = "cyvenor.co.za", className = "za.co.cyvenor.GetAvailabilityResponse")
    public ArrayOfAvailability getAvailability(
        @WebParam(name = "credentials", targetNamespace = "cyvenor.co.za") Credentials credentials,
        @WebParam(name = "stockType", targetNamespace = "cyvenor.co.za") StockType stockType,
        @WebParam(name = "resortCodes", targetNamespace = "cyvenor.co.za") ArrayOfString resortCodes,
        @WebParam(name = "searchFrom", targetNamespace = "cyvenor.co.za") Date searchFrom,
        @WebParam(name = "weeks", targetNamespace = "cyvenor.co.za") int weeks);

    /**
     * Holds a unit for a number of days from a check-in date; returns the hold's number.
     */
    @WebMethod(operationName = "PutSpaceOnHold", action = "cyvenor.co.za/PutSpaceOnHold")
    @WebResult(name = "PutSpaceOnHoldResult", targetNamespace = "cyvenor.co.za")
    @RequestWrapper(localName = "PutSpaceOnHold", targetNamespace = "cyvenor.co.za", className = "za.co.cyvenor.PutSpaceOnHold")
    @ResponseWrapper(localName = "PutSpaceOnHoldResponse", targetNamespace = "cyvenor.co.za", className = "za.co.cyvenor.PutSpaceOnHoldResponse")
    public int putSpaceOnHold(
        @WebParam(name = "credentials", targetNamespace = "cyvenor.co.za") Credentials credentials,
        @WebParam(name = "stockType", targetNamespace = "cyvenor.co.za") StockType stockType,
        @WebParam(name = "resortCode", targetNamespace = "cyvenor.co.za") String resortCode,
        @WebParam(name = "unit", targetNamespace = "cyvenor.co.za") String unit,
        @WebParam(name = "checkIn", targetNamespace = "cyvenor.co.za") Date checkIn,
        @WebParam(name = "days", targetNamespace = "cyvenor.co.za") int days);

    /**
     * Turns a hold into a booking for a guest and occupancy; returns the confirmation number.
     */
    @WebMethod(operationName = "ConfirmFromHoldGuestWithOccupancy", action = "cyvenor.co.za/ConfirmFromHoldGuestWithOccupancy")
    @WebResult(name = "ConfirmFromHoldGuestWithOccupancyResult", targetNamespace = "cyvenor.co.za")
    @RequestWrapper(localName = "ConfirmFromHoldGuestWithOccupancy", targetNamespace = "cyvenor.co.za", className = "za.co.cyvenor.ConfirmFromHoldGuestWithOccupancy")
    @ResponseWrapper(localName = "ConfirmFromHoldGuestWithOccupancyResponse", targetNamespace = "cyvenor.co.za", className = "za.co.cyvenor.ConfirmFromHoldGuestWithOccupancyResponse")
    public int confirmFromHoldGuestWithOccupancy(
        @WebParam(name = "credentials", targetNamespace = "cyvenor.co.za") Credentials credentials,
        @WebParam(name = "holdNumber", targetNamespace = "cyvenor.co.za") int holdNumber,
        @WebParam(name = "guest", targetNamespace = "cyvenor.co.za") Guest guest,
        @WebParam(name = "adults", targetNamespace = "cyvenor.co.za") int adults,
        @WebParam(name = "children", targetNamespace = "cyvenor.co.za") int children,
        @WebParam(name = "additionalGuests", targetNamespace = "cyvenor.co.za") ArrayOfGuest additionalGuests);

    /**
     * Cancels a booking by its confirmation number.
     */
    @WebMethod(operationName = "CancelBooking", action = "cyvenor.co.za/CancelBooking")
    @RequestWrapper(localName = "CancelBooking", targetNamespace = "cyvenor.co.za", className = "za.co.cyvenor.CancelBooking")
    @ResponseWrapper(localName = "CancelBookingResponse", targetNamespace = "cyvenor.co.za", className = "za.co.cyvenor.CancelBookingResponse")
    public void cancelBooking(
        @WebParam(name = "credentials", targetNamespace = "cyvenor.co.za") Credentials credentials,
        @WebParam(name = "confirmationNumber", targetNamespace = "cyvenor.co.za") int confirmationNumber);

}
