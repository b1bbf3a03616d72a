/*
 * Carries the numeric code and the text of a failed reply. It can be built empty and filled by
 * setters, or given both values at once.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * The error a failed reply carries.
 */
public class MessageError {

	private Integer code;
	private String message;

	public MessageError() {
	}

	public MessageError(Integer code, String message) {
		this.code = code;
		this.message = message;
	}

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
