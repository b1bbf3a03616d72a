/*
 * Turns a credential object into the POS block and HotelRef of an OTA hotel availability request.
 * buildPOS either wraps an existing POS unchanged, or reads the credential with XPath expressions
 * in the OTA hotelavail namespace to collect RequestorID attributes, Source currencies and
 * HotelRef codes. Static state is created once at class load: the XBobPathBuilder used by every
 * parse method, and a javax XPath bound to the bookingcenter prefix through the namespaces map.
 */
package com.dortanex.supplier.adapter.bookingcenter.availability.pos;

import com.dortanex.xml.utilities.MapBasedNSContext;
import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.POS;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.POS.RequestorID;
import org.opentravel.ota._2003._05.hotelavail.OTAHotelAvailRQ.Parameters.POS.Source;

public class POSFactory {

	

	/**
	 * Null input returns null rather than an empty response, so callers must check the result. For
	 * a non-POS credential only the first RequestorID and the first Source are kept; with two
	 * RequestorID elements, the second is parsed and then dropped.
	 */
	public static CredentialResponse buildPOS(Object credential)
	{
		CredentialResponse credentialResponse = new CredentialResponse();
		if (credential == null)
			return null;
		
		if (credential instanceof POS)
		{
			credentialResponse.setPos((POS)credential);
			return credentialResponse;
		}
		
		try {
			POS pos = new POS();
			
			List<RequestorID> requestorIDs = parseRequestorID(credential);
			// If the credential has no RequestorID element, the list is empty and get(0) throws
			// IndexOutOfBoundsException, which the XPathException handler below does not catch.
			// The same applies to Source on the next step.
			pos.setRequestorID(requestorIDs.get(0));
			
			List<Source> sourceList = parseSource(credential);
			pos.setSource(sourceList.get(0));
			
			credentialResponse.setHotelRef(parseHotelRef(credential));
			credentialResponse.setPos(pos);
			return credentialResponse;
		} catch (XPathException e) {
			// Errors from the RequestorID and Source parsing are rethrown unchecked with the
			// original as the cause, whereas HotelRef parsing handles its own errors.
			throw new RuntimeException("XPath parsing failed", e);
		}
	}
	
	/**
	 * Each attribute is read in its own try block, so a failure on ChainCode still lets AgentCode
	 * be read. A HotelRef is always returned; when neither attribute has a value, both fields stay
	 * unset.
	 */
	private static HotelRef parseHotelRef(Object credential) {
		
		HotelRef hotelRef = new OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef();

		try 
		{
			String value = XP.parse("//bookingcenter:HotelRef/@ChainCode{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}") .evaluate(credential);
			if (!isEmpty(value))
				hotelRef.setChainCode(value);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		try 
		{
			String value = XP.parse("//bookingcenter:HotelRef/@AgentCode{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}") .evaluate(credential);
			if (!isEmpty(value))
				hotelRef.setAgentCode(value);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return hotelRef;
	}

	/**
	 * Null and the zero-length string count as empty, but whitespace-only text counts as a value.
	 */
	private static boolean isEmpty(String value) {
		if (value==null  || "".equals(value) )
			return true;
		return false;
	}

	private static List<POS.Source> parseSource(Object credential) throws XPathExpressionException {
		List<Source> sources = new ArrayList<OTAHotelAvailRQ.Parameters.POS.Source>();

		// The count comes back as text and is parsed with Integer.parseInt. Text that is not a
		// plain integer throws NumberFormatException, which no handler in this class catches.
		String numberOfSourceElements = XP.parse("count(//bookingcenter:POS/bookingcenter:Source){xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}") .evaluate(credential);
		int numberOfSourceElementsInt = Integer.parseInt(numberOfSourceElements);
		
		// XPath positions are 1-based
		for (int i=1; i<=numberOfSourceElementsInt; i++)
		{
			Source source = new OTAHotelAvailRQ.Parameters.POS.Source();
			// Each Source receives only ISOCurrency; no other attribute of the element is copied.
			source.setISOCurrency(XP.parse("//bookingcenter:POS/bookingcenter:Source[" + i + "]/@ISOCurrency{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}") .evaluate(credential) );
			sources.add(source);
		}
		return sources;
	}
	

	private static List<POS.RequestorID> parseRequestorID(Object credential) throws XPathExpressionException {
		List<RequestorID> requestorIDs = new ArrayList<POS.RequestorID>();

		// Uses the same counting pattern as parseSource, here over RequestorID elements. A count
		// of 0 skips the loop and returns an empty list.
		String numberOfSourceElements = XP.parse("count(//bookingcenter:POS/bookingcenter:RequestorID){xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}") .evaluate(credential);
		int numberOfSourceElementsInt = Integer.parseInt(numberOfSourceElements);
		
		for (int i=1; i<=numberOfSourceElementsInt; i++)
		{
			RequestorID id = new OTAHotelAvailRQ.Parameters.POS.RequestorID();
			// Each attribute is addressed by the element's position, so entry i of the list
			// matches the i-th RequestorID in document order.
			id.setID(XP.parse("//bookingcenter:POS/bookingcenter:RequestorID["+i+"]/@ID{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}") .evaluate(credential));
			id.setMessagePassword(XP.parse("//bookingcenter:POS/bookingcenter:RequestorID["+i+"]/@MessagePassword{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}") .evaluate(credential));
			id.setOTACodeType(XP.parse("//bookingcenter:POS/bookingcenter:RequestorID["+i+"]/@OTA_CodeType{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}") .evaluate(credential));
			requestorIDs.add(id);
		}
		
		return requestorIDs;
	}
	/**
	 * Shared builder used by every parse method. It is declared after them but initialised at
	 * class load, before any static method can run.
	 */
	private static XBobPathBuilder XP = XBobPathBuilder.newInstance(); 
	private static XPath xpath ;
	
	private static Map<String, String> namespaces = new HashMap<String, String>();
	/**
	 * The map is filled before the namespace context is built from it, which binds the
	 * bookingcenter prefix to the OTA hotelavail namespace.
	 */
	static 
	{
		namespaces.put("bookingcenter", "http://www.opentravel.org/OTA/2003/05/hotelavail");
		xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new MapBasedNSContext(namespaces));
	}
}
