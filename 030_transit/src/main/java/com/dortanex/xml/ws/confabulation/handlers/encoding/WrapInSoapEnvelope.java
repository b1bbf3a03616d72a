/*
 * Builds a new SOAP envelope document around the payload: an Envelope containing an empty Header
 * and a Body that holds a copy of the payload's root element.
 */
package com.dortanex.xml.ws.confabulation.handlers.encoding;

import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Puts the payload into the Body of a SOAP envelope (with an empty Header) of the given version,
 * "1.1" or "1.2".
 */
public class WrapInSoapEnvelope extends PayloadHandler {

    private final String namespace;

    public WrapInSoapEnvelope(Direction direction, String version) {
        super(direction);
        // Any version other than exactly "1.2", null included, selects the SOAP 1.1 namespace.
        this.namespace = "1.2".equals(version) ? "http://www.w3.org/2003/05/soap-envelope" : "http://schemas.xmlsoap.org/soap/envelope/";
    }

    @Override
    protected Document rework(Document payload) throws Exception {
        Document envelope = NodeUtility.getNewDOMParser().newDocument();
        // The soap prefix is fixed; createElementNS binds it to the chosen namespace for
        // serialization.
        Element root = envelope.createElementNS(namespace, "soap:Envelope");
        envelope.appendChild(root);
        root.appendChild(envelope.createElementNS(namespace, "soap:Header"));
        // appendChild returns the Body, so the imported root goes inside it. Only the root element
        // is copied, not comments or processing instructions outside it.
        root.appendChild(envelope.createElementNS(namespace, "soap:Body")).appendChild(envelope.importNode(payload.getDocumentElement(), true));
        return envelope;
    }
}
