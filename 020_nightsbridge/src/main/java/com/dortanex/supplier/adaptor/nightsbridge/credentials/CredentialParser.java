/*
 * Reads Nightsbridge login details out of a supplier credential object and returns them as a
 * Credentials value. Two XPath lookups pull the nbid and password text, blank results are left
 * unset, and a missing nbid is rejected; any XPath failure reaches callers of getCredentials as an
 * unchecked RuntimeException.
 */
package com.dortanex.supplier.adaptor.nightsbridge.credentials;

import com.dortanex.integration.supplier.nightsbridge.parser.Credentials;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

public class CredentialParser {
	
	/**
	 * Wraps the checked XPathException from parsing, including the missing-nbid case, in a
	 * RuntimeException, so callers need no throws clause.
	 */
	public static Credentials getCredentials(CredentialInfo credential) {
		try {
			return parseSource(credential.getCredential());
		} catch (XPathException e) {
			throw new RuntimeException("XPath parsing failed", e);
		}
	}
	
	private static Credentials parseSource(Object credential) throws XPathExpressionException {
		Credentials credentials = new Credentials();
		
		// The *: prefix matches the element by local name under any namespace, so the lookup works
		// whatever namespace the credential XML uses.
		String username = xpath.parse("//*:credential/*:nbid").evaluate(credential);
		
		// An empty string is treated like no value, leaving the nbid unset so the null check below
		// rejects it.
		if (username != null && !username.equals("")) {
			credentials.setNbid(username);
		}
		
		String password = xpath.parse("//*:credential/*:password").evaluate(credential);
		
		// The password is optional: when it is blank it stays unset and no error is raised.
		if (password != null && !password.equals("")) {
			credentials.setPassword(password);
		}

		if (credentials.getNbid() == null) {
			throw new XPathExpressionException("Username cannot be null");
		}
		
		return credentials;
	}
	
	/**
	 * Static, so the builder is created once when the class loads, before any call to parseSource
	 * uses it.
	 */
	private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();
}
