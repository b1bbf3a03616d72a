package com.dortanex.integration.supplier.nightsbridge.parser;

import java.util.ArrayList;

/**
 * A meal plan of a room type: its rate and the nightly room price for 1..maxAdults guests.
 */
public class MealPlan {

	/**
	 * The value a RoomAllocation or AllocatedRoom carries as its rate id.
	 */
	private Integer rateId;
	private String mealPlanDesc;
	private boolean defaultMealPlan;
	/**
	 * Price for n guests is at index n - 1. For example, [800.0, 1000.0] gives 800 for one guest
	 * and 1000 for two.
	 */
	private ArrayList<Double> rates;

	public Integer getRateId() {
		return rateId;
	}

	public void setRateId(Integer rateId) {
		this.rateId = rateId;
	}

	public String getMealPlanDesc() {
		return mealPlanDesc;
	}

	public void setMealPlanDesc(String mealPlanDesc) {
		this.mealPlanDesc = mealPlanDesc;
	}

	public void setDefaultMealPlan(boolean defaultMealPlan) {
		this.defaultMealPlan = defaultMealPlan;
	}

	public ArrayList<Double> getRates() {
		// Never returns null: a plan without rates reads as an empty list.
		if (rates == null) {
			rates = new ArrayList<>();
		}
		return rates;
	}

	public void addRates(Double value) {
		getRates().add(value);
	}
}
