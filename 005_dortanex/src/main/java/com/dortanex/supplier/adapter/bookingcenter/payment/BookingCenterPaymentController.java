/*
 * Turns a supplier payment request into a SupplierPaymentResponse. pay first fetches every invoice
 * named by any payment instruction in a single persistence call. For each payment group, it then
 * checks that the mechanism is a complete card and wraps each instruction in a
 * ProcessPaymentInstructionTask that shares the invoice map and the request's services. The
 * group's tasks run on a new single-thread executor, and their results are appended in instruction
 * order. Failures inside a group become PaymentException entries for that group's instructions,
 * while a NoSuchInvoice from the invoice fetch aborts the call with a RuntimeException.
 */
package com.dortanex.supplier.adapter.bookingcenter.payment;

import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesRequest;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesResponse;
import com.dortanex.transit._2008a.persistencesoap.NoSuchInvoice;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.settlement.PaymentException;
import com.dortanex.transit._2008a.settlement.PaymentGroup;
import com.dortanex.transit._2008a.settlement.PaymentInstruction;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Processes the payment instructions of each payment group as tasks run on a
 * single-thread executor and collects their results into one response.
 */
public class BookingCenterPaymentController
{
   private Logger logger = Logger.getLogger(BookingCenterPaymentController.class.getName());
   
