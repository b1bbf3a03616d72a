/*
 * Turns a PayMerchantRequest into an iVeri Vxml request that holds one "Debit" transaction.
 * createRequest picks a builder by the runtime type of the request's source mechanism. Both
 * builders start from createBaseDebitTransaction, which sets a fresh random merchant trace, the
 * amount, the merchant reference and the application ID. The card builder then adds card details
 * and the reserved-funds builder adds the reservation reference, each through a shared helper. A
 * null request gives null, and any other mechanism type throws a RuntimeException.
 */
package com.dortanex.supplier.adapter.iveri.payMerchant;

import com.iveri.vxml_2.Vxml;
import com.iveri.vxml_2.VxmlTransaction;
import com.dortanex.supplier.adapter.iveri.common.CommonTransformations;
import com.dortanex.supplier.adapter.iveri.reserveFunds.reference.ReservedFundsReferenceUtility;
import com.dortanex.transit._2008a.payment.Card;
import com.dortanex.transit._2008a.payment.ReservedFundsReference;
import com.dortanex.transit._2011a.payment.processor.PayMerchantRequest;

import java.util.UUID;
import java.util.logging.Logger;

public class RequestBuilder
{
	/**
	 * The returned Vxml envelope carries exactly one transaction, and the type test on the
	 * mechanism decides which kind.
	 */
	public static Vxml createRequest(PayMerchantRequest originalRequest)
	{
		logger.finer("Constructing iVeri request to pay merchant");
		
		if (originalRequest != null)
		{
			Vxml iveriReq = new Vxml();
			
			// Detects whether the PayMerchantRequest contains a Card or ReservedFundsReference, and chooses the appropriate VxmlTransaction
			if (originalRequest.getSource().getMechanism() instanceof Card)
			{
				iveriReq.setTransaction(createSaleWithCardTransaction(originalRequest));
			}
			else if (originalRequest.getSource().getMechanism() instanceof ReservedFundsReference)
			{
				iveriReq.setTransaction(createSaleWithReservedFundsTransaction(originalRequest));
			}
			else
			{
				// A null mechanism also lands here, because instanceof is false for null.
				throw new RuntimeException("Only Card and Reserved Funds Reference supported");
			}
			
			return iveriReq;
		}
		else
			return null;
	}
	
	/**
	 * If called directly with a source that is not a ReservedFundsReference, it logs at severe and
	 * still returns the base debit transaction, with no reservation reference in it.
	 */
	public static VxmlTransaction createSaleWithReservedFundsTransaction(PayMerchantRequest payMerchantRequest)
	{
		VxmlTransaction transaction = createBaseDebitTransaction(payMerchantRequest);
		
		if (payMerchantRequest.getSource() != null && payMerchantRequest.getSource().getMechanism() instanceof ReservedFundsReference)
		{
			ReservedFundsReference fundsReference = (ReservedFundsReference)payMerchantRequest.getSource().getMechanism();
			ReservedFundsReferenceUtility.populateReservedFundsReference(transaction, fundsReference.getReference());
		}
		else
		{
			logger.severe("Expected ReservedFundsReference to createSaleWithReservedFundsTransaction()");
		}
		
		return transaction;
	}
	
	/**
	 * If called directly with a source that is not a Card, it logs at severe and still returns the
	 * base debit transaction, with no card details in it.
	 */
	public static VxmlTransaction createSaleWithCardTransaction(PayMerchantRequest payMerchantRequest)
	{
		VxmlTransaction transaction = createBaseDebitTransaction(payMerchantRequest);
		
		if (payMerchantRequest.getSource() != null && payMerchantRequest.getSource().getMechanism() instanceof Card)
		{
			Card card = (Card)payMerchantRequest.getSource().getMechanism();
			CommonTransformations.populateTransactionCardDetails(transaction, card);
		}
		else
		{
			logger.severe("Expected Card to createSaleWithCardTransaction()");
		}
		
		return transaction;
	}
	
	/**
	 * Each call draws a new UUID for the merchant trace, so building the same request twice gives
	 * two different traces. The application ID stays unset when the request has no target.
	 */
	public static VxmlTransaction createBaseDebitTransaction(PayMerchantRequest payMerchantRequest)
	{
		VxmlTransaction iVeriRequest = new VxmlTransaction();
		iVeriRequest.setMerchantTrace(UUID.randomUUID().toString());
		iVeriRequest.setCommand("Debit");
		CommonTransformations.populateAmount(iVeriRequest, payMerchantRequest.getAmount());
		iVeriRequest.setMerchantReference(payMerchantRequest.getMerchantTransactionReference());
		
		if (payMerchantRequest.getTarget() != null)
		{
			iVeriRequest.setApplicationID(payMerchantRequest.getTarget().getMerchant());
		}
		
		return iVeriRequest;
	}
	
	private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());
}
