/*
 * Checked exception carrying only a message; all three ClickatellGateway operations declare it.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public class AuthenticationFailedException extends Exception {

	private static final long serialVersionUID = -9123443856640852623L;
	
	public AuthenticationFailedException(String message) {
		super(message);
	}
}
