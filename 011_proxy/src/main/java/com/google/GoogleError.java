package com.google;

/**
 * An error that Google answered, with its parsed error body where there was one.
 */
public class GoogleError extends Exception {

	private Response errorResponse;

	/**
	 * The body may be null; the message becomes the exception message.
	 */
	public GoogleError(String message, Response errorResponse) {
		super(message);
		this.errorResponse = errorResponse;
	}

	public Response getErrorResponse() {
		return errorResponse;
	}
}
