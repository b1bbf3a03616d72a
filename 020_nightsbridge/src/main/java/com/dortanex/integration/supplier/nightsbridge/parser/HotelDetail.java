/*
 * Holds one hotel of an availability reply with its contact details, position, policies and room
 * types. The child policy set here is the one RoomTypeChildPolicy.parseGeneral needs to turn a
 * room type's band text into percentages. The room types hold the meal plans and their rates.
 */
package com.dortanex.integration.supplier.nightsbridge.parser;

import java.util.ArrayList;

/**
 * A hotel with availability, as the availability reply gives it.
 */
public class HotelDetail {

	private Integer bbid;
	private String name;
	private String currencyCode;
	private HotelChildPolicy childPolicy;
	private boolean vatRegistered;
	private String contacts;
	private String phoneNo;
	private String email;
	private String image;
	private String thumbnail;
	private String teaser;
	private Double lat;
	private Double lng;
	private Double zoom;
	private DepositPolicy depositPolicy;
	private String conditions;
	/**
	 * A primitive, so a hotel whose reply leaves out the flag reads as available (false).
	 */
	private boolean notAvailable;
	private ArrayList<RoomType> roomTypes;

	public Integer getBbid() {
		return bbid;
	}

	public void setBbid(Integer bbid) {
		this.bbid = bbid;
	}

	public String getName() {
		return name;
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

	/**
	 * May be null. parseGeneral returns false in that case, and also when any of the policy's
	 * three ages is null.
	 */
	public HotelChildPolicy getChildPolicy() {
		return childPolicy;
	}

	public void setChildPolicy(HotelChildPolicy childPolicy) {
		this.childPolicy = childPolicy;
	}

	public void setVatRegistered(boolean vatRegistered) {
		this.vatRegistered = vatRegistered;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTeaser(String teaser) {
		this.teaser = teaser;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public void setZoom(Double zoom) {
		this.zoom = zoom;
	}

	public DepositPolicy getDepositPolicy() {
		return depositPolicy;
	}

	public void setDepositPolicy(DepositPolicy depositPolicy) {
		this.depositPolicy = depositPolicy;
	}

	public String getConditions() {
		return conditions;
	}

	public void setConditions(String conditions) {
		this.conditions = conditions;
	}

	public boolean isNotAvailable() {
		return notAvailable;
	}

	/**
	 * Creates the list on first use, so it is never null. addRoomType appends through this getter,
	 * and callers may change the returned list directly.
	 */
	public ArrayList<RoomType> getRoomTypes() {
		if (roomTypes == null) {
			roomTypes = new ArrayList<>();
		}
		return roomTypes;
	}

	public void addRoomType(RoomType value) {
		getRoomTypes().add(value);
	}
}