   /**
    * Attempts to make payments.
    * 
    * 
    * 
    * @return A response to the supplier payment request. The response will indicate which invoices were paid, which
    * were already paid etc.
    * 
   * @throws RuntimeException If one of the payment instructions is not associated with a known invoice.
    */
   public SupplierPaymentResponse pay(BookingCenterPaymentRequest bookingCenterPaymentRequest)
   {
      try 
      {
         SupplierPaymentResponse response = new SupplierPaymentResponse();
         // Fetched once before the group loop; everything inside the loop is caught per group, so
         // a NoSuchInvoice reaching the outer catch can only come from here.
         Map<String, Invoice> invoiceMap = retrieveAllUsedInvoices(bookingCenterPaymentRequest.getSupplierPaymentRequest().getPaymentGroup(), bookingCenterPaymentRequest.getPersistence());
         for (PaymentGroup paymentGroup : bookingCenterPaymentRequest.getSupplierPaymentRequest().getPaymentGroup())
         {
            try
            {
               // A null mechanism also fails instanceof, so it is rejected with the same message.
               if(!(paymentGroup.getPaymentMechanism() instanceof Card))
               {
                  // Thrown only to reach the per-group catch, which turns it into one
                  // PaymentException per instruction of this group.
                  throw new Exception("Unsupported payment type (accepts credit cards only)");
               }
               
               validateCard((Card)paymentGroup.getPaymentMechanism());
               
               // Task i is built from instruction i, and invokeAll returns futures in the same
               // order; the failure branch depends on this to map a failed future back to its
               // instruction.
               List<ProcessPaymentInstructionTask> parallelTasks = new ArrayList<>();
               
               for (PaymentInstruction paymentInstruction : paymentGroup.getPaymentInstruction())
               {
                  logger.info("Creating task for payment instruction for invoice: " + paymentInstruction.getInvoice());
                  parallelTasks.add(new ProcessPaymentInstructionTask(
                        bookingCenterPaymentRequest.getBookingCenter(),
                        bookingCenterPaymentRequest.getBookingCredentialManager(),
                        bookingCenterPaymentRequest.getPersistence(),
                        bookingCenterPaymentRequest.getAccommodationManager(),
                        bookingCenterPaymentRequest.getPaymentProcessor(),
                        paymentInstruction, 
                        (Card)paymentGroup.getPaymentMechanism(),
                        bookingCenterPaymentRequest.getSupplierPaymentRequest().getPaymentInitiator(), 
                        invoiceMap));
               }
               
               // A new one-thread executor per group, so a group's tasks run one after another
               // despite the list name, and groups are handled in sequence; invokeAll blocks until
               // every task has finished or failed.
               ExecutorService executorService = Executors.newSingleThreadExecutor();
               logger.info("Waiting for payment tasks to complete");
               List<Future<ProcessPaymentInstructionTask.PaymentInstructionResult>> taskHandles = executorService.invokeAll(parallelTasks);
               executorService.shutdown();
               logger.info("Collecting responses");
               
               for(Future<ProcessPaymentInstructionTask.PaymentInstructionResult> taskHandle: taskHandles)
               {
                  try
                  {
                     // get rethrows a task's exception wrapped in an ExecutionException, which
                     // lands in the catch below and leaves the other tasks' results unaffected.
                     ProcessPaymentInstructionTask.PaymentInstructionResult paymentInstructionResult = taskHandle.get();
                     response.getPaymentResults().addAll(paymentInstructionResult.getPaymentResults());
                  }
                  catch(Exception runtimeException)
                  {
                     logger.log(Level.SEVERE, "Failed to collect results for concurrent payment task", runtimeException);
                     // Example: with three instructions where the second task throws, the response
                     // receives task one's results, then a PaymentException carrying the invoice
                     // and amount of instruction index 1, then task three's results.
                     PaymentInstruction failedInstruction = paymentGroup.getPaymentInstruction().get(taskHandles.indexOf(taskHandle));
                     PaymentException paymentException = new PaymentException();
                     paymentException.setInvoice(failedInstruction.getInvoice());
                     paymentException.setAmount(failedInstruction.getAmount());
                     // This is the message of the wrapping exception thrown by get.
                     paymentException.setDescription(runtimeException.getMessage());
                     response.getPaymentResults().add(paymentException);
                  }
               }
            }
            catch(Exception e)
            {
               // Reached, for example, when the mechanism is not a card, the card is incomplete,
               // or invokeAll is interrupted; no task in this group has added results by then, so
               // each instruction gets an exception entry.
               logger.log(Level.SEVERE, "Caught exception during payment, creating payment exceptions", e);
               for (PaymentInstruction paymentInstruction : paymentGroup.getPaymentInstruction())
               {
                  PaymentException paymentException = new PaymentException();
                  paymentException.setInvoice(paymentInstruction.getInvoice());
                  paymentException.setAmount(paymentInstruction.getAmount());
                  paymentException.setDescription(e.getMessage());
                  response.getPaymentResults().add(paymentException);
               }
            }
         }
         
         logger.info("Done, replying to caller");
         return response;
      }
      catch (NoSuchInvoice e)
      {
         // getFaultInfo may be null, in which case the exception's own text is used instead.
         String msg = "Missing invoice: " + (e.getFaultInfo() != null ? e.getFaultInfo().getInvoice() : e.toString());
         logger.severe(msg);
         throw new RuntimeException(msg);
      }
   }
   
   
   /**
    * Retrieve the invoices used by the payment requests
    * 
    * @param paymentGroups
    * @return A map containing the invoice URI and the actual invoice
    */
   private Map<String, Invoice> retrieveAllUsedInvoices(Collection<PaymentGroup> paymentGroups, Persistence persistence) throws NoSuchInvoice
   {
      // Collect the invoice numbers referenced by the payment instructions
      Set<String> invoiceNumbers = new HashSet<>();
      // The HashSet removes duplicates, so an invoice referenced by several instructions, even
      // across groups, is requested once.
      for (PaymentGroup pg : paymentGroups)
      {
         for (PaymentInstruction pi : pg.getPaymentInstruction())
         {
            invoiceNumbers.add(pi.getInvoice());
         }
      }

      // Now retrieve all the invoices from persistence
      RetrieveInvoicesRequest rireq = new RetrieveInvoicesRequest();
      rireq.getInvoice().addAll(invoiceNumbers);

      logger.info("Retrieveing invoices from persistence: " + invoiceNumbers);
      // One request covers all groups; with no instructions at all, it is still sent with an empty
      // invoice list.
      RetrieveInvoicesResponse riresp = persistence.retrieveInvoices(rireq);
      
     // Map the returned invoices with their invoice numbers
     Map<String, Invoice> invoiceMap = new HashMap<>();
     
     for (Invoice invoice : riresp.getInvoice())
     {
        // Keyed by each returned invoice's URI; if invoices share a URI, only the last one put is
        // kept.
        invoiceMap.put(invoice.getUri(), invoice);
     }
     
     return invoiceMap;
   }
   
   /**
    * Performs basic validation of the card data, and throws if the data
    * is insufficient.
    * 
    * @param card
    * @throws InsufficientPaymentInformation If the card data does not contain
    * enough information for the payment to be processed.
    */
   private void validateCard(Card card) throws InsufficientPaymentInformation
   {
      // Only null is rejected; empty strings pass, and the resulting
      // InsufficientPaymentInformation is handled by the per-group catch in pay.
      if(card.getCardHolderName() == null
         ||
         card.getIssuer() == null
         ||
         card.getNumber() == null
         ||
         card.getSeriesCode() == null
         ||
         card.getValidityPeriod() == null)
      {
         throw new InsufficientPaymentInformation("Insufficient card information");
      }
   }
}
