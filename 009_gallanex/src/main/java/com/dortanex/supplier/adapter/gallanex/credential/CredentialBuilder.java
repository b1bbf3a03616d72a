/*
 * Turns a stored credential document into an AuthInfo by reading username, password and clientId
 * with namespace-wildcard paths. Blank values or a non-numeric clientId fail with a
 * RuntimeException, and XPath errors are wrapped the same way.
 */
package com.dortanex.supplier.adapter.gallanex.credential;

import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

import za.co.gallanex.AuthInfo;

public class CredentialBuilder {
	public static AuthInfo buildAuthenticationInfo (CredentialInfo credential) {
		try {
			// A missing credential gives a null AuthInfo rather than an error.
			if ( credential == null )
				return null;
			return parseAuthInfo(credential);
		} catch (XPathException x) {
			throw new RuntimeException("XPath parsing failed", x);
		}
	}
	
	private static AuthInfo parseAuthInfo (CredentialInfo credential) throws XPathExpressionException {
		// The *: prefix matches the element in any namespace, so the credential XML need not use
		// one fixed namespace.
		String userName = xpath.parse("//*:credential/*:username").evaluate(credential.getCredential());
		String password = xpath.parse("//*:credential/*:password").evaluate(credential.getCredential());
		String clientId = xpath.parse("//*:credential/*:clientId").evaluate(credential.getCredential());
		// Whitespace-only values count as missing, and any one of the three missing triggers this
		// exception.
		if (userName == null || userName.trim().isEmpty() 
			|| password == null || password.trim().isEmpty()
			|| clientId == null || clientId.trim().isEmpty())
			throw new RuntimeException("Credential " + credential.getUri() + " does not specify a clientId (bad configuration)");
		try {
			// The value is parsed untrimmed, so "42" gives 42 but " 42" passes the blank check and
			// then throws NumberFormatException.
			return new AuthInfo(Integer.valueOf(clientId), userName, password);
		} catch (NumberFormatException x) {
			throw new RuntimeException("Credential " + credential.getUri() + " specifies non-numeric clientId (bad configuration)");
		}
	}
	/**
	 * One static builder instance serves every call.
	 */
	private static XBobPathBuilder xpath = XBobPathBuilder.newInstance(); 
}
