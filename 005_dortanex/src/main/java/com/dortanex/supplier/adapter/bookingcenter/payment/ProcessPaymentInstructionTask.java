/*
 * Settles one payment instruction against an invoice taken from a caller-supplied map, and returns
 * the outcome from call so the task can run on an executor. call checks the invoice through
 * findInvoice and looks up its booking confirmation in persistence. It then maps the first
 * service's provider to a payment application identifier, reserves funds and pays the merchant
 * through the payment processor. If a step fails after funds are reserved, the reservation is
 * released. Each caught failure becomes a PaymentException from createPaymentException and goes
 * into the same result list a success would.
 */
package com.dortanex.supplier.adapter.bookingcenter.payment;

import com.bookingcenter.hotelres.OTAHotelResInterface;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adapter.bookingcenter.payment.util.PaymentProcessorRequestBuilder;
import com.dortanex.supplier.adapter.bookingcenter.payment.util.ResponseBuilder;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.bookingcredentialmanagersoap.BookingCredentialManager;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationForInvoiceRequest;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationForInvoiceResponse;
import com.dortanex.transit._2008a.persistencesoap.NoSuchInvoice;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.settlement.PaymentException;
import com.dortanex.transit._2008a.settlement.PaymentInstruction;
import com.dortanex.transit._2008a.settlement.PaymentResult;
import com.dortanex.transit._2008a.suppliers.accommodation.manager.servicesoap.AccommodationManager;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2011a.payment.processor.PayMerchantRequest;
import com.dortanex.transit._2011a.payment.processor.PaymentMechanismProblem;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsResponse;
import com.dortanex.transit._2011a.payment.processor.servicesoap.FundsLocked;
import com.dortanex.transit._2011a.payment.processor.servicesoap.InsufficientFunds;
import com.dortanex.transit._2011a.payment.processor.servicesoap.InvalidPaymentMechanism;
import com.dortanex.transit._2011a.payment.processor.servicesoap.NoSuchFundsReservation;
import com.dortanex.transit._2011a.payment.processor.servicesoap.PaymentProcessor;
import com.dortanex.transit._2011a.payment.processor.servicesoap.UnknownMerchant;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Processes a single payment instruction: reserves the funds, pays the
 * merchant and releases the reserved funds again if the payment fails.
 */
