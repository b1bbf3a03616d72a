/*
 * Holds two booking reference strings, ur and pnr, which are set through the constructor or the
 * setters; hasUrAndPnr reports whether both are present.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.booking;

/**
 * A class to encapsulate Norrito booking identifiers
 *
 */
public class NorritoTripIdentifiers {

	public NorritoTripIdentifiers(){}
	
	public NorritoTripIdentifiers(String ur, String pnr) {
		this.ur = ur;
		this.pnr = pnr;
	}

	public String getUr() {
		return ur;
	}
	public void setUr(String ur) {
		this.ur = ur;
	}
	public String getPnr() {
		return pnr;
	}
	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	private String ur;
	private String pnr;
	
	/**
	 * Only null counts as missing, so empty strings still give true.
	 */
	public boolean hasUrAndPnr(){
		return this.ur != null && this.pnr != null;
	}
}
