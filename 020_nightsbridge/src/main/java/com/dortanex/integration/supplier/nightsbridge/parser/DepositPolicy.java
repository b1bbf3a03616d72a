/*
 * Holds a deposit's description, percentage and amount, set one by one through setters; only the
 * percentage can be read back, and copy() gives a new instance carrying all three values.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * The deposit a hotel asks for.
 */
public class DepositPolicy {

	private String description;
	private Double depositPercentage;
	private Double depositAmount;

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Returns null until setDepositPercentage is called, so unboxing it to a double needs a null
	 * check first.
	 */
	public Double getDepositPercentage() {
		return depositPercentage;
	}

	public void setDepositPercentage(Double depositPercentage) {
		this.depositPercentage = depositPercentage;
	}

	public void setDepositAmount(Double depositAmount) {
		this.depositAmount = depositAmount;
	}

	/** A copy of this policy, for one room's deposit. */
	public DepositPolicy copy() {
		DepositPolicy copy = new DepositPolicy();
		copy.description = description;
		copy.depositPercentage = depositPercentage;
		copy.depositAmount = depositAmount;
		return copy;
	}
}
