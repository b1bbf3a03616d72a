package za.co.gallanex;

/**
 * An error that GallaNex answered, with its parsed error body where there was one.
 */
public class GallaNexError extends Exception {

	private Response errorResponse;

	public GallaNexError(String message, Response errorResponse) {
		super(message);
		// Stored without a null check, so getErrorResponse may return null.
		this.errorResponse = errorResponse;
	}

	public Response getErrorResponse() {
		return errorResponse;
	}
}
