package za.co.gallanex;

/**
 * A message body of GallaNex: an error text, or "true" for a cancellation done (Gson bean).
 */
public class Response {

	private String message;

	/**
	 * Compare with "true" to tell a cancellation done; null when the body has no message.
	 */
	public String getMessage() {
		return message;
	}
}
