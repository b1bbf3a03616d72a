/*
 * Checked exception carrying only a message; among gateway operations only sendMessage declares
 * it.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public class MessageLimitExceededException extends Exception {

	private static final long serialVersionUID = -1268932993466302811L;

	public MessageLimitExceededException(String message) {
		super(message);
	}

}
