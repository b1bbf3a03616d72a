/*
 * Checked exception that carries only a message and no cause; callers must declare or catch it.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public class SessionIdExpiredException extends Exception {
	private static final long serialVersionUID = 1643279478309077628L;

	public SessionIdExpiredException(String message) {
		super(message);
	}
}
