package com.dortanex.supplier.clickatell.adaptor.gateway;

/**
 * Bit flags that can be combined by addition, since each value is a distinct power of two.
 */
public enum RequiredFeatures {

	TEXT(1), EIGHT_BIT(2), UDH(4), UCS2(8), ALPHA(16), NUMERIC(32), FLASH(512), DELIVERY_ACKNOWLEDGEMENTS(8192), CONCATENATION(16384);
	
	private final Integer value;
	
	private RequiredFeatures(Integer value) {
		this.value = value;
	}

	/**
	 * @return the value
	 */
	public Integer getValue() {
		return value;
	}
	
	/*
	 * The bit values can be added to select multiple features, e.g. 2+8 for 8 bit UCS2 messages.
	 */
}
