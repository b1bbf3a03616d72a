/*
 * Holds one priced room from an allocation reply as plain fields set one at a time. Only the rate
 * id, stay rate and product name can be read back. The party counts are ints, so an unset count
 * reads as 0. The rate and price fields are boxed and stay null until set.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * A priced room of an allocation reply.
 */
public class AllocatedRoom {

	private Integer rateId;
	private int adults;
	private int child1;
	private int child2;
	private Double roomRate;
	private Double stayRate;
	private String productName;

	public Integer getRateId() {
		return rateId;
	}

	public void setRateId(Integer rateId) {
		this.rateId = rateId;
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

	public void setRoomRate(Double roomRate) {
		this.roomRate = roomRate;
	}

	public Double getStayRate() {
		return stayRate;
	}

	public void setStayRate(Double stayRate) {
		this.stayRate = stayRate;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
