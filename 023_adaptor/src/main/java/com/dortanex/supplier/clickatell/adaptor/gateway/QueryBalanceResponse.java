package com.dortanex.supplier.clickatell.adaptor.gateway;

import java.io.Serializable;

/**
 * Holds the account balance the gateway returns.
 */
public class QueryBalanceResponse implements Serializable {

	private static final long serialVersionUID = -4175518051072588558L;

	/**
	 * Null until it is set.
	 */
	private Float credit;
	
	/**
	 * @return the credit
	 */
	public Float getCredit() {
		return credit;
	}
	
	/**
	 * @param credit the credit to set
	 */
	public void setCredit(Float credit) {
		this.credit = credit;
	}
}
