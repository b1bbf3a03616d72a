/*
 * Maps each Clickatell gateway error code, kept as a three-digit string, to a constant.
 * valueOfCode finds the constant for a numeric code by scanning all values.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

/**
 * The errors that the Clickatell gateway answers with, by their codes.
 */
public enum Error {

	AUTHENTICATION_FAILED("001"),
	UNKNOWN_USERNAME_OR_PASSWORD("002"),
	SESSION_ID_EXPIRED("003"),
	ACCOUNT_FROZEN("004"),
	MISSING_SESSION_ID("005"),
	IP_LOCKDOWN_VIOLATION("007"),
	INVALID_OR_MISSING_PARAMETERS("101"),
	INVALID_USER_DATA_HEADER("102"),
	UNKNOWN_API_MESSAGE_ID("103"),
	UNKNOWN_CLIENT_MESSAGE_ID("104"),
	INVALID_DESTINATION_ADDRESS("105"),
	INVALID_SOURCE_ADDRESS("106"),
	EMPTY_MESSAGE("107"),
	INVALID_OR_MISSING_API_ID("108"),
	MISSING_MESSAGE_ID("109"),
	ERROR_WITH_EMAIL_MESSAGE("110"),
	INVALID_PROTOCOL("111"),
	INVALID_MESSAGE_TYPE("112"),
	MAXIMUM_MESSAGE_PARTS_EXCEEDED("113"),
	CANNOT_ROUTE_MESSAGE("114"),
	MESSAGE_EXPIRED("115"),
	INVALID_UNICODE_DATA("116"),
	INVALID_DELIVERY_TIME("120"),
	DESTINATION_MOBILE_NUMBER_BLOCKED("121"),
	DESTINATION_MOBILE_OPTED_OUT("122"),
	INVALID_SENDER_ID("123"),
	NUMBER_DELISTED("128"),
	MAXIMUM_MT_EXCEEDED_UNTIL("130"),
	INVALID_BATCH_ID("201"),
	NO_BATCH_TEMPLATE("202"),
	NO_CREDIT_LEFT("301"),
	MAX_ALLOWED_CREDIT("302"),
	INTERNAL_ERROR("901");

	private final String code;

	private Error(String code) {
		this.code = code;
	}

	public static Error valueOfCode(int code) {
		for (Error error : values()) {
			// Parses the stored string, so leading zeros do not matter: code 7 matches "007",
			// IP_LOCKDOWN_VIOLATION. Each call parses every code again.
			if (Integer.parseInt(error.getCode()) == code) {
				return error;
			}
		}
		// An unknown code, such as 6, which no constant holds, returns null, so callers must
		// check.
		return null;
	}

	/**
	 * Returns the code with its leading zeros, such as "001".
	 */
	public String getCode() {
		return code;
	}
}
