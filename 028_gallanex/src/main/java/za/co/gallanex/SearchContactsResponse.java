package za.co.gallanex;

import java.util.List;

/**
 * The contacts found (none when nothing was searched for).
 */
@Deprecated
public class SearchContactsResponse {

	private List<Contact> contacts;

	/**
	 * Leaves contacts null, which is the answer when nothing was searched for.
	 */
	public SearchContactsResponse() {
	}

	public SearchContactsResponse(List<Contact> contacts) {
		this.contacts = contacts;
	}
}
