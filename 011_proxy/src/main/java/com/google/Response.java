package com.google;

/**
 * An error body of Google (Gson bean).
 */
public class Response {

	/**
	 * The name must match the JSON key "_message", because Gson maps fields by name.
	 */
	private String _message;

	public String get_message() {
		return _message;
	}
}
