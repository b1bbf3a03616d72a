/*
 * Builds point-of-sale request parts from a credential object by running namespaced XPath queries
 * against it through one shared static query builder. buildPOS assembles a POS from a parsed
 * Source and optional TPA extensions, and pairs it with a rate qualifier in a CredentialResponse.
 * The buildVendorPrefs overloads collect vendor preference codes, optionally keeping only those
 * equal to one code. Attributes that come back null or empty are never set, so the generated
 * objects keep their defaults. Query failures in the public build methods surface as
 * RuntimeException, while a failed rate-qualifier query is only printed.
 */
package com.dortanex.supplier.adapter.traveltalkvehicle.availability.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wscaravail.ArrayOfVendorPref;
import com.dornefen.wscaravail.BookingChannel;
import com.dornefen.wscaravail.Name;
import com.dornefen.wscaravail.ObjectFactory;
import com.dornefen.wscaravail.POS;
import com.dornefen.wscaravail.Provider;
import com.dornefen.wscaravail.RateQualifier;
import com.dornefen.wscaravail.RequestorID;
import com.dornefen.wscaravail.Source;
import com.dornefen.wscaravail.TPAExtensions;
import com.dornefen.wscaravail.VendorPref;

import java.util.ArrayList;
import java.util.List;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

public class POSFactory {

    /**
     * Returns null for a null credential. A credential that is already a POS is wrapped as is,
     * with no rate qualifier; any other object is treated as a document to query, giving a POS
     * with exactly one Source.
     */
    public static CredentialResponse buildPOS(Object credential) {
        CredentialResponse credentialResponse = new CredentialResponse();
        if (credential == null)
            return null;

        if (credential instanceof POS) {
            credentialResponse.setPos((POS) credential);
            return credentialResponse;
        }

        try {
            POS pos = new POS();
            pos.getSource().add(parseSource(credential));
            pos.setTPAExtensions(parseTPAExtensions(credential));
            credentialResponse.setPos(pos);
            // The rate qualifier is read after the POS is complete; parseRateQualifier catches its
            // own exceptions, so they never reach the catch below.
            credentialResponse.setRateQualifier(parseRateQualifier(credential));
            return credentialResponse;
        } catch (XPathException e) {
            e.printStackTrace();
            throw new RuntimeException("XPath parsing failed", e);
        }
    }

