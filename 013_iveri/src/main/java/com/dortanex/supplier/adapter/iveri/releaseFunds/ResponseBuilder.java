/*
 * Maps an iVeri reply for a funds release to a ReleaseFundsResponse on success, or else to a
 * NoSuchFundsReservation fault object. The fault is returned, not thrown, so the declared result
 * type is Object. Unlike the pay-merchant and reserve-funds builders, it does not separate card
 * problems or unknown merchants. Every non-success outcome, with or without a transaction in the
 * reply, maps to the same fault type with an empty detail.
 */
package com.dortanex.supplier.adapter.iveri.releaseFunds;

import com.iveri.vxml_2.Vxml;
import com.iveri.vxml_2.VxmlResult;
import com.dortanex.supplier.adapter.iveri.common.CommonTransformations;
import com.dortanex.supplier.adapter.iveri.common.IVeriResponseCodes;
import com.dortanex.transit._2011a.payment.processor.NoSuchFundsReservation;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsResponse;

import java.util.logging.Logger;

/**
 * Class for normalising iveri responses to the normalised ITL format.
 */
public class ResponseBuilder
{
	/**
	 * iveriResponse and the result it chooses must be non-null. originalRequest is read only on
	 * success, to echo the client transaction reference.
	 */
	public static Object createResponse(Vxml iveriResponse, ReleaseFundsRequest originalRequest)
	{
		if (iveriResponse.getTransaction() != null)
		{
			VxmlResult result = iveriResponse.getTransaction().getResult();
			String statusCode = result.getCode();
		
			// Successful response
			if (IVeriResponseCodes.SUCCESS_CODES.contains(statusCode))
			{
				ReleaseFundsResponse response = new ReleaseFundsResponse();
				// The released amount is parsed from the iVeri transaction, not copied from the
				// request. No merchant reference is set on this response.
				response.setTransactionDateTime(CommonTransformations.parseTransactionTime(iveriResponse.getTransaction()));
				response.setReleasedAmount(CommonTransformations.parseTransactionAmount(iveriResponse.getTransaction()));
				
				response.setClientTransactionReference(originalRequest.getClientTransactionReference());
				response.setPaymentProcessorTransactionReference(iveriResponse.getTransaction().getRequestID());
				
				return response;
			}
			// Internal error
			else
			{
				NoSuchFundsReservation detail = new NoSuchFundsReservation();
				// The fault message is the raw iVeri result description, and the
				// NoSuchFundsReservation detail is left empty.
				com.dortanex.transit._2011a.payment.processor.servicesoap.NoSuchFundsReservation exception = new com.dortanex.transit._2011a.payment.processor.servicesoap.NoSuchFundsReservation(iveriResponse.getTransaction().getResult().getDescription(), detail);
				
				return exception;
			}
		}
		// This happens when VXML-request could not be processed
		else
		{
			VxmlResult result = iveriResponse.getResult();
			String statusCode = result.getCode();
			
			// Create error message
			NoSuchFundsReservation detail = new NoSuchFundsReservation();
			// Without a transaction there is no description to use, so the message embeds the
			// top-level code instead. For example, code C gives "General error response from
			// payment gateway (iVeri result code C)", and a null code prints as null.
			com.dortanex.transit._2011a.payment.processor.servicesoap.NoSuchFundsReservation exception = new com.dortanex.transit._2011a.payment.processor.servicesoap.NoSuchFundsReservation("General error response from payment gateway (iVeri result code " + statusCode + ")", detail);
			
			return exception;
		}
	}
	
	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());
}
