/*
 * Carries the outcome of an availability fetch, which is the supplier FetchResponse and a Failure.
 * ResponseBuilder reads the failure's message only when the response has no room rates.
 */
package com.dortanex.supplier.adapter.hconnect.availability.util;

import za.co.hsolutions.hconnect.Failure;
import za.co.hsolutions.hconnect.FetchResponse;

public class FetchAvailabilityResponse {
	private FetchResponse fetchResponse;

	private Failure error;
	
	public FetchResponse getFetchResponse() {
		return fetchResponse;
	}

	public void setFetchResponse(FetchResponse fetchResponse) {
		this.fetchResponse = fetchResponse;
	}

	public Failure getError() {
		return error;
	}

	public void setError(Failure error) {
		this.error = error;
	}
}
