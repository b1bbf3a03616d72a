/*
 * Builds the iVeri authorisation Vxml request that reserves funds against a card. The transaction
 * takes the authorisation command constant and the amount. It takes card details when the source
 * mechanism is a Card, and the merchant as application ID when a target is present. It also takes
 * the merchant reference and a fresh random merchant trace. The client transaction reference is
 * mapped by CommonTransformations into the customer reference identifier. A null request gives
 * null.
 */
package com.dortanex.supplier.adapter.iveri.reserveFunds;

import com.iveri.vxml_2.Vxml;
import com.iveri.vxml_2.VxmlTransaction;
import com.dortanex.supplier.adapter.iveri.common.CommonTransformations;
import com.dortanex.supplier.adapter.iveri.common.IVeriCommands;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsRequest;

import java.util.UUID;
import java.util.logging.Logger;

/**
 * Class for converting ITL 'Authorise payment' requests to iveri-format VXML messages
 */
public class RequestBuilder
{
	public static Vxml createRequest(ReserveFundsRequest originalRequest)
	{
		logger.finer("Constructing iVeri request to reserve funds");
		
		if (originalRequest != null)
		{
			Vxml iveriReq = new Vxml();
			iveriReq.setTransaction(createReserveFundsTransaction(originalRequest));
			
			return iveriReq;
		}
		else
			return null;
	}
	
	/**
	 * originalRequest is not checked for null here, so it relies on createRequest having done so.
	 * A source mechanism of any type other than Card is skipped without error, leaving the
	 * transaction with no card details.
	 */
	private static VxmlTransaction createReserveFundsTransaction(ReserveFundsRequest originalRequest)
	{
		VxmlTransaction transaction = new VxmlTransaction();
		
		transaction.setCommand(IVeriCommands.AUTHORISATION_COMMAND);
		CommonTransformations.populateAmount(transaction, originalRequest.getAmount());
		
		if (originalRequest.getSource() != null && originalRequest.getSource().getMechanism() != null && originalRequest.getSource().getMechanism() instanceof Card)
		{
			CommonTransformations.populateTransactionCardDetails(transaction, (Card)originalRequest.getSource().getMechanism());
		}
		
		if (originalRequest.getTarget() != null)
		{
			transaction.setApplicationID(originalRequest.getTarget().getMerchant());
		}
		
		transaction.setMerchantReference(originalRequest.getMerchantTransactionReference());
		// Each call draws a new UUID, so the trace differs even when the same request is built
		// twice.
		transaction.setMerchantTrace(UUID.randomUUID().toString());

		// Put client transaction reference in the customer reference identifier
		transaction.setCustomerReferenceIdentifier(CommonTransformations.mapToCustomerReferenceIdentifier(originalRequest.getClientTransactionReference()));
		
		return transaction;
	}

	private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());
}
