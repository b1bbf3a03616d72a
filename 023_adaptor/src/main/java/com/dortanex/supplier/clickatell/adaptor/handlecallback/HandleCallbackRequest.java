/*
 * Space entry holding one callback's raw query values as public String fields, filled one by one
 * by the callback service. The fields are public because JavaSpace entries are matched on their
 * public object fields, where a null field in a template matches any value.
 */
package com.dortanex.supplier.clickatell.adaptor.handlecallback;

import com.dortanex.infrastructure.jini.space.soa.ServiceRequestEntry;

public class HandleCallbackRequest extends ServiceRequestEntry {
	private static final long serialVersionUID = -1681685165649902185L;

	public String apiMessageId;
	public String clientMessageId;
	public String moMessageId;
	public String from;
	public String to;
	public String timestamp;
	public String charge;
	public String status;
	public String characterSet;
	public String userDataHeader;
	public String text;

	@Override
	public String toString() {
		return "Handle Callback Request (API message ID: " + apiMessageId + ", MO message ID: " + moMessageId + ", From: " + from + ", To: " + to + ", Timestamp: " + timestamp + ", Charge: " + charge + ", Status: " + status + ", Character Set: " + characterSet + ", User Data Header: " + userDataHeader + ", Text: " + text + ")";
	}
}
