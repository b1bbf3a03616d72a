/*
 * Checked exception carrying only a message; all three ClickatellGateway operations declare it.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public class InvalidMessageException extends Exception {

	private static final long serialVersionUID = -1960570304159412568L;
	
	public InvalidMessageException(String message) {
		super(message);
	}

}
