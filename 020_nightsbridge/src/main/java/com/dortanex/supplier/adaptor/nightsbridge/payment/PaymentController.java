/*
 * Pays each payment group of a supplier payment request and gathers every outcome into one
 * SupplierPaymentResponse. All invoices named by any instruction are loaded from persistence in a
 * single call and shared through a map keyed by invoice URI. Each group's instructions become
 * ProcessPaymentInstructionTask instances run through an executor, and their results are appended
 * in instruction order. Group-level and collection failures become PaymentException entries, one
 * per affected instruction, while a missing invoice during the initial load aborts the whole
 * request.
 */
package com.dortanex.supplier.adaptor.nightsbridge.payment;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PaymentController {
	public SupplierPaymentResponse pay(PaymentRequest paymentRequest) {
		try {
			logger.log(Level.FINE, "Paying " + paymentRequest.getSupplierPaymentRequest());
			SupplierPaymentResponse response = new SupplierPaymentResponse();

			// Loaded once before the loop so every group reads the same map; a NoSuchInvoice from
			// persistence skips all groups and is handled by the outer catch.
			Map<String, Invoice> invoiceMap = retrieveAllUsedInvoices(paymentRequest.getSupplierPaymentRequest().getPaymentGroup(), paymentRequest.getPersistence());

			for (PaymentGroup paymentGroup : paymentRequest.getSupplierPaymentRequest().getPaymentGroup()) {
				try {
					// A non-card group is rejected as a whole: the catch below records one
					// PaymentException per instruction, so a group of three instructions yields
					// three entries with this message.
					if (!(paymentGroup.getPaymentMechanism() instanceof Card))
						throw new Exception("Unsupported payment type (accepts credit cards only)");

					List<ProcessPaymentInstructionTask> parallelTasks = new ArrayList<ProcessPaymentInstructionTask>();

					for (PaymentInstruction paymentInstruction : paymentGroup.getPaymentInstruction()) {
						// an instance of the process payment task is responsible for paying for a single payment
						// instruction
						logger.log(Level.FINE, "Creating task for payment instruction for invoice: " + paymentInstruction.getInvoice());
						parallelTasks.add(new ProcessPaymentInstructionTask(paymentInstruction, invoiceMap));
					}

					// A single-thread executor per group, so that group's tasks run one after
					// another; invokeAll blocks until all of them finish.
					ExecutorService executorService = Executors.newSingleThreadExecutor();
					logger.log(Level.FINE, "Waiting for payment tasks to complete");
					// invokeAll returns futures in the same order as the task list, which is what
					// lets the iterator below pair each future with its instruction.
					List<Future<ProcessPaymentInstructionTask.PaymentInstructionResult>> taskHandles = executorService.invokeAll(parallelTasks);
					// No tasks remain after invokeAll returns, so shutdown lets the worker thread
					// end.
					executorService.shutdown();
					logger.log(Level.FINE, "Collecting responses");
					Iterator<PaymentInstruction> instructionIterator = paymentGroup.getPaymentInstruction().iterator();
					for (Future<ProcessPaymentInstructionTask.PaymentInstructionResult> taskHandle : taskHandles) {
						PaymentInstruction taskInstruction = instructionIterator.next();
						try {
							// The task's call handles its own exceptions, so this catch covers
							// failures of get itself, such as interruption.
							response.getPaymentResults().addAll(taskHandle.get().getPaymentResults());
						} catch (Exception e) {
							logger.log(Level.SEVERE, "Failed to collect results for concurrent payment task", e);
							PaymentException paymentException = new PaymentException();
							paymentException.setInvoice(taskInstruction.getInvoice());
							paymentException.setAmount(taskInstruction.getAmount());
							paymentException.setDescription(e.getMessage());
							response.getPaymentResults().add(paymentException);
						}
					}
				} catch (Exception e) {
					// Reached for an unsupported payment mechanism or an interrupted invokeAll;
					// every instruction in the group gets an entry carrying its invoice, amount
					// and the exception message.
					logger.log(Level.WARNING, "Caught exception during payment, creating payment exceptions", e);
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
			// The fault info may be absent, in which case the exception's own text identifies the
			// problem.
			String msg = "Missing invoice: " + (e.getFaultInfo() != null ? e.getFaultInfo().getInvoice() : e.toString());
			logger.log(Level.SEVERE, msg);
			throw new RuntimeException(msg);
		}
	}

	/**
	 * Gathers invoice URIs from every instruction of every group into a set, so two instructions
	 * on the same invoice cause one lookup.
	 */
	private Map<String, Invoice> retrieveAllUsedInvoices(Collection<PaymentGroup> paymentGroups, Persistence persistence) throws NoSuchInvoice {
		Set<String> invoiceNumbers = new HashSet<String>();
		for (PaymentGroup pg : paymentGroups) {
			for (PaymentInstruction pi : pg.getPaymentInstruction()) {
				invoiceNumbers.add(pi.getInvoice());
			}
		}

		RetrieveInvoicesRequest rireq = new RetrieveInvoicesRequest();
		rireq.getInvoice().addAll(invoiceNumbers);
		logger.log(Level.FINE, "Retrieveing invoices from persistence: " + invoiceNumbers);
		RetrieveInvoicesResponse riresp = persistence.retrieveInvoices(rireq);
		Map<String, Invoice> invoiceMap = new HashMap<String, Invoice>();
		for (Invoice invoice : riresp.getInvoice()) {
			// Keyed by invoice URI, matching the value instructions return from getInvoice; if
			// persistence returned the same URI twice, the later invoice replaces the earlier.
			invoiceMap.put(invoice.getUri(), invoice);
		}
		return invoiceMap;
	}

	private static final Logger logger = Logger.getLogger(PaymentController.class.getName());
}
