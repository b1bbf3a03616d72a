package com.dortanex.integration.supplier.nightsbridge.parser;

import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * Allocation request: the supplier prices the rooms asked for on a hotel for a stay; its text form is the message sent.
 */
public class AllocRQ {

	private String messagename;
	private Credentials credentials;
	private Integer bbid;
	private String startdate;
	private String enddate;
	private List<RoomAllocation> roomtypes;

	public AllocRQ() {
		// Gson writes this field with the rest, so every message built here names itself AllocRQ.
		this.messagename = "AllocRQ";
	}

	/** The message as sent to Nightsbridge (JSON). */
	@Override
	public String toString() {
		// Gson uses the field names as JSON keys and by default leaves out null fields, so a field
		// never set is absent from the message.
		return new Gson().toJson(this);
	}

	public void setCredentials(Credentials credentials) {
		this.credentials = credentials;
	}

	public void setBbid(Integer bbid) {
		this.bbid = bbid;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public List<RoomAllocation> getRoomtypes() {
		// Created on first call so callers can add rooms straight away. Until then the field is
		// null and carries no key.
		if (roomtypes == null) {
			roomtypes = new ArrayList<>();
		}
		return roomtypes;
	}
}
