/*
 * Maps each gateway command to the string returned by getValue, which differs from the constant
 * name, e.g. SEND_MESSAGE gives "sendmsg".
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public enum Command {

	AUTH("auth"), 
	PING("ping"), 
	SEND_MESSAGE("sendmsg"), 
	QUERY_MESSAGE("querymsg"), 
	DELETE_MESSAGE("delmsg"), 
	GET_BALANCE("getbalance"), 
	ROUTE_COVERAGE("routeCoverage"), 
	TOKEN_PAY("token_pay"), 
	START_BATCH("startbatch"), 
	SEND_ITEM("senditem"), 
	QUICK_SEND("quicksend "), 
	END_BATCH("endbatch"), 
	GET_MESSAGE_CHARGE("getmsgcharge");
	
	private final String value;
	
	private Command(String value) {
		this.value = value;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}
}
