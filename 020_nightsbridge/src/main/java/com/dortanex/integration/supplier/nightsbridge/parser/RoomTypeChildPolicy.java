package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * A room type's child policy: which child bands it takes and, in {@code general}, the price of a
 * child of each age band as a percentage of the adult rate, written "from-to:percent" per band,
 * bands separated by ';' (e.g. "0-2:0;3-12:50").
 */
public class RoomTypeChildPolicy {

	private String general;
	private boolean allowChild1;
	private boolean allowChild2;
	/**
	 * Both stay 0 until parseGeneral succeeds, and 0 reads like a free child, so check its result
	 * first.
	 */
	private double child1Rates;
	private double child2Rates;

	public void setGeneral(String general) {
		this.general = general;
	}

	public boolean isAllowChild1() {
		return allowChild1;
	}

	public void setAllowChild1(boolean allowChild1) {
		this.allowChild1 = allowChild1;
	}

	public boolean isAllowChild2() {
		return allowChild2;
	}

	public void setAllowChild2(boolean allowChild2) {
		this.allowChild2 = allowChild2;
	}

	/** Percentage of the adult rate charged for a child of the first band (the infants). */
	public double getChild1Rates() {
		return child1Rates;
	}

	/** Percentage of the adult rate charged for a child of the second band. */
	public double getChild2Rates() {
		return child2Rates;
	}

	/**
	 * Reads the percentages of the hotel's two child bands (child1: lowerLimit to childAge1,
	 * child2: childAge1 + 1 to childAge2) from {@code general}. False when there is no hotel policy
	 * or {@code general} gives no percentage for one of the bands.
	 */
	public boolean parseGeneral(HotelChildPolicy hotelChildPolicy) {
		// Any missing piece ends the parse before anything is stored.
		if (hotelChildPolicy == null || general == null || hotelChildPolicy.getLowerLimit() == null
				|| hotelChildPolicy.getChildAge1() == null || hotelChildPolicy.getChildAge2() == null) {
			return false;
		}
		// Bands must match the text exactly. With ages 0, 2 and 12, band1 is "0-2" and band2 is
		// "3-12", so "0-2:0;3-12:50" gives 0 and 50.
		String band1 = hotelChildPolicy.getLowerLimit() + "-" + hotelChildPolicy.getChildAge1();
		String band2 = (hotelChildPolicy.getChildAge1() + 1) + "-" + hotelChildPolicy.getChildAge2();
		Double rate1 = null;
		Double rate2 = null;
		// An empty general gives one empty band that matches nothing, so the result is false.
		for (String band : general.split(";")) {
			// Only the whole band is trimmed; spaces inside the age range, as in "0 - 2", stop it
			// from matching.
			String[] ages = band.trim().split(":");
			if (ages.length == 2 && ages[0].equals(band1)) {
				// Non-numeric text throws NumberFormatException. A band listed twice keeps its
				// last percentage.
				rate1 = Double.valueOf(ages[1]);
			} else if (ages.length == 2 && ages[0].equals(band2)) {
				rate2 = Double.valueOf(ages[1]);
			}
		}
		// Both bands are needed. On failure nothing is stored, so earlier values stay.
		if (rate1 == null || rate2 == null) {
			return false;
		}
		// The two rates are only ever assigned together.
		child1Rates = rate1;
		child2Rates = rate2;
		return true;
	}
}
