/*
 * Turns a credential object into an OTA POS element. A POSType is passed through unchanged. Any
 * other object is treated as XML to query with XPath in the OTA 2003/05 namespace, and one Source
 * with a RequestorID and BookingChannel is built per POS/Source element found.
 */
package com.dortanex.supplier.adapter.protea.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

import org.opentravel.ota._2003._05.POSType;
import org.opentravel.ota._2003._05.SourceType;
import org.opentravel.ota._2003._05.UniqueIDType;

/**
 * Builds POS elements
 *
 */
public class POSFactory {
	/**
	 * Build a POS type. If the credential is already a POS, it is just cast, but if it is the XML of a complete request message,
	 * the POS is assembled using XPath.
	 */
	public static POSType buildPOS(Object credential) {
		// A null credential gives a null POS rather than an empty one.
		if (credential == null) {
			return null;
		}
		if (credential instanceof POSType) {
			return (POSType)credential;
		}
		try {
			POSType pos = new POSType();
			pos.getSource().addAll(parseSource(credential));
			return pos;
		} catch (XPathException e) {
			e.printStackTrace();
			throw new RuntimeException("XPath parsing failed", e);
		}
	}
	private static List<SourceType> parseSource(Object credential) throws XPathExpressionException {
		List<SourceType> sources = new ArrayList<SourceType>();
		// The count comes back as text, which parseInt must read as a whole number; a request with
		// no POS/Source gives 0 and an empty list.
		String numberOfSourceElements = XP.parse("count(//protea:POS/protea:Source){xmlns:protea='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
		int numberOfSourceElementsInt = Integer.parseInt(numberOfSourceElements);
		// XPath positions start at 1. For example, a count of "2" queries Source[1] and then
		// Source[2].
		for (int i = 1; i <= numberOfSourceElementsInt; i++) {
				SourceType source = new SourceType();
				UniqueIDType requestorID = new UniqueIDType();
				String type = XP.parse("//protea:POS/protea:Source[" + i + "]/protea:RequestorID/@Type{xmlns:protea='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
				// Empty attribute values are treated as absent and the field stays unset; the
				// RequestorID is attached to the Source either way.
				if (type != null && type.length() > 0) {
					requestorID.setType(type);
				}
				String id = XP.parse("//protea:POS/protea:Source[" + i + "]/protea:RequestorID/@ID{xmlns:protea='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
				if (id != null && id.length() > 0) {
					requestorID.setID(id);
				}
				String instance = XP.parse("//protea:POS/protea:Source[" + i + "]/protea:RequestorID/@Instance{xmlns:protea='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
				if (instance != null && instance.length() > 0) {
					requestorID.setInstance(instance);
				}
				source.setRequestorID(requestorID);
				SourceType.BookingChannel bookingChannel = new SourceType.BookingChannel();
				String bookingChannelType = XP.parse("//protea:POS/protea:Source[" + i + "]/protea:BookingChannel/@Type{xmlns:protea='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
				// Unlike the RequestorID attributes, only null is skipped here, so an empty string
				// is still set as the channel type.
				if (bookingChannelType != null) {
					bookingChannel.setType(bookingChannelType);
				}
				source.setBookingChannel(bookingChannel);
				sources.add(source);
		}
		return sources;
	}

	private static XBobPathBuilder XP = XBobPathBuilder.newInstance();
}
