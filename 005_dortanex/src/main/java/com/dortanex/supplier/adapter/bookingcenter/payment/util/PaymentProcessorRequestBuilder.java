/*
 * Builds the request objects for a payment processor's reserve, pay and release steps from booking
 * data. The reserve request takes its amount and references from the invoice. The pay request
 * reuses that reserve request together with the processor's reserve response, and the release
 * request hands back the reservation from that response. All methods are static and share no
 * state, but the pay and release requests need a reserve response, so a reservation must be made
 * first.
 */
package com.dortanex.supplier.adapter.bookingcenter.payment.util;

import com.dortanex.transit._2008a.booking.Invoice;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.Cost;
import com.dortanex.transit._2008a.payment.PaymentMechanism;
import com.dortanex.transit._2011a.payment.processor.PayMerchantRequest;
import com.dortanex.transit._2011a.payment.processor.PaymentSource;
import com.dortanex.transit._2011a.payment.processor.PaymentTarget;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsResponse;

public class PaymentProcessorRequestBuilder {

	/**
	 * Builds the request to reserve funds
	 * 
	 * @param card 
	 * @param invoice
	 * @param paymentInitiator
	 * @param iVeriApplicationID
	 * @return
	 */
	public static ReserveFundsRequest buildReserveFundRequest(Card card,
			Invoice invoice, Person paymentInitiator,String iVeriApplicationID) 
	{
		ReserveFundsRequest reserveFundsRequest = new ReserveFundsRequest();
		// The invoice total must be non-null; its cost becomes the amount reserved.
		Cost amount = invoice.getTotal().getCost();
		reserveFundsRequest.setAmount(amount);
		// The supplier invoice number fills both the client and merchant references, so both sides
		// track the reservation under one key.
		reserveFundsRequest.setClientTransactionReference(invoice.getSupplierInvoiceNumber());
		reserveFundsRequest.setMerchantTransactionReference(invoice.getSupplierInvoiceNumber());
		PaymentSource paymentSource = new PaymentSource();
		paymentSource.setInitiator(paymentInitiator);
		paymentSource.setMechanism(card);
		reserveFundsRequest.setSource(paymentSource);
		PaymentTarget paymentTarget = new PaymentTarget();
		// The pay request sets the same merchant, so callers should pass the same application id
		// to both builders.
		paymentTarget.setMerchant(iVeriApplicationID);
		reserveFundsRequest.setTarget(paymentTarget);

		return reserveFundsRequest;
	}

	/**
	 * Construct a request to complete the payment
	 * 
	 * @param reserveFundsRequest - the original reserve funds request
	 * @param reserveFundsResponse - the reserved funds response
	 * @param merchantReference - the merchant reference
	 * @param iVeriApplicationID - the merchant id
	 * @return
	 */
	public static PayMerchantRequest buildPayMerchantRequest(ReserveFundsRequest reserveFundsRequest,
			ReserveFundsResponse reserveFundsResponse, String merchantReference, String iVeriApplicationID) {
		PayMerchantRequest payMerchantRequest = new PayMerchantRequest();
		// The amount comes from the reserve request, not the response, so the payment equals what
		// was asked to be reserved.
		payMerchantRequest.setAmount(reserveFundsRequest.getAmount());
		payMerchantRequest.setClientTransactionReference(reserveFundsResponse.getClientTransactionReference());
		// The merchant reference comes from the caller, so it may differ from the invoice number
		// used when reserving.
		payMerchantRequest.setMerchantTransactionReference(merchantReference);
		PaymentSource paymentSource = new PaymentSource();
		// The reservation from the response, not the original card, becomes the payment mechanism.
		PaymentMechanism paymentMechanism = reserveFundsResponse.getReservation();
		paymentSource.setMechanism(paymentMechanism);
		// The request's source must be non-null; it always is when the request came from
		// buildReserveFundRequest.
		paymentSource.setInitiator(reserveFundsRequest.getSource().getInitiator());
		payMerchantRequest.setSource(paymentSource);
		PaymentTarget paymentTarget = new PaymentTarget();
		paymentTarget.setMerchant(iVeriApplicationID);
		payMerchantRequest.setTarget(paymentTarget);
		return payMerchantRequest;

	}

	/**
	 * Construct the request to release reserved funds
	 * 
	 * @param reserveFundsResponse the reserved funds response
	 * @param travelArranger - the travel arranger
	 * @return
	 */
	public static ReleaseFundsRequest buildReleaseFundsRequest(
			ReserveFundsResponse reserveFundsResponse, Person travelArranger) 
	{

		ReleaseFundsRequest releaseFundsRequest = new ReleaseFundsRequest();
		releaseFundsRequest.setFunds(reserveFundsResponse.getReservation());
		releaseFundsRequest.setClientTransactionReference(reserveFundsResponse.getClientTransactionReference());
		// The initiator is the given travel arranger, not the initiator stored on the reserve
		// request.
		releaseFundsRequest.setInitiator(travelArranger);

		return releaseFundsRequest;
	}
}
