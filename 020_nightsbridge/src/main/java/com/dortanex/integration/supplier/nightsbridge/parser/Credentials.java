package com.dortanex.integration.supplier.nightsbridge.parser;

/**
 * The account a request is made under: the Nightsbridge id and its password.
 */
public class Credentials {

	private String nbid;
	/**
	 * There is no getter: the password reaches the message only through Gson's field
	 * serialization.
	 */
	private String password;

	public String getNbid() {
		return nbid;
	}

	public void setNbid(String nbid) {
		this.nbid = nbid;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
