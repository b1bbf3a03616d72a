/*
 * Turns a credential object into a POS request header. A POS input is returned unchanged, null
 * yields null, and any other object is queried with namespace-qualified XPath expressions.
 * buildPOS adds one Source filled by parseSource from the Source and RequestorID attributes, then
 * sets the TPA extensions built by parseTPAExtensions. A field is set only when its expression
 * yields a non-empty string, and every method shares one static builder and namespace string.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.booking.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wstravelbuild.POS;
import com.dornefen.wstravelbuild.Provider;
import com.dornefen.wstravelbuild.RequestorID;
import com.dornefen.wstravelbuild.Source;
import com.dornefen.wstravelbuild.TPAExtensions;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

public class POSFactory {
	public static POS buildPOS(Object posCredential) {
		if (posCredential == null)
			return null;
		// The cast returns the caller's own instance, so later changes to the result also change
		// the input object.
		if (posCredential instanceof POS)
			return (POS) posCredential;

		try {
			POS pos = new POS();
			pos.getSource().add(parseSource(posCredential));
			pos.setTPAExtensions(parseTPAExtensions(posCredential));

			return pos;

		} catch (XPathException e) {
			e.printStackTrace();
			// XPath failures are printed and then rethrown unchecked, with the original exception
			// as the cause.
			throw new RuntimeException("XPath parsing failed", e);
		}

	}

	private static Source parseSource(Object posCredential) throws XPathExpressionException {
		Source source = new Source();
		// The namespace declaration in braces after each path binds the ota prefix for that one
		// query. temp is reused for every attribute and is copied only when non-empty.
		String temp = xpath.parse("//ota:POS/ota:Source/@AgentSine{" + OTA_NS + "}").evaluate(posCredential);
		if (!isEmpty(temp))
			source.setAgentSine(temp);

		temp = xpath.parse("//ota:POS/ota:Source/@PseudoCityCode{" + OTA_NS + "}").evaluate(posCredential);
		if (!isEmpty(temp))
			source.setPseudoCityCode(temp);

		temp = xpath.parse("//ota:POS/ota:Source/@ISOCountry{" + OTA_NS + "}").evaluate(posCredential);
		if (!isEmpty(temp))
			source.setISOCountry(temp);

		temp = xpath.parse("//ota:POS/ota:Source/@ISOCurrency{" + OTA_NS + "}").evaluate(posCredential);
		if (!isEmpty(temp))
			source.setISOCurrency(temp);

		temp = xpath.parse("//ota:POS/ota:Source/@AirlineVendorID{" + OTA_NS + "}").evaluate(posCredential);
		if (!isEmpty(temp))
			source.setAirlineVendorID(temp);

		temp = xpath.parse("//ota:POS/ota:Source/@AirportCode{" + OTA_NS + "}").evaluate(posCredential);
		if (!isEmpty(temp))
			source.setAirportCode(temp);

		// A RequestorID is attached even when all three of its attributes are empty. Each of those
		// expressions is parsed and evaluated twice, once for the test and once for the value.
		RequestorID requestorID = new RequestorID();
		if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{" + OTA_NS + "}").evaluate(posCredential)))
			requestorID.setType(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{" + OTA_NS + "}").evaluate(posCredential));
		if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{" + OTA_NS + "}").evaluate(posCredential)))
			requestorID.setID(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{" + OTA_NS + "}").evaluate(posCredential));
		if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{" + OTA_NS + "}").evaluate(posCredential)))
			requestorID.setURL(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{" + OTA_NS + "}").evaluate(posCredential));

		source.setRequestorID(requestorID);

		return source;
	}

	private static TPAExtensions parseTPAExtensions(Object posCredential) throws XPathExpressionException {
		// The Provider element's string value decides whether extensions exist at all. If it is
		// empty, null is returned and buildPOS sets null extensions.
		String temp = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider" + "{" + OTA_NS + "}").evaluate(posCredential);

		if (!isEmpty(temp)) {
			TPAExtensions tpaExtensions = new TPAExtensions();
			Provider provider = new Provider();
			tpaExtensions.setProvider(provider);
			temp = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Name{" + OTA_NS + "}")
					.evaluate(posCredential);
			if (!isEmpty(temp))
				provider.setName(temp);
			temp = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:System{" + OTA_NS + "}")
					.evaluate(posCredential);
			if (!isEmpty(temp))
				provider.setSystem(temp);
			temp = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Userid{" + OTA_NS + "}")
					.evaluate(posCredential);
			if (!isEmpty(temp))
				provider.setUserid(temp);
			temp = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Password{" + OTA_NS + "}")
					.evaluate(posCredential);
			if (!isEmpty(temp))
				provider.setPassword(temp);
			return tpaExtensions;
		} else
			return null;
	}

	private static boolean isEmpty(String s) {
		// Only null and "" count as empty, so a whitespace-only value is still copied.
		return s == null || "".equals(s);
	}

	// Namespace declaration appended to each XPath expression
	private static final String OTA_NS = "xmlns:ota='http://dornefen.com/wsHotelAvail'";

	/**
	 * This single static builder is used by every parse call in the class.
	 */
	private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();

}
