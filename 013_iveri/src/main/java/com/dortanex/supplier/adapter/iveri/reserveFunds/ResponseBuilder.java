/*
 * Maps an iVeri authorisation reply to a ReserveFundsResponse on success, or else to a SOAP fault
 * object that is returned, not thrown. It uses the same classification as the pay-merchant
 * response builder. A transaction's code is checked against the success codes, then the
 * card-problem codes, with anything else becoming a general refusal. With no transaction, only an
 * "Invalid ApplicationID" general error becomes UnknownMerchant. On success the reservation is a
 * ReservedFundsReference built by createReservedFundsReference from the replied transaction. Its
 * reference string comes from ReservedFundsReferenceUtility.parseReservedFundsReference, which
 * pairs with the populate call used by the pay-merchant and release-funds builders.
 */
package com.dortanex.supplier.adapter.iveri.reserveFunds;

import com.iveri.vxml_2.Vxml;
import com.iveri.vxml_2.VxmlResult;
import com.iveri.vxml_2.VxmlTransaction;
import com.dortanex.supplier.adapter.iveri.common.CommonTransformations;
import com.dortanex.supplier.adapter.iveri.common.IVeriResponseCodes;
import com.dortanex.supplier.adapter.iveri.reserveFunds.reference.ReservedFundsReferenceUtility;
import com.dortanex.transit._2008a.payment.ReservedFundsReference;
import com.dortanex.transit._2011a.payment.processor.InstitutionalRefusal;
import com.dortanex.transit._2011a.payment.processor.InvalidPaymentMechanism;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsRequest;
import com.dortanex.transit._2011a.payment.processor.ReserveFundsResponse;
import com.dortanex.transit._2011a.payment.processor.UnknownMerchant;

import java.util.logging.Logger;

/**
 * Class for normalising iveri responses to the normalised ITL format.
 */
public class ResponseBuilder
{
	/**
	 * iveriResponse and the result it chooses must be non-null. originalRequest supplies the
	 * client transaction reference on success and the merchant name on the unknown-merchant path.
	 */
	public static Object createResponse(Vxml iveriResponse, ReserveFundsRequest originalRequest)
	{
		if (iveriResponse.getTransaction() != null)
		{
			VxmlResult result = iveriResponse.getTransaction().getResult();
			String statusCode = result.getCode();
		
			// Successful response
			if (IVeriResponseCodes.SUCCESS_CODES.contains(statusCode))
			{
				ReserveFundsResponse response = new ReserveFundsResponse();

				response.setTransactionDateTime(CommonTransformations.parseTransactionTime(iveriResponse.getTransaction()));
				// The reservation is built from the iVeri transaction in the reply, not from the
				// request, so its merchant is the application ID that iVeri returned.
				response.setReservation(createReservedFundsReference(iveriResponse.getTransaction()));
				
				response.setClientTransactionReference(originalRequest.getClientTransactionReference());
				response.setMerchantTransactionReference(iveriResponse.getTransaction().getMerchantReference());
				response.setPaymentProcessorTransactionReference(iveriResponse.getTransaction().getRequestID());
				
				return response;
			}
			// Customer card is invalid
			else if (IVeriResponseCodes.CARD_PROBLEM_CODES.contains(statusCode)) 
			{
				InvalidPaymentMechanism invalidPaymentMechanism = new InvalidPaymentMechanism();

				// CommonTransformations turns the code and description into one or more problems
				// on the fault.
				invalidPaymentMechanism.getProblem().addAll(CommonTransformations.mapIVeriCodeToProblems(statusCode, result.getDescription()));
	
				return new com.dortanex.transit._2011a.payment.processor.servicesoap.InvalidPaymentMechanism("Problem with card", invalidPaymentMechanism);
			}
			// General failure response
			else 
			{
				// The reply's result source becomes the refusing institution, and its description
				// is appended to "General error: " for the message.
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
		
			// A null description or different text falls through to the generic refusal, even when
			// the code is a general-error code.
			if (IVeriResponseCodes.GENERAL_ERROR_CODES.contains(statusCode) && result.getDescription() != null && result.getDescription().contains("Invalid ApplicationID"))
			{
				// Create error message
				UnknownMerchant problem = new UnknownMerchant();
				// With no target on the request the merchant is null, and the message reads
				// "Unknown merchant: null".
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
	
	/**
	 * A null transaction gives null. Otherwise the merchant comes from the transaction's
	 * application ID, and the processor is a fixed identifier that does not depend on the reply.
	 */
	public static ReservedFundsReference createReservedFundsReference(VxmlTransaction transaction)
	{
		if (transaction != null)
		{
			ReservedFundsReference ref = new ReservedFundsReference();
			ref.setMerchant(transaction.getApplicationID());
			ref.setPaymentProcessor("http://www.iveri.com");
			ref.setReference(ReservedFundsReferenceUtility.parseReservedFundsReference(transaction));
			
			return ref;
		}
		else
			return null;
	}
	
	private static final Logger logger = Logger.getLogger(ResponseBuilder.class.getName());
}
