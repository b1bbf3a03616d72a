/*
 * Converts a caller-supplied credential into a POS header. A POS passes through unchanged;
 * anything else is read with XPath queries for the ota POS element and copied field by field into
 * new Source, RequestorID, TPAExtensions and Provider objects. buildPOS is the only public entry
 * point; parseSource and parseTPAExtensions evaluate against the same credential through the
 * shared static xpath builder. Attributes or elements that evaluate to an empty string are
 * skipped, so their setters are not called and those fields keep their defaults.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.booking.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wstravelbuild.POS;
import com.dornefen.wstravelbuild.Provider;
import com.dornefen.wstravelbuild.RequestorID;
import com.dornefen.wstravelbuild.Source;
import com.dornefen.wstravelbuild.TPAExtensions;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

public class POSFactory {

    /**
     * A null credential yields null without running any XPath query.
     */
    public static POS buildPOS(Object credential) {
        // return null if credential is null
        if (credential == null) {
            return null;
        }
        // return cast if it is a POS type
        else if (credential instanceof POS) {
            // The cast returns the same instance, not a copy, so later changes the caller makes to
            // its POS are visible in the result.
            return (POS) credential;
        }
        // parse segment
        else {
            // The POS always gets exactly one Source, even when none of its attributes are
            // present, while TPA_Extensions may be set to null.
            try {
                // root element
                POS pos = new POS();
                // Source
                pos.getSource().add(parseSource(credential));
                // TPA_Extensions
                pos.setTPAExtensions(parseTPAExtensions(credential));
                // return
                return pos;
            } catch (XPathException e) {
                e.printStackTrace();
                // XPathException also catches the XPathExpressionException thrown by both parse
                // helpers; it is rethrown unchecked, so callers need no throws clause.
                throw new RuntimeException("XPath parsing failed", e);
            }
        }
    }

    /**
     * Each query starts with a descendant search, so the first POS Source in document order
     * supplies the values; for example, a missing AgentSine evaluates to an empty string and
     * leaves agentSine unset.
     */
    private static Source parseSource(Object credential) throws XPathExpressionException {
        // - Source
        Source source = new Source();
        // * AgentSine
        String agentSine = xpath.parse("//ota:POS/ota:Source/@AgentSine{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential);
        if (!isEmpty(agentSine)) {
            source.setAgentSine(agentSine);
        }
        // * PseudoCityCode
        String pseudoCityCode = xpath.parse("//ota:POS/ota:Source/@PseudoCityCode{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential);
        if (!isEmpty(pseudoCityCode)) {
            source.setPseudoCityCode(pseudoCityCode);
        }
        // * ISOCountry
        String ISOCountry = xpath.parse("//ota:POS/ota:Source/@ISOCountry{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential);
        if (!isEmpty(ISOCountry)) {
            source.setISOCountry(ISOCountry);
        }
        // * ISOCurrency
        String ISOCurrency = xpath.parse("//ota:POS/ota:Source/@ISOCurrency{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential);
        if (!isEmpty(ISOCurrency)) {
            source.setISOCurrency(ISOCurrency);
        }
        // * AirlineVendorID
        String airlineVendorID = xpath.parse("//ota:POS/ota:Source/@AirlineVendorID{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential);
        if (!isEmpty(airlineVendorID)) {
            source.setAirlineVendorID(airlineVendorID);
        }
        // * AirportCode
        String airportCode = xpath.parse("//ota:POS/ota:Source/@AirportCode{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential);
        if (!isEmpty(airportCode)) {
            source.setAirportCode(airportCode);
        }

        // - RequestorID
        RequestorID requestorID = new RequestorID();
        // Type
        if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential))) {
            // Each RequestorID value is queried twice, once for the test and once for the setter;
            // both calls evaluate the same expression on the same credential, so they give the
            // same string.
            requestorID.setType(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        }
        // ID
        if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential))) {
            requestorID.setID(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        }
        // URL
        if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential))) {
            requestorID.setURL(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential));
        }

        // RequestorID is attached even when Type, ID and URL were all empty, so callers get an
        // empty RequestorID rather than null.
        source.setRequestorID(requestorID);
        // return
        return source;
    }

    private static TPAExtensions parseTPAExtensions(Object credential) throws XPathExpressionException {
        // The Provider element's string value is its text content, so if Name, System, Userid and
        // Password are all empty or missing, this branch is skipped and null is returned.
        if (!isEmpty(xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential))) {
            // - TPA_Extensions
            TPAExtensions tpaExtensions = new TPAExtensions();
            // - Provider
            Provider provider = new Provider();
            // Provider is attached before its fields are filled; the setters below still take
            // effect because tpaExtensions refers to this same object.
            tpaExtensions.setProvider(provider);
            // * Name
            String providerName = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Name{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential);
            if (!isEmpty(providerName)) {
                provider.setName(providerName);
            }
            // * System
            String system = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:System{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential);
            if (!isEmpty(system)) {
                provider.setSystem(system);
            }
            // * Userid
            String userid = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Userid{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential);
            if (!isEmpty(userid)) {
                provider.setUserid(userid);
            }
            //* Password
            String password = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Password{xmlns:ota='http://dornefen.com/wsTravelBuild'}").evaluate(credential);
            if (!isEmpty(password)) {
                provider.setPassword(password);
            }
            // return
            return tpaExtensions;

        } else {
            return null;
        }
    }

    /**
     * Only null and the zero-length string count as empty; a whitespace-only value such as a
     * single space is treated as present and copied.
     */
    private static boolean isEmpty(String value) {
        return (value == null) || ("".equals(value));
    }

    /**
     * Shared by all calls; as a static field it is initialized when the class loads, before any
     * static method can use it, even though it is declared last.
     */
    private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();
}
