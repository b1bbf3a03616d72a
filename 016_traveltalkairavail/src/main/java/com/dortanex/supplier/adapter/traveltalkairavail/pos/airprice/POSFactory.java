/*
 * Reads point-of-sale and pricing details out of a credential object using namespaced XPath
 * expressions, and packs them into a CredentialResponse for an air price request. buildPOS is the
 * only entry point. It fills a POS with one Source from parseSource and optional TPA extensions
 * from parseTPAExtensions, then adds PriceRequestInformation from parsePriceRequestInformation.
 * Each parser creates a fresh target object, evaluates one attribute or element at a time and sets
 * a field only when the result is non-empty, so absent data leaves fields unset. All parsers share
 * the static xpath builder and hold the credential's lock while reading it.
 */
package com.dortanex.supplier.adapter.traveltalkairavail.pos.airprice;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;
import com.dornefen.wsairprice.BookingChannel;
import com.dornefen.wsairprice.NegotiatedFareCode;
import com.dornefen.wsairprice.POS;
import com.dornefen.wsairprice.PriceRequestInformation;
import com.dornefen.wsairprice.PriceRequestInformationPricingSource;
import com.dornefen.wsairprice.Provider;
import com.dornefen.wsairprice.RequestorID;
import com.dornefen.wsairprice.Source;
import com.dornefen.wsairprice.TPAExtensions;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

/**
 *
 * Builds the POS and price request information for an air price request from a credential document.
 *
 */
public class POSFactory {
    /**
     * Builds the POS and price request information from the given credential.
     *
     * @param credential
     * @return the assembled response, or null if no credential was given
     */
    public static CredentialResponse buildPOS(final Object credential) {
        final CredentialResponse credentialResponse = new CredentialResponse();
        // A null credential yields null rather than an empty response, so callers must check for
        // null; the response object created above is dropped in that case.
        if (credential == null) return null;

        try {

            final POS pos = new POS();
            // Exactly one Source is added to the POS source list on each call.
            pos.getSource().add(parseSource(credential));
            // This may set null when the credential has no Provider data.
            pos.setTPAExtensions(parseTPAExtensions(credential));
            credentialResponse.setPos(pos);
            // This is built last, and it never throws an XPath exception itself because it catches
            // and logs its own failures.
            credentialResponse.setPriceRequestInformation(parsePriceRequestInformation(credential));
            return credentialResponse;
        } catch (XPathException ex) {
            ex.printStackTrace();
            throw new RuntimeException("XPath parsing failed", ex);
        }
    }

