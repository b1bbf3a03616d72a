package com.dortanex.supplier.adapter.zalvedor.booking.util;

import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtility;
import com.dortanex.integration.supplier.utilities.settlement.SettlementOptionsUtilityFactory;
import com.dortanex.transIT.tools.clock.ClockFactory;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.availability.Quote;
import com.dortanex.transit._2008a.booking.BookingConfirmation;
import com.dortanex.transit._2008a.booking.BookingInstruction;
import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.booking.SettlementStatus;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.CostComponent;
import com.dortanex.transit._2008a.payment.FixedCost;
import com.dortanex.transit._2008a.time.BoundedTimeFrame;
import com.dortanex.transit._2008a.time.DatePoint;
import com.dortanex.transit._2008a.time.DateTimePoint;
import com.dortanex.transit._2012a.metadata.EmbeddedAtomicStatement;
import com.dortanex.voucher.manager.CheckOutVoucherResponse;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.tempuri.MakeResOutput;

public class ResponseBuilder {
	private static DatatypeFactory datatypeFactory;
	private static SettlementOptionsUtility settlementOptionsUtility;

	static {
		try {
			datatypeFactory = DatatypeFactory.newInstance();
		} catch (Exception e) {
			throw new RuntimeException();
		}
	}

	public static BookingConfirmation buildBookingConfirmation(BookingInstruction bookingInstruction, Quote bookedQuote, MakeResOutput response, CheckOutVoucherResponse checkOutVoucherResponse) {
		BookingConfirmation bookingConfirmation = new BookingConfirmation();
		// Each call mints a new random URI, so repeating the same booking never reuses a
		// confirmation URI.
		bookingConfirmation.setUri("http://www.zalvedor.co.za/booking/confirmation/" + UUID.randomUUID());

		/*
		 * The reference ID in the response object contains a rogue space
		 */
		String resIDValue = response.getData().getResId().trim();

		bookingConfirmation.setSupplierReference(resIDValue);

		/*
		 * If we have a voucher, add it as meta
		 */
		if (checkOutVoucherResponse.getVoucherNumber() != null) {
			EmbeddedAtomicStatement embeddedAtomicStatementVoucherNumber = new EmbeddedAtomicStatement();
			embeddedAtomicStatementVoucherNumber.setValue(checkOutVoucherResponse.getVoucherNumber());
			embeddedAtomicStatementVoucherNumber.setPredicate("http://www.dortanex.com/car/voucher/number");
			bookingConfirmation.getMeta().add(embeddedAtomicStatementVoucherNumber);

			EmbeddedAtomicStatement embeddedAtomicStatementVoucherType = new EmbeddedAtomicStatement();
			embeddedAtomicStatementVoucherType.setValue("XSL");
			embeddedAtomicStatementVoucherType.setPredicate("http://www.dortanex.com/car/voucher/type");

			bookingConfirmation.getMeta().add(embeddedAtomicStatementVoucherType);

		}

		bookingConfirmation.getBookedQuote().add(bookedQuote.getUri());

		List<Service> services = bookingInstruction.getServiceInformation();

		for (Service service : services) {
			// The booked services are changed in place and shared with the instruction; ids are
			// cleared and every service gets the same supplier reference.
			service.setId(null);
			service.setServiceProviderConfirmationNumber(resIDValue);
		}

		bookingConfirmation.getService().addAll(services);
		bookingConfirmation.getConveyedSpecialInstruction().addAll(bookingInstruction.getSpecialInstruction());

		Invoice invoice = new Invoice();
		invoice.setSupplierInvoiceNumber(resIDValue);
		invoice.setClientOrder(bookingInstruction.getOrder());
		// Settle-by is computed from the local wall clock, while settlement details below use
		// ClockFactory, so the two times can differ.
		invoice.setSettleBy(buildSettleBy(services, new GregorianCalendar()));
		invoice.setSettlementStatus(SettlementStatus.UNSETTLED);
		invoice.setSource("http://www.zalvedor.co.za");
		invoice.setUri("http://www.zalvedor.co.za/invoice/" + UUID.randomUUID());

		/*
		 * Use the quote's fixed cost component with the fixed cost
		 * classification as the invoice total.
		 */
		if (bookedQuote.getCostComponent() != null && !bookedQuote.getCostComponent().isEmpty()) {
			// If several fixed costs carry this classification, the last one becomes the total; if
			// none do, the total is left unset.
			for (CostComponent costComponent : bookedQuote.getCostComponent()) {
				if (costComponent instanceof FixedCost) {
					FixedCost fixedCost = (FixedCost) costComponent;
					if (fixedCost.getClassification().equals("http://en.wikipedia.org/wiki/Fixed_cost")) {
						invoice.setTotal(fixedCost);
					}
				}
			}
		}

		/*
		 * Create the settlement option util class use to populate the invoice
		 * with settlement information
		 */
		if (settlementOptionsUtility == null) {
			try {
				InputStream settlementOptions = ResponseBuilder.class.getClassLoader().getResourceAsStream("mappings/settlementOptions.xml");
				settlementOptionsUtility = SettlementOptionsUtilityFactory.getInstance().getSettlementOptionsUtility(settlementOptions);
			} catch (Exception e) {
				throw new RuntimeException("Failed to initialise settlement options", e);
			}
		}

		/* Populate the invoice with the settlement details */
		try {
			settlementOptionsUtility.populateInvoiceSettlementDetails(invoice, bookedQuote.getSettlementOption(), bookingInstruction.getServiceInformation(), (GregorianCalendar) ClockFactory.getClock().getNow(GregorianCalendar.class));
		} catch (Exception e) {
			throw new RuntimeException("Failed to determine settlement options for this booking", e);
		}

		bookingConfirmation.setInvoice(invoice);

		bookingConfirmation.setTravelArranger(bookingInstruction.getTravelArranger());

		return bookingConfirmation;
	}

