/*
 * Maps an iVeri Vxml reply for a pay-merchant debit to a PayMerchantResponse on success, or else
 * to a SOAP fault object. Faults are returned, not thrown, so the declared result type is Object
 * and the caller must check which one it got. When the reply has a transaction, its result code is
 * tested first against the success codes, then against the card-problem codes, and anything else
 * becomes a general InvalidPaymentMechanism fault that wraps an InstitutionalRefusal. When there
 * is no transaction, the top-level result is used instead. Only a general-error code whose
 * description contains "Invalid ApplicationID" becomes UnknownMerchant there.
 */
package com.dortanex.supplier.adapter.iveri.payMerchant;

import com.iveri.vxml_2.Vxml;
import com.iveri.vxml_2.VxmlResult;
import com.iveri.vxml_2.VxmlTransaction;
import com.dortanex.supplier.adapter.iveri.common.CommonTransformations;
import com.dortanex.supplier.adapter.iveri.common.IVeriResponseCodes;
import com.dortanex.transit._2011a.payment.processor.InstitutionalRefusal;
import com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism;
import com.dortanex.transit._2011a.payment.processor.PayMerchantRequest;
import com.dortanex.transit._2011a.payment.processor.PayMerchantResponse;
import com.dortanex.transit._2011a.payment.processor.UnknownMerchant;

import java.util.logging.Logger;

public class ResponseBuilder
{
	/**
	 * iveriResponse and the result it chooses are dereferenced without checks, so both must be
	 * non-null. originalRequest is read only on the success and unknown-merchant paths.
	 */
	public static Object createResponse(Vxml iveriResponse, PayMerchantRequest originalRequest)
	{
		if (iveriResponse.getTransaction() != null)
		{
			VxmlResult result = iveriResponse.getTransaction().getResult();
			String statusCode = result.getCode();
			
			// Successful response
			if (IVeriResponseCodes.SUCCESS_CODES.contains(statusCode))
			{
				VxmlTransaction transaction = iveriResponse.getTransaction();
				PayMerchantResponse originalResponse = new PayMerchantResponse();
	
				// Date, amount, request ID and merchant reference come from the iVeri transaction.
				// The client transaction reference is echoed from the original request.
				originalResponse.setTransactionDateTime(CommonTransformations.parseTransactionTime(transaction));
				originalResponse.setAmount(CommonTransformations.parseTransactionAmount(transaction));
				originalResponse.setPaymentProcessorTransactionReference(transaction.getRequestID());
				originalResponse.setClientTransactionReference(originalRequest.getClientTransactionReference());
				originalResponse.setMerchantTransactionReference(transaction.getMerchantReference());
				
				return originalResponse;
			}
			// Customer card or reserved funds reference is invalid
			else if (IVeriResponseCodes.CARD_PROBLEM_CODES.contains(statusCode)) 
			{
				InvalidPaymentMechanism invalidPaymentMechanism = new InvalidPaymentMechanism();
				// CommonTransformations expands the code and description into the problem list, so
				// a single card-problem code may yield several problems.
				invalidPaymentMechanism.getProblem().addAll(CommonTransformations.mapIVeriCodeToProblems(statusCode, result.getDescription()));
				
				return new com.dortanex.transit._2011a.payment.processor.servicesoap.InvalidPaymentMechanism("Problem with card", invalidPaymentMechanism);
			}
			// General failure response
			else 
			{
				// The reply's result source becomes the refusing institution, and its description
				// also forms the fault message, e.g. "General error: " followed by that
				// description, or "null" when it is absent.
				InstitutionalRefusal refusal = new InstitutionalRefusal();
				refusal.setInstitutionName(result.getSource());
				refusal.setDescription(result.getDescription());
				
				// Create error message
				InvalidPaymentMechanism genericError = new InvalidPaymentMechanism();
				genericError.getProblem().add(refusal);
				
				return new com.dortanex.transit._2011a.payment.processor.servicesoap.InvalidPaymentMechanism("General error: " + refusal.getDescription(), genericError);
			}
		}
		// This happens when VXML-request could not be processed
		else
		{
			VxmlResult result = iveriResponse.getResult();
			String statusCode = result.getCode();
			
			// Both tests must hold: a general-error code with the text "Invalid ApplicationID"
			// gives UnknownMerchant, while the same code with other text or a null description
			// falls through to the generic refusal.
			if (IVeriResponseCodes.GENERAL_ERROR_CODES.contains(statusCode) && result.getDescription() != null && result.getDescription().contains("Invalid ApplicationID"))
			{
				// Create error message
				UnknownMerchant problem = new UnknownMerchant();
				// With no target the merchant is null, and the message then reads "Unknown
				// merchant: null".
				problem.setMerchant(originalRequest.getTarget() != null ? originalRequest.getTarget().getMerchant() : null);
				
				return new com.dortanex.transit._2011a.payment.processor.servicesoap.UnknownMerchant("Unknown merchant: " + problem.getMerchant(), problem);
			}
			else
			{
				InstitutionalRefusal refusal = new InstitutionalRefusal();
				refusal.setInstitutionName(result.getSource());
				refusal.setDescription(result.getDescription());
				
				// Create error message
				InvalidPaymentMechanism genericError = new InvalidPaymentMechanism();
				genericError.getProblem().add(refusal);
				
				return new com.dortanex.transit._2011a.payment.processor.servicesoap.InvalidPaymentMechanism("General error: " + refusal.getDescription(), genericError);
			}
		}
	}
	
	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());
}
