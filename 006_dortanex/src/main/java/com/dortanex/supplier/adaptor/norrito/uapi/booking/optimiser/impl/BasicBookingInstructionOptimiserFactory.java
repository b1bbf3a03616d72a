/*
 * Chooses a booking-instruction optimiser for each company. A private constructor loads a
 * per-company grouping scheme from an XML mapping resource once, and a lookup maps that scheme to
 * a fixed optimiser instance. The singleton is created eagerly when the class loads, so a broken
 * mapping fails at first use of the class rather than per call.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking.optimiser.impl;

import com.dortanex.integration.supplier.utilities.map.ObjectMap;
import com.dortanex.integration.supplier.utilities.map.ObjectMapFactory;
import com.dortanex.integration.suppliers.norrito.uapi.booking.grouping.BookingGroupingScheme;
import com.dortanex.supplier.adaptor.norrito.uapi.booking.optimiser.BookingInstructionOptimiser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class BasicBookingInstructionOptimiserFactory {

    private static final BasicBookingInstructionOptimiserFactory instance = new BasicBookingInstructionOptimiserFactory();
    private ObjectMap fareGroupingPref;
    private Map<BookingGroupingScheme, BookingInstructionOptimiser> optimisers;

    public static BasicBookingInstructionOptimiserFactory getInstance() {
        return instance;
    }

    private BasicBookingInstructionOptimiserFactory() {
        try {
            // The mapping resource is read through the class loader, and a JAXB context bound to
            // BookingGroupingScheme turns its entries into scheme values keyed by company URI.
            this.fareGroupingPref = ObjectMapFactory.getInstance()
                    .createObjectMap(getClass().getClassLoader().getResourceAsStream("mappings/bookingInstructionGrouping.xml"),
                            JAXBContext.newInstance(BookingGroupingScheme.class));
            // Both same-PNR schemes get their own BasicBookingInstructionOptimiser and
            // DIFFERENT_PNR gets the non-grouping one; a scheme absent from this map makes the
            // lookup return null.
            this.optimisers = new HashMap<BookingGroupingScheme, BookingInstructionOptimiser>() {{
                put(BookingGroupingScheme.DIFFERENT_FARE_SAME_PNR, new BasicBookingInstructionOptimiser());
                put(BookingGroupingScheme.SAME_FARE_SAME_PNR, new BasicBookingInstructionOptimiser());
                put(BookingGroupingScheme.DIFFERENT_PNR, new NonGroupingBookingInstructionOptimiser());
            }};
        } catch (JAXBException | IOException e) {
            // The checked JAXB and I/O failures are wrapped unchecked because a static initialiser
            // cannot throw them.
            throw new RuntimeException("Booking Instruction Grouping configuration error", e);
        }
    }

    public BookingInstructionOptimiser getBookingInstructionOptimiser(String companyUri) {
        // Only the first scheme configured for the company is used; an empty result makes
        // iterator().next() throw NoSuchElementException.
        return optimisers.get(fareGroupingPref.get(BookingGroupingScheme.class, companyUri).iterator().next());
    }

}
