/*
 * Builds an iVeri "AuthorisationReversal" Vxml request from a ReleaseFundsRequest. It gives the
 * transaction a fresh random merchant trace. When funds are given, it also adds the reservation
 * reference and uses that reservation's merchant as the application ID. A null request gives null.
 */
package com.dortanex.supplier.adapter.iveri.releaseFunds;

import com.iveri.vxml_2.Vxml;
import com.iveri.vxml_2.VxmlTransaction;
import com.dortanex.supplier.adapter.iveri.reserveFunds.reference.ReservedFundsReferenceUtility;
import com.dortanex.transit._2011a.payment.processor.ReleaseFundsRequest;

import java.util.UUID;
import java.util.logging.Logger;

public class RequestBuilder
{
	public static Vxml createRequest(ReleaseFundsRequest originalRequest)
	{
		logger.finer("Constructing iVeri request to release funds");
		
		if (originalRequest != null)
		{
			Vxml iveriReq = new Vxml();
			iveriReq.setTransaction(createReleaseFundsTransaction(originalRequest));
			
			return iveriReq;
		}
		else
			return null;
	}

	/**
	 * When getFunds() is null, the returned transaction holds only the command and the trace, with
	 * no reference and no application ID.
	 */
	private static VxmlTransaction createReleaseFundsTransaction(ReleaseFundsRequest originalRequest)
	{
		if (originalRequest != null)
		{
			VxmlTransaction releaseFundsTransaction = new VxmlTransaction();
			releaseFundsTransaction.setCommand("AuthorisationReversal");
			releaseFundsTransaction.setMerchantTrace(UUID.randomUUID().toString());
			
			if (originalRequest.getFunds() != null)
			{
				// Writes the reservation reference through the same utility the pay-merchant
				// reserved-funds sale uses.
				ReservedFundsReferenceUtility.populateReservedFundsReference(releaseFundsTransaction, originalRequest.getFunds().getReference());

				// Set ApplicationID to specify target merchant company
				releaseFundsTransaction.setApplicationID(originalRequest.getFunds().getMerchant());
			}
			
			return releaseFundsTransaction;
		}
		else
			return null;
	}
	
	private static final Logger logger = Logger.getLogger(RequestBuilder.class.getName());
}
