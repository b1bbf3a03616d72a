/*
 * Turns a credential into an OTA hotel-search POS element. A credential that is already a POS is
 * returned unchanged. Any other credential is read as an XML node through one shared XPath object,
 * whose "bookingcenter" prefix is bound to the OTA namespace in the static block. buildPOS gathers
 * every Source and RequestorID found under POS elements and keeps only the first of each.
 */
package com.dortanex.supplier.adapter.bookingcenter.availability.search.pos;

import com.dortanex.xml.utilities.MapBasedNSContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.POS;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.POS.RequestorID;
import org.opentravel.ota._2003._05.hotelsearch.OTAHotelSearchRQ.Parameters.POS.Source;

public class POSFactory {

    private static XPath xpath;

    /**
     * Synchronized because all callers share the one static XPath object, and JAXP XPath objects
     * are not safe for concurrent use. Returns null for a null credential. XPath errors are
     * rethrown as unchecked exceptions.
     */
    public static synchronized POS buildPOS(Object credential) {
        if (credential == null) return null;
        if (credential instanceof POS)
            return (POS) credential;
        try {
            POS pos = new POS();
            // Only the first Source and the first RequestorID are used. If the credential has no
            // Source or no RequestorID, get(0) throws IndexOutOfBoundsException instead of
            // returning a partial POS.
            pos.setSource(parseSource(credential).get(0));
            pos.setRequestorID(parseRequestorID(credential).get(0));
            return pos;
        } catch (XPathException exception) {
            throw new RuntimeException("XPath parsing failed", exception);
        }
    }

    private static List<Source> parseSource(Object credential)
            throws XPathExpressionException {

        List<Source> sources = new ArrayList<Source>();
        // The count() result comes back as a string such as "2" or "0", which parseInt accepts.
        // With "0" the loop does not run and the list stays empty. The leading // searches the
        // whole document from its root, not just below the given node.
        String numberOfSourceElements = xpath.evaluate("count(//bookingcenter:POS/bookingcenter:Source)", credential);
        int numberOfSourceElementsInt = Integer.parseInt(numberOfSourceElements);

        // XPath positions start at 1, so i runs from 1 up to and including the count. A missing
        // ISOCurrency attribute evaluates to an empty string.
        for (int i = 1; i <= numberOfSourceElementsInt; i++) {
            POS.Source source = new POS.Source();
            source.setISOCurrency(xpath.evaluate("//bookingcenter:POS/bookingcenter:Source[" + i + "]/@ISOCurrency", credential));
            sources.add(source);
        }

        return sources;
    }

    private static List<RequestorID> parseRequestorID(Object credential)
            throws XPathExpressionException {

        List<RequestorID> requestorIDs = new ArrayList<RequestorID>();
        String numberOfSourceElements = xpath.evaluate("count(//bookingcenter:POS/bookingcenter:RequestorID)", credential);
        int numberOfSourceElementsInt = Integer.parseInt(numberOfSourceElements);

        for (int i = 1; i <= numberOfSourceElementsInt; i++) {
            RequestorID id = new RequestorID();
            // Each attribute that is missing on a RequestorID becomes an empty string, not null.
            id.setID(xpath.evaluate("//bookingcenter:POS/bookingcenter:RequestorID[" + i + "]/@ID", credential));
            id.setMessagePassword(xpath.evaluate("//bookingcenter:POS/bookingcenter:RequestorID[" + i + "]/@MessagePassword", credential));
            id.setOTACodeType(xpath.evaluate("//bookingcenter:POS/bookingcenter:RequestorID[" + i + "]/@OTA_CodeType", credential));
            requestorIDs.add(id);
        }

        return requestorIDs;
    }

    private static Map<String, String> namespaces = new HashMap<String, String>();

    static {
        namespaces.put("bookingcenter", "http://www.opentravel.org/OTA/2003/05");
        xpath = XPathFactory.newInstance().newXPath();
        xpath.setNamespaceContext(new MapBasedNSContext(namespaces));
    }

}
