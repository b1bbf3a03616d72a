/*
 * Lists the countries this adaptor knows; South Africa is its only value.
 */
package com.dortanex.supplier.clickatell.adaptor;

public enum Country {

	SOUTH_AFRICA
}
