/*
 * Strips a SOAP envelope: the payload becomes a new document holding a copy of the first element
 * found inside the envelope's Body.
 */
package com.dortanex.xml.ws.confabulation.handlers.encoding;

import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Takes the element in the Body of a SOAP envelope out as the payload.
 */
public class UnwrapSoapEnvelope extends PayloadHandler {

    public UnwrapSoapEnvelope(Direction direction) {
        super(direction);
    }

    @Override
    protected Document rework(Document payload) throws Exception {
        // Only direct children of the root are scanned, and they are matched by local name, so a
        // Body under either SOAP namespace or any prefix is found. The root itself is not checked.
        for (Node part = payload.getDocumentElement().getFirstChild(); part != null; part = part.getNextSibling()) {
            if ("Body".equals(part.getLocalName())) {
                for (Node content = part.getFirstChild(); content != null; content = content.getNextSibling()) {
                    // Whitespace text and comments before the content are skipped, and any further
                    // elements in the Body are dropped.
                    if (content.getNodeType() == Node.ELEMENT_NODE) {
                        Document unwrapped = NodeUtility.getNewDOMParser().newDocument();
                        unwrapped.appendChild(unwrapped.importNode(content, true));
                        return unwrapped;
                    }
                }
            }
        }
        // A message with no Body, or with no element in it, fails here, and PayloadHandler reports
        // a WebServiceException.
        throw new IllegalArgumentException("No SOAP Body content in " + payload.getDocumentElement().getNodeName());
    }
}
