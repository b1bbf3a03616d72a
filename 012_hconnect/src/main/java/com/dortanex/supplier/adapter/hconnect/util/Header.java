package com.dortanex.supplier.adapter.hconnect.util;

/**
 * What each HConnect call is sent with: the login (username and password, for Basic
 * authentication), the account's currency, and the HTTP method of the call.
 */
public class Header {

    /**
     * Username and password are kept as plain strings; nothing here checks or encodes them.
     */
    private String username;
    private String password;
    private String currency;
    /**
     * Stored as given, with no check that it names a valid HTTP method.
     */
    private String requestMethod;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }
}
