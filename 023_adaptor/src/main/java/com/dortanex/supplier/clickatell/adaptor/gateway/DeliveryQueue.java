/*
 * Three delivery queues, each mapped to the integer 1, 2 or 3 returned by getValue.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public enum DeliveryQueue {

	FIRST_USER_QUEUE(1), SECOND_USER_QUEUE(2), THIRD_USER_QUEUE(3);

	private final Integer value;
	
	private DeliveryQueue(Integer value) {
		this.value = value;
	}

	/**
	 * @return the value
	 */
	public Integer getValue() {
		return value;
	}
}
