/*
 * Checked exception carrying only a message; all three ClickatellGateway operations declare it.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public class InvalidCredentialsException extends Exception {

	private static final long serialVersionUID = -1890240344558045570L;

	public InvalidCredentialsException(String message) {
		super(message);
	}
}
