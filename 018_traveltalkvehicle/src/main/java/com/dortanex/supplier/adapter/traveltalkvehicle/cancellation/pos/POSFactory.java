/*
 * Turns a credential object into the OTA POS element used by a cancel request. buildPOS passes
 * null and ready-made POS values straight through. Any other object is queried with fixed XPath
 * expressions: parseSource fills one Source and its RequestorID, and parseTPAExtensions fills the
 * optional provider block. Every lookup goes through the one shared static XPath builder. isEmpty
 * decides which values get set, so blank values leave fields unset rather than empty.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.cancellation.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wspnrcancel.POS;
import com.dornefen.wspnrcancel.Provider;
import com.dornefen.wspnrcancel.RequestorID;
import com.dornefen.wspnrcancel.Source;
import com.dornefen.wspnrcancel.TPAExtensions;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

/**
 * A simple builder pattern
 *
 */
public class POSFactory {
	/**
	 * Built once when the class loads and shared by every static method here.
	 */
	private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();

	/**
	 * Returns null for null input, and returns a POS input as the same instance. Any other input
	 * gets a new POS holding exactly one Source plus the TPA extensions, which are null when no
	 * Provider text is found. An XPathException from either step is rethrown as an unchecked
	 * RuntimeException, so callers handle no checked exception.
	 */
	public static POS buildPOS(final Object credential) {
		if (credential == null) {
			return null;
		} else if (credential instanceof POS) {
			return (POS) credential;
		} else {
			try {
				POS pos = new POS();
				pos.getSource().add(parseSource(credential));
				pos.setTPAExtensions(parseTPAExtensions(credential));
				return pos;
			} catch (final XPathException e) {
				e.printStackTrace();
				throw new RuntimeException("XPath parsing failed", e);
			}
		}
	}

	/**
	 * Reads six Source attributes and three RequestorID attributes from the credential. Each
	 * setter runs only when its value is neither null nor empty. For example, a credential with no
	 * ISOCurrency attribute yields a Source whose currency stays unset.
	 */
	private static Source parseSource(final Object credential) throws XPathExpressionException {
		Source source = new Source();
		String aslObj = xpath.parse("//ota:POS/ota:Source/@AgentSine{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(
				credential);
		if (!isEmpty(aslObj)) {
			source.setAgentSine(aslObj);
		}
		String pccObj = xpath
				.parse("//ota:POS/ota:Source/@PseudoCityCode{xmlns:ota='http://dornefen.com/wsCarAvail'}")
				.evaluate(credential);
		if (!isEmpty(pccObj)) {
			source.setPseudoCityCode(pccObj);
		}
		String isoCountryObj = xpath.parse("//ota:POS/ota:Source/@ISOCountry{xmlns:ota='http://dornefen.com/wsCarAvail'}")
				.evaluate(credential);
		if (!isEmpty(isoCountryObj)) {
			source.setISOCountry(isoCountryObj);
		}
		String isoCurrecnyObj = xpath
				.parse("//ota:POS/ota:Source/@ISOCurrency{xmlns:ota='http://dornefen.com/wsCarAvail'}")
				.evaluate(credential);
		if (!isEmpty(isoCurrecnyObj)) {
			source.setISOCurrency(isoCurrecnyObj);
		}
		String airlineVenObj = xpath.parse(
				"//ota:POS/ota:Source/@AirlineVendorID{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
		if (!isEmpty(airlineVenObj)) {
			source.setAirlineVendorID(airlineVenObj);
		}
		String airportCodeObj = xpath.parse(
				"//ota:POS/ota:Source/@AirportCode{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
		if (!isEmpty(airportCodeObj)) {
			source.setAirportCode(airportCodeObj);
		}
		// A RequestorID is attached even when Type, ID and URL are all empty, so the returned
		// Source never has a null RequestorID.
		RequestorID requestorId = new RequestorID();

		String typeObj = xpath
				.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
		if (!isEmpty(typeObj)) {
			requestorId
					.setType(xpath
							.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsCarAvail'}")
							.evaluate(credential));
		}

		String idObj = xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsCarAvail'}")
				.evaluate(credential);
		if (!isEmpty(idObj)) {
			requestorId.setID(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsCarAvail'}")
					.evaluate(credential));
		}

		String urlObj = xpath
				.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
		if (!isEmpty(urlObj)) {
			requestorId
					.setURL(xpath
							.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsCarAvail'}")
							.evaluate(credential));
		}

		source.setRequestorID(requestorId);
		return source;
	}

	/**
	 * Returns null when the Provider expression evaluates to empty text, and the POS then carries
	 * no TPA_Extensions. Otherwise the Provider is attached first and then filled field by field.
	 * An empty Name, System, Userid or Password is left unset.
	 */
	private static TPAExtensions parseTPAExtensions(Object credential) throws XPathExpressionException {
		if (!isEmpty(xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider{xmlns:ota='http://dornefen.com/wsCarAvail'}")
				.evaluate(credential))) {
			TPAExtensions tpaExtensions = new TPAExtensions();
			Provider provder = new Provider();
			tpaExtensions.setProvider(provder);
			String nameObj = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Name{xmlns:ota='http://dornefen.com/wsCarAvail'}")
					.evaluate(credential);
			if (!isEmpty(nameObj)) {
				provder.setName(nameObj);
			}
			String systemObj = xpath.parse(
					"//ota:POS/ota:TPA_Extensions/ota:Provider/ota:System{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(
					credential);
			if (!isEmpty(systemObj)) {
				provder.setSystem(systemObj);
			}
			String useridObj = xpath.parse(
					"//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Userid{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(
					credential);
			if (!isEmpty(useridObj)) {
				provder.setUserid(useridObj);
			}
			String passwordObj = xpath.parse(
					"//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Password{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(
					credential);
			if (!isEmpty(passwordObj)) {
				provder.setPassword(passwordObj);
			}
			return tpaExtensions;
		}
		return null;
	}

	/**
	 * Treats only null and the zero-length string as empty. A value of " " counts as present and
	 * would be set.
	 */
	private static boolean isEmpty(final String s) {
		return s == null || "".equals(s);
	}
}
