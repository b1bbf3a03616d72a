/*
 * Checked exception carrying only a message; among gateway operations only sendMessage declares
 * it.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public class CommunicationException extends Exception {

	private static final long serialVersionUID = -4982891559040519042L;

	public CommunicationException(String message) {
		super(message);
	}
}
