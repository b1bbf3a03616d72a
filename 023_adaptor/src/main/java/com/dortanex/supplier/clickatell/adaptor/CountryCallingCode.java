/*
 * Maps numeric calling codes to countries in both directions; each lookup returns the first
 * matching constant or null.
 */
package com.dortanex.supplier.clickatell.adaptor;

public enum CountryCallingCode {

	TWENTY_SEVEN(27, Country.SOUTH_AFRICA);
	
	private final Country country;
	
	private final Integer callingCode;
	
	private CountryCallingCode(Integer callingCode, Country country) {
		this.callingCode = callingCode;
		this.country = country;
	}

	public static CountryCallingCode valueOfCallingCode(int callingCode) {
		for (CountryCallingCode countryCallingCode : values()) {
			// getCallingCode() is an Integer, so == here unboxes it and compares numbers;
			// valueOfCallingCode(27) returns TWENTY_SEVEN, and any other code returns null.
			if (countryCallingCode.getCallingCode() == callingCode) {
				return countryCallingCode;
			}
		}
		
		return null;
	}
	
	public static CountryCallingCode valueOfCountry(Country country) {
		for (CountryCallingCode countryCallingCode : values()) {
			if (countryCallingCode.getCountry().equals(country)) {
				return countryCallingCode;
			}
		}
		
		return null;
	}
	
	/**
	 * @return the country
	 */
	public Country getCountry() {
		return country;
	}

	/**
	 * @return the callingCode
	 */
	public Integer getCallingCode() {
		return callingCode;
	}
}
