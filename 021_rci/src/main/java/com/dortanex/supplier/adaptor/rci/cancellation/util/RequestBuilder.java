package com.dortanex.supplier.adaptor.rci.cancellation.util;

import com.dortanex.supplier.adaptor.rci.pos.CredentialBuilder;
import com.dortanex.supplier.adaptor.rci.pos.RCIHeader;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.util.logging.Level;
import java.util.logging.Logger;

import za.co.cyvenor.Credentials;

/**
 * Turns the platform's credential info into RCI SOAP credentials.
 */
public class RequestBuilder
{
	/**
	 * Builds the RCI credentials using the information found in the provided
	 * credential info object.
	 * 
	 * @param credentialInfo
	 *            the credential info to build the RCI POS header from
	 * @return The RCI credentials
	 */
	public static Credentials setCredentials(CredentialInfo credentialInfo)
	{
		try
		{
			// Any failure in header building or field copying is logged and rethrown as a
			// RuntimeException without message or cause, so only the log shows the reason.
			RCIHeader rciHeader = CredentialBuilder.buildHeader(credentialInfo.getCredential());
			
			Credentials credentials = new Credentials();
			
			credentials.setClientName(rciHeader.getClientName());
			credentials.setUserName(rciHeader.getUsername());
			credentials.setPassword(rciHeader.getPassword());
			
			return credentials;
			
		}
		catch (Exception e)
		{
			logger.log(Level.SEVERE, "There was a problem creating the RCI credentials: ", e);
			throw new RuntimeException();
		}
	}

	static Logger logger = Logger.getLogger(RequestBuilder.class.getName());
	
}
