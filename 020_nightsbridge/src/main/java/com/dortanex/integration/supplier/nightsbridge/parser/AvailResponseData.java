/*
 * Holds the dates, night count, image addresses and hotel list of a successful availability reply.
 * The dates stay as strings, and nothing checks the night count against them.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

import java.util.ArrayList;

/**
 * The data of a successful availability reply.
 */
public class AvailResponseData {

	private String startDate;
	private String endDate;
	private Integer nights;
	private String imageURL;
	private String rtImageURL;
	private ArrayList<HotelDetail> bb;

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setNights(Integer nights) {
		this.nights = nights;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public void setRtImageURL(String rtImageURL) {
		this.rtImageURL = rtImageURL;
	}

	/**
	 * Creates the bb list on first use, so it never returns null and addHotelDetails can append to
	 * a reply that held no hotels.
	 */
	public ArrayList<HotelDetail> getBb() {
		if (bb == null) {
			bb = new ArrayList<>();
		}
		return bb;
	}

	public void addHotelDetails(HotelDetail value) {
		getBb().add(value);
	}
}