    private static PriceRequestInformation parsePriceRequestInformation(final Object withCredential) {
        final PriceRequestInformation priceRequestInformation = new PriceRequestInformation();
        // This default currency stays in place when the credential has no CurrencyCode attribute
        // or the attribute is empty.
        priceRequestInformation.setCurrencyCode("ZAR");
        // Holds the credential's monitor for the whole read, so other threads synchronizing on the
        // same object cannot run between these evaluations.
        synchronized (withCredential) {
            try {
                String value;

                // The ota prefix in each path is bound by NAME_SPACE_DECL, which is appended in
                // braces after the expression.
                value = xpath.parse(xPathBase+"//ota:TravelerInfoSummary/ota:PriceRequestInformation/@CurrencyCode{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
                if (!isEmpty(value)) {
                    priceRequestInformation.setCurrencyCode(value);
                }

                value = xpath.parse(xPathBase+"//ota:TravelerInfoSummary/ota:PriceRequestInformation/@FareQualifier{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
                if (!isEmpty(value)) {
                    priceRequestInformation.setFareQualifier(value);
                }

                value = xpath.parse(xPathBase+"//ota:TravelerInfoSummary/ota:PriceRequestInformation/@NegotiatedFaresOnly{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
                if (!isEmpty(value)) {
                    // Any text other than "true" (ignoring case) or "1" sets the flag to false, for
                    // example "yes".
                    priceRequestInformation.setNegotiatedFaresOnly(Boolean.parseBoolean(value) || "1".equals(value));
                }

                value = xpath.parse(xPathBase+"//ota:TravelerInfoSummary/ota:PriceRequestInformation/@PricingSource{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
                if (!isEmpty(value)) {
                    // fromValue rejects a value that matches no enum constant. The exception jumps
                    // to the catch below, which skips the NegotiatedFareCode lookup but keeps
                    // every field set before it.
                    priceRequestInformation.setPricingSource(PriceRequestInformationPricingSource.fromValue(value));
                }
                String code = xpath.parse(xPathBase+"//ota:TravelerInfoSummary/ota:PriceRequestInformation/ota:NegotiatedFareCode/@Code{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
                String supplierCode = xpath.parse(xPathBase+"//ota:TravelerInfoSummary/ota:PriceRequestInformation/ota:NegotiatedFareCode/@SupplierCode{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
                // A fare code entry is added when at least one of the two attributes is non-empty;
                // for example, Code="ABC" with no SupplierCode gives one entry that holds only the
                // code.
                if (!(isEmpty(code) && isEmpty(supplierCode))){
                    final NegotiatedFareCode nf = new NegotiatedFareCode();
                    if (!isEmpty(code)) {
                        nf.setCode(code);
                    }
                    if (!isEmpty(supplierCode)) {
                        nf.setSupplierCode(supplierCode);
                    }
                    priceRequestInformation.getNegotiatedFareCode().add(nf);
                }

            } catch (Exception ex) {
                // Any exception is logged and swallowed, so the caller always gets an object,
                // possibly only partly filled and still carrying the ZAR default.
                logger.log(Level.SEVERE, "Failed to parse PriceRequestInformation from credential", ex);
            }
        }
        return priceRequestInformation;
    }

    /**
     * Unlike the price information parser, this method lets XPath failures propagate to buildPOS.
     */
    private static Source parseSource(final Object withCredential) throws XPathExpressionException {
        String value;
        final Source source = new Source();

        synchronized (withCredential) {

            value = xpath.parse(xPathBase+"//ota:POS/ota:Source/@AgentSine{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
            if (!isEmpty(value)) {
                source.setAgentSine(value);
            }

            value = xpath.parse(xPathBase+"//ota:POS/ota:Source/@PseudoCityCode{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
            if (!isEmpty(value)) {
                source.setPseudoCityCode(value);
            }

            value = xpath.parse(xPathBase+"//ota:POS/ota:Source/@ISOCountry{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
            if (!isEmpty(value)) {
                source.setISOCountry(value);
            }

            value = xpath.parse(xPathBase+"//ota:POS/ota:Source/@ISOCurrency{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
            if (!isEmpty(value)) {
                source.setISOCurrency(value);
            }

            value = xpath.parse(xPathBase+"//ota:POS/ota:Source/@AirlineVendorID{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
            if (!isEmpty(value)) {
                source.setAirlineVendorID(value);
            }

            value = xpath.parse(xPathBase+"//ota:POS/ota:Source/@AirportCode{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
            if (!isEmpty(value)) {
                source.setAirportCode(value);
            }

            // The RequestorID is always attached, even when Type, ID and URL are all absent, which
            // leaves it with no fields set.
            final RequestorID requestorID = new RequestorID();
            // Each attribute is evaluated twice: once to test for emptiness and once to read the
            // value that is stored.
            if (!isEmpty(xpath.parse(xPathBase+"//ota:POS/ota:Source/ota:RequestorID/@Type{"+NAME_SPACE_DECL+"}").evaluate(withCredential))) {
                requestorID.setType(xpath.parse(xPathBase+"//ota:POS/ota:Source/ota:RequestorID/@Type{"+NAME_SPACE_DECL+"}").evaluate(withCredential));
            }
            if (!isEmpty(xpath.parse(xPathBase+"//ota:POS/ota:Source/ota:RequestorID/@ID{"+NAME_SPACE_DECL+"}").evaluate(withCredential))) {
                requestorID.setID(xpath.parse(xPathBase+"//ota:POS/ota:Source/ota:RequestorID/@ID{"+NAME_SPACE_DECL+"}").evaluate(withCredential));
            }
            if (!isEmpty(xpath.parse(xPathBase+"//ota:POS/ota:Source/ota:RequestorID/@URL{"+NAME_SPACE_DECL+"}").evaluate(withCredential))) {
                requestorID.setURL(xpath.parse(xPathBase+"//ota:POS/ota:Source/ota:RequestorID/@URL{"+NAME_SPACE_DECL+"}").evaluate(withCredential));
            }
            source.setRequestorID(requestorID);

            // A BookingChannel is created only when its Type attribute is non-empty, so the inner
            // Type check below always passes.
            if (!isEmpty(xpath.parse(xPathBase+"//ota:POS/ota:Source/ota:BookingChannel/@Type{"+NAME_SPACE_DECL+"}").evaluate(withCredential))) {
                final BookingChannel bookingChannel = new BookingChannel();

                if (!isEmpty(xpath.parse(xPathBase+"//ota:POS/ota:Source/ota:BookingChannel/@Type{"+NAME_SPACE_DECL+"}").evaluate(withCredential))) {
                    bookingChannel.setType(xpath.parse(xPathBase+"//ota:POS/ota:Source/ota:BookingChannel/@Type{"+NAME_SPACE_DECL+"}").evaluate(withCredential));
                }
                if (!isEmpty(xpath.parse(xPathBase+"//ota:POS/ota:Source/ota:BookingChannel/@Primary{"+NAME_SPACE_DECL+"}").evaluate(withCredential))) {
                    // Only the exact text "1" sets Primary to true; values such as "true" or "0"
                    // leave it unset rather than false.
                    if (xpath.parse(xPathBase+"//ota:POS/ota:Source/ota:BookingChannel/@Primary{"+NAME_SPACE_DECL+"}").evaluate(withCredential).equals("1")){
                        bookingChannel.setPrimary(true);}
                }
                source.setBookingChannel(bookingChannel);
            }
        }
        return source;
    }

    /**
     * Returns null, not an empty object, when the Provider element evaluates to an empty or absent
     * value.
     */
    private static TPAExtensions parseTPAExtensions(final Object withCredential) throws XPathExpressionException {
        String value;

        synchronized (withCredential) {
            // Tests the string value of the Provider element as a whole; the child fields are read
            // only after that value proves non-empty.
            if (!isEmpty(xpath.parse(xPathBase+"//ota:POS/ota:TPA_Extensions/ota:Provider{"+NAME_SPACE_DECL+"}").evaluate(withCredential))) {

                final TPAExtensions tpaExtensions = new TPAExtensions();
                final Provider provider = new Provider();
                tpaExtensions.setProvider(provider);

                value = xpath.parse(xPathBase+"//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Name{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
                if (!isEmpty(value)) {
                    provider.setName(value);
                }

                value = xpath.parse(xPathBase+"//ota:POS/ota:TPA_Extensions/ota:Provider/ota:System{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
                if (!isEmpty(value)) {
                    provider.setSystem(value);
                }

                value = xpath.parse(xPathBase+"//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Userid{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
                if (!isEmpty(value)) {
                    provider.setUserid(value);
                }

                value = xpath.parse(xPathBase+"//ota:POS/ota:TPA_Extensions/ota:Provider/ota:Password{"+NAME_SPACE_DECL+"}").evaluate(withCredential);
                if (!isEmpty(value)) {
                    provider.setPassword(value);
                }

                return tpaExtensions;
            }

            return null;
        }
    }

    private static final String xPathBase = "";
    private static final String NAME_SPACE_DECL = "xmlns:ota='http://dornefen.com/wsAirPrice'";
    /**
     * Treats null and the empty string alike, while whitespace-only text counts as non-empty and
     * is copied through.
     */
    private static boolean isEmpty(String val) {
        return val == null || "".equals(val);
    }
    /**
     * One builder is shared by every call and thread of this class.
     */
    private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();
    private static Logger logger = Logger.getLogger(POSFactory.class.getName());
}
