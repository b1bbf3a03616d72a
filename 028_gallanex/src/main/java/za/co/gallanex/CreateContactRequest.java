/*
 * Pairs one contact to create with the client login; the class has only getters.
 */
package za.co.gallanex;

/**
 * Creates the given contact.
 */
@Deprecated
public class CreateContactRequest {

	private Contact contact;
	private AuthInfo authInfo;

	public Contact getContact() {
		return contact;
	}

	public AuthInfo getAuthInfo() {
		return authInfo;
	}
}
