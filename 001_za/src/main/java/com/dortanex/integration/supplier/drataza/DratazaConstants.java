/*
 * Shared string constants for this supplier integration, referenced statically without an
 * instance.
 */
package com.dortanex.integration.supplier.drataza;

public class DratazaConstants {

	public static final String SUPPLIER_URI = "http://www.afridestinations.co.za";
	
	public static final String SUPPLIER_NAME = "Afridestinations";
	
	/**
	 * Built at class load by appending "/locationId" to SUPPLIER_URI, so editing SUPPLIER_URI also
	 * changes this predicate.
	 */
	public static final String LOCATION_ID_TAG_PREDICATE = SUPPLIER_URI+"/locationId";
	
	public static final String TERMS_AND_CONDITION_URL = "https://www.drataza.com/terms-conditions/";
	
	public static final String DEFAULT_CONFIRMATION_EMAIL_ADDRESS = "";
}
