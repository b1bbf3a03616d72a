package com.dortanex.supplier.adaptor.norrito.uapi.booking.optimiser;

import com.dortanex.supplier.adaptor.norrito.uapi.booking.optimiser.impl.BasicBookingInstructionOptimiserFactory;

/**
 * Entry point for choosing an optimiser per company. Callers get an instance through getInstance
 * rather than naming an implementation.
 */
public abstract class BookingInstructionOptimiserFactory {

    /**
     * Get an implementation of the booking instruction optimiser factory.
     * @return A {@link BookingInstructionOptimiserFactory}
     */
    public static BookingInstructionOptimiserFactory getInstance(){
        // A new factory is built on every call, so the grouping configuration is loaded again each
        // time.
        return new BasicBookingInstructionOptimiserFactory();
    }

    /**
     * Create a booking instruction optimiser that will group booking instructions appropriately.
     * Different factories might inspect different configuration files or otherwise alter their
     * implementation which is why we use a factory instead of using a concrete type explicitly.
     * @param companyUri The URI of the company that the OptimiseBookingInstructions are associated with.
     * @return A booking instruction optimiser.
     */
    public abstract BookingInstructionOptimiser getBookingInstructionOptimiser(String companyUri);

}
