/*
 * Lists cellular networks, each tied to a Country and a display name, and lets callers fetch all
 * networks of one country through valueOfCountry.
 */
package com.dortanex.supplier.clickatell.adaptor;

import java.util.Collection;
import java.util.LinkedList;

public enum CellularNetwork {

	SOUTH_AFRICA_EIGHT_TA(Country.SOUTH_AFRICA, "8-Ta"),
	SOUTH_AFRICA_EIGHT_CELL_C(Country.SOUTH_AFRICA, "Cell C"),
	SOUTH_AFRICA_EIGHT_MTN(Country.SOUTH_AFRICA, "MTN"),
	SOUTH_AFRICA_EIGHT_VIRGIN_MOBILE(Country.SOUTH_AFRICA, "Virgin Mobile"),
	SOUTH_AFRICA_EIGHT_VODACOM(Country.SOUTH_AFRICA, "Vodacom");
	
	private final Country country;
	
	private final String name;
	
	private CellularNetwork(Country country, String name) {
		this.country = country;
		this.name = name;
	}

	/**
	 * Scans values() in declaration order into a new LinkedList per call, so callers may change it
	 * freely; a null or unlisted country yields an empty list, since equals(null) is false.
	 */
	public static Collection<CellularNetwork> valueOfCountry(Country country) {
		Collection<CellularNetwork> cellularNetworksForCountry = new LinkedList<CellularNetwork>();
		
		for (CellularNetwork cellularNetwork : values()) {
			if (cellularNetwork.getCountry().equals(country)) {
				cellularNetworksForCountry.add(cellularNetwork);
			}
		}
		
		return cellularNetworksForCountry;
	}
	
	/**
	 * @return the country
	 */
	public Country getCountry() {
		return country;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
}
