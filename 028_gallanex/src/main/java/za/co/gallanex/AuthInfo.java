package za.co.gallanex;

/**
 * The login of a GallaNex client: the client id names it in the rate paths, the user name and
 * password go in the Basic authorisation header.
 */
public class AuthInfo {

	private Integer clientId;
	private String username;
	private String password;

	public AuthInfo(Integer clientId, String username, String password) {
		// No value is checked; clientId is a boxed Integer and may be null, which users must
		// handle.
		this.clientId = clientId;
		this.username = username;
		this.password = password;
	}

	public Integer getClientId() {
		return clientId;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}
}
