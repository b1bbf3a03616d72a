/*
 * Single constant pairing the HTTP API with a fixed integer id read through getId.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

public enum ApiId {
	
	HTTP_API(3347483);

	private final Integer id;
	
	private ApiId(Integer id) {
		this.id = id;
	}

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}
}
