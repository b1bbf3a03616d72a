package com.dortanex.supplier.adaptor.norrito.uapi.credential;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

/**
 * The Class ParsedCredential.
 */
public class ParsedCredential {

	/**
	 * Instantiates a new parsed credential.
	 *
	 * @param credentialInfo
	 *            the credential info
	 */
	public ParsedCredential(CredentialInfo credentialInfo) {

		// Only the source is kept here; the credential fields are filled in by parseSource.
		this.credentialInfo = credentialInfo;
	}

	/**
	 * Parses the credential info.
	 *
	 * @param credentialInfo
	 *            the credential info
	 * @return the parsed credential
	 */
	public static ParsedCredential parseCredentialInfo(
			CredentialInfo credentialInfo) {

		ParsedCredential parsedCredential;

		// Turns the checked XPath failure, including a missing required field, into an unchecked
		// exception so callers need not declare it.
		try {
			parsedCredential = parseSource(credentialInfo);
		} catch (XPathException e) {
			throw new RuntimeException("XPath parsing failed:" + e.getMessage(),
					e);
		}

		return parsedCredential;
	}

	/**
	 * Parses the credential info. Uses the ticketing credentials instead when
	 * the pcc of the booking credentials has an override mapping.
	 *
	 * @param credentialInfo
	 *            the credential info
	 * @param ticketCredentialInfo
	 *            the ticket credential info
	 * @return the parsed credential
	 */
	public static ParsedCredential parseCredentialInfo(
			CredentialInfo credentialInfo, CredentialInfo ticketCredentialInfo) {

		// Without ticketing credentials the override lookup is skipped and the booking credentials
		// are parsed as usual.
		if (ticketCredentialInfo != null) {

			try {

				Object credential = credentialInfo.getCredential();
				String pcc = xpath.parse("//*:credential/*:pcc").evaluate(
						credential);

				// The pcc of the booking credentials is the lookup key; any non-empty mapping
				// result means the ticketing credentials are parsed instead.
				Collection<String> pccOverrideCodes = pccOverridesMapper
						.mapToSupplierDomain(new String[] { pcc });
				if (pccOverrideCodes != null && !pccOverrideCodes.isEmpty()) {

					pcc = pccOverrideCodes.iterator().next();
					logger.log(Level.FINE, "Overriding pcc for ticketing to "
							+ pcc);

					// The returned object is built only from the ticketing credentials; the mapped
					// pcc is only logged.
					return parseCredentialInfo(ticketCredentialInfo);
				}

			} catch (XPathExpressionException e) {
				// The failure is swallowed here because parsing the same booking credentials below
				// hits it again and throws.
				logger.log(Level.FINE, "Failed to parse credentials", e);
				// Leave as successive parse will fail, if there is an error
			}

		}

		return parseCredentialInfo(credentialInfo);
	}

	/**
	 * Parses the source.
	 *
	 * @param credentialInfo
	 *            the credential info
	 * @return the parsed credential
	 * @throws XPathExpressionException
	 *             the x path expression exception
	 */
	private static ParsedCredential parseSource(CredentialInfo credentialInfo)
			throws XPathExpressionException {

		// Built first so parseVendorPrefs can fill its list before the object is returned.
		ParsedCredential credentials = new ParsedCredential(credentialInfo);

		Object credential = credentialInfo.getCredential();

		String username = xpath.parse("//*:credential/*:username").evaluate(
				credential);
		String password = xpath.parse("//*:credential/*:password").evaluate(
				credential);
		String targetBranch = xpath.parse("//*:credential/*:targetBranch")
				.evaluate(credential);
		String pcc = xpath.parse("//*:credential/*:pcc").evaluate(credential);
		String providerCode = xpath.parse("//*:credential/*:providerCode")
				.evaluate(credential);
		String agencyCity = xpath.parse("//*:credential/*:agencyCity")
				.evaluate(credential);
		String guarantee = xpath.parse("//*:credential/*:guarantee").evaluate(
				credential);
		String customRuleName = xpath.parse(
				"//*:credential/*:customRuleName").evaluate(credential);
		

		// Username, password, target branch, pcc, agency city and provider code are required,
		// checked in this order, so only the first empty one is reported.
		if (username == null || username.equals("")) {
			throw new XPathExpressionException(
					"Error in parsing credential - username is empty");
		}
		if (password == null || password.equals("")) {
			throw new XPathExpressionException(
					"Error in parsing credential - password is empty");
		}
		if (targetBranch == null || targetBranch.equals("")) {
			throw new XPathExpressionException(
					"Error in parsing credential - target is empty");
		}
		if (pcc == null || pcc.equals("")) {
			throw new XPathExpressionException(
					"Error in parsing credential - pcc is empty");
		}
		if (agencyCity == null || agencyCity.equals("")) {
			throw new XPathExpressionException(
					"Error in parsing credential - agency city is empty");
		}
		if (providerCode == null || providerCode.equals("")) {
			throw new XPathExpressionException(
					"Error in parsing credential - provider code is empty");
		}

		credentials.setUsername(username);
		credentials.setPassword(password);
		credentials.setTargetBranch(targetBranch);
		credentials.setPcc(pcc);
		credentials.setAgencyCity(agencyCity);
		credentials.setProviderCode(providerCode);
		// Guarantee is optional and stays null when absent or empty.
		if (guarantee != null && !guarantee.equals("")) {
			credentials.setGuarantee(guarantee);
		}
		
		// Custom rule name is trimmed only for this check, so a whitespace-only value stays null
		// but other values keep their spaces.
		if (customRuleName != null && !customRuleName.trim().isEmpty()) {
			credentials.setCustomRuleName(customRuleName);
		}

		// Vendor preferences come from the same credential object, but from the wsCarAvail
		// namespace rather than the credential elements.
		credentials.parseVendorPrefs(credential);

		return credentials;
	}

