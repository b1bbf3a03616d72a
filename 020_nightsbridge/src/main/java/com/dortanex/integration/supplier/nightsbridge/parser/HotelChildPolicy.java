package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * A hotel's two child age bands: child1 from lowerLimit to childAge1 (the infants), child2 up to childAge2.
 */
public class HotelChildPolicy {

	/**
	 * Any of these may be null; RoomTypeChildPolicy.parseGeneral then returns false. With 0, 2 and
	 * 12 the bands are "0-2" and "3-12".
	 */
	private Integer lowerLimit;
	private Integer childAge1;
	private Integer childAge2;

	public Integer getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(Integer lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	public Integer getChildAge1() {
		return childAge1;
	}

	public void setChildAge1(Integer childAge1) {
		this.childAge1 = childAge1;
	}

	public Integer getChildAge2() {
		return childAge2;
	}

	public void setChildAge2(Integer childAge2) {
		this.childAge2 = childAge2;
	}
}
