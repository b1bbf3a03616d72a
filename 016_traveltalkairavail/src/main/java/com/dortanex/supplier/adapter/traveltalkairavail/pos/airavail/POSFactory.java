/*
 * Reads a credential XML object with XPath and copies its values into the supplier's generated
 * request types. buildPOS is the entry point: it calls parseSource and parseTPAExtensions to
 * assemble the POS, then fills price request information and travel preferences, and returns all
 * three in a CredentialResponse. Every helper evaluates against the one shared xpath builder while
 * holding the credential's monitor. A helper copies a value only when its expression yields
 * non-empty text. An XPathException from the source, extension or preference helpers becomes a
 * RuntimeException, while the price helper absorbs its own failures.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.pos.airavail;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wsairavail.BookingChannel;
import com.dornefen.wsairavail.Name;
import com.dornefen.wsairavail.NegotiatedFareCode;
import com.dornefen.wsairavail.POS;
import com.dornefen.wsairavail.PriceRequestInformation;
import com.dornefen.wsairavail.PriceRequestInformationPricingSource;
import com.dornefen.wsairavail.Provider;
import com.dornefen.wsairavail.RequestorID;
import com.dornefen.wsairavail.Source;
import com.dornefen.wsairavail.TPAExtensions;
import com.dornefen.wsairavail.TravelPreferences;
import com.dornefen.wsairavail.VendorPref;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

/**
 *
 * Create POS Details from a credential document
 *
 */
public class POSFactory {

    /**
     * Returns null for a null credential. Otherwise it returns a response whose POS, price
     * information and travel preferences are non-null, though the POS extensions may be null.
     */
    public static CredentialResponse buildPOS(Object credential) {

        CredentialResponse credentialResponse = new CredentialResponse();

        if (credential == null) {
            return null;
        }

        try {

            POS pos = new POS();

            Source source = parseSource(credential);

            pos.getSource().add(source);

            TPAExtensions tpaExtensions = parseTPAExtensions(credential);

            pos.setTPAExtensions(tpaExtensions);

            credentialResponse.setPos(pos);
            credentialResponse.setPriceRequestInformation(parsePriceRequestInformation(credential));
            credentialResponse.setTravelPreferences(parseTravelPreferences(credential));

            return credentialResponse;

        } catch (XPathException e) {
            // The stack trace is printed and the failure is rethrown wrapped, so callers get an
            // unchecked exception with the XPath error as its cause and no partial response.
            e.printStackTrace();
            throw new RuntimeException("XPath parsing failed", e);
        }

    }

