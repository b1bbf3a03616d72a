package com.dortanex.supplier.adapter.firstcar.booking;

import com.dortanex.supplier.adapter.firstcar.util.LocationUtil;
import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.rental.VehicleHire;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.QuoteExpired;
import com.dortanex.transit._2008a.supplierssoap.TermsAndConditionsNotAccepted;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Main entry point for processing bookings at FirstCar.
 *
 */
public class FirstCarBookingController {

    private static final Logger logger = Logger.getLogger(FirstCarBookingController.class.getName());

    /**
     * Entry point for all booking requests to FirstCar.
     *
     * @param firstCarBookingRequest the booking request
     * @return the booking result
     * @throws InsufficientInformation
     * @throws QuoteExpired
     * @throws TermsAndConditionsNotAccepted
     */
    public SupplierBookingResponse book(FirstCarBookingRequest firstCarBookingRequest) throws InsufficientInformation,
            QuoteExpired, TermsAndConditionsNotAccepted {
        SupplierBookingResponse supplierBookingResponse = new SupplierBookingResponse();

        try {
            // retrieve all quotes for this request
            logger.log(Level.FINE, "Retrieving all quotes for booking request");
            // All quotes named by the request's instructions are fetched in one call before any
            // task is built, so every task searches the same list and no task reaches persistence
            // on its own.
            RetreiveQuotesResponse retreiveQuotesResponse = firstCarBookingRequest.getPersistence().retrieveQuotes(
                    createRetrieveQuotesRequest(firstCarBookingRequest.getSupplierBookingRequest()));

            // create the tasks for processing bookings in parallel
            logger.log(Level.FINE, "Setting up parallel booking tasks");
            List<ProcessBookingInstructionTask> tasks = new ArrayList<ProcessBookingInstructionTask>();
            for (BookingInstruction bookingInstruction : firstCarBookingRequest.getSupplierBookingRequest().getBookingInstruction()) {
                // Look up the supplier code. If the result is empty, this booking
                // gets a BookingException instead of a task. A first service that is no vehicle
                // hire is left to the task, whose information check refuses it.
                Map<String, String> supplierCodeForLocation = !(bookingInstruction.getServiceInformation().get(0) instanceof VehicleHire) ? null
                        : LocationUtil.getSupplierCodeForLocation((VehicleHire) bookingInstruction.getServiceInformation().get(
                        0), firstCarBookingRequest.getVehicleHireDepots());

                if (supplierCodeForLocation != null && supplierCodeForLocation.isEmpty()) {
                    logger.fine("No supplier codes for location, cannot book");
                    BookingException noCodes = new BookingException();
                    noCodes.getBookedQuote().add(bookingInstruction.getQuote());
                    noCodes.setDescription("No supplier codes for location, cannot book");
                    supplierBookingResponse.getBookingResult().add(noCodes);
                    continue;
                }

                // Every task gets the same quote list and the same existing itineraries; each
                // picks its own quote out of that list by URI.
                tasks.add(new ProcessBookingInstructionTask(bookingInstruction, firstCarBookingRequest.getFirstCarBooking(), retreiveQuotesResponse.getQuote(),
                        firstCarBookingRequest.getCredentialsManager(), firstCarBookingRequest.getSupplierBookingRequest().getExisting(), supplierCodeForLocation));
            }

            logger.log(Level.FINE, "Waiting for bookings to complete");
            // invokeAll blocks until every task has finished, and its futures come back in the
            // same order as the task list.
            List<Future<BookingResult>> taskHandles = firstCarBookingRequest.getExecutorService().invokeAll(tasks);

            logger.log(Level.FINE, "Collecting results");

            // collecting results
            // one BookingException + uri per failed booking
            // one BookingConfirmation + uri per successful booking
            for (Future<BookingResult> bookingResultFuture : taskHandles) {
                try {
                    // A task turns its own failures into a BookingException, so get() throws only
                    // when the task itself could not run, such as on cancellation.
                    supplierBookingResponse.getBookingResult().add(bookingResultFuture.get());
                } catch (Exception e) {
                    // create a booking exception
                    BookingException bex = new BookingException();
                    // The exception built here has no URI and no booked quote, unlike the ones
                    // built inside the task.
                    bex.setDescription(e.getMessage());
                    supplierBookingResponse.getBookingResult().add(bex);
                }
            }
        } catch (QuoteNotFound ex) {
            // QuoteNotFound from the bulk lookup fails the whole request; none of the bookings are
            // attempted.
            throw new RuntimeException("One or more quotes have gone missing: " + ex.getMessage(), ex);
        } catch (InterruptedException ex) {
            // The interrupt comes from invokeAll waiting on the tasks and ends the whole request,
            // including bookings that have already finished.
            throw new RuntimeException("Booking process interrupted by shutdown or forceful termination", ex);
        }

        return supplierBookingResponse;
    }

    /**
     * Create the retrieve quotes request entity.
     *
     * @param supplierBookingRequest used to extract the quote references
     * @return the retrieve quotes request
     */
    public RetreiveQuotesRequest createRetrieveQuotesRequest(SupplierBookingRequest supplierBookingRequest) {
        // One quote id is added per instruction, in instruction order; an instruction with no
        // supplier code still has its quote requested.
        RetreiveQuotesRequest rqr = new RetreiveQuotesRequest();
        for (BookingInstruction bi : supplierBookingRequest.getBookingInstruction()) {
            rqr.getId().add(bi.getQuote());
        }
        return rqr;
    }
}
