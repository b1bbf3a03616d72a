package za.co.drataza;

/**
 * Asks for all airports; only the credentials are sent.
 */
public class GetAllAirportRequest {

    private AuthInfo authInfo;

    public GetAllAirportRequest(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    public AuthInfo getAuthInfo() {
        return authInfo;
    }

    /**
     * Replaces the credentials; no check is made, so null is stored as given.
     */
    public void setAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;
    }
}
