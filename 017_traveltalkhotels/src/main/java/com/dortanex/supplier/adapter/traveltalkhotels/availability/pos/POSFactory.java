/*
 * Turns point-of-sale input into a CredentialResponse used to build availability requests.
 * buildPOS accepts either a ready POS, which it passes through, or any other object, which the
 * shared static XPath builder queries for Source attributes, RequestorID, BookingChannel, the
 * TPA_Extensions Provider fields and a RatePlanCandidate RatePlanID. Each parser creates its own
 * target object and copies a value only when the query returns non-empty text, so absent
 * attributes stay at their defaults.
 */
package com.dortanex.supplier.adapter.traveltalkhotels.availability.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wshotelavail.BookingChannel;
import com.dornefen.wshotelavail.POS;
import com.dornefen.wshotelavail.Provider;
import com.dornefen.wshotelavail.RatePlanCandidate;
import com.dornefen.wshotelavail.RequestorID;
import com.dornefen.wshotelavail.Source;
import com.dornefen.wshotelavail.TPAExtensions;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

public class POSFactory {

	/**
	 * Shared by every static parse call; each query string is handed to parse again on every use.
	 */
	private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();

	/**
	 * Returns null for null input rather than an empty response. Any other non-POS object is
	 * queried; an XPathException from Source or TPA_Extensions parsing is printed and rethrown
	 * unchecked, while rate plan failures are absorbed inside their own parser.
	 */
	public static CredentialResponse buildPOS(Object pos) {
		POS posObj = new POS();
		CredentialResponse posResp = new CredentialResponse();

		if (pos == null)
			return null;

		// Leaving the rate plan candidate null here makes RequestBuilder add no RatePlanCandidates
		// to the request.
		if (pos instanceof POS) {
			posResp.setPos((POS) pos);
			return posResp;
		}

		try {
			posObj.setSource(parseSource(pos));
			posObj.setTPAExtensions(parseTPAExtensions(pos));
			posResp.setPos(posObj);
			posResp.setRatePlanCandidate(parseRatePlanCandidateInformation(pos));
			return posResp;
		} catch (XPathException e) {

			e.printStackTrace();
			throw new RuntimeException("XPath parsing failed", e);
		}
	}

	/**
	 * Any exception is printed and swallowed, yielding a candidate whose RatePlanID stays unset;
	 * RequestBuilder treats a null RatePlanID the same as having no candidate.
	 */
	private static RatePlanCandidate parseRatePlanCandidateInformation(Object pos) {

		RatePlanCandidate rateTPlanCandidate = new RatePlanCandidate();

		try {

			String RatePlanID = xpath
					.parse("//ota:RatePlanCandidates/ota:RatePlanCandidate/@RatePlanID{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
					.evaluate(pos);

			if (!isEmpty(RatePlanID)) {
				rateTPlanCandidate.setRatePlanID(RatePlanID);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return rateTPlanCandidate;
	}

	/**
	 * Each Source attribute is copied only when non-empty. A RequestorID is always attached, even
	 * when none of Type, ID or URL is found, whereas a BookingChannel is attached only when its
	 * Type attribute is non-empty.
	 */
	private static Source parseSource(Object pos) throws XPathExpressionException {

		Source source = new Source();

		String AgentSine = xpath
				.parse("//ota:POS/ota:Source/@AgentSine{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos);
		if (!isEmpty(AgentSine)) {
			source.setAgentSine(AgentSine);
		}

		String PseudoCityCode = xpath
				.parse("//ota:POS/ota:Source/@PseudoCityCode{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos);
		if (!isEmpty(PseudoCityCode)) {
			source.setPseudoCityCode(PseudoCityCode);
		}

		String ISOCountry = xpath
				.parse("//ota:POS/ota:Source/@ISOCountry{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos);
		if (!isEmpty(ISOCountry)) {
			source.setISOCountry(ISOCountry);
		}

		String ISOCurrency = xpath
				.parse("//ota:POS/ota:Source/@ISOCurrency{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos);
		if (!isEmpty(ISOCurrency)) {
			source.setISOCurrency(ISOCurrency);
		}

		String AirlineVendorID = xpath
				.parse("//ota:POS/ota:Source/@AirlineVendorID{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos);
		if (!isEmpty(AirlineVendorID)) {
			source.setAirlineVendorID(AirlineVendorID);
		}

		String AirportCode = xpath
				.parse("//ota:POS/ota:Source/@AirportCode{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos);
		if (!isEmpty(AirportCode)) {
			source.setAirportCode(AirportCode);
		}

		RequestorID requesterIDobj = new RequestorID();

		if (!isEmpty(xpath
				.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos))) {
			requesterIDobj
					.setType(xpath
							.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
							.evaluate(pos));
		}

		if (!isEmpty(xpath
				.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos))) {

			requesterIDobj
					.setID(xpath
							.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
							.evaluate(pos));

		}

		if (!isEmpty(xpath
				.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos))) {
			requesterIDobj
					.setURL(xpath
							.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
							.evaluate(pos));

		}

		source.setRequestorID(requesterIDobj);

		if (!isEmpty(xpath
				.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos))) {

			BookingChannel bookingChannelObj = new BookingChannel();

			if (!isEmpty(xpath
					.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
					.evaluate(pos))) {
				bookingChannelObj
						.setType(xpath
								.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
								.evaluate(pos));
			}

			if (!isEmpty(xpath
					.parse("//ota:POS/ota:Source/ota:BookingChannel/@Primary{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
					.evaluate(pos))) {

				// Primary becomes true only for the exact text "1"; any other non-empty value,
				// such as "true", leaves the default in place.
				if (xpath
						.parse("//ota:POS/ota:Source/ota:BookingChannel/@Primary{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
						.evaluate(pos).equals("1"))
					bookingChannelObj.setPrimary(true);
			}

			source.setBookingChannel(bookingChannelObj);
		}

		return source;
	}

	/**
	 * Returns null, so the POS carries no TPA_Extensions, when the Provider element evaluates to
	 * empty text; otherwise the Provider is attached first and then filled field by field.
	 */
	private static TPAExtensions parseTPAExtensions(Object pos) throws XPathExpressionException {

		if (isEmpty(xpath
				.parse("//ota:POS/ota:TPA_Extensions/ota:Provider{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos)))
			return null;
		TPAExtensions tpaExtensions = new TPAExtensions();

		Provider p = new Provider();

		tpaExtensions.setProvider(p);

		String Name = xpath
				.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Name{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos);
		if (!isEmpty(Name))
			p.setName(Name);

		String System = xpath
				.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:System{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos);

		if (!isEmpty(System))
			p.setSystem(System);

		// The queried element is spelled Userid, the same spelling as the setter it feeds.
		String UserId = xpath
				.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Userid{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos);

		if (!isEmpty(UserId))
			p.setUserid(UserId);

		String Password = xpath
				.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Password{xmlns:ota='http://dornefen.com/wsHotelAvail'}")
				.evaluate(pos);

		if (!isEmpty(Password))
			p.setPassword(Password);

		return tpaExtensions;
	}

	/**
	 * Null and the empty string are treated alike; whitespace-only text counts as present and is
	 * copied.
	 */
	private static boolean isEmpty(String s) {
		return (s == null || "".equals(s));
	}

}