	/**
	 * Simple method to build up a cost object.
	 * 
	 * @param currency
	 * @param costClassification
	 * @param amount
	 * @return
	 */
	private static Cost addCostToInvoice(String currency, String costClassification, BigDecimal amount) {
		Cost cost = new Cost();
		cost.setCurrency(currency);
		cost.setCostComponentType(costClassification);
		cost.setAmount(amount);
		return cost;
	}

	/**
	 * Creates a fixed cost for the given amount; an empty amount gives zero.
	 * 
	 * @param amount
	 * @param currencyCode
	 * @param costClassification
	 * @return
	 */
	private static FixedCost createFixedCost(String amount, String currencyCode, String costClassification) {
		FixedCost fixedCost = new FixedCost();
		Cost cost = new Cost();
		cost.setCurrency(currencyCode);
		// Only the empty string maps to zero; null throws NullPointerException, and text that is
		// not a number throws NumberFormatException.
		if (amount.equals("")) {
			cost.setAmount(new BigDecimal("0.00"));
		} else {
			cost.setAmount(new BigDecimal(amount));
		}

		cost.setCostComponentType(costClassification);
		fixedCost.setCost(cost);
		return fixedCost;
	}

	/**
	 * Calculates how much VAT was applied to the total cost
	 * 
	 * @param rentalCostsExc
	 * @param rentalCostIncl
	 * @return
	 */
	private static BigDecimal calculateVat(String rentalCostsExc, String rentalCostIncl) {
		// An empty excluding amount yields zero VAT without reading the including amount.
		if (rentalCostsExc.equals("")) {
			return new BigDecimal("0.00");
		}
		return new BigDecimal(rentalCostIncl).subtract(new BigDecimal(rentalCostsExc));
	}

	/**
	 * Uses the BigDecimal.add() function to add the costs of each of the given
	 * costcomponents returns 0 if all costcomponents are null
	 * 
	 * @param baseCost
	 * @param levy
	 * @param location
	 * @param vehicleRegistration
	 * @param vat
	 * @return
	 */
	private static BigDecimal calculateTotalCostOfComponents(Cost baseCost, Cost levy, Cost location, Cost vehicleRegistration, Cost vat) {
		// Null costs and null amounts count as zero; the sum is rounded half-up to 2 decimals,
		// e.g. 100.005 + 0 gives 100.01.
		BigDecimal totalCost = new BigDecimal("0.0");
		if (baseCost != null && baseCost.getAmount() != null) {
			totalCost = totalCost.add(baseCost.getAmount());
		}

		if (vat != null && vat.getAmount() != null) {
			totalCost = totalCost.add(vat.getAmount());
		}

		if (levy != null && levy.getAmount() != null) {
			totalCost = totalCost.add(levy.getAmount());
		}

		if (location != null && location.getAmount() != null) {
			totalCost = totalCost.add(location.getAmount());
		}

		if (vehicleRegistration != null && vehicleRegistration.getAmount() != null) {
			totalCost = totalCost.add(vehicleRegistration.getAmount());
		}

		return totalCost.setScale(2, RoundingMode.HALF_UP);
	}

