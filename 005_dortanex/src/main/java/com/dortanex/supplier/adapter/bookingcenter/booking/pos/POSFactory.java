/*
 * Turns a credential object into a CredentialResponse. A credential that is already an OTA
 * reservation POS is passed through unchanged. Anything else is queried with XBobPath expressions
 * that read RequestorID, Source and HotelRef attributes from elements in the OTA hotelavail
 * namespace. The parse helpers count the matching elements first and then read each one by its
 * 1-based position, but buildPOS keeps only the first RequestorID and the first Source. HotelRef
 * attributes are read leniently, while a failing RequestorID or Source query surfaces as a
 * RuntimeException.
 */
package com.dortanex.supplier.adapter.bookingcenter.booking.pos;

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
import org.opentravel.ota._2003._05.hotelres.OTAHotelResRQ;

public class POSFactory {

	
	/**
	 * Builds a CredentialResponse (POS and hotel reference) from credential information
	 * 
	 * @param credential Credential Holder Object
	 * @return Constructed CredentialResponse, or null if no credential was given
	 */
	public static CredentialResponse buildPOS(Object credential) {
		// Allocated before the null check, so a null credential discards it and returns null.
		CredentialResponse credentialResponse = new CredentialResponse();
		
		if (credential == null) return null;
		// A ready-made POS needs no parsing, so the hotel reference in the response stays null on
		// this path.
		if (credential instanceof OTAHotelResRQ.Parameters.POS) {
			credentialResponse.setPos((OTAHotelResRQ.Parameters.POS)credential);
		} else {
			try {
				OTAHotelResRQ.Parameters.POS pos = new OTAHotelResRQ.Parameters.POS();
				
				List<OTAHotelResRQ.Parameters.POS.RequestorID> requestorIDs = POSFactory.parseRequestorID(credential);
				// Only the first parsed RequestorID is used; when the credential has none, get(0)
				// throws IndexOutOfBoundsException, which the XPathException handler below does
				// not catch.
				pos.setRequestorID(requestorIDs.get(0));
				
				List<OTAHotelResRQ.Parameters.POS.Source> sourceList = POSFactory.parseSource(credential);
				// Same rule as the RequestorID above: only the first Source counts, and an empty
				// list throws.
				pos.setSource(sourceList.get(0));
				
				credentialResponse.setHotelRef(POSFactory.parseHotelRef(credential));
				credentialResponse.setPos(pos);
				
				return credentialResponse;
			} catch (XPathException e) {
				// Checked XPath failures from the two parse helpers are rethrown unchecked, with
				// the cause kept.
				throw new RuntimeException("XPath parsing failed", e);
			}
		}
		
		return credentialResponse;
	}

	private static OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef parseHotelRef(Object credential) {

		
		OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef hotelRef = new OTAHotelAvailRQ.Parameters.AvailRequestSegments.AvailRequestSegment.HotelSearchCriteria.Criterion.HotelRef();
		
		//Set the Chain Code.
		String chainCode;
		try {
			// The namespace binding travels inside the expression itself as the braced xmlns
			// suffix, the form every XP.parse call in this class uses.
			chainCode = XP.parse("//bookingcenter:HotelRef/@ChainCode{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}").evaluate(credential);
			if(!POSFactory.isEmpty(chainCode)) {
				hotelRef.setChainCode(chainCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//Set the Agent Code.
		String agentCode;
		try {
			agentCode = XP.parse("//bookingcenter:HotelRef/@AgentCode{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}").evaluate(credential);
			if(!POSFactory.isEmpty(agentCode)) {
				hotelRef.setAgentCode(agentCode);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		
		return(hotelRef);
	}
	
	
	/**
	 * Treats null and "" alike; a whitespace-only string counts as non-empty.
	 */
	private static boolean isEmpty(String value) {
		return(value == null || "".equals(value));
	}
	
	private static List<OTAHotelResRQ.Parameters.POS.Source> parseSource(Object credential) throws XPathExpressionException {
		List<OTAHotelResRQ.Parameters.POS.Source> sources = new ArrayList<OTAHotelResRQ.Parameters.POS.Source>();
		
		// A count() expression whose textual result is parsed to an int for the loop bound.
		String numberOfSourceElements = XP.parse("count(//bookingcenter:POS/bookingcenter:Source){xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}").evaluate(credential);
		
		int numberOfSourceElementsInt = Integer.parseInt(numberOfSourceElements);
		
		// XPath positions start at 1, so a count of 2 reads Source[1] and Source[2]; a count of 0
		// skips the loop and returns an empty list.
		for(int i = 1; i <= numberOfSourceElementsInt; i++) {
			OTAHotelResRQ.Parameters.POS.Source source = new OTAHotelResRQ.Parameters.POS.Source();
			// Only the ISOCurrency attribute is copied into each Source.
			source.setISOCurrency(XP.parse("//bookingcenter:POS/bookingcenter:Source[" + i + "]/@ISOCurrency{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}").evaluate(credential));
			sources.add(source);
		}
		
		return(sources);
	}
	
	private static List<OTAHotelResRQ.Parameters.POS.RequestorID> parseRequestorID(Object credential) throws XPathExpressionException {
		List<OTAHotelResRQ.Parameters.POS.RequestorID> requestorIDs = new ArrayList<OTAHotelResRQ.Parameters.POS.RequestorID>();
		
		String numberOfSourceElements = XP.parse("count(//bookingcenter:POS/bookingcenter:RequestorID){xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}").evaluate(credential);
		
		int numberOfSourceElementsInt = Integer.parseInt(numberOfSourceElements);
		
		for(int i = 1; i <= numberOfSourceElementsInt; i++) {
			OTAHotelResRQ.Parameters.POS.RequestorID requestorID = new OTAHotelResRQ.Parameters.POS.RequestorID();
			
			// Each RequestorID takes three separate queries on the same indexed element: ID,
			// MessagePassword and OTA_CodeType.
			requestorID.setID(XP.parse("//bookingcenter:POS/bookingcenter:RequestorID[" + i + "]/@ID{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}").evaluate(credential));
			requestorID.setMessagePassword(XP.parse("//bookingcenter:POS/bookingcenter:RequestorID[" + i + "]/@MessagePassword{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}").evaluate(credential));
			requestorID.setOTACodeType(XP.parse("//bookingcenter:POS/bookingcenter:RequestorID[" + i + "]/@OTA_CodeType{xmlns:bookingcenter='http://www.opentravel.org/OTA/2003/05/hotelavail'}").evaluate(credential));
			requestorIDs.add(requestorID);
		}
		
		return(requestorIDs);
	}
	
	/**
	 * Shared by all parsing methods in this class and created once at class load.
	 */
	private static XBobPathBuilder XP = XBobPathBuilder.newInstance();
	private static XPath xpath;
	private static Map<String,String> namespaces = new HashMap<String,String>();
	
	static {
		// Registers the bookingcenter prefix for the JAXP XPath instance; the XP expressions carry
		// their own inline binding instead.
		namespaces.put("bookingcenter", "http://www.opentravel.org/OTA/2003/05/hotelavail");
		xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(new MapBasedNSContext(namespaces));
	}
}
