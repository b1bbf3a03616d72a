package za.co.gallanex;

import java.util.List;

/**
 * The prices between a suburb and a destination.
 */
@Deprecated
public class GetRatesBetweenSuburbAndDestinationResponse {

	private List<Price> prices;

	/**
	 * Stores the caller's list itself, without a copy or a null check.
	 */
	public GetRatesBetweenSuburbAndDestinationResponse(List<Price> prices) {
		this.prices = prices;
	}
}
