/*
 * Converts a credential into an OTA POSType: a POSType passes through unchanged, and any other
 * object is queried with XPath, yielding one Source per POS/Source element with its RequestorID
 * attributes and BookingChannel type copied in.
 */
package com.dortanex.supplier.adapter.galrolix.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

import org.opentravel.ota._2003._05.POSType;
import org.opentravel.ota._2003._05.SourceType;
import org.opentravel.ota._2003._05.UniqueIDType;

public class POSFactory {

	public static POSType buildPOS(Object credential) {
		// A null credential yields a null POS, not an empty one.
		if (credential == null) {
			return null;
		}

		if (credential instanceof POSType) {
			return (POSType) credential;
		}

		try {
			POSType pos = new POSType();
			pos.getSource().addAll(parseSource(credential));
			return pos;
		} catch (XPathException e) {
			// XPathExpressionException from parseSource is a subtype of XPathException, so
			// expression failures surface here unchecked.
			throw new RuntimeException("XPath parsing failed", e);
		}
	}
	
	private static List<SourceType> parseSource(Object credential) throws XPathExpressionException {
		List<SourceType> sources = new ArrayList<SourceType>();
		
		// count() gives an XPath number whose string form for a whole count has no decimal point,
		// e.g. "2", so parseInt can read it.
		String numberOfSourceElements = XP.parse("count(//galrolix:POS/galrolix:Source){xmlns:galrolix='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
		int numberOfSourceElementsInt = Integer.parseInt(numberOfSourceElements);
		
		// XPath positions start at 1: a count of 2 queries Source[1] and Source[2], and a count of
		// 0 yields an empty list.
		for (int i = 1; i <= numberOfSourceElementsInt; i++) {
			SourceType source = new SourceType();

			// RequestorID
			UniqueIDType requestorID = new UniqueIDType();
			
			// RequestorID@Type
			String type = XP.parse("//galrolix:POS/galrolix:Source["+i+"]/galrolix:RequestorID/@Type{xmlns:galrolix='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
			// Empty or missing attributes are left unset rather than stored as empty strings.
			if (type != null && type.length() > 0) {
				requestorID.setType(type);
			}
			
			// RequestorID@ID
			String id = XP.parse("//galrolix:POS/galrolix:Source["+i+"]/galrolix:RequestorID/@ID{xmlns:galrolix='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
			if (id != null && id.length() > 0) {
				requestorID.setID(id);
			}
			
			// RequestorID@Instance
			String instance = XP.parse("//galrolix:POS/galrolix:Source["+i+"]/galrolix:RequestorID/@Instance{xmlns:galrolix='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
			if (instance != null && instance.length() > 0) {
				requestorID.setInstance(instance);
			}
			
			source.setRequestorID(requestorID);
			
			// BookingChannel
			SourceType.BookingChannel bookingChannel = new SourceType.BookingChannel();
			
			// BookingChannel@Type
			String bookingChannelType = XP.parse("//galrolix:POS/galrolix:Source["+i+"]/galrolix:BookingChannel/@Type{xmlns:galrolix='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
			
			// Here an empty string is still set; every Source gets a RequestorID and a
			// BookingChannel even when none of their attributes exist.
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
