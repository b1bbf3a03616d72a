package za.co.drataza;

/**
 * The login of a Booking Tool account: the api key travels in the URL, the user name and password
 * with the account.
 */
public class AuthInfo {

    private String apiKey;
    private String username;
    private String password;

    /**
     * Stores the three values as given; none is checked, so any of them may be null.
     */
    public AuthInfo(String apiKey, String username, String password) {
        this.apiKey = apiKey;
        this.username = username;
        this.password = password;
    }

    public String getApiKey() {
        return apiKey;
    }
}
