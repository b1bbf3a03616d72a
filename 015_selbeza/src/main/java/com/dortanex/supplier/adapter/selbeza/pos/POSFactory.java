/*
 * Turns a credential object into an OTA POSType. A credential that is already a POSType passes
 * through unchanged. Any other non-null object is queried with XPath, through one shared static
 * builder, to count its POS/Source elements and copy each one's RequestorID attributes and
 * BookingChannel type into new SourceType objects.
 */
package com.dortanex.supplier.adapter.selbeza.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

import org.opentravel.ota._2003._05.POSType;
import org.opentravel.ota._2003._05.SourceType;
import org.opentravel.ota._2003._05.UniqueIDType;

public class POSFactory {

    /**
     * Returns null for a null credential. XPath failures surface as an unchecked RuntimeException,
     * so callers handle no checked exception.
     */
    public static POSType buildPOS(Object credential) {
        if (credential == null) {
            return null;
        } else if (credential instanceof POSType) {
            return (POSType) credential;
        } else {
            try {
                POSType pos = new POSType();
                pos.getSource().addAll(parseSource(credential));

                return pos;
            } catch (XPathException e) {
                throw new RuntimeException("XPath parsing failed", e);
            }
        }
    }

    private static List<SourceType> parseSource(Object credential) throws XPathExpressionException {
        List<SourceType> sources = new ArrayList<SourceType>();

        // The // step finds POS/Source elements anywhere in the credential, and the braces bind
        // the selbeza prefix to the OTA 2003/05 namespace. The count must come back as an integer
        // string such as "2" for parseInt to accept it.
        String numberOfSourceElements = XP.parse("count(//selbeza:POS/selbeza:Source){xmlns:selbeza='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
        int numberOfSourceElementsInt = Integer.parseInt(numberOfSourceElements);

        // XPath positions start at 1, so a count of 2 queries Source[1] and then Source[2], while
        // a count of 0 yields an empty list.
        for (int i = 1; i <= numberOfSourceElementsInt; i++) {
            SourceType source = new SourceType();

            UniqueIDType requestorID = new UniqueIDType();
            
            String type = XP.parse("//selbeza:POS/selbeza:Source[" + i + "]" + "/selbeza:RequestorID/@Type{xmlns:selbeza='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);

            // Type, ID and Instance are each copied only when non-empty, so a missing attribute
            // leaves that field unset on a RequestorID that is attached regardless.
            if ((type != null) && (type.length() > 0)) {
                requestorID.setType(type);
            }

            String id = XP.parse("//selbeza:POS/selbeza:Source[" + i + "]" + "/selbeza:RequestorID/@ID{xmlns:selbeza='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
            if ((id != null) && (id.length() > 0)) {
                requestorID.setID(id);
            }

            String instance = XP.parse("//selbeza:POS/selbeza:Source[" + i + "]" + "/selbeza:RequestorID/@Instance{xmlns:selbeza='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
            if ((instance != null) && (instance.length() > 0)) {
                requestorID.setInstance(instance);
            }

            source.setRequestorID(requestorID);
            
            SourceType.BookingChannel bookingChannel = new SourceType.BookingChannel();
            
            String bookingChannelType =  XP.parse("//selbeza:POS/selbeza:Source[" + i + "]" + "/selbeza:BookingChannel/@Type{xmlns:selbeza='http://www.opentravel.org/OTA/2003/05'}").evaluate(credential);
            // Unlike the RequestorID attributes, the channel type is copied whenever it is
            // non-null, even when empty.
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
