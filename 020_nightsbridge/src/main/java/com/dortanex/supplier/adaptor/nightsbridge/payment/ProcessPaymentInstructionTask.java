package com.dortanex.supplier.adaptor.nightsbridge.payment;

import com.dortanex.supplier.adaptor.nightsbridge.payment.util.ResponseBuilder;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.persistencesoap.NoSuchInvoice;
import com.dortanex.transit._2008a.settlement.PaymentException;
import com.dortanex.transit._2008a.settlement.PaymentInstruction;
import com.dortanex.transit._2008a.settlement.PaymentResult;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Pays for a single reservation/invoice as a 'task' which can be run concurrently along with other payments for the
 * same payment group.
 */
public class ProcessPaymentInstructionTask implements Callable<ProcessPaymentInstructionTask.PaymentInstructionResult> {
	private Map<String, Invoice> invoiceMap;
	private PaymentInstruction paymentInstruction;
	static {
		try {
			dataTypeFactory = DatatypeFactory.newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	private static DatatypeFactory dataTypeFactory;
	private static final Logger logger = Logger.getLogger(ProcessPaymentInstructionTask.class.getName());

	public ProcessPaymentInstructionTask(PaymentInstruction paymentInstruction, Map<String, Invoice> invoiceMap) {
		this.paymentInstruction = paymentInstruction;
		this.invoiceMap = invoiceMap;
	}

	@Override
	public PaymentInstructionResult call() {
		PaymentInstructionResult result = new PaymentInstructionResult();
		try {
			// simulate sending and processing of request/response
			try {
				// Stands in for the supplier round trip; if interrupted, the flag is restored and
				// the payment continues without waiting.
				Thread.sleep(7000L);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}

			// create payment result
			result.getPaymentResults().add(ResponseBuilder.buildBookingResults(findInvoice(paymentInstruction.getInvoice())));
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Error in Nightsbridge payment process", e);
			PaymentException paymentException = new PaymentException();
			paymentException.setUri("http://www.nightsbridge.co.za/payment/exception/" + UUID.randomUUID());
			paymentException.setDescription(e.getMessage());
			paymentException.setInvoice(paymentInstruction.getInvoice());
			result.getPaymentResults().add(paymentException);
		}
		return result;
	}

	/**
	 * Looks up the invoice and checks that it can still be paid: it must not be settled (or of unknown settlement
	 * status), must carry a supplier invoice number and must not be past its settle-by date.
	 */
	private Invoice findInvoice(String invoiceUri) throws NoSuchInvoice, InvoiceAlreadyPaidException, InsufficientInformation, InvoiceExpiredException {
		Invoice invoice = invoiceMap.get(invoiceUri);
		// A missing invoice fails only this instruction here, unlike a persistence lookup failure
		// in the controller.
		if (invoice == null) {
			com.dortanex.transit._2008a.persistence.NoSuchInvoice nsi = new com.dortanex.transit._2008a.persistence.NoSuchInvoice();
			nsi.setInvoice(invoiceUri);
			throw new NoSuchInvoice("Required invoice '" + invoiceUri + "' was not found, aborting.", nsi);
		}

		// check if already paid
		if (invoice.getSettlementStatus() == null) {
			throw new InvoiceAlreadyPaidException("Invoice does not indicate whether it has previously been settled, unsafe to process payment (it may already have been settled)");
		} else if (invoice.getSettlementStatus().equals(SettlementStatus.SETTLED)) {
			throw new InvoiceAlreadyPaidException("Invoice has already been paid");
		}

		// check if we have supplier invoice number
		if (invoice.getSupplierInvoiceNumber() == null || invoice.getSupplierInvoiceNumber().equals("")) {
			throw new InsufficientInformation("Invoice does not contain supplier invoice number", null);
		}

		// check if invoice can still be paid
		XMLGregorianCalendar now = dataTypeFactory.newXMLGregorianCalendar((GregorianCalendar) ClockFactory.getClock().getNow(GregorianCalendar.class));
		// An invoice with no settle-by date never expires; one due before the current clock time
		// is refused.
		if ((invoice.getSettleBy() != null) && (invoice.getSettleBy().compare(now)) < 0) {
			throw new InvoiceExpiredException(invoiceUri, invoice.getSettleBy());
		}

		return invoice;
	}

	/**
	 * Collects the results of one task; the list is mutable and filled in place.
	 */
	public static class PaymentInstructionResult implements Serializable {
		public List<PaymentResult> getPaymentResults() {
			return paymentResults;
		}

		private List<PaymentResult> paymentResults = new ArrayList<PaymentResult>();
	}
}
