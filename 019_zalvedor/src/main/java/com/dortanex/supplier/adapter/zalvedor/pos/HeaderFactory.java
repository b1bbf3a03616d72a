package com.dortanex.supplier.adapter.zalvedor.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

import org.tempuri.Header;

/**
 * Turns a credential object into the request Header that Zalvedor calls need.
 */
public class HeaderFactory {
    /**
     * One shared builder serves every call to the static methods.
     */
    private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();

    /**
     * This method builds a {@link Header} object for use in zalvedor calls.
     * It either returns the credential passed to it if the credential is a header instance or it tries to parse
     * the fields in the credential object to a header instance
     *
     * @param credential the {@link Header} object or wrapper class containing all the relevant values for the zalvedor request header
     * @return The built/initialized {@link Header} object, or null if the credential is null
     */
    public static Header buildHeader(Object credential) {
        if (credential == null) return null;

        // A Header is returned as the same instance, so changes made by the caller affect the
        // header that is sent.
        if (credential instanceof Header) {
            return (Header) credential;
        } else {
            try {
                return parseSource(credential);
            } catch (XPathException e) {
                // XPath errors become unchecked, so callers of buildHeader do not need to handle
                // XPathException.
                throw new RuntimeException("XPath parsing failed", e);
            }
        }
    }

    /**
     * XPATH: //*:header/*:source
     * MAPS TO: source
     * XPATH: //*:header/*:user_id
     * MAPS TO: userId
     * XPATH: //*:header/*:pwd
     * MAPS TO: password
     * XPATH: //*:header/*:company_no
     * MAPS TO: company number
     * XPATH: //*:header/*:admin_id
     * MAPS TO: admin id
     * XPATH: //*:header/*:promo_code
     * MAPS TO: promo code
     *
     * @param credential The wrapper object containing the header information
     * @return A {@link Header} object containing the non-empty mapped values
     * @throws javax.xml.xpath.XPathExpressionException if an expression cannot be evaluated
     */
    private static Header parseSource(Object credential) throws XPathExpressionException {
        // Fields that are missing or empty stay unset, so a credential with no header elements
        // gives an empty Header, not null.
        Header header = new Header();

        /**
         * The source/origin/application name
         */
        String source = xpath.parse("//*:header/*:source").evaluate(credential);
        // An empty result counts as missing, because XPath string evaluation returns "" when
        // nothing matches.
        if(source != null && !source.equals("")) header.setSource(source);

        /**
         * The user_id
         */
        String userId = xpath.parse("//*:header/*:user_id").evaluate(credential);
        if(userId != null && !userId.equals("")) header.setUserId(userId);

        /**
         * The password
         */
        String password = xpath.parse("//*:header/*:pwd").evaluate(credential);
        if(password != null && !password.equals("")) header.setPwd(password);

        /**
         * The company_no
         */
        String company = xpath.parse("//*:header/*:company_no").evaluate(credential);
        if(company != null && !company.equals("")) header.setCompanyNo(company);

        /**
         * The admin_id
         */
        String adminId = xpath.parse("//*:header/*:admin_id").evaluate(credential);
        if(adminId != null && !adminId.equals("")) header.setAdminId(adminId);

        /**
         * The promo_code
         */
        String promoCode = xpath.parse("//*:header/*:promo_code").evaluate(credential);
        if(promoCode != null && !promoCode.equals("")) header.setPromoCode(promoCode);

        return header;
    }
}
