package com.dortanex.supplier.clickatell.adaptor.gateway;

import java.util.Map;

/**
 * One line of a gateway answer, as attributes ("ID:", "ERR:", ...) and their values.
 */
public class ResponseImpl implements Response {

	private Map<String, String> attributesAndValues;

	@Override
	public Map<String, String> getAttributesAndValues() {
		// Returns the stored map itself, not a copy. It is null until set.
		return attributesAndValues;
	}

	public void setAttributesAndValues(Map<String, String> attributesAndValues) {
		this.attributesAndValues = attributesAndValues;
	}
}
