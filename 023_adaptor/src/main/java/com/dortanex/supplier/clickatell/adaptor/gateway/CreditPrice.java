/*
 * Price table for buying credits, keyed by country and optionally by cellular network, with six
 * volume tiers per entry. calculatePrice first finds the entry through
 * valueOfCountryAndCellularNetwork, then picks the tier that holds the purchased credit count; in
 * the shown entry the price drops as volume grows. Lookups take the first match in declaration
 * order, so a country-wide entry placed before a network-specific one for the same country would
 * hide it.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

import com.dortanex.supplier.clickatell.adaptor.CellularNetwork;
import com.dortanex.supplier.clickatell.adaptor.Country;

public enum CreditPrice {

	/**
	 * A null network makes this entry apply to every South African network; the six prices follow
	 * the constructor's tier order, from 1 to 9999 up to 500000 and more.
	 */
	SOUTH_AFRICA_ALL_NETWORKS(Country.SOUTH_AFRICA, null, 0.044, 0.042, 0.039, 0.037, 0.034, 0.034);
	
	private final Country country;
	
	private final CellularNetwork cellularNetwork;
	
	private final Double priceForBetween1And9999Messages;
	
	private final Double priceForBetween10000And49999Messages;
	
	private final Double priceForBetween50000And99999Messages;
	
	private final Double priceForBetween100000And249999Messages;
	
	private final Double priceForBetween250000And499999Messages;
	
	private final Double priceFor500000AndMore;
	
	private CreditPrice(Country country, CellularNetwork cellularNetwork, Double priceForBetween1And9999Messages, Double priceForBetween10000And49999Messages, Double priceForBetween50000And99999Messages, Double priceForBetween100000And249999Messages, Double priceForBetween250000And499999Messages, Double priceFor500000AndMore) {
		this.country = country;
		this.cellularNetwork = cellularNetwork;
		this.priceForBetween1And9999Messages = priceForBetween1And9999Messages;
		this.priceForBetween10000And49999Messages = priceForBetween10000And49999Messages;
		this.priceForBetween50000And99999Messages = priceForBetween50000And99999Messages;
		this.priceForBetween100000And249999Messages = priceForBetween100000And249999Messages;
		this.priceForBetween250000And499999Messages = priceForBetween250000And499999Messages;
		this.priceFor500000AndMore = priceFor500000AndMore;
	}
	
	/**
	 * Returns null when no entry has the given country, including when country is null; a null
	 * cellularNetwork still matches a country-wide entry.
	 */
	public static CreditPrice valueOfCountryAndCellularNetwork(Country country, CellularNetwork cellularNetwork) {
		for (CreditPrice creditPrice : values()) {
			if (creditPrice.getCountry().equals(country)) {
				// a price without a cellular network applies to all networks of the country
				if (creditPrice.getCellularNetwork() == null || creditPrice.getCellularNetwork().equals(cellularNetwork)) {
					return creditPrice;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * A null creditPrice is passed straight to a getter, so a country without an entry ends in a
	 * NullPointerException; a null count also throws when unboxed in the first comparison.
	 */
	public static Double calculatePrice(Country country, CellularNetwork cellularNetwork, Integer numberOfCreditsPurchased) {
		CreditPrice creditPrice = valueOfCountryAndCellularNetwork(country, cellularNetwork);
		
		// Zero and negative counts fall into this first tier. Example: 60000 fails the first two
		// checks, passes the 50000 to 99999 check and returns 0.039 for South Africa.
		if (numberOfCreditsPurchased <= 9999) {
			return creditPrice.getPriceForBetween1And9999Messages();
		} else if ((numberOfCreditsPurchased >= 10000) && (numberOfCreditsPurchased <= 49999)) {
			return creditPrice.getPriceForBetween10000And49999Messages();
		} else if ((numberOfCreditsPurchased >= 50000) && (numberOfCreditsPurchased <= 99999)) {
			return creditPrice.getPriceForBetween50000And99999Messages();
		} else if ((numberOfCreditsPurchased >= 100000) && (numberOfCreditsPurchased <= 249999)) {
			return creditPrice.getPriceForBetween100000And249999Messages();
		} else if ((numberOfCreditsPurchased >= 250000) && (numberOfCreditsPurchased <= 499999)) {
			return creditPrice.getPriceForBetween250000And499999Messages();
		} else {
			// Every count from 500000 up lands here.
			return creditPrice.getPriceFor500000AndMore();
		}
	}

	/**
	 * @return the country
	 */
	public Country getCountry() {
		return country;
	}

	/**
	 * @return the cellularNetwork
	 */
	public CellularNetwork getCellularNetwork() {
		return cellularNetwork;
	}

	/**
	 * @return the priceForBetween1And9999Messages
	 */
	public Double getPriceForBetween1And9999Messages() {
		return priceForBetween1And9999Messages;
	}

	/**
	 * @return the priceForBetween10000And49999Messages
	 */
	public Double getPriceForBetween10000And49999Messages() {
		return priceForBetween10000And49999Messages;
	}

	/**
	 * @return the priceForBetween50000And99999Messages
	 */
	public Double getPriceForBetween50000And99999Messages() {
		return priceForBetween50000And99999Messages;
	}

	/**
	 * @return the priceForBetween100000And249999Messages
	 */
	public Double getPriceForBetween100000And249999Messages() {
		return priceForBetween100000And249999Messages;
	}

	/**
	 * @return the priceForBetween250000And499999Messages
	 */
	public Double getPriceForBetween250000And499999Messages() {
		return priceForBetween250000And499999Messages;
	}

	/**
	 * @return the priceFor500000AndMore
	 */
	public Double getPriceFor500000AndMore() {
		return priceFor500000AndMore;
	}
}
