/*
 * Responses expose their attributes as a name-to-value string map.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

import java.util.Map;

public interface Response {
	
	public Map<String, String> getAttributesAndValues();
}
