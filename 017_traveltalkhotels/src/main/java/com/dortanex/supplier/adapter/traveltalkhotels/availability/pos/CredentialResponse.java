/*
 * Holds what POSFactory.buildPOS extracts for a request: the POS used as credentials and an
 * optional rate plan candidate, which stays null when a ready POS is passed in.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.availability.pos;

import com.dornefen.wshotelavail.POS;
import com.dornefen.wshotelavail.RatePlanCandidate;

public class CredentialResponse {

	POS pos;
	RatePlanCandidate ratePlanCandidate;

	public RatePlanCandidate getRatePlanCandidate() {
		return ratePlanCandidate;
	}

	public void setRatePlanCandidate(RatePlanCandidate ratePlanCandidate) {
		this.ratePlanCandidate = ratePlanCandidate;
	}

	public POS getPos() {
		return pos;
	}

	public void setPos(POS pos) {
		this.pos = pos;
	}

}
