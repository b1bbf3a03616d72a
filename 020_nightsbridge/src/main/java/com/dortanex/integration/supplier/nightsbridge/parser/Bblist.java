package com.dortanex.integration.supplier.nightsbridge.parser;

import java.util.ArrayList;

/**
 * The hotels an availability request asks about, by Nightsbridge id (bbid).
 */
public class Bblist {

	private ArrayList<Integer> bbid;

	public Bblist(ArrayList<Integer> bbid) {
		// The list is stored as given, so later changes to it show in the request.
		this.bbid = bbid;
	}
}
