/*
 * Holds six optional string criteria for a contact search, plus the client login. The class
 * declares no constructor or setters, so each field reads null unless something else fills it.
 */
package za.co.gallanex;

/**
 * Searches contacts by the fields that are set.
 */
@Deprecated
public class SearchContactsRequest {

	private String emailAddress;
	private String firstName;
	private String idNumber;
	private String lastName;
	private String mobileNumber;
	private String telNumber;
	private AuthInfo authInfo;

	public String getEmailAddress() {
		return emailAddress;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public String getLastName() {
		return lastName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getTelNumber() {
		return telNumber;
	}

	public AuthInfo getAuthInfo() {
		return authInfo;
	}
}
