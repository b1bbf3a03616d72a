/*
 * Names the gateway message types; SMS_TEXT is the only one, sent as the text SMS_TEXT.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public enum MessageType {

	SMS_TEXT("SMS_TEXT");

	private final String value;

	private MessageType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
