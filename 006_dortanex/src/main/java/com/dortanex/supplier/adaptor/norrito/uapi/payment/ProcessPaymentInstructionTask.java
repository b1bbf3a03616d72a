/*
 * Settles one payment instruction for an air booking and reports the outcome as a result list
 * rather than as a thrown exception. call looks the instruction's invoice up in the supplied map
 * and checks it is payable. It then resolves supplier credentials for the invoice's company,
 * splits the supplier invoice number into a universal record locator and a pricing key, and
 * retrieves that record. Next it sends a modify request that adds a form of payment and a payment
 * linked to the pricing, and finally sends a ticketing request whose tickets become a receipt.
 * These steps must run in that order. The static date factory and card mapper are shared by every
 * instance.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.payment;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.supplier.adaptor.norrito.uapi.credential.ParsedCredential;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.EnrichPaymentRequest;
import com.dortanex.supplier.adaptor.norrito.uapi.enrichment.MessageEnricher;
import com.dortanex.supplier.adaptor.norrito.uapi.proxy.NorritoUAPIInterface;
import com.dortanex.supplier.adaptor.norrito.uapi.util.CommonFunctions;
import com.dortanex.transit._2008a.ParticipantConfirmation;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;
import com.dortanex.transit._2008a.flight.Flight;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.PaymentMechanism;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationForInvoiceRequest;
import com.dortanex.transit._2008a.persistence.RetrieveBookingConfirmationForInvoiceResponse;
import com.dortanex.transit._2008a.persistencesoap.NoBookingConfirmationForInvoice;
import com.dortanex.transit._2008a.persistencesoap.NoSuchInvoice;
import com.dortanex.transit._2008a.persistencesoap.Persistence;
import com.dortanex.transit._2008a.settlement.PaymentException;
import com.dortanex.transit._2008a.settlement.PaymentInstruction;
import com.dortanex.transit._2008a.settlement.PaymentResult;
import com.dortanex.transit._2008a.settlement.Receipt;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.transit._2008a.suppliers.credentials.FindAllLoginCredentialsResponse;
import com.dortanex.transit._2008a.suppliers.credentialssoap.CredentialsManager;
import com.dortanex.transit._2008a.supplierssoap.InsufficientInformation;
import com.dortanex.transit._2008a.time.DatePoint;
import com.norrito.schema.air_v30_0.AirPricingInfo;
import com.norrito.schema.air_v30_0.AirPricingInfoRef;
import com.norrito.schema.air_v30_0.AirPricingPayment;
import com.norrito.schema.air_v30_0.AirReservation;
import com.norrito.schema.air_v30_0.AirReservationLocatorCode;
import com.norrito.schema.air_v30_0.AirTicketingModifiers;
import com.norrito.schema.air_v30_0.AirTicketingReq;
import com.norrito.schema.air_v30_0.AirTicketingRsp;
import com.norrito.schema.air_v30_0.DocumentModifiers;
import com.norrito.schema.air_v30_0.ETR;
import com.norrito.schema.air_v30_0.Ticket;
import com.norrito.schema.common_v30_0.BillingPointOfSaleInfo;
import com.norrito.schema.common_v30_0.CreditCard;
import com.norrito.schema.common_v30_0.FormOfPayment;
import com.norrito.schema.common_v30_0.Payment;
import com.norrito.schema.common_v30_0.ResponseMessage;
import com.norrito.schema.universal_v30_0.AirUpdate;
import com.norrito.schema.universal_v30_0.RecordIdentifier;
import com.norrito.schema.universal_v30_0.UniversalModifyCmd;
import com.norrito.schema.universal_v30_0.UniversalModifyCommandError;
import com.norrito.schema.universal_v30_0.UniversalModifyErrorInfo;
import com.norrito.schema.universal_v30_0.UniversalRecord;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyReq;
import com.norrito.schema.universal_v30_0.UniversalRecordModifyRsp;
import com.norrito.schema.universal_v30_0.UniversalRecordRetrieveReq;
import com.norrito.schema.universal_v30_0.UniversalRecordRetrieveRsp;
import com.norrito.service.universal_v30_0.UniversalModifyFaultMessage;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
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
 * This task processes the provided <code>PaymentInstruction</code> instance to figure out the payment
 * method and then processes it.
 */
