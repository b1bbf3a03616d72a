package za.co.gallanex;

import java.util.List;

/**
 * The prices between two suburbs.
 */
@Deprecated
public class GetRatesBetweenSuburbsResponse {

	private List<Price> prices;

	/**
	 * Stores the caller's list itself, without a copy or a null check.
	 */
	public GetRatesBetweenSuburbsResponse(List<Price> prices) {
		this.prices = prices;
	}
}
