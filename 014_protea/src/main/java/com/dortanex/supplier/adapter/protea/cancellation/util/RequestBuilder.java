/*
 * Builds a cancellation request for one reservation. The caller's credential becomes the POS, the
 * reservation id goes into a single UniqueID and the email into a single Verification. A fixed
 * CancelReason element rides in the TPA extensions, and every request is a commit at version 1.2.
 */
package com.dortanex.supplier.adapter.protea.cancellation.util;

import com.dortanex.supplier.adapter.protea.pos.POSFactory;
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
	/**
	 * Each call returns a new request. credentialInfo is read directly, so it must not be null.
	 */
	public OTACancelRQ createCancelRequest(final String email, final String resId,
			final CredentialInfo credentialInfo) {
		final OTACancelRQ otaCancelRQ = new OTACancelRQ();
		otaCancelRQ.setVersion(BigDecimal.valueOf(1.2));
		otaCancelRQ.setCancelType(TransactionActionType.COMMIT);

		final POSType pos = POSFactory.buildPOS(credentialInfo.getCredential());
		otaCancelRQ.setPOS(pos);

		final OTACancelRQ.UniqueID uniqueID = new OTACancelRQ.UniqueID();
		uniqueID.setType("14");
		uniqueID.setID(resId);
		otaCancelRQ.getUniqueID().add(uniqueID);

		final VerificationType verification = new VerificationType();
		final EmailType emailType = new EmailType();
		emailType.setValue(email);
		verification.setEmail(emailType);
		otaCancelRQ.getVerification().add(verification);

		final TPAExtensionsType tpaExtensions = new TPAExtensionsType();
		// If createCancelReasonElement could not configure a DOM builder it returned null, and
		// that null is what goes into the any list.
		tpaExtensions.getAny().add(createCancelReasonElement());
		otaCancelRQ.setTPAExtensions(tpaExtensions);

		return otaCancelRQ;
	}

	/**
	 * Creates the element in its own throwaway Document and returns it unattached. Its ID and text
	 * are constants, so every request carries the same reason.
	 */
	private Element createCancelReasonElement() {
		final DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setNamespaceAware(false);

		try {
			final Document doc = dbf.newDocumentBuilder().newDocument();
			final String docNS = "http://www.opentravel.org/OTA/2003/05";

			final Element el = doc.createElementNS(docNS, "CancelReason");
			el.setAttribute("ID", "12");
			el.setTextContent("Necessary");

			return el;
		} catch (final ParserConfigurationException e) {
		}

		return null;
	}

}
