/*
 * Validates a booking request, loads the quotes it refers to from persistence, and books each
 * instruction concurrently on the executor carried by NightsbridgeBookingRequest. book calls
 * checkPreconditions first, then createRetrieveQuotesRequest, then builds one
 * ProcessBookingInstructionTask per instruction. All the tasks share the same retrieved quote list
 * and service handles. Results are gathered in instruction order into one SupplierBookingResponse.
 * A task whose future fails becomes a BookingException entry instead of aborting the whole
 * response.
 */
package com.dortanex.supplier.adaptor.nightsbridge.booking;

import com.dortanex.transit._2008a.booking.BookingException;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.BookingResult;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest;
import com.dortanex.transit._2008a.persistence.RetreiveQuotesResponse;
import com.dortanex.transit._2008a.persistencesoap.QuoteNotFound;
import com.dortanex.transit._2008a.suppliers.SupplierBookingRequest;
import com.dortanex.transit._2008a.suppliers.SupplierBookingResponse;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.supplierssoap.QuoteExpired;
import com.dortanex.transit._2008a.supplierssoap.TermsAndConditionsNotAccepted;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Takes a {@link NightsbridgeBookingRequest}, and returns a {@link SupplierBookingResponse} or throws exceptions
 *
 */
public class BookingController {

    private static final Logger logger = Logger.getLogger(BookingController.class.getName());



    /**
     * Books all booking instructions of the request in parallel and collects the results.
     *
     * @throws InsufficientInformation
     * @throws QuoteExpired
     * @throws TermsAndConditionsNotAccepted
     */
    public SupplierBookingResponse book(NightsbridgeBookingRequest request) throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {
        try {
            SupplierBookingRequest supRequest = request.getSupplierBookingRequest();
            logger.log(Level.FINER, "Checking precondition for Booking Instructions");
            // Runs before any remote call, so a request with no instructions or with a missing
            // required field fails with InsufficientInformation straight to the caller; the catch
            // clauses below do not handle that exception.
            checkPreconditions(supRequest);

            SupplierBookingResponse response = new SupplierBookingResponse();

            logger.log(Level.FINER, "Retrieving all quotes for booking request");

            // One persistence call fetches the quotes for every instruction at once; if any is
            // missing, QuoteNotFound is rethrown below as a RuntimeException and no booking is
            // attempted.
            RetreiveQuotesResponse retrieveQuotesResponse = request.getPersistence().retrieveQuotes(createRetrieveQuotesRequest(request.getSupplierBookingRequest()));
            logger.log(Level.FINER, "Setting up parallel booking tasks");
            List<ProcessBookingInstructionTask> tasks = new ArrayList<ProcessBookingInstructionTask>();
            for(BookingInstruction bookingInstruction : request.getSupplierBookingRequest().getBookingInstruction()) {
                // Each task receives the full quote list and looks up its own quote by URI, so the
                // same list is read by several threads.
                tasks.add(new ProcessBookingInstructionTask(bookingInstruction, request.gethConnectInterface(), retrieveQuotesResponse.getQuote(), request.getCredentialsManager(), request.getAccommodationManager()));
            }
            logger.log(Level.FINER, "Waiting for bookings to complete");
            // invokeAll blocks until every task finishes and returns futures in the same order as
            // the task list, so result entries line up with the instructions: three instructions
            // give three results.
            List<Future<BookingResult>> taskHandles = request.getExecutorService().invokeAll(tasks);
            logger.log(Level.FINER, "Collecting results");
            for(Future<BookingResult> result : taskHandles) {
                try {
                    response.getBookingResult().add(result.get());
                } catch(Exception e) {
                    BookingException bex = new BookingException();
                    bex.setDescription(e.toString());
                    response.getBookingResult().add(bex);
                }
            }
            return response;
        } catch(QuoteNotFound e) {
            throw new RuntimeException("One or more quotes have gone missing: " + e.getMessage(), e);
        } catch (InterruptedException e) {
            throw new RuntimeException("Booking process interrupted by shutdown or forceful termination", e);
        }
    }


    private void checkPreconditions(SupplierBookingRequest supRequest) throws InsufficientInformation {
        // A null or empty instruction list goes to the else branch.
        if(supRequest.getBookingInstruction() != null && !supRequest.getBookingInstruction().isEmpty()) {
            List<BookingInstruction> bookingInstructions = supRequest.getBookingInstruction();
            for (BookingInstruction bookingInstruction : bookingInstructions) {
                // Only the first service information entry of each instruction is checked, and
                // that is the entry the task later reads as the accommodation; the first
                // instruction that fails stops the check.
                if (bookingInstruction==null ||
                        bookingInstruction.getServiceInformation()==null ||
                        bookingInstruction.getServiceInformation().isEmpty() ||
                        bookingInstruction.getServiceInformation().get(0)==null ||
                        bookingInstruction.getServiceInformation().get(0).getParticipant()==null ||
                        bookingInstruction.getServiceInformation().get(0).getServiceProvider()==null ||
                        bookingInstruction.getServiceInformation().get(0).getTimeFrame()==null ||
                        bookingInstruction.getServiceInformation().get(0).getServiceProvider().getUri()==null ||
                        bookingInstruction.getTravelArranger()==null ||
                        bookingInstruction.getTravelArranger().getName()==null ||
                        bookingInstruction.getTravelArranger().getName().getFirstName() == null ||
                        bookingInstruction.getTravelArranger().getName().getSurName() == null ||
                        bookingInstruction.getTravelArranger().getName().getTitle() == null) {
                    throw new InsufficientInformation("Not enough information in booking instruction.", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
                }
            }
        } else {
                throw new InsufficientInformation("No booking instruction found.", new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
        }
    }


    /**
     * Constructs the {@link com.dortanex.transit._2008a.persistence.RetreiveQuotesRequest} object required for the persistence
     * layer.
     */
    public RetreiveQuotesRequest createRetrieveQuotesRequest(SupplierBookingRequest supplierBookingRequest) {
        RetreiveQuotesRequest rqr = new RetreiveQuotesRequest();
        // Adds one id per instruction in order, keeping duplicates when two instructions refer to
        // the same quote.
        for(BookingInstruction bi : supplierBookingRequest.getBookingInstruction()) {
            rqr.getId().add(bi.getQuote());
        }
        return rqr;
    }

}
