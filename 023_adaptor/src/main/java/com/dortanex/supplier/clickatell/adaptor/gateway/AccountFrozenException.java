/*
 * Checked exception carrying only a message; all three ClickatellGateway operations declare it.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public class AccountFrozenException extends Exception {

	private static final long serialVersionUID = -267978683178191722L;
	
	public AccountFrozenException(String message) {
		super(message);
	}

}
