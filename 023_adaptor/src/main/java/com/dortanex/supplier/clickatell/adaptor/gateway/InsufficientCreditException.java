/*
 * Checked exception carrying only a message; among gateway operations only sendMessage declares
 * it.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public class InsufficientCreditException extends Exception {

	private static final long serialVersionUID = 8816740426522924466L;
	
	public InsufficientCreditException(String message) {
		super(message);
	}

}