	/**
	 * Parses the vendor prefs.
	 *
	 * @param credential
	 *            the credential
	 * @return the list
	 * @throws XPathExpressionException
	 *             the x path expression exception
	 */
	private List<String> parseVendorPrefs(Object credential)
			throws XPathExpressionException {
		// Cleared so that a second call does not append to the earlier codes.
		vendorPrefs.clear();

		String numberOfVendorPrefElements = xpath
				.parse("count(//ota:VendorPrefs/ota:VendorPref){xmlns:ota='http://norrito.com/wsCarAvail'}")
				.evaluate(credential);
		int numberOfVendorPrefElementsInt = Integer
				.parseInt(numberOfVendorPrefElements);

		// XPath positions start at 1, so the loop runs from 1 up to the count inclusive.
		for (int i = 1; i <= numberOfVendorPrefElementsInt; i++) {
			String code = xpath
					.parse("//ota:VendorPrefs/ota:VendorPref[" + i
							+ "]/@Code{xmlns:ota='http://norrito.com/wsCarAvail'}")
					.evaluate(credential);
			// Elements without a Code are skipped, so the list can be shorter than the count; for
			// example 3 VendorPref elements with one lacking Code give 2 entries.
			if (code != null && !code.equals("")) {
				vendorPrefs.add(code);
			}
		}

		return vendorPrefs;
	}

	/**
	 * Gets the guarantee.
	 *
	 * @return the guarantee
	 */
	public String getGuarantee() {
		return guarantee;
	}

	/**
	 * Sets the guarantee.
	 *
	 * @param guarantee
	 *            the new guarantee
	 */
	public void setGuarantee(String guarantee) {
		this.guarantee = guarantee;
	}

	/**
	 * Gets the username.
	 *
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Sets the username.
	 *
	 * @param username
	 *            the new username
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Gets the password.
	 *
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the password.
	 *
	 * @param password
	 *            the new password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Gets the target branch.
	 *
	 * @return the target branch
	 */
	public String getTargetBranch() {
		return targetBranch;
	}

	/**
	 * Sets the target branch.
	 *
	 * @param targetBranch
	 *            the new target branch
	 */
	public void setTargetBranch(String targetBranch) {
		this.targetBranch = targetBranch;
	}

	/**
	 * Gets the pcc.
	 *
	 * @return the pcc
	 */
	public String getPcc() {
		return pcc;
	}

	/**
	 * Sets the pcc.
	 *
	 * @param pcc
	 *            the new pcc
	 */
	public void setPcc(String pcc) {
		this.pcc = pcc;
	}

	/**
	 * Gets the agency city.
	 *
	 * @return the agency city
	 */
	public String getAgencyCity() {
		return agencyCity;
	}

	/**
	 * Sets the agency city.
	 *
	 * @param agencyCity
	 *            the new agency city
	 */
	public void setAgencyCity(String agencyCity) {
		this.agencyCity = agencyCity;
	}

	/**
	 * Gets the provider code.
	 *
	 * @return the provider code
	 */
	public String getProviderCode() {
		return providerCode;
	}

	/**
	 * Gets the credential info.
	 *
	 * @return the credential info
	 */
	public CredentialInfo getCredentialInfo() {
		return credentialInfo;
	}

	/**
	 * Sets the provider code.
	 *
	 * @param providerCode
	 *            the new provider code
	 */
	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	/**
	 * Gets the vendor prefs.
	 *
	 * @return the vendor prefs
	 */
	public List<String> getVendorPrefs() {
		// Returns the internal list itself, so callers' changes show up here.
		return vendorPrefs;
	}

	public void setCustomRuleName(String customRuleName) {
		this.customRuleName = customRuleName;
	}

	public String getCustomRuleName() {
		return customRuleName;
	}

	private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();
	private String username, password, targetBranch, pcc, agencyCity,
			providerCode;
	private String guarantee;
	private String customRuleName;
	private CredentialInfo credentialInfo;
	private List<String> vendorPrefs = new ArrayList<String>();

	/**
	 * Loaded once when the class is initialised, through this class's class loader.
	 */
	private static SupplierConceptMapper pccOverridesMapper = SupplierConceptMapperFactory
			.getInstance().getSupplierConceptMapper("mappings/pccOverrides.xml",
					ParsedCredential.class.getClassLoader());

	private static final Logger logger = Logger
			.getLogger(ParsedCredential.class.getName());
}