public class ProcessPaymentInstructionTask implements
		Callable<ProcessPaymentInstructionTask.PaymentInstructionResult> {

	/**
	 * Invoices keyed by URI. findInvoice only reads this map, and the constructor keeps the
	 * caller's map itself rather than a copy.
	 */
	private Map<String, Invoice> invoiceMap;

	private OTAHotelResInterface bookingCenter;

	private BookingCredentialManager bookingCredentialManager;

	private PaymentInstruction paymentInstruction;

	private Persistence persistence;

	private AccommodationManager accommodationManager;

	private PaymentProcessor paymentProcessor;

	private Person paymentInitiator;

	private Card card;

	/**
	 * Only stores the collaborators. No remote call happens until call runs, so the instance
	 * carries everything one instruction needs.
	 */
	public ProcessPaymentInstructionTask(OTAHotelResInterface bookingCenter,
			BookingCredentialManager bookingCredentialManager,
			Persistence persistence,
			AccommodationManager accommodationManager,
			PaymentProcessor paymentProcessor,
			PaymentInstruction paymentInstruction, Card card,
			Person paymentInitiator, Map<String, Invoice> invoiceMap) {

		this.bookingCenter = bookingCenter;
		this.bookingCredentialManager = bookingCredentialManager;
		this.paymentInstruction = paymentInstruction;
		this.card = card;
		this.invoiceMap = invoiceMap;
		this.persistence = persistence;
		this.accommodationManager = accommodationManager;
		this.paymentProcessor = paymentProcessor;
		this.paymentInitiator = paymentInitiator;

	}

	/**
	 * Failures are folded into the returned result rather than thrown. The outer catches cover
	 * invoice checks, the persistence lookup, the funds reservation and the release of funds. The
	 * inner catch covers the steps after funds are reserved.
	 */
	public PaymentInstructionResult call() throws Exception {

		PaymentInstructionResult result = new PaymentInstructionResult();

		try {
			// first lets check that the invoice can be found and that it hasn't
			// already
			// been settled. If its already been settled then we can not pay it
			Invoice invoice = this.findInvoice(paymentInstruction.getInvoice());

			// now start the payment
			// first step is to get the booking reservation number for which the
			// invoice is for
			RetrieveBookingConfirmationForInvoiceRequest retrieveBookingConfirmationRQ = new RetrieveBookingConfirmationForInvoiceRequest();

			retrieveBookingConfirmationRQ.setInvoice(invoice.getUri());

			// A fault here, such as a missing confirmation, lands in the final generic catch
			// before any funds are touched.
			RetrieveBookingConfirmationForInvoiceResponse retrieveBookingConfirmationRS = persistence
					.retrieveBookingConfirmationForInvoice(retrieveBookingConfirmationRQ);

			String iVeriApplicationID = null;
			
			// try and map the service provider to the supplier payment application identifier
			Collection<String> paymentApplicationIDs = paymentMapper
			.mapToSupplierDomain(new String[] {retrieveBookingConfirmationRS
					.getBookingConfirmation().getService().get(0)
					.getServiceProvider().getUri()});
			
			// Only the first service's provider was mapped, and an empty service list would
			// already have thrown into the final catch. A null result, zero matches or two or more
			// matches all leave iVeriApplicationID null, and it is passed to both request builders
			// as it is.
			if (paymentApplicationIDs != null && paymentApplicationIDs.size() == 1){

				 iVeriApplicationID = paymentApplicationIDs.iterator().next();
			}
			
			ReserveFundsRequest reserveFundsRequest = PaymentProcessorRequestBuilder
			.buildReserveFundRequest(card, invoice, paymentInitiator, iVeriApplicationID);


			// A refusal from the reservation itself skips the inner try, so the outer
			// InsufficientFunds, InvalidPaymentMechanism or UnknownMerchant catch handles it and
			// nothing is released. Once this returns, funds are held, and every failure below
			// releases them.
			ReserveFundsResponse reserveFundsResponse = paymentProcessor
					.reserveFunds(reserveFundsRequest);
			
			try {
				
				// The confirmation's supplier reference serves as the reservation number for both
				// the merchant payment and the success response.
				String reservationNumber = retrieveBookingConfirmationRS
				.getBookingConfirmation().getSupplierReference();

			PayMerchantRequest payMerchantRequest = PaymentProcessorRequestBuilder
					.buildPayMerchantRequest(reserveFundsRequest,
							reserveFundsResponse, reservationNumber, iVeriApplicationID);
			
				// A fault here, or in any earlier step of this inner try, goes to the inner catch.
				paymentProcessor.payMerchant(payMerchantRequest);

				// we have a successful payment, lets build the response for the
				// payment
				result.getPaymentResults().add(
						ResponseBuilder.buildResponse(reservationNumber,
								invoice, retrieveBookingConfirmationRS
										.getBookingConfirmation()));
			
			} catch (Exception e) {

				// The type checks only choose the log message. Every branch then releases the
				// funds and records a PaymentException in the same way.
				if (e instanceof InsufficientFunds) {

					logger
							.log(
									Level.SEVERE,
									"Payment for a previously reserved request has failed due to InsufficientFunds! ",
									e);

				} else if (e instanceof InvalidPaymentMechanism) {

					logger
							.log(
									Level.SEVERE,
									"Payment for a previously reserved request has failed due to InvalidPaymentMechanism!",
									e);

				} else if (e instanceof UnknownMerchant) {

					// Logs a newly built RuntimeException rather than e, so the logged stack trace
					// is that of this line, not the processor fault.
					logger
							.log(
									Level.SEVERE,
									"Payment for a previously reserved request has failed due to UnknownMerchant!",
									new RuntimeException(
											"Transaction payment failed because of unknown merchant."));

				} else {
					logger
							.log(
									Level.SEVERE,
									"Payment for a previously reserved request has failed due to an unknown cause! ",
									e);

				}
					
				// an exception has occurred, need to release the funds
				ReleaseFundsRequest releaseFundsRequest = PaymentProcessorRequestBuilder.buildReleaseFundsRequest(reserveFundsResponse, paymentInitiator);
				
				// If the release itself fails, FundsLocked or NoSuchFundsReservation leaves this
				// catch before the next step, and the outer catch's message goes into the result
				// instead. Otherwise the null description makes createPaymentException fall back
				// to the fault's own message.
				paymentProcessor.releaseFunds(releaseFundsRequest);

				// record the failure as a payment exception
				result.getPaymentResults().add(
						this.createPaymentException(e, null));

			}

		} catch (FundsLocked e) {

			// Reached when releasing the funds fails because they are locked. The locking party
			// named in the fault info goes into both the log and the result.
			logger
					.log(
							Level.SEVERE,
							"The payment was unsuccessful and an attempt to release the reserved funds has failed. Funds have been locked by ["
									+ e.getFaultInfo().getLockedBy()
									+ "]. Please investigate.", e);

			result
					.getPaymentResults()
					.add(
							this
									.createPaymentException(
											e,
											"The payment was unsuccessful and an attempt to release the reserved funds has failed. Funds have been locked by ["
													+ e
															.getFaultInfo()
															.getLockedBy()
													+ "]."));

		} catch (NoSuchFundsReservation e) {

			// Handled like FundsLocked but with a fixed message and no detail from the fault info.
			logger
					.log(
							Level.SEVERE,
							"The payment was unsuccessful and the reserved funds could not be found. Please investigate. ",
							e);
			result
					.getPaymentResults()
					.add(
							this
									.createPaymentException(
											e,
											"The payment was unsuccessful and the reserved funds could not be found."));

		} catch (InsufficientFunds e) {

			// The inner catch absorbs faults from paying the merchant. This catch and the next two
			// are therefore reached only by faults thrown outside it, such as by the funds
			// reservation.
			logger.log(Level.SEVERE,
					"There were insufficient funds to pay this invoice.", e);
			result.getPaymentResults().add(
					this.createPaymentException(e,
							"There were insufficient funds to pay this invoice."));

		} catch (InvalidPaymentMechanism e) {

			logger
					.log(Level.SEVERE,
							"Could not process the payment due to invalid payment details",
							e);
			// Joins the non-empty problem descriptions with no separator: "Card expired.", null
			// and "CVV wrong." give "Card expired.CVV wrong.". If none is usable, the empty string
			// makes createPaymentException use the fault's message.
			String errorMessage = "";
			for (PaymentMechanismProblem pmp : e.getFaultInfo().getProblem()) {

				errorMessage += (pmp.getDescription() != null && !pmp
						.getDescription().equals("")) ? pmp.getDescription()
						: "";
			}

			result.getPaymentResults().add(
					this.createPaymentException(e, errorMessage));

		} catch (UnknownMerchant e) {

			logger
					.log(Level.SEVERE,
							"Could not process the payment because the merchant is unknown",
							e);

			// Quotes the merchant from the fault info so the account configuration problem can be
			// traced.
			result
					.getPaymentResults()
					.add(
							this
									.createPaymentException(
											e,
											"There is a problem with the payment account configuration. Merchant ["
													+ e
															.getFaultInfo()
															.getMerchant()
													+ "] could not be found."));

		} catch (Exception e) {
			// any other type of error fall in here
			logger.log(Level.SEVERE,
					"Could not process the payment due to an error", e);
			// Also catches NoSuchInvoice, InvoiceAlreadyPaidException, InsufficientInformation and
			// InvoiceExpiredException from findInvoice. The fixed description here replaces their
			// messages in the result, so those messages survive only in the log.
			result.getPaymentResults().add(
					this.createPaymentException(e,
							"An error occurred in the payment process"));
		}

		// Holds the success response or a payment exception, depending on the path taken.
		return result;

	}

	// finds the invoice with the given uri
	private Invoice findInvoice(String invoiceUri) throws NoSuchInvoice,
			InvoiceAlreadyPaidException, InsufficientInformation,
			InvoiceExpiredException {

		// if we could not find the invoice then throw exception
		Invoice invoice = invoiceMap.get(invoiceUri);

		// The checks run in a fixed order and the first failing one decides the exception:
		// missing, already settled, unknown status, no supplier invoice number, then past its
		// settle-by time.
		if (invoice == null) {

			com.dortanex.transit._2008a.persistence.NoSuchInvoice nsi = new com.dortanex.transit._2008a.persistence.NoSuchInvoice();
			nsi.setInvoice(invoiceUri);

			throw new NoSuchInvoice("Required invoice '" + invoiceUri
					+ "' was not found, aborting.", nsi);

		}

		// if the invoice has been settled then throw exception
		if (SettlementStatus.SETTLED.equals(invoice.getSettlementStatus())) {

			throw new InvoiceAlreadyPaidException("Invoice has already been paid");

		}

		// SETTLED.equals above is false for a null status. A missing status therefore reaches this
		// check instead of being treated as unsettled.
		if (invoice.getSettlementStatus() == null) {

			// the settlement status is missing
			throw new InsufficientInformation(
					"The invoice can not be paid as we do not know what state it is in ie Settled or Unsettled",
					null);

		}

		// Only null or exactly the empty string is rejected, so a number made only of spaces
		// passes.
		if (invoice.getSupplierInvoiceNumber() == null
				|| invoice.getSupplierInvoiceNumber().equals("")) {

			// throw exception as the supplier invoice number has not been set
			// (required for payment)
			throw new InsufficientInformation(
					"Invoice does not contain supplier invoice number", null);

		}

		// compare is negative only when settleBy is strictly earlier than the clock's current
		// time. An equal time, or an indeterminate result such as one value with a time zone and
		// one without, does not count as expired. An invoice with no settleBy is never treated as
		// expired here.
		if (invoice != null && invoice.getSettleBy() != null) {

			// the invoice has an expiry date, lets just check that it hasnt
			// expired
			// if it has we throw an exception
			if (invoice
					.getSettleBy()
					.compare(
							(XMLGregorianCalendar) ClockFactory.getClock()
									.getNow(XMLGregorianCalendar.class)) < 0) {
				// it means that the invoice has expired
				throw new InvoiceExpiredException(invoiceUri, invoice
						.getSettleBy());

			}

		}

		return invoice;

	}

	/**
	 * Logs the fault again, on top of the caller's own entry. The result is tied to this task's
	 * instruction invoice URI rather than to the looked-up invoice. A null or whitespace-only
	 * description falls back to e.getMessage().
	 */
	private PaymentException createPaymentException(Exception e,
			String description) {

		logger.log(Level.SEVERE,
				"Error in Booking Center payment process, creating payment exception",
				e);
		PaymentException paymentException = new PaymentException();
		// Each exception gets a new URI made of a fixed prefix and a random UUID, so two failures
		// for the same invoice do not share a URI.
		paymentException.setUri("http://www.bookingcenter.com/payment/exception/"
						+ UUID.randomUUID());
		paymentException.setDescription(description != null
				&& !description.trim().equals("") ? description : e
				.getMessage());
		paymentException.setInvoice(paymentInstruction.getInvoice());
		return paymentException;

	}

	/**
	 * Shared by all task instances. Both call and createPaymentException log each handled fault,
	 * so one failure yields two SEVERE entries.
	 */
	private static final Logger logger = Logger
			.getLogger(ProcessPaymentInstructionTask.class.getName());

	// maps service providers to the supplier payment application identifiers
	private static SupplierConceptMapper paymentMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper(
					"mappings/paymentMappings.xml",
					ProcessPaymentInstructionTask.class.getClassLoader());

	private static Collection<Class> paymentRefusedExceptions = new HashSet<Class>();

	static {

		paymentRefusedExceptions.add(InsufficientFunds.class);
		paymentRefusedExceptions.add(InvalidPaymentMechanism.class);
		paymentRefusedExceptions.add(UnknownMerchant.class);

	}

	/**
	 * Serializable holder returned from call. Its list is mutable and handed out directly, which
	 * is how call appends to it.
	 */
	public static class PaymentInstructionResult implements Serializable {

		private List<PaymentResult> paymentResults = new ArrayList<PaymentResult>();

		public List<PaymentResult> getPaymentResults() {
			return paymentResults;
		}

	}

}
