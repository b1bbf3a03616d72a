/*
 * Carries what a balance query needs: the gateway base URL, an API id, a session id, and a user
 * and password.
 */
package com.dortanex.supplier.clickatell.adaptor.gateway;

import java.io.Serializable;

/**
 * Asks the gateway for the credit left on the account.
 */
public class QueryBalanceRequest implements Serializable {

	/**
	 * A fixed version for Java serialization, which the stored fields must stay compatible with.
	 */
	private static final long serialVersionUID = 1L;

	private String baseUrl;
	private ApiId apiId;
	private String sessionId;
	private String user;
	/**
	 * Kept as plain text and serialized with the object.
	 */
	private String password;

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public ApiId getApiId() {
		return apiId;
	}

	public void setApiId(ApiId apiId) {
		this.apiId = apiId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