public class ProcessPaymentInstructionTask implements Callable<ProcessPaymentInstructionTask.PaymentInstructionResult>
{

	/**
	 * Bean to contain result of payment.
	 */
	public static class PaymentInstructionResult implements Serializable
	{

		/**
		 * Returns the live list that call appends to. Each path through call adds exactly one
		 * entry: a Receipt on success or a PaymentException on any handled failure.
		 */
		public List<PaymentResult> getPaymentResults()
		{
			return paymentResults;
		}

		/**
		 * Created eagerly, so callers never see null even before call runs.
		 */
		private List<PaymentResult> paymentResults = new ArrayList<PaymentResult>();
	}

	private static final Logger logger = Logger.getLogger(ProcessPaymentInstructionTask.class.getName());
	/**
	 * Built once in the static block and used only by findInvoice to produce the current time for
	 * the settle-by comparison.
	 */
	private static DatatypeFactory dataTypeFactory;

	static
	{
		try
		{
			dataTypeFactory = DatatypeFactory.newInstance();
		}
		catch (Exception ex)
		{
			// Rethrowing unchecked makes class initialization fail, so the task cannot be loaded
			// without a working factory.
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Loaded once per class from the classpath resource through this class's loader and consulted
	 * by convertToNorritoUAPICardIssuer to turn a card issuer into the supplier's card type code.
	 */
	private static final SupplierConceptMapper cardMapper = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper(
			"mappings/cardTypes.xml", ProcessPaymentInstructionTask.class.getClassLoader());

	/**
	 * Only stores references. invoiceMap must be keyed by invoice URI, since call looks it up with
	 * the instruction's invoice value.
	 */
	public ProcessPaymentInstructionTask(NorritoUAPIInterface norritoUAPIInterface, CredentialsManager credentialsManager,
										 Persistence persistence, PaymentInstruction paymentInstruction, PaymentMechanism paymentMechanism,
										 Map<String, Invoice> invoiceMap)
	{
		this.norritoUAPIInterface = norritoUAPIInterface;
		this.credentialsManager = credentialsManager;
		this.persistence = persistence;
		this.paymentInstruction = paymentInstruction;
		this.paymentMechanism = paymentMechanism;
		this.invoiceMap = invoiceMap;
	}

	@Override
	public PaymentInstructionResult call() throws Exception
	{
		PaymentInstructionResult result = new PaymentInstructionResult();
		try
		{
			// findInvoice throws when the invoice is missing, settled, of unknown status, lacking
			// a supplier number or past its settle-by date; the generic catch below turns each of
			// these into a PaymentException.
			Invoice invoice = findInvoice(paymentInstruction.getInvoice());
			ParsedCredential parsedCredential;
			try
			{
				// A credential failure is handled here rather than by the outer catch so that the
				// PaymentException carries the invoice URI and a random exception URI.
				parsedCredential = CommonFunctions.getParsedCredential(credentialsManager, invoice.getClientOrder().getCompany(), true);
			}
			catch (Exception ex)
			{
				PaymentException pex = new PaymentException();
				pex.setInvoice(invoice.getUri());
				pex.setUri("http://www.norrito.com/uapi/payment/exception/" + UUID.randomUUID());
				logger.log(Level.SEVERE,
						"Ticketing failed for invoice " + invoice.getUri() + ", uri exception " + pex.getUri(),
						ex);
				pex.setDescription("Ticketing failed because no credentials info was not found.");
				result.getPaymentResults().add(pex);
				return result;
			}
			// Fetched before any supplier call because addPaymentEnrichment needs its first
			// service; a persistence failure falls to the generic catch.
			BookingConfirmation bookingConfirmation = retrieveBookingConfirmationForInvoice(invoice, persistence);
			String invoiceNumber = invoice.getSupplierInvoiceNumber();

			String URLocatorCode = null;
			String airPricingInfoKey = null;
			// The pipe must be escaped because split takes a regular expression. "ABC123|x|y|PK1"
			// gives four parts, locator "ABC123" and pricing key "PK1", and the middle two are
			// ignored. "ABC123|x|y|" yields only three parts, because split drops trailing empty
			// strings, and is rejected.
			String[] splitCodes = invoiceNumber.split("\\|");
			if (splitCodes.length != 4)
			{
				logger.log(Level.SEVERE,
						"SupplierInvoiceNumber format not supported - cannot find UniversalRecordLocatorCode and AirPricingInfo.");
				// Thrown inside the try, so it ends in the generic catch and its message becomes
				// the PaymentException description.
				throw new InsufficientPaymentInformation(
						"SupplierInvoiceNumber format not supported - cannot find UniversalRecordLocatorCode and AirPricingInfo.");
			}

			URLocatorCode = splitCodes[0];
			airPricingInfoKey = splitCodes[3];

			UniversalRecordRetrieveReq universalRecordRetrieveReq = new UniversalRecordRetrieveReq();
			universalRecordRetrieveReq.setUniversalRecordLocatorCode(URLocatorCode);
			BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
			billingPointOfSaleInfo.setOriginApplication("UAPI");
			universalRecordRetrieveReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);

			UniversalRecordRetrieveRsp universalRecordRetrieveRsp = norritoUAPIInterface.sendURRetrieveReq(
					universalRecordRetrieveReq, parsedCredential);
			// A response without a record ends the task here; nothing has been changed at the
			// supplier yet.
			if (universalRecordRetrieveRsp.getUniversalRecord() == null)
			{
				PaymentException pex = new PaymentException();
				pex.setInvoice(invoice.getUri());
				pex.setUri("http://www.norrito.com/uapi/payment/exception/" + UUID.randomUUID());
				logger.log(Level.SEVERE, "Ticketing failed for invoice " + invoice.getUri() + ", payment exception is: "
						+ pex.getUri());
				pex.setDescription("Ticketing failed because universal record (PNR) was not found.");
				result.getPaymentResults().add(pex);
				return result;
			}

			UniversalRecord universalRecord = universalRecordRetrieveRsp.getUniversalRecord();
			// Ensures the pricing key from the invoice number belongs to some air reservation in
			// the record before anything is modified. This also means findAirReservationWithKey
			// will find a match later in this flow.
			if (!verifyAirPricingInfoExistsWithKey(universalRecord, airPricingInfoKey))
			{
				logger.log(Level.SEVERE, "Ticketing failed for invoice " + invoice.getUri()
						+ " because no matching pricing was found for key " + airPricingInfoKey);
				PaymentException pex = new PaymentException();
				pex.setInvoice(invoice.getUri());
				// Unlike the credential and retrieve failures, this URI is built from the invoice
				// URI, so every such failure for the same invoice gets the same URI.
				pex.setUri("http://www.norrito.com/uapi/payment/exception/" + invoice.getUri());
				pex.setDescription("Ticketing failed for invoice " + invoice.getUri()
						+ " because no matching pricing was found for key " + airPricingInfoKey);
				result.getPaymentResults().add(pex);
				return result;
			}

			// The request is only built here; addPaymentEnrichment then mutates the same object,
			// so it must run before sendURModifyReq.
			UniversalRecordModifyReq universalRecordModifyReq = addFormOfPaymentRequestBuilder(paymentMechanism, invoice,
							parsedCredential,
															 universalRecord,
															 airPricingInfoKey);
			addPaymentEnrichment(parsedCredential, invoice, paymentInstruction, universalRecordModifyReq, universalRecord,
								 bookingConfirmation);
			UniversalRecordModifyRsp universalRecordModifyRsp = norritoUAPIInterface.sendURModifyReq(universalRecordModifyReq,
					parsedCredential);
			// Ticketing is attempted only after the supplier confirms the form of payment and
			// payment link were added.
			if (!hasSuccessfullyAddedFormOfPayment(universalRecordModifyReq, universalRecordModifyRsp))
			{
				PaymentException pex = new PaymentException();
				pex.setInvoice(invoice.getUri());
				pex.setUri("http://www.norrito.com/uapi/payment/exception/" + invoice.getUri());
				logger.log(Level.SEVERE, "Ticketing failed for invoice " + invoice.getUri() + ", payment exception is: "
						+ pex.getUri());
				pex.setDescription("Ticketing failed because UAPI rejected request to add form of payment & link.");
				result.getPaymentResults().add(pex);
				return result;
			}

			AirTicketingReq airTicketingReq = createAirTicketingReq(parsedCredential, universalRecord, airPricingInfoKey);
			AirTicketingRsp airTicketingRsp = norritoUAPIInterface.sendAirTicketingRequest(airTicketingReq,
																							  parsedCredential);
			// Only the first failure entry's message is reported, even when several are returned.
			if (!airTicketingRsp.getTicketFailureInfo().isEmpty())
			{
				PaymentException pex = new PaymentException();
				pex.setInvoice(invoice.getUri());
				pex.setUri("http://www.norrito.com/uapi/payment/exception/" + invoice.getUri());
				logger.log(Level.SEVERE, "Ticketing failed for invoice " + invoice.getUri() + ", payment exception is: "
						+ pex.getUri());
				pex.setDescription("Ticketing failed. Ticket Failure Info: "
						+ airTicketingRsp.getTicketFailureInfo().get(0).getMessage());
				result.getPaymentResults().add(pex);
				return result;
			}

			// No failure info but also no electronic ticket records is treated as an unexpected
			// response rather than a success.
			if (airTicketingRsp.getETR().isEmpty())
			{
				PaymentException pex = new PaymentException();
				pex.setInvoice(invoice.getUri());
				pex.setUri("http://www.norrito.com/uapi/payment/exception/" + invoice.getUri());
				logger.log(Level.SEVERE, "Ticketing failed for invoice " + invoice.getUri() + ", payment exception is: "
						+ pex.getUri());
				pex.setDescription("Ticketing failed. Unexpected response from UAPI.");
				result.getPaymentResults().add(pex);
				return result;
			}

			Receipt receipt = new Receipt();
			receipt.setInvoice(invoice.getUri());
			// The invoice URI serves as both the invoice reference and the receipt number; the
			// receipt amount is the invoice total cost.
			receipt.setReceiptNumber(invoice.getUri());
			receipt.setAmount(invoice.getTotal().getCost());
			receipt.setUri("http://www.norrito.com/uapi/receipt/" + UUID.randomUUID());
			Collection<Service> services = new ArrayList<Service>();

			// One Flight service is made per ticket, named after the ETR's booking traveler. For
			// example, two ETRs holding one ticket each produce two Flights, each with one
			// participant confirmation carrying its ticket number.
			for (ETR etr : airTicketingRsp.getETR())
			{
				for (Ticket ticket : etr.getTicket())
				{
					ParticipantConfirmation pc = new ParticipantConfirmation();
					Person participant = new Person();
					PersonName personName = new PersonName();
					personName.setFirstName(etr.getBookingTraveler().getBookingTravelerName().getFirst());
					personName.setSurName(etr.getBookingTraveler().getBookingTravelerName().getLast());
					participant.setName(personName);
					pc.setParticipant(participant);
					pc.setConfirmationNumber(ticket.getTicketNumber());

					Flight flight = new Flight();
					flight.getParticipantConfirmation().add(pc);
					services.add(flight);
				}
			}
			receipt.getConfirmedService().addAll(services);
			result.getPaymentResults().add(receipt);

		}
		catch (UniversalModifyFaultMessage fault)
		{
			// Caught before the generic handler so that the supplier's per-command errors are
			// kept. The description is the fault message followed by each command error on its own
			// line, and no exception URI is set.
			UniversalModifyErrorInfo info = fault.getFaultInfo();
			String errorMessage = fault.getMessage();
			for (UniversalModifyCommandError err : info.getUniversalModifyCommandError())
			{
				errorMessage += "\n" + err.getValue();
			}
			PaymentException paymentException = new PaymentException();
			paymentException.setDescription(errorMessage);
			paymentException.setInvoice(paymentInstruction.getInvoice());
			result.getPaymentResults().add(paymentException);
			logger.log(Level.SEVERE, "Error in Norrito UAPI payment process: " + errorMessage, fault);
		}
		catch (Exception ex)
		{

			// Every other exception, including those thrown deliberately above, becomes a
			// PaymentException holding only the exception message and the instruction's invoice
			// reference.
			logger.log(Level.SEVERE, "Error in Norrito UAPI payment process, creating payment exception", ex);
			PaymentException paymentException = new PaymentException();
			paymentException.setDescription(ex.getMessage());
			paymentException.setInvoice(paymentInstruction.getInvoice());
			result.getPaymentResults().add(paymentException);
		}
		return result;
	}

	/**
	 * Scans every pricing entry of every air reservation and stops at the first key match. It
	 * returns false when the record has no reservations or none holds the key.
	 */
	private boolean verifyAirPricingInfoExistsWithKey(UniversalRecord universalRecord, String airPricingInfoKey)
	{
		for (AirReservation airReservation : universalRecord.getAirReservation())
		{
			for (AirPricingInfo airPricingInfo : airReservation.getAirPricingInfo())
			{
				if (airPricingInfo.getKey().equals(airPricingInfoKey))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns the air reservation holding the given pricing key, or the first one if none does.
	 */
	private AirReservation findAirReservationWithKey(UniversalRecord universalRecord, String airPricingInfoKey)
	{
		// In call this is reached only after verifyAirPricingInfoExistsWithKey succeeded, so the
		// loop finds the key. With an empty reservation list the fallback get(0) throws
		// IndexOutOfBoundsException.
		for (AirReservation airReservation : universalRecord.getAirReservation())
		{
			for (AirPricingInfo airPricingInfo : airReservation.getAirPricingInfo())
			{
				if (airPricingInfo.getKey().equals(airPricingInfoKey))
				{
					return airReservation;
				}
			}
		}
		return universalRecord.getAirReservation().get(0);
	}

	/**
	 * Any message whose type contains "error" fails the check immediately, whatever other messages
	 * say. Otherwise success needs at least one message whose value contains "successfully
	 * modified", so an empty message list counts as failure.
	 */
	private boolean hasSuccessfullyAddedFormOfPayment(UniversalRecordModifyReq universalRecordModifyReq,
													  UniversalRecordModifyRsp universalRecordModifyRsp)
	{
		boolean hasSuccess = false;
		for (ResponseMessage responseMessage : universalRecordModifyRsp.getResponseMessage())
		{
			if (responseMessage.getType().contains("error"))
			{
				return false;
			}
			if (responseMessage.getValue().contains("successfully modified"))
			{
				hasSuccess = true;
			}
		}
		return hasSuccess;
	}

	private void addPaymentEnrichment(ParsedCredential parsedCredential, Invoice invoice,
									  PaymentInstruction paymentInstruction, UniversalRecordModifyReq universalRecordModifyReq,
									  UniversalRecord universalRecord, BookingConfirmation bookingConfirmation)
	{
		// Only the first service of the booking confirmation is passed on, so a confirmation with
		// no services makes get(0) throw and the payment fails through the generic catch.
		MessageEnricher.enrichPayment(new EnrichPaymentRequest(parsedCredential.getPcc(), paymentInstruction, invoice,
															   universalRecordModifyReq, universalRecord,

							bookingConfirmation.getService().get(0)));
	}

	private Invoice findInvoice(String invoiceUri) throws NoSuchInvoice, InvoiceAlreadyPaidException,
			InsufficientInformation, InvoiceExpiredException
	{
		Invoice invoice = invoiceMap.get(invoiceUri);

		// The persistence NoSuchInvoice fault bean is attached so callers can tell which invoice
		// URI was missing.
		if (invoice == null)
		{
			com.dortanex.transit._2008a.persistence.NoSuchInvoice nsi = new com.dortanex.transit._2008a.persistence.NoSuchInvoice();
			nsi.setInvoice(invoiceUri);
			throw new NoSuchInvoice("Required invoice '" + invoiceUri + "' was not found, aborting.", nsi);
		}

		// A missing settlement status is refused like a settled invoice, because the code cannot
		// rule out an earlier payment.
		if (invoice.getSettlementStatus() == null)
			throw new InvoiceAlreadyPaidException(
					"Invoice does not indicate whether it has previously been settled, unsafe to process payment (it may already have been settled)");
		else if (invoice.getSettlementStatus().equals(SettlementStatus.SETTLED))
			throw new InvoiceAlreadyPaidException("Invoice has already been paid");
		// TODO check for invoice cancelled as well
		if (invoice.getSupplierInvoiceNumber() == null || invoice.getSupplierInvoiceNumber().equals(""))
		{
			// Both null and empty supplier numbers are refused here, which keeps the later split
			// in call from running on null.
			throw new InsufficientInformation("Invoice does not contain supplier invoice number", null);
		}
		else
		{
			// we cannot pay an expired invoice

			// only check for expired invoices if a settleBy date is present
			GregorianCalendar gcal = new GregorianCalendar();
			gcal.setTimeInMillis(System.currentTimeMillis());
			// Converts the current time into the same XML calendar type as settleBy so the two can
			// be compared.
			XMLGregorianCalendar now = dataTypeFactory.newXMLGregorianCalendar(gcal);

			// compare returns a negative value only when settleBy is definitely before now. An
			// indeterminate comparison returns a positive constant, so such an invoice is treated
			// as not expired.
			if (invoice.getSettleBy() != null && invoice.getSettleBy().compare(now) < 0)
			{
				throw new InvoiceExpiredException(invoiceUri, invoice.getSettleBy());
			}
		}
		return invoice;
	}

	/**
	 * Picks the first login credential and ignores the invoice; an empty credential list makes
	 * get(0) throw.
	 */
	private CredentialInfo getCredentialInfo(FindAllLoginCredentialsResponse findAllLoginCredentialsResponse,
											 Invoice invoice)
	{
		// TODO Organisation-specific credentials are NYI
		return findAllLoginCredentialsResponse.getLoginCredentials().get(0);
	}

	/**
	 * Retrieves booking confirmation for invoice
	 */
	private BookingConfirmation retrieveBookingConfirmationForInvoice(Invoice invoice, Persistence persistence)
			throws NoSuchInvoice, NoBookingConfirmationForInvoice
	{
		RetrieveBookingConfirmationForInvoiceRequest retrieveBookingConfirmationForInvoiceRequest = new RetrieveBookingConfirmationForInvoiceRequest();
		// The booking confirmation is looked up by invoice URI, and persistence faults propagate
		// to the caller.
		retrieveBookingConfirmationForInvoiceRequest.setInvoice(invoice.getUri());
		RetrieveBookingConfirmationForInvoiceResponse retrieveBookingConfirmationForInvoiceResponse = persistence.retrieveBookingConfirmationForInvoice(retrieveBookingConfirmationForInvoiceRequest);
		return retrieveBookingConfirmationForInvoiceResponse.getBookingConfirmation();
	}

	private UniversalRecordModifyReq addFormOfPaymentRequestBuilder(PaymentMechanism paymentMechanism,
																	Invoice invoice,
																	ParsedCredential parsedCredential,
																	UniversalRecord universalRecord,
																	String airPricingInfoKey) throws IOException,
			InsufficientInformation
	{
		UniversalRecordModifyReq universalRecordModifyReq = new UniversalRecordModifyReq();
		BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
		billingPointOfSaleInfo.setOriginApplication("UAPI");
		// The modify request carries the version of the record as it was just retrieved, together
		// with the credential's target branch.
		universalRecordModifyReq.setVersion(universalRecord.getVersion());
		universalRecordModifyReq.setTargetBranch(parsedCredential.getTargetBranch());
		universalRecordModifyReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);
		RecordIdentifier recordIdentifier = new RecordIdentifier();
		recordIdentifier.setUniversalLocatorCode(universalRecord.getLocatorCode());
		recordIdentifier.setProviderCode(parsedCredential.getProviderCode());
		// The provider locator comes from the first provider reservation only. A record without
		// one cannot be identified to the provider, so building stops with
		// InsufficientInformation.
		if (!universalRecord.getProviderReservationInfo().isEmpty()
				&& universalRecord.getProviderReservationInfo().get(0) != null)
		{
			recordIdentifier.setProviderLocatorCode(universalRecord.getProviderReservationInfo()
					.get(0)
					.getLocatorCode());
		}
		else
		{
			throw new InsufficientInformation("Provider Reservation info not found",
					new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
		}
		universalRecordModifyReq.setRecordIdentifier(recordIdentifier);
		UniversalModifyCmd universalModifyCmd = new UniversalModifyCmd();
		AirUpdate airUpdate = new AirUpdate();
		// The air update targets the air reservation that holds the pricing key.
		airUpdate.setReservationLocatorCode(findAirReservationWithKey(universalRecord, airPricingInfoKey).getLocatorCode());
		AirPricingPayment airPricingPayment = new AirPricingPayment();
		FormOfPayment formOfPayment;

		/* If a form of payment already exists for this booking, look it up, otherwise add it. */
		if (universalRecord.getFormOfPayment().isEmpty())
		{
			formOfPayment = new FormOfPayment();
			if (paymentMechanism instanceof Card)
			{
				final Card card = (Card) paymentMechanism;

				formOfPayment.setType("Credit");
				formOfPayment.setReusable(true);
				// A fresh Base64-encoded UUID gives the new form of payment a key that the Payment
				// below can reference in the same request.
				formOfPayment.setKey(CommonFunctions.generateBase64EncodedUUID());
				CreditCard creditCard = new CreditCard();
				creditCard.setBankName(card.getIssuer());

				if (card.getValidityPeriod() != null && card.getValidityPeriod().getComplete() != null)
				{
					// The cast assumes the validity period's complete value is a DatePoint; any
					// other type throws ClassCastException and fails the payment.
					final DatePoint datePoint = (DatePoint) card.getValidityPeriod().getComplete();
					creditCard.setExpDate(datePoint.getDate());
				}

				// An issuer the card mapping cannot translate throws RuntimeException, which call
				// reports as a PaymentException.
				creditCard.setType(convertToNorritoUAPICardIssuer(card.getIssuer()));
				creditCard.setNumber(card.getNumber());
				formOfPayment.setCreditCard(creditCard);
			}
			// TODO add support for other payment mechanisms
			else
			{
				// Any payment mechanism that is not a Card is sent as a reusable cash form of
				// payment.
				formOfPayment.setType("Cash");
				formOfPayment.setReusable(true);
				formOfPayment.setKey(CommonFunctions.generateBase64EncodedUUID());
			}
			airPricingPayment.getFormOfPayment().add(formOfPayment);
		}
		else
		{
			formOfPayment = universalRecord.getFormOfPayment().get(0);
		}

		Payment payment = new Payment();
		payment.setType("TicketFee");
		payment.setFormOfPaymentRef(formOfPayment.getKey());
		// The amount is the currency code joined directly to the amount's string form, for example
		// "GBP" and 125.00 give "GBP125.00".
		payment.setAmount(invoice.getTotal().getCost().getCurrency() + invoice.getTotal().getCost().getAmount());
		AirPricingInfoRef airPricingInfoRef = new AirPricingInfoRef();
		airPricingInfoRef.setKey(airPricingInfoKey);
		// The pricing reference limits the payment to the single pricing named in the supplier
		// invoice number.
		airPricingPayment.getAirPricingInfoRef().add(airPricingInfoRef);
		airPricingPayment.getPayment().add(payment);
		airUpdate.setAirPricingPayment(airPricingPayment);
		universalModifyCmd.setAirUpdate(airUpdate);
		// Each modify command gets its own fresh Base64 UUID key.
		universalModifyCmd.setKey(CommonFunctions.generateBase64EncodedUUID());
		universalRecordModifyReq.getUniversalModifyCmd().add(universalModifyCmd);

		/* Ask for the modified record to be returned. */
		universalRecordModifyReq.setReturnRecord(true);

		return universalRecordModifyReq;
	}

	/**
	 * Builds a single (not bulk) ticketing request for the air reservation holding the given
	 * pricing key, limited to that key, asking for failure details back and for no itinerary invoice.
	 */
	private AirTicketingReq createAirTicketingReq(ParsedCredential parsedCredential,
												  UniversalRecord universalRecord, String airPricingInfoKey) throws InsufficientInformation
	{
		AirTicketingReq airTicketingReq = new AirTicketingReq();
		airTicketingReq.setTargetBranch(parsedCredential.getTargetBranch());
		// Asks the supplier to return failure details; call reads the first of these from
		// getTicketFailureInfo.
		airTicketingReq.setReturnInfoOnFail(true);
		airTicketingReq.setBulkTicket(false);
		BillingPointOfSaleInfo billingPointOfSaleInfo = new BillingPointOfSaleInfo();
		billingPointOfSaleInfo.setOriginApplication("UAPI");
		airTicketingReq.setBillingPointOfSaleInfo(billingPointOfSaleInfo);

		AirReservationLocatorCode airReservationLocatorCode = new AirReservationLocatorCode();
		// Only the first reservation is checked for presence, but the locator sent belongs to the
		// reservation holding the pricing key, the same one targeted by the modify request.
		if (!universalRecord.getAirReservation().isEmpty()
				&& universalRecord.getAirReservation().get(0) != null)
		{
			airReservationLocatorCode.setValue(findAirReservationWithKey(universalRecord, airPricingInfoKey).getLocatorCode());
			airTicketingReq.setAirReservationLocatorCode(airReservationLocatorCode);
		}
		else
		{
			throw new InsufficientInformation("Couldn't locate Air Reservation in the Universal Record.",
					new com.dortanex.transit._2008a.suppliers.InsufficientInformation());
		}
		AirTicketingReq.AirPricingInfoRef airPricingInfoRef = new AirTicketingReq.AirPricingInfoRef();
		// Restricts ticketing to the one pricing that was just paid.
		airPricingInfoRef.setKey(airPricingInfoKey);
		airTicketingReq.getAirPricingInfoRef().add(airPricingInfoRef);

		/* Don't get the supplier to send an itinerary. */

		DocumentModifiers documentModifiers = new DocumentModifiers();
		// Itinerary invoice generation is switched off through the document modifiers attached to
		// the request.
		documentModifiers.setGenerateItineraryInvoice(false);
		AirTicketingModifiers airTicketingModifiers = new AirTicketingModifiers();
		airTicketingModifiers.setDocumentModifiers(documentModifiers);
		airTicketingReq.getAirTicketingModifiers().add(airTicketingModifiers);
		return airTicketingReq;
	}

	/**
	 * Map from our card type to Norrito's card type.
	 */
	private static String convertToNorritoUAPICardIssuer(final String transITCardIssuer)
	{
		// The mapping may return several supplier codes; only the first one is used. An empty or
		// null result means the issuer is unknown.
		final Collection<String> ects = cardMapper.mapToSupplierDomain(transITCardIssuer);
		if (ects == null || ects.isEmpty())
			throw new RuntimeException("Unknown card issuer: " + transITCardIssuer);
		else
		{
			final String code = ects.iterator().next();
			if (code != null)
			{
				return code;
			}
			else
			{
				throw new RuntimeException("Failed to map card issuer " + transITCardIssuer
						+ " to Norrito UAPI card issuer: " + ects);
			}
		}
	}

	/**
	 * Supplier gateway used for the retrieve, modify and ticketing calls, in that order.
	 */
	private NorritoUAPIInterface norritoUAPIInterface;
	private CredentialsManager credentialsManager;
	private PaymentInstruction paymentInstruction;
	private Persistence persistence;
	private PaymentMechanism paymentMechanism;
	/**
	 * Invoices available to this task keyed by URI; findInvoice reads it and never changes it.
	 */
	private Map<String, Invoice> invoiceMap;
}
