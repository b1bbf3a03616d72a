/*
 * Checked exception carrying only a message; all three ClickatellGateway operations declare it.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public class InternalGatewayErrorException extends Exception {

	private static final long serialVersionUID = -7818720735508968164L;

	public InternalGatewayErrorException(String message) {
		super(message);
	}
}
