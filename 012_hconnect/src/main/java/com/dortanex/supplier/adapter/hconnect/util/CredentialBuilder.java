/*
 * Reads username, password and currency out of a credential object with XPath and copies them into
 * a new Header. buildHeader returns null for a null credential. It rethrows any XPath failure as
 * an unchecked RuntimeException, so callers need no checked-exception handling.
 */
package com.dortanex.supplier.adapter.hconnect.util;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

public class CredentialBuilder {

    public static Header buildHeader(Object credential) {

        if (credential == null) {
            return null;
        }
        try {
            return parseSource(credential);
        } catch (XPathException e) {
            throw new RuntimeException("XPath parsing failed", e);
        }
    }

    private static Header parseSource(Object credential) throws XPathExpressionException {
        Header header = new Header();
        // The *: prefix matches elements in any namespace. An empty result leaves the Header field
        // unset, as it does for the other two values.
        String username = xpath.parse("//*:credential/*:username").evaluate(
                credential);
        if (username != null && !username.equals("")) {
            header.setUsername(username);
        }
        String password = xpath.parse("//*:credential/*:password").evaluate(
                credential);
        if (password != null && !password.equals("")) {
            header.setPassword(password);
        }
        String currency = xpath.parse("//*:credential/*:currency").evaluate(
                credential);
        if (currency != null && !currency.equals("")) {
            header.setCurrency(currency);
        }
        return header;
    }

    private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();

}
