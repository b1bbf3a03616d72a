/*
 * Holds one room type of a hotel: its names, occupancy limits, rate scheme, child policy and meal
 * plans. Every number is boxed and stays null when not set, so callers must check for null before
 * unboxing.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

import java.util.ArrayList;

/**
 * A room type of a hotel as the availability reply gives it.
 */
public class RoomType {

	private Integer rtId;
	private String roomTypeName;
	private String description;
	private String extraInfo;
	private String rtImage;
	private Integer maxOccupancy;
	/**
	 * MealPlan's rates are described as prices for 1 to maxAdults guests, but nothing here checks
	 * that list against this value.
	 */
	private Integer maxAdults;
	private Integer roomsFree;
	private Integer rateScheme;
	private String rateSchemeDesc;
	/**
	 * parseGeneral on this policy needs the hotel's HotelChildPolicy. With ages 0, 2 and 12 it
	 * looks for bands "0-2" and "3-12", so "0-2:0;3-12:50" gives child1Rates 0 and child2Rates 50.
	 */
	private RoomTypeChildPolicy childPolicy;
	private Integer minLos;
	private ArrayList<MealPlan> mealPlans;

	public Integer getRtId() {
		return rtId;
	}

	public void setRtId(Integer rtId) {
		this.rtId = rtId;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public void setRoomTypeName(String roomTypeName) {
		this.roomTypeName = roomTypeName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public void setRtImage(String rtImage) {
		this.rtImage = rtImage;
	}

	public Integer getMaxOccupancy() {
		return maxOccupancy;
	}

	public void setMaxOccupancy(Integer maxOccupancy) {
		this.maxOccupancy = maxOccupancy;
	}

	public Integer getMaxAdults() {
		return maxAdults;
	}

	public void setMaxAdults(Integer maxAdults) {
		this.maxAdults = maxAdults;
	}

	public void setRoomsFree(Integer roomsFree) {
		this.roomsFree = roomsFree;
	}

	public Integer getRateScheme() {
		return rateScheme;
	}

	public void setRateScheme(Integer rateScheme) {
		this.rateScheme = rateScheme;
	}

	public void setRateSchemeDesc(String rateSchemeDesc) {
		this.rateSchemeDesc = rateSchemeDesc;
	}

	public RoomTypeChildPolicy getChildPolicy() {
		return childPolicy;
	}

	public void setChildPolicy(RoomTypeChildPolicy childPolicy) {
		this.childPolicy = childPolicy;
	}

	public void setMinLos(Integer minLos) {
		this.minLos = minLos;
	}

	/**
	 * Creates the list on first use, so it is never null and addMealPlan can append to a room type
	 * that arrived without meal plans.
	 */
	public ArrayList<MealPlan> getMealPlans() {
		if (mealPlans == null) {
			mealPlans = new ArrayList<>();
		}
		return mealPlans;
	}

	public void addMealPlan(MealPlan value) {
		getMealPlans().add(value);
	}
}
