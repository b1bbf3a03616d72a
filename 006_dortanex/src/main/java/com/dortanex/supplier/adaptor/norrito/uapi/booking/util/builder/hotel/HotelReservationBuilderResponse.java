/*
 * Wraps a mutable map from string keys to hotel create-reservation requests, filled through either
 * the constructor or the setter.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.util.builder.hotel;

import com.norrito.schema.universal_v30_0.HotelCreateReservationReq;

import java.util.HashMap;

public class HotelReservationBuilderResponse {

    /**
     * Starts as an empty map, so the no-argument constructor gives an empty result rather than
     * null.
     */
    HashMap<String, HotelCreateReservationReq> serviceToHotelReservation = new HashMap<>();

    /**
     * Keeps the given map itself rather than a copy; passing null leaves the field null.
     */
    public HotelReservationBuilderResponse(HashMap<String, HotelCreateReservationReq> serviceToHotelReservation) {
        this.serviceToHotelReservation = serviceToHotelReservation;
    }

    public HotelReservationBuilderResponse() {
    }

    /**
     * Returns the live map, so changes a caller makes to it also change this object.
     */
    public HashMap<String, HotelCreateReservationReq> getServiceToHotelReservation() {
        return serviceToHotelReservation;
    }

    public void setServiceToHotelReservation(HashMap<String, HotelCreateReservationReq> serviceToHotelReservation) {
        this.serviceToHotelReservation = serviceToHotelReservation;
    }
}
