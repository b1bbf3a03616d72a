/*
 * Turns a supplier payment request into per-invoice payment results. pay stores the request's
 * persistence and credentials services in fields and loads every invoice the request refers to in
 * one call. It then validates the card or cash mechanism of each payment group and runs one
 * ProcessPaymentInstructionTask per instruction, in turn, on the calling thread. Failures inside a
 * group are recorded as PaymentException results for the affected instructions; a missing invoice
 * instead aborts the whole call.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.payment;

import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.Cash;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesRequest;
import com.dortanex.transit._2008a.persistence.RetrieveInvoicesResponse;
import com.dortanex.transit._2008a.persistencesoap.NoSuchInvoice;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.settlement.PaymentException;
import com.dortanex.transit._2008a.settlement.PaymentGroup;
import com.dortanex.transit._2008a.settlement.PaymentInstruction;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentRequest;
import com.dortanex.transit._2008a.suppliers.SupplierPaymentResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PaymentController {

    public SupplierPaymentResponse pay(NorritoUAPIPayRequest norritoUAPIPayRequest) {

        SupplierPaymentRequest supplierPaymentRequest = norritoUAPIPayRequest.getSupplierPaymentRequest();
        // These fields are overwritten on every pay call and read by retrieveAllUsedInvoices,
        // which therefore has to run after this assignment.
        persistence = norritoUAPIPayRequest.getPersistence();
        credentialManager = norritoUAPIPayRequest.getCredentialManager();
        try {
            SupplierPaymentResponse response = new SupplierPaymentResponse();

            // Invoices are fetched once for all groups before any validation, so a single unknown
            // invoice throws NoSuchInvoice and stops the call before any instruction is processed.
            Map<String, Invoice> invoiceMap = retrieveAllUsedInvoices(supplierPaymentRequest.getPaymentGroup());

            // From here we have to do mandatory fields validation
            for (PaymentGroup paymentGroup : supplierPaymentRequest.getPaymentGroup()) {

                // Errors are contained per group: a failure here marks this group's instructions
                // as failed, and the loop moves on to the next group.
                try {
                    // Validate payment type
                    if (!(paymentGroup.getPaymentMechanism() instanceof Card) && !(paymentGroup.getPaymentMechanism() instanceof Cash)) {
                        throw new Exception("Unsupported payment type (GDS only accepts credit cards or cash)");
                    }

                    // Validate payment
                    if (paymentGroup.getPaymentMechanism() instanceof Card)
                        validateCard((Card) paymentGroup.getPaymentMechanism());
                    else
                        validateCash((Cash) paymentGroup.getPaymentMechanism());

                    // The pay call could be performed in parallel because the different payments don't interact.
                    List<ProcessPaymentInstructionTask> parallelTasks = new ArrayList<ProcessPaymentInstructionTask>();
                    for (PaymentInstruction paymentInstruction : paymentGroup.getPaymentInstruction()) {
                        parallelTasks.add(new ProcessPaymentInstructionTask(norritoUAPIPayRequest.getNorritoUAPIInterface(),  
                                credentialManager, persistence, paymentInstruction, paymentGroup.getPaymentMechanism(), invoiceMap));
                    }

                    // The tasks run one after another in this thread through call(). Index i
                    // matches the instruction index because tasks were added in instruction order,
                    // and the catch below relies on that to find the failed instruction.
                    for (int i = 0; i < parallelTasks.size(); i++) {
                        ProcessPaymentInstructionTask processPaymentInstructionTask = parallelTasks.get(i);
                        try {
                            ProcessPaymentInstructionTask.PaymentInstructionResult paymentInstructionResult = processPaymentInstructionTask.call();
                            response.getPaymentResults().addAll(paymentInstructionResult.getPaymentResults());
                        } catch (Exception e) {
                            logger.log(Level.SEVERE, "Failed to collect results for concurrent payment task", e);
                            PaymentInstruction failedInstruction = paymentGroup.getPaymentInstruction().get(i);
                            PaymentException taskException = new PaymentException();
                            taskException.setInvoice(failedInstruction.getInvoice());
                            taskException.setAmount(failedInstruction.getAmount());
                            taskException.setDescription(e.getMessage());
                            response.getPaymentResults().add(taskException);
                        }
                    }
                } catch (Exception e) {
                    logger.log(Level.SEVERE, "Caught exception during payment, creating payment exceptions", e);
                    // Reached when validation or task construction fails; every instruction in the
                    // group then gets a PaymentException that carries the same message.
                    for (PaymentInstruction paymentInstruction : paymentGroup.getPaymentInstruction()) {
                        PaymentException paymentException = new PaymentException();
                        paymentException.setInvoice(paymentInstruction.getInvoice());
                        paymentException.setAmount(paymentInstruction.getAmount());
                        paymentException.setDescription(e.getMessage());

                        response.getPaymentResults().add(paymentException);
                    }
                }
            }

            return response;
        } catch (NoSuchInvoice e) {
            // Uses the invoice from the fault info when present, otherwise the exception's text.
            String msg = "Missing invoice: " + (e.getFaultInfo() != null ? e.getFaultInfo().getInvoice() : e.toString());
            logger.log(Level.SEVERE, msg);
            throw new RuntimeException(msg);
        }
    }



    /**
     * Collects invoice identifiers from all instructions into a set, so an invoice paid by several
     * instructions is requested once. For example, three instructions on invoices A, A and B ask
     * only for A and B.
     */
    private Map<String, Invoice> retrieveAllUsedInvoices(Collection<PaymentGroup> paymentGroups) throws NoSuchInvoice {
        Set<String> invoiceNumbers = new HashSet<String>();
        for (PaymentGroup pg : paymentGroups) {
            for (PaymentInstruction pi : pg.getPaymentInstruction()) {
                invoiceNumbers.add(pi.getInvoice());
            }
        }

        RetrieveInvoicesRequest rireq = new RetrieveInvoicesRequest();
        rireq.getInvoice().addAll(invoiceNumbers);
        RetrieveInvoicesResponse riresp = persistence.retrieveInvoices(rireq);

        Map<String, Invoice> invoiceMap = new HashMap<String, Invoice>();
        for (Invoice invoice : riresp.getInvoice()) {
            // The map is keyed by each returned invoice's URI, not by the identifiers sent in the
            // request.
            invoiceMap.put(invoice.getUri(), invoice);
        }

        return invoiceMap;
    }

    private void validateCard(Card card) throws InsufficientPaymentInformation {
        // All five card fields must be non-null; empty strings pass, since only null is checked.
        if (card.getCardHolderName() == null || card.getIssuer() == null || card.getNumber() == null || card.getSeriesCode() == null || card.getValidityPeriod() == null) {
            throw new InsufficientPaymentInformation("Insufficient card information");
        }

    }

    /**
     * Accepts any cash mechanism; no field is checked.
     */
    private void validateCash(Cash cash) throws InsufficientPaymentInformation {}

    private Logger logger = Logger.getLogger(PaymentController.class.getName());
    // Persistence service proxy
    private Persistence persistence;
    private CredentialsManager credentialManager;

}
