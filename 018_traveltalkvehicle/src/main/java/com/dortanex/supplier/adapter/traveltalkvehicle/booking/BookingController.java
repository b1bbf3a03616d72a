/*
 * Books all instructions of one supplier booking request in parallel. The quotes named by every
 * instruction are fetched from persistence in a single call, and that one response is handed to
 * each ProcessBookingInstructionTask. An instruction whose hire location yields no supplier codes
 * gets an immediate BookingException instead of a task. The tasks run together on the request's
 * executor, and the response lists the no-code exceptions first, then one result per task in
 * submission order.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.booking;

import com.dortanex.supplier.adapter.traveltalkvehicle.utilities.LocationUtil;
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
import java.util.logging.Logger;

public class BookingController {

   /**
    * Failures of single instructions become BookingException entries in the response. Only a
    * QuoteNotFound from the bulk lookup or an interrupted wait escapes, wrapped in a
    * RuntimeException.
    */
   public SupplierBookingResponse book(DorneFenBookingRequest request) throws InsufficientInformation, QuoteExpired, TermsAndConditionsNotAccepted {

      SupplierBookingResponse response = new SupplierBookingResponse();

      try {
         logger.fine("Retrieving all quotes for booking request");
         // One lookup serves all instructions, so each task searches this shared response locally
         // instead of calling persistence again.
         RetreiveQuotesResponse retrieveQuotesResponse = request.getPersistence().retrieveQuotes(createRetrieveQuotesRequest(request.getSupplierBookingRequest()));

         logger.fine("Setting up parallel booking tasks");
         List<ProcessBookingInstructionTask> tasks = new ArrayList<ProcessBookingInstructionTask>();
         for (BookingInstruction bookingInstruction : request.getSupplierBookingRequest().getBookingInstruction()) {
            // Only the first service of the instruction is read, and it must be a VehicleHire or
            // the cast fails.
            Map<String, String> supplierCodeForLocation = LocationUtil.getSupplierCodeForLocation((VehicleHire)bookingInstruction.getServiceInformation().get(0), request.getVehicleHireDepots());
            // Instructions with no supplier codes for their location get no task; a BookingException
            // result is returned for each of them instead.
            if (supplierCodeForLocation.isEmpty()) {
                logger.fine("No supplier codes for location, cannot book");
                BookingException noCodes = new BookingException ();
                noCodes.getBookedQuote().add(bookingInstruction.getQuote());
                noCodes.setDescription("No supplier codes for location, cannot book");
                response.getBookingResult ().add(noCodes);
            } else {
                tasks.add(new ProcessBookingInstructionTask(
                    bookingInstruction, 
                    request.getWsTravelBuild(), 
                    retrieveQuotesResponse, 
                    request.getCredentialsManager (),
                    request.getVoucherManager(),
                    supplierCodeForLocation));
            }
         }

         logger.fine("Waiting for bookings to complete");
         // invokeAll blocks until every task is done and returns futures in the same order as the
         // tasks list; with no tasks it returns an empty list.
         List<Future<BookingResult>> taskHandles = request.getExecutorService().invokeAll(tasks);

         logger.fine("Collecting results");
         for (Future<BookingResult> result : taskHandles) {
            try {
               // The tasks have already finished, so get() does not wait. A task that threw
               // surfaces here as an exception and becomes a BookingException carrying only its
               // text.
               response.getBookingResult ().add(result.get());
            } catch (Exception e) {
               BookingException bex = new BookingException ();
               bex.setDescription(e.toString());
               response.getBookingResult ().add(bex);
            }
         }

         return response;
      } catch (QuoteNotFound e) {
         throw new RuntimeException("One or more quotes have gone missing: " + e.getMessage(), e);
      } catch (InterruptedException e) {
         throw new RuntimeException("Booking process interrupted by shutdown or forceful termination", e);
      }
   }

   /**
    * Adds one quote id per instruction, in instruction order; a repeated quote id is added again.
    */
   public RetreiveQuotesRequest createRetrieveQuotesRequest(SupplierBookingRequest supplierBookingRequest) {

      RetreiveQuotesRequest rqr = new RetreiveQuotesRequest();

      for (BookingInstruction bi : supplierBookingRequest.getBookingInstruction()) {
         rqr.getId().add(bi.getQuote());
      }

      return rqr;
   }
   private static final Logger logger = Logger.getLogger(BookingController.class.getName());
}
