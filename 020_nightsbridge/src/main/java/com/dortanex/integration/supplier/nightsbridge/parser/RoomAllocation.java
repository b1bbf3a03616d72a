package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * One room asked for: the rate (room type and meal plan) and the party in it.
 */
public class RoomAllocation {

	private Integer rateid;
	/**
	 * Counts are int and start at 0, and a zero is still written to the JSON.
	 */
	private int adults;
	private int child1;
	private int child2;

	public RoomAllocation() {
	}

	/**
	 * child1 and child2 count children of the hotel's two age bands, as HotelChildPolicy sets
	 * them.
	 */
	public RoomAllocation(Integer rateid, int adults, int child1, int child2) {
		this.rateid = rateid;
		this.adults = adults;
		this.child1 = child1;
		this.child2 = child2;
	}

	public void setRateid(Integer rateid) {
		this.rateid = rateid;
	}

	public void setAdults(int adults) {
		this.adults = adults;
	}

	public void setChild1(int child1) {
		this.child1 = child1;
	}

	public void setChild2(int child2) {
		this.child2 = child2;
	}
}
