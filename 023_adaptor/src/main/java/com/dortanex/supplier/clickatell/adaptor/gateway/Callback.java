/*
 * Callback levels for message status reports, each with a readable description and the integer
 * value read through getValue.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public enum Callback {

	NO_MESSAGE_STATUS_RETURNED("No message status returned", 0),
	RETURNS_ONLY_INTERMEDIATE_STATUSES("Returns only intermediate statuses", 1), 
	RETURNS_ONLY_FINAL_STATUSES_OF_A_MESSAGE("Returns only final statuses of a message", 2), 
	/**
	 * Values 1, 2 and 4 stand for intermediate, final and error statuses alone, and each combined
	 * level is their sum, e.g. 3 = 1 + 2 for intermediate plus final and 7 = 1 + 2 + 4 for all
	 * three; 0 returns none.
	 */
	RETURNS_BOTH_INTERMEDIATE_AND_FINAL_STATUSES_OF_A_MESSAGE("Returns both intermediate and final statuses of a message", 3), 
	RETURNS_ONLY_ERROR_STATUSES_OF_A_MESSAGE("Returns only error statuses of a message", 4), 
	RETURNS_BOTH_INTERMEDIATE_AND_ERROR_STATUSES_OF_A_MESSAGE("Returns both intermediate and error statuses of a message", 5), 
	RETURNS_BOTH_FINAL_AND_ERROR_STATUSES_OF_A_MESSAGE("Returns both final and error statuses of a message", 6), 
	RETURNS_BOTH_INTERMEDIATE_AND_FINAL_AND_ERROR_STATUSES_OF_A_MESSAGE("Returns both intermediate, final and error statuses of a message", 7);

	private final String description;
	
	private final Integer value;
	
	private Callback(String description, Integer value) {
		this.description = description;
		this.value = value;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the value
	 */
	public Integer getValue() {
		return value;
	}
}
