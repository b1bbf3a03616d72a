/*
 * Checked exception carrying only a message; all three ClickatellGateway operations declare it.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public class InvalidIpAddressException extends Exception {

	private static final long serialVersionUID = -8969563706645811923L;

	public InvalidIpAddressException(String message) {
		super(message);
	}
}
