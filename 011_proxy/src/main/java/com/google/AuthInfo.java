package com.google;

/**
 * The Google API key that goes with each request.
 */
public class AuthInfo {

	/**
	 * Stored as given, with no check for null or empty.
	 */
	private String apiKey;

	public AuthInfo(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getApiKey() {
		return apiKey;
	}
}
