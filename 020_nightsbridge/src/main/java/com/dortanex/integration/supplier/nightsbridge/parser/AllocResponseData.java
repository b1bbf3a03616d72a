/*
 * Holds the data of a successful allocation reply: the hotel, stay dates, currency, deposit
 * policy, condition, night count, total amount and priced rooms, all filled through setters. Name,
 * dates, deposit policy and condition have setters but no getters. The room list is created on
 * first read, so getRoomtypes never returns null.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

import java.util.ArrayList;

/**
 * The data of a successful allocation reply: the hotel, the stay and the priced rooms.
 */
public class AllocResponseData {

	private Integer bbid;
	private String name;
	private String currencyCode;
	private String startDate;
	private String endDate;
	private DepositPolicy depositPolicy;
	private String condition;
	private Integer nights;
	private Double totalAmount;
	/**
	 * Rooms added through the getter land directly in this list.
	 */
	private ArrayList<AllocatedRoom> roomtypes;

	public Integer getBbid() {
		return bbid;
	}

	public void setBbid(Integer bbid) {
		this.bbid = bbid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setDepositPolicy(DepositPolicy depositPolicy) {
		this.depositPolicy = depositPolicy;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public Integer getNights() {
		return nights;
	}

	public void setNights(Integer nights) {
		this.nights = nights;
	}

	public Double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Double totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * Returns the live list, not a copy; a null list, including one set through setRoomtypes, is
	 * replaced by a new empty list here.
	 */
	public ArrayList<AllocatedRoom> getRoomtypes() {
		if (roomtypes == null) {
			roomtypes = new ArrayList<>();
		}
		return roomtypes;
	}

	/**
	 * The list passed in is stored as is, so later changes to it show up in this object.
	 */
	public void setRoomtypes(ArrayList<AllocatedRoom> roomtypes) {
		this.roomtypes = roomtypes;
	}
}
