/*
 * Builds an OTA cancel request for one reservation and commits it in a single step. The
 * reservation is named by its ID and checked against the guest's email. createCancelRequest fills
 * in the version, the POS built from the supplied credentials, the unique ID and the verification
 * block. It then calls createCancelReasonElement to make a free-standing DOM element, which is
 * carried in the TPA extensions.
 */
package com.dortanex.supplier.adapter.selbeza.cancellation.util;

import com.dortanex.supplier.adapter.selbeza.pos.POSFactory;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.math.BigDecimal;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.opentravel.ota._2003._05.EmailType;
import org.opentravel.ota._2003._05.OTACancelRQ;
import org.opentravel.ota._2003._05.POSType;
import org.opentravel.ota._2003._05.TPAExtensionsType;
import org.opentravel.ota._2003._05.TransactionActionType;
import org.opentravel.ota._2003._05.VerificationType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class RequestBuilder {

    public OTACancelRQ createCancelRequest (String email, String resId, CredentialInfo credentialInfo) {
        OTACancelRQ otaCancelRQ = new OTACancelRQ ();

        otaCancelRQ.setVersion (BigDecimal.valueOf(1.2));

        // COMMIT makes this a committing cancel rather than an initiating one, so no second
        // confirming request is sent.
        otaCancelRQ.setCancelType (TransactionActionType.COMMIT);

        // credentialInfo must be non-null: only its credential is passed on to POSFactory to build
        // the point-of-sale block.
        POSType pos = POSFactory.buildPOS(credentialInfo.getCredential());
        otaCancelRQ.setPOS (pos);

        OTACancelRQ.UniqueID uniqueID = new OTACancelRQ.UniqueID ();
        uniqueID.setType ("14");
        uniqueID.setID (resId);
        otaCancelRQ.getUniqueID ().add (uniqueID);

        VerificationType verification = new VerificationType ();
        EmailType emailType = new EmailType ();
        emailType.setValue (email);
        verification.setEmail (emailType);

        otaCancelRQ.getVerification ().add(verification);

        TPAExtensionsType tpaExtensions = new TPAExtensionsType ();

        tpaExtensions.getAny ().add (createCancelReasonElement ());

        otaCancelRQ.setTPAExtensions (tpaExtensions);

        return otaCancelRQ;
    }

    private Element createCancelReasonElement () {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance ();
        // The element still gets the OTA namespace because createElementNS is used; this factory
        // setting only affects parsing, and nothing is parsed here.
        dbf.setNamespaceAware (false);
        try {
            // The new empty document only acts as the element's owner; the element is returned
            // without being appended to it.
            Document doc = dbf.newDocumentBuilder ().newDocument ();
            String docNS = "http://www.opentravel.org/OTA/2003/05";
            Element el = doc.createElementNS (docNS, "CancelReason");
            el.setAttribute ("ID", "12");
            el.setTextContent ("Necessary");
            return el;

        } catch (ParserConfigurationException e) {
            return null;
        }
    }
}