	/**
	 * Return only the numerical value from a string containing a perunit cost
	 * String passed in, i.e. "TOLLS PER CAR CHECKOUT R21.32 PER UNIT TYPE=BASE"
	 * would result in BigDecimal of 21.32
	 * 
	 * @param perUnitDescription
	 * @return
	 */
	private static BigDecimal parsePerUnitCost(String perUnitDescription) {
		// The first run of digits is captured, with an optional point and spaces allowed around
		// it; a description with spaces inside the number fails in the BigDecimal constructor.
		Pattern p = Pattern.compile("[^\\d]*([0-9]+[\\s]*[.]{0,1}[\\s]*[0-9]*).*");
		Matcher m = p.matcher(perUnitDescription);
		if (m.find()) {
			return new BigDecimal(m.group(1));
		} else {
			return null;
		}
	}

	/**
	 * The settleBy element of the invoice is the ultimate date the invoice must
	 * be paid on. It is the booking time plus 24 hours when the earliest
	 * service starts more than 3 days later, plus 2 hours when it starts more
	 * than 2 hours later, and plus 15 minutes otherwise.
	 * 
	 * @param arrangedServices
	 * @param bookingTime
	 * @return
	 */
	public static XMLGregorianCalendar buildSettleBy(Collection<Service> arrangedServices, GregorianCalendar bookingTime) {
		Service first = null;
		XMLGregorianCalendar firstCommence = null;
		for (Service service : arrangedServices) {
			if (service.getTimeFrame() instanceof BoundedTimeFrame) {
				BoundedTimeFrame serviceTimeFrame = (BoundedTimeFrame) service.getTimeFrame();
				XMLGregorianCalendar serviceCommence = null;
				if (serviceTimeFrame.getCommence() instanceof DateTimePoint) {
					serviceCommence = ((DateTimePoint) serviceTimeFrame.getCommence()).getDateTime();
				} else if (serviceTimeFrame.getCommence() instanceof DatePoint) {
					serviceCommence = ((DatePoint) serviceTimeFrame.getCommence()).getDate();
				}

				// Services whose commence is neither kind of point leave serviceCommence null and
				// throw here. compare returns -1 only for a definite earlier time, so an
				// indeterminate comparison keeps the earlier pick.
				if (first == null || serviceCommence.compare(firstCommence) == -1) {
					first = service;
					firstCommence = serviceCommence;
				}
			} else {
				throw new RuntimeException("Unable to calculate invoice settlement date for services which do not have a BoundedTimeFrame");
			}

		}

		// An empty collection leaves firstCommence null and throws here.
		long deltaMS = firstCommence.toGregorianCalendar().getTimeInMillis() - bookingTime.getTimeInMillis();
		// The thresholds are strict: a start exactly 3 days away gets 2 hours, and one exactly 2
		// hours away gets 15 minutes.
		if (deltaMS > 3 * 24 * 60 * 60 * 1000) {
			// The caller's calendar is cloned so that adding the grace period does not change
			// bookingTime.
			GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
			payTime.add(GregorianCalendar.HOUR_OF_DAY, 24);
			return datatypeFactory.newXMLGregorianCalendar(payTime);
		} else if (deltaMS > 2 * 60 * 60 * 1000) {
			GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
			payTime.add(GregorianCalendar.HOUR_OF_DAY, 2);
			return datatypeFactory.newXMLGregorianCalendar(payTime);
		} else {
			GregorianCalendar payTime = (GregorianCalendar) bookingTime.clone();
			payTime.add(GregorianCalendar.MINUTE, 15);
			return datatypeFactory.newXMLGregorianCalendar(payTime);
		}

	}

}