    /**
     * Returns a RateQualifier in every case, left empty when the discount attribute is absent or
     * blank, or when the query fails.
     */
    private static RateQualifier parseRateQualifier(Object credential) {
        RateQualifier rateQualifier = new RateQualifier();
        try {
            String corpDiscountNumber = xpath.parse("//ota:RateQualifier/@CorpDiscountNmbr{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
            if (!isEmpty(corpDiscountNumber))
                rateQualifier.setCorpDiscountNmbr(corpDiscountNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rateQualifier;
    }

    /**
     * Returns null for a null credential. Otherwise it returns an array holding every VendorPref
     * whose Code is non-empty, in position order; a credential with no VendorPref elements gives
     * an empty array.
     */
    public static ArrayOfVendorPref buildVendorPrefs(Object credential) {
        if (credential == null)
            return null;

        try {
            ArrayOfVendorPref arrayOfVendorPref = new ArrayOfVendorPref();
            arrayOfVendorPref.getVendorPref().addAll(parseVendorPrefs(credential));
            return arrayOfVendorPref;
        } catch (XPathException e) {
            e.printStackTrace();
            throw new RuntimeException("XPath parsing failed", e);
        }
    }

    /**
     * Same as the one-argument form, but keeps only codes equal to vendorCode. vendorCode must be
     * non-null once any non-empty code is found, since equals is called on it.
     */
    public static ArrayOfVendorPref buildVendorPrefs(Object credential, String vendorCode) {
        if (credential == null)
            return null;

        try {
            ArrayOfVendorPref arrayOfVendorPref = new ArrayOfVendorPref();
            arrayOfVendorPref.getVendorPref().addAll(parseVendorPrefs(credential, vendorCode));
            return arrayOfVendorPref;
        } catch (XPathException e) {
            e.printStackTrace();
            throw new RuntimeException("XPath parsing failed", e);
        }
    }

    private static List<VendorPref> parseVendorPrefs(Object credential) throws XPathExpressionException {
        List<VendorPref> vendorPrefs = new ArrayList<VendorPref>();
        String numberOfVendorPrefElements = xpath.parse("count(//ota:VendorPrefs/ota:VendorPref){xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
        // The count query result is parsed as an int to bound the loop; a count of zero leaves the
        // list empty.
        int numberOfVendorPrefElementsInt = Integer.parseInt(numberOfVendorPrefElements);
        // XPath positions start at 1, so i runs from 1 to the count inclusive. Example: codes
        // "ZE", "" and "ET" give a count of 3 and two prefs, ZE then ET, with the blank one
        // skipped.
        for (int i = 1; i <= numberOfVendorPrefElementsInt; i++) {
            String code = xpath.parse("//ota:VendorPrefs/ota:VendorPref[" + i + "]/@Code{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
            if (code != null && !code.equals("")) {
                VendorPref vendorPref = new VendorPref();
                vendorPref.setCode(code);
                vendorPrefs.add(vendorPref);
            }
        }
        return vendorPrefs;
    }

    public static List<VendorPref> parseVendorPrefs(Object credential, String vendorCode) throws XPathExpressionException {
        List<VendorPref> vendorPrefs = new ArrayList<VendorPref>();
        String numberOfVendorPrefElements = xpath.parse("count(//ota:VendorPrefs/ota:VendorPref){xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
        int numberOfVendorPrefElementsInt = Integer.parseInt(numberOfVendorPrefElements);
        for (int i = 1; i <= numberOfVendorPrefElementsInt; i++) {
            String code = xpath.parse("//ota:VendorPrefs/ota:VendorPref[" + i + "]/@Code{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
            // Example: with vendorCode "ET" and codes "ZE", "ET", "ET", two ET prefs are kept,
            // because duplicates are not merged.
            if (code != null && !code.equals("") && vendorCode.equals(code)) {
                VendorPref vendorPref = new VendorPref();
                vendorPref.setCode(code);
                vendorPrefs.add(vendorPref);
            }
        }
        return vendorPrefs;
    }

    /**
     * Copies the POS/Source attributes into a new Source. The RequestorID is always attached, even
     * with no fields set, while a BookingChannel is attached only when its Type is present.
     */
    private static Source parseSource(Object credential) throws XPathExpressionException {

        Source source = new Source();

        String agentSine = xpath.parse("//ota:POS/ota:Source/@AgentSine{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
        if (!isEmpty(agentSine))
            source.setAgentSine(agentSine);

        String pseudoCityCode = xpath.parse("//ota:POS/ota:Source/@PseudoCityCode{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
        if (!isEmpty(pseudoCityCode))
            source.setPseudoCityCode(pseudoCityCode);

        String ISOCountry = xpath.parse("//ota:POS/ota:Source/@ISOCountry{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
        if (!isEmpty(ISOCountry))
            source.setISOCountry(ISOCountry);

        String ISOCurrency = xpath.parse("//ota:POS/ota:Source/@ISOCurrency{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
        if (!isEmpty(ISOCurrency))
            source.setISOCurrency(ISOCurrency);

        String airlineVendorID = xpath.parse("//ota:POS/ota:Source/@AirlineVendorID{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
        if (!isEmpty(airlineVendorID))
            source.setAirlineVendorID(airlineVendorID);

        String airportCode = xpath.parse("//ota:POS/ota:Source/@AirportCode{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
        if (!isEmpty(airportCode))
            source.setAirportCode(airportCode);


        RequestorID requestorID = new RequestorID();

        // Type, ID and URL are each set only when non-empty, independently of one another.
        if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential)))
            requestorID.setType(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential));

        if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential)))
            requestorID.setID(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential));

        if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential)))
            requestorID.setURL(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential));

        source.setRequestorID(requestorID);

        // A BookingChannel without a Type is dropped entirely, even if Primary is present.
        if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential))) {

            BookingChannel bookingChannel = new BookingChannel();

            if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential)))
                bookingChannel.setType(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential));

            if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Primary{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential))) {
                // Primary becomes true only for the exact string "1"; any other value, such as
                // "true" or "0", leaves the flag at its default.
                if (xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Primary{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential).equals("1"))
                    bookingChannel.setPrimary(true);
            }
            source.setBookingChannel(bookingChannel);
        }

        return source;
    }

    /**
     * Returns null when the Provider query comes back null or empty, so the POS then carries no
     * TPA extensions. Otherwise it wraps one Provider through the ObjectFactory element wrapper
     * and fills Name, System, Userid and Password from their child elements when non-empty.
     */
    public static TPAExtensions parseTPAExtensions(Object credential) throws XPathExpressionException {
        ObjectFactory of = new ObjectFactory();

        if (!isEmpty(xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential))) {

            TPAExtensions tpaExtensions = new TPAExtensions();

            Provider provider = new Provider();
            // The Provider is added before its fields are set. This works because the wrapper
            // holds the same object, which is filled in below.
            tpaExtensions.getContent().add(of.createTPAExtensionsProvider(provider));

            String name0 = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Name{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
            // At most one Name is added, holding the Name element's string.
            if (!isEmpty(name0)) {
                Name name = new Name();
                name.setValue(name0);
                provider.getName().add(name);
            }

            String system = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:System{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
            if (!isEmpty(system))
                provider.setSystem(system);

            String userid = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Userid{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
            if (!isEmpty(userid))
                provider.setUserid(userid);

            String password = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Password{xmlns:ota='http://dornefen.com/wsCarAvail'}").evaluate(credential);
            if (!isEmpty(password))
                provider.setPassword(password);

            return tpaExtensions;
        } else
            return null;
    }

    /**
     * Treats null and the empty string alike; a whitespace-only value counts as present.
     */
    private static boolean isEmpty(String value) {
        return value == null || "".equals(value);
    }

    /**
     * Single builder shared by every static method. It is declared last but is initialised when
     * the class loads, before any method can use it.
     */
    private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();
}