    /**
     * Starts from currency ZAR and sets each other field only when the document supplies it, so a
     * credential without PriceRequestInformation yields just the ZAR default.
     */
    private static PriceRequestInformation parsePriceRequestInformation(Object credential) {

        PriceRequestInformation priceRequestInformation = new PriceRequestInformation();
        priceRequestInformation.setCurrencyCode("ZAR");
        // Holding the credential's monitor makes the evaluations in these helpers against the same
        // credential run one at a time.
        synchronized (credential) {

            // An exception stops the remaining steps but keeps what was already set. For example,
            // if PricingSource.fromValue throws on text it does not recognise, the currency and
            // negotiated flag stay set and no NegotiatedFareCode is added.
            try {
                //currency
                String currencyCode = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/@CurrencyCode{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
                // An XPath string result takes the first matching attribute in document order and
                // is empty when nothing matches, which isEmpty catches.
                if (!isEmpty(currencyCode)) {
                    priceRequestInformation.setCurrencyCode(currencyCode);
                }

                //NegotiatedFaresOnly
                String negotiatedFareCodeOnly = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/@NegotiatedFaresOnly{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
                if (!isEmpty(negotiatedFareCodeOnly)) {
                    // "true" in any case or "1" gives true; any other text, for example "yes",
                    // gives false.
                    priceRequestInformation.setNegotiatedFaresOnly(Boolean.parseBoolean(negotiatedFareCodeOnly) || "1".equals(negotiatedFareCodeOnly));
                }

                //PricingSource
                String pricingSource = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/@PricingSource{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
                if (!isEmpty(pricingSource)) {
                    priceRequestInformation.setPricingSource(PriceRequestInformationPricingSource.fromValue(pricingSource));
                }

                //NegotiatedFareCode
                String secondaryCode = xpath.parse("//ota:TravelerInfoSummary/ota:PriceRequestInformation/ota:NegotiatedFareCode/@SecondaryCode{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
                // Only the first SecondaryCode is read, so at most one NegotiatedFareCode is added
                // even when the document lists several.
                if (!isEmpty(secondaryCode)) {
                    NegotiatedFareCode nf = new NegotiatedFareCode();
                    nf.setSecondaryCode(secondaryCode);
                    priceRequestInformation.getNegotiatedFareCode().add(nf);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return priceRequestInformation;
    }

    /**
     * Builds one Source from the attributes of the first POS/Source element, and attributes that
     * are absent leave the matching fields unset.
     */
    private static Source parseSource(Object credential) throws XPathExpressionException {

        Source source = new Source();

        synchronized (credential) {
            // Every expression carries its ota prefix binding in the trailing braces.
            String agentSine = xpath.parse("//ota:POS/ota:Source/@AgentSine{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
            if (!isEmpty(agentSine)) {
                source.setAgentSine(agentSine);
            }

            String pseudoCityCode = xpath.parse("//ota:POS/ota:Source/@PseudoCityCode{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
            if (!isEmpty(pseudoCityCode)) {
                source.setPseudoCityCode(pseudoCityCode);
            }

            String ISOCountry = xpath.parse("//ota:POS/ota:Source/@ISOCountry{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
            if (!isEmpty(ISOCountry)) {
                source.setISOCountry(ISOCountry);
            }

            String ISOCurrency = xpath.parse("//ota:POS/ota:Source/@ISOCurrency{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
            if (!isEmpty(ISOCurrency)) {
                source.setISOCurrency(ISOCurrency);
            }

            String airlineVendorID = xpath.parse("//ota:POS/ota:Source/@AirlineVendorID{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
            if (!isEmpty(airlineVendorID)) {
                source.setAirlineVendorID(airlineVendorID);
            }

            String airportCode = xpath.parse("//ota:POS/ota:Source/@AirportCode{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
            if (!isEmpty(airportCode)) {
                source.setAirportCode(airportCode);
            }

            // A RequestorID is attached even when Type, ID and URL are all absent, in which case
            // none of its fields are set.
            RequestorID requestorID = new RequestorID();

            if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential))) {
                requestorID.setType(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@Type{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential));
            }

            if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential))) {
                requestorID.setID(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@ID{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential));
            }

            if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential))) {
                requestorID.setURL(xpath.parse("//ota:POS/ota:Source/ota:RequestorID/@URL{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential));
            }

            source.setRequestorID(requestorID);


            // A BookingChannel is created only when its Type attribute is non-empty, so a Primary
            // attribute without a Type is ignored.
            if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential))) {
                BookingChannel bookingChannel = new BookingChannel();
                if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential))) {
                    bookingChannel.setType(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Type{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential));
                }
                if (!isEmpty(xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Primary{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential))) {
                    // Primary becomes true only for the exact text "1"; "true" or any other value
                    // leaves it at its default.
                    if (xpath.parse("//ota:POS/ota:Source/ota:BookingChannel/@Primary{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential).equals("1")) {
                        bookingChannel.setPrimary(true);
                    }
                }
                source.setBookingChannel(bookingChannel);
            }
        }
        return source;
    }


    /**
     * This tests the string value of the Provider element, which is the concatenated text of its
     * descendants. A Provider with no text content therefore yields null, and the POS gets no
     * extensions.
     */
    private static TPAExtensions parseTPAExtensions(Object credential) throws XPathExpressionException {
        synchronized (credential) {
            if (!isEmpty(xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential))) {
                TPAExtensions tpaExtensions = new TPAExtensions();
                Provider provider = new Provider();

                tpaExtensions.setProvider(provider);

                // The name is wrapped in a Name and added to the provider's list only when
                // non-empty. System, Userid and Password pass the same empty check but are set
                // directly.
                String providerName = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Name{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);

                if (!isEmpty(providerName)) {
                    Name name = new Name();
                    name.setValue(providerName);
                    provider.getName().add(name);
                }

                String system = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:System{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
                if (!isEmpty(system)) provider.setSystem(system);

                String userid = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Userid{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
                if (!isEmpty(userid)) provider.setUserid(userid);

                String password = xpath.parse("//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Password{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
                if (!isEmpty(password)) provider.setPassword(password);

                return tpaExtensions;

            }
        }

        return null;
    }

    /**
     * Always returns a TravelPreferences, which is empty when no VendorPref Code is found; only
     * the first Code is taken, so at most one VendorPref is added.
     */
    private static TravelPreferences parseTravelPreferences(Object credential) throws XPathExpressionException {
        TravelPreferences travelPreferences = new TravelPreferences();


        synchronized (credential) {
            String vendorPrefCode = xpath.parse("//ota:TravelPreferences/ota:VendorPref/@Code{xmlns:ota='http://dornefen.com/wsAirAvail'}").evaluate(credential);
            if (!isEmpty(vendorPrefCode)) {
                VendorPref vendorPref = new VendorPref();
                vendorPref.setCode(vendorPrefCode);
                travelPreferences.getVendorPref().add(vendorPref);

            }
        }
        return travelPreferences;
    }

    /**
     * Treats null and "" alike, so text made only of whitespace counts as a value and is copied.
     */
    private static boolean isEmpty(String value) {

        return value == null || "".equals(value);

    }

    /**
     * One builder is shared by all calls, but the locking is per credential, so calls on different
     * credentials can use it at the same time.
     */
    private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();


}
