/*
 * Result of quickQuote, one int rate; the empty constructor leaves it 0, same as a real zero rate.
 */
package za.co.gallanex;

public class QuickQuoteResponse {

	private int rateInCents;

	public QuickQuoteResponse(int rateInCents) {
		super();
		this.rateInCents = rateInCents;
	}

	public QuickQuoteResponse() {
	}

	public int getRateInCents() {
		return rateInCents;
	}

	public void setRateInCents(int rateInCents) {
		this.rateInCents = rateInCents;
	}
}
