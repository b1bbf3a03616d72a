/*
 * Status codes a message can report, each with a zero-padded three-digit code, a short description
 * and a detail that is empty for most entries. The two valueOfCode overloads map a code back to
 * its constant, returning null when none matches; code 013 has no constant.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public enum MessageStatus {

	MESSAGE_UNKNOWN("001", "Message unknown", "The message ID is incorrect or reporting is delayed"), 
	MESSAGE_QUEUED("002", "Message queued", "The message could not be delivered and has been queued for attempted redelivery"), 
	DELIVERED_TO_GATEWAY("003", "Delivered to gateway", "Delivery to the upstream gateway or network (delivery to the recipient)"), 
	RECEIVED_BY_RECIPIENT("004", "Received by recipient", ""), 
	ERROR_WITH_MESSAGE("005", "Error with message", "'There was an error with the message, probably caused by the content of the message itself"), 
	USER_CANCELLED_MESSAGE_DELIVERY("006", "User cancelled message delivery", ""), 
	ERROR_DELIVERING_MESSAGE("007", "Error delivering message", ""), 
	OK("008", "OK", ""), 
	ROUTING_ERROR("009", "Routing error", ""), 
	MESSAGE_EXPIRED("010", "Message expired", ""), 
	MESSAGE_QUEUED_FOR_LATER_DELIVERY("011", "Message queued for later delivery", ""), 
	OUT_OF_CREDIT("012", "Out of credit", ""), 
	MAXIMUM_MT_LIMIT_EXCEEDED("014", "Maximum MT limit exceeded", "");
	
	private String code;
	
	private String description;
	
	private String detail;
	
	private MessageStatus(String code, String description, String detail) {
		this.code = code;
		this.description = description;
		this.detail = detail;
	}
	
	/**
	 * Compares text ignoring case, so "010" matches MESSAGE_EXPIRED but "10" does not; a null code
	 * matches nothing.
	 */
	public static MessageStatus valueOfCode(String code) {
		for (MessageStatus messageStatus : values()) {
			if (messageStatus.getCode().equalsIgnoreCase(code)) {
				return messageStatus;
			}
		}
		
		return null;
	}
	
	public static MessageStatus valueOfCode(int code) {
		for (MessageStatus messageStatus : values()) {
			// Parses each stored code, which drops the leading zeros, so valueOfCode(10) returns
			// MESSAGE_EXPIRED; use this overload when the padding of the code is unknown.
			if (Integer.parseInt(messageStatus.getCode()) == code) {
				return messageStatus;
			}
		}
		
		return null;
	}

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the detail
	 */
	public String getDetail() {
		return detail;
	}
}
