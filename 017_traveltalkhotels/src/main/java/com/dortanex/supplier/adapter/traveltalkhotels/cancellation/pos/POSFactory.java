/*
 * Turns a credential object into the cancellation request's point-of-sale block. A null credential
 * gives null, an existing POS is reused, and anything else is read with XPath expressions into a
 * new POS. buildPOS drives two private readers: parseSource builds the Source entry with its
 * RequestorID, and parseTPAExtensions builds the optional provider block. Both use the shared path
 * builder and isEmpty, so only values that are actually found reach the setters.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.cancellation.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wspnrcancel.POS;
import com.dornefen.wspnrcancel.Provider;
import com.dornefen.wspnrcancel.RequestorID;
import com.dornefen.wspnrcancel.Source;
import com.dornefen.wspnrcancel.TPAExtensions;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

public class POSFactory {
	
	/**
	 * One path builder is shared by every static method. Each expression passed to it ends in a
	 * brace-enclosed declaration that binds the ota prefix to the namespace the credential
	 * elements use.
	 */
	private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();

	public static POS buildPOS(Object credential) {
		if (credential == null) {
			return null;
		} else if (credential instanceof POS) {
			return (POS) credential;
		} else {
			try {
				POS pos = new POS();
				// Exactly one Source is added, even when none of its attributes are found in the
				// credential.
				pos.getSource().add(parseSource(credential));
				// This may set null when the credential has no provider content, in which case the
				// request carries no extensions block.
				pos.setTPAExtensions(parseTPAExtensions(credential));
				return pos;
			} catch (XPathException e) {
				e.printStackTrace();
                throw new RuntimeException("XPath parsing failed", e);
			}
		}
	}

	private static Source parseSource(Object credential) throws XPathExpressionException {
		Source source = new Source();
		String agentSine = xpath.parse("//ota:POS/ota:Source/@AgentSine{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential);
		// Each attribute follows the same pattern: an absent one yields null or an empty string,
		// the setter is skipped, and the field stays at its default.
		if (!isEmpty(agentSine)) {
			source.setAgentSine(agentSine);
		}

		String pseudoCityCode = xpath.parse("//ota:POS/ota:Source/@PseudoCityCode{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential);
		if (!isEmpty(pseudoCityCode)) {
			source.setPseudoCityCode(pseudoCityCode);
		}

		String ISOCountry = xpath.parse("//ota:POS/ota:Source/@ISOCountry{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential);
		if (!isEmpty(ISOCountry)) {
			source.setISOCountry(ISOCountry);
		}

		String ISOCurrency = xpath.parse("//ota:POS/ota:Source/@ISOCurrency{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential);
		if (!isEmpty(ISOCurrency)) {
			source.setISOCurrency(ISOCurrency);
		}

		String airlineVendorID = xpath.parse("//ota:POS/ota:Source/@AirlineVendorID{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential);
		if (!isEmpty(airlineVendorID)) {
			source.setAirlineVendorID(airlineVendorID);
		}

		String airportCode = xpath.parse("//ota:POS/ota:Source/@AirportCode{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential);
		if (!isEmpty(airportCode)) {
			source.setAirportCode(airportCode);
		}

		// The RequestorID is always created and attached; if Type, ID and URL are all absent, it
		// goes out empty.
		RequestorID requestorID = new RequestorID();
		if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential))) {
			// The same expression is evaluated again to get the value that passed the check.
			requestorID.setType(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential));
		}
		if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential))) {
			requestorID.setID(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential));
		}
		if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential))) {
			requestorID.setURL(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential));
		}
		source.setRequestorID(requestorID);
		return source;
	}

	private static TPAExtensions parseTPAExtensions(Object credential) throws XPathExpressionException {
		// Whether the extension exists depends on the evaluated text of the Provider element
		// itself. If that text is empty, null is returned and none of the four child lookups run.
		if (!isEmpty(xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential))) {
			TPAExtensions tpaExtensions = new TPAExtensions();
			Provider provider = new Provider();
			// The provider is attached before it is filled, so the returned extension always
			// carries a Provider, even if each of the four lookups below comes back empty.
			tpaExtensions.setProvider(provider);

			String providerName = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Name{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential);
			if (!isEmpty(providerName)) {
				provider.setName(providerName);
			}

			String system = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:System{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential);
			if (!isEmpty(system)) {
				provider.setSystem(system);
			}

			String userid = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Userid{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential);
			if (!isEmpty(userid)) {
				provider.setUserid(userid);
			}

			String password = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Password{xmlns:ota='http://dornefen.com/wsHotelAvail'}").evaluate(credential);
			if (!isEmpty(password)) {
				provider.setPassword(password);
			}
            return tpaExtensions;
        }
        return null;
	}

	/**
	 * Null and the empty string are treated alike, while a whitespace-only value such as " "
	 * counts as present and is still set.
	 */
	private static boolean isEmpty(String value) {
		return null == value || "".equals(value);
	}
}
