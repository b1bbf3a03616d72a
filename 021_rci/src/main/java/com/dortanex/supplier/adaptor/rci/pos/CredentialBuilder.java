/*
 * Turns a credential object into an RCIHeader by evaluating fixed XPath expressions against it and
 * copying each non-empty result onto the header. Four values come from a credentialInfo element
 * and four from a credential element. All are matched with wildcard namespace prefixes, so any
 * namespace is accepted.
 */
package com.dortanex.supplier.adaptor.rci.pos;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

public class CredentialBuilder {
    /**
     * Build up the correct RCIHeader from passed credential
     *
     * @param credential credential to be examined
     * @return RCIHeader for credential
     */
    public static RCIHeader buildHeader(Object credential) {
        // A null credential yields a null header rather than an empty one, so callers must handle
        // null.
        if (credential == null) {
            return null;
        }
        try {
            return parseSource(credential);
        } catch (XPathException e) {
            // XPathExpressionException from parseSource is a subclass of XPathException, so it is
            // caught here and rethrown unchecked.
            throw new RuntimeException("XPath parsing failed", e);
        }
    }

    private static RCIHeader parseSource(Object credential) throws XPathExpressionException {
        RCIHeader header = new RCIHeader();
        String supplierInfo = xpath.parse("//*:credentialInfo/*:supplierInfo").evaluate(credential);
        // An empty or absent match leaves the field unset; for example, a credential holding only
        // a username u gives a header with username u and every other field at RCIHeader's
        // default.
        if (supplierInfo != null && !supplierInfo.equals("")) {
            header.setSupplierInfo(supplierInfo);
        }

        String corporateInfo = xpath.parse("//*:credentialInfo/*:corporateInfo").evaluate(credential);
        if (corporateInfo != null && !corporateInfo.equals("")) {
            header.setCorporateInfo(corporateInfo);
        }

        String uri = xpath.parse("//*:credentialInfo/*:uri").evaluate(credential);
        if (uri != null && !uri.equals("")) {
            header.setUri(uri);
        }

        String rateType = xpath.parse("//*:credentialInfo/*:rateType").evaluate(credential);
        if (rateType != null && !rateType.equals("")) {
            header.setRateType(rateType);
        }

        String clientname = xpath.parse("//*:credential/*:clientname").evaluate(credential);
        if (clientname != null && !clientname.equals("")) {
            header.setClientName(clientname);
        }

        String username = xpath.parse("//*:credential/*:username").evaluate(credential);
        if (username != null && !username.equals("")) {
            header.setUsername(username);
        }

        String password = xpath.parse("//*:credential/*:password").evaluate(credential);
        if (password != null && !password.equals("")) {
            header.setPassword(password);
        }

        String currency = xpath.parse("//*:credential/*:currency").evaluate(credential);
        if (currency != null && !currency.equals("")) {
            header.setCurrency(currency);
        }

        return header;
    } 
    
    /**
     * Static fields are initialized when the class is first used, so this shared builder exists
     * before any static method runs even though it is declared last.
     */
    private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();


}
