/*
 * Builds a cancellation LoginInfo from a credential: null returns null, a cancellation LoginInfo
 * is returned uncopied, and other objects are parsed by XPath queries for Company, User and PW
 * through a static builder shared across calls.
 */
package com.dortanex.supplier.adapter.firstcar.util;

import com.dortanex.xpath.xbobpath.XBobPathBuilder;

import javax.xml.xpath.XPathException;
import javax.xml.xpath.XPathExpressionException;

import za.co.nordalix.cancellation.LoginInfo;

public class CancellationLoginInfoFactory {

    private static XBobPathBuilder xpath = XBobPathBuilder.newInstance();

    public static LoginInfo buildLogInfo(Object credential) {
        if (credential == null)
            return null;

        LoginInfo loginInfo = null;
        if (credential instanceof LoginInfo) { //if our stuff, just return
            loginInfo = (LoginInfo) credential;
        } else try { //else, try to parse
            loginInfo = parseSource(credential);
        } catch (XPathException e) {
            // Any XPathException, including the XPathExpressionException declared by parseSource,
            // becomes an unchecked exception, so callers need no throws clause.
            throw new RuntimeException("XPath parsing failed", e);
        }

        return loginInfo;
    }

    private static LoginInfo parseSource(Object credential) throws XPathExpressionException {
        LoginInfo loginInfo = new LoginInfo();
        String str = xpath.parse("//*:LoginInfo/*:Company").evaluate(credential);
        // Each field is set only for a non-null, non-empty result; an empty Company result leaves
        // Company unset while User and PW are still read.
        if (str != null && !str.equals("")) {
            loginInfo.setCompany(str);
        }
        str = xpath.parse("//*:LoginInfo/*:User").evaluate(credential);
        if (str != null && !str.equals("")) {
            loginInfo.setUser(str);
        }
        str = xpath.parse("//*:LoginInfo/*:PW").evaluate(credential);
        if (str != null && !str.equals("")) {
           loginInfo.setPW(str);
        }
        return loginInfo;
    }
}
