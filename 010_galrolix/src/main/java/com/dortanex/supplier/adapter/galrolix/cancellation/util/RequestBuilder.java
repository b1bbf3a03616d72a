package com.dortanex.supplier.adapter.galrolix.cancellation.util;

import com.dortanex.supplier.adapter.galrolix.pos.POSFactory;
import com.dortanex.transit._2008a.suppliers.CredentialInfo;

import java.math.BigDecimal;

import javax.xml.parsers.DocumentBuilder;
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

/**
 * Builds a cancellation request for one reservation, verified by the booking e-mail address and
 * carrying a fixed cancel reason as a TPA extension.
 */
public class RequestBuilder {

	/*
	 * Method called to create a OTACancelRQ from information provided by the
	 * visitor.
	 * 
	 * @param String email
	 * 
	 * @param String resId
	 * 
	 * @return OTACancelRQ otaCancelRQ
	 */
	public OTACancelRQ createCancelRequest(String email, String resId,
			CredentialInfo credentialInfo) {

		OTACancelRQ otaCancelRQ = new OTACancelRQ();

		// set the version
		otaCancelRQ.setVersion(BigDecimal.valueOf(1.2));
		// COMMIT asks the supplier to carry out the cancellation in this call.
		otaCancelRQ.setCancelType(TransactionActionType.COMMIT);

		// credentialInfo must be non-null; its credential supplies the point-of-sale identity the
		// supplier checks.
		POSType pos = POSFactory.buildPOS(credentialInfo.getCredential());
		otaCancelRQ.setPOS(pos);

		/* set the ResID to cancel */
		OTACancelRQ.UniqueID uniqueID = new OTACancelRQ.UniqueID();
		// The type code is sent as a literal string, so it must match what the supplier expects
		// for a reservation identifier.
		uniqueID.setType("14");
		uniqueID.setID(resId);

		otaCancelRQ.getUniqueID().add(uniqueID);

		/* verify the cancellation with the booking e-mail address */
		VerificationType verification = new VerificationType();
		EmailType emailType = new EmailType();
		emailType.setValue(email);

		verification.setEmail(emailType);

		// add the verifiction to the request
		otaCancelRQ.getVerification().add(verification);

		// add tpa extension
		TPAExtensionsType tpaExtensions = new TPAExtensionsType();
		// createCancelReasonElement returns null if no parser can be configured, and that null
		// would then be added to the extension list.
		tpaExtensions.getAny().add(createCancelReasonElement());
		otaCancelRQ.setTPAExtensions(tpaExtensions);

		return otaCancelRQ;
	}

	/*
	 * Method used to create the CancelReason element.
	 * 
	 * @return Element TPA Extension element representing the reason for
	 * cancelation.
	 */
	private Element createCancelReasonElement() {
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory
				.newInstance();
		// The element below is created with createElementNS, so it carries the OTA namespace
		// whatever this setting is.
		builderFactory.setNamespaceAware(false);
		// Create the doc;
		DocumentBuilder builder;
		try {
			builder = builderFactory.newDocumentBuilder();
			Document dom = builder.newDocument();

			String docNS = "http://www.opentravel.org/OTA/2003/05";

			// the root element
			Element cancelReason = dom.createElementNS(docNS, "CancelReason");
			// The reason ID and text are fixed, so every cancellation sends the same reason.
			cancelReason.setAttribute("ID", "12");
			cancelReason.setTextContent("Necessary");

			return cancelReason;
		} catch (ParserConfigurationException e) {
			// this should never be thrown
			return null;
		}
	}
}
