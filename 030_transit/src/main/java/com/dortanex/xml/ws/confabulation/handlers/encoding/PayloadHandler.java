/*
 * Gives subclasses a DOM view of the logical payload. handleMessage copies the payload into a
 * fresh namespace-aware document, hands it to rework, and sets whatever document rework returns as
 * the new payload. Messages of other directions and all faults pass untouched, and both handle
 * methods return true, so the chain goes on.
 */
package com.dortanex.xml.ws.confabulation.handlers.encoding;

import com.dortanex.xml.utilities.NodeUtility;
import com.dortanex.xml.ws.confabulation.Direction;
import com.dortanex.xml.ws.confabulation.handlers.DirectionalHandler;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.LogicalHandler;
import javax.xml.ws.handler.LogicalMessageContext;
import javax.xml.ws.handler.MessageContext;

import org.w3c.dom.Document;

/**
 * Base of the logical handlers that rework the payload of the messages of their direction as a
 * DOM document; faults pass untouched.
 */
public abstract class PayloadHandler extends DirectionalHandler<LogicalMessageContext> implements LogicalHandler<LogicalMessageContext> {

    protected PayloadHandler(Direction direction) {
        super(direction);
    }

    /** Reworks the payload; returns the document to go on in its place. */
    protected abstract Document rework(Document payload) throws Exception;

    @Override
    public boolean handleMessage(LogicalMessageContext context) {
        if (directionIsRelevant(context)) {
            try {
                // An identity transform into a new document gives rework a Document it may edit in
                // place or discard.
                DOMResult payload = new DOMResult(NodeUtility.getNewDOMParser().newDocument());
                TransformerFactory.newInstance().newTransformer().transform(context.getMessage().getPayload(), payload);
                // Whether rework returns the edited input or a new document, setPayload serializes
                // it back to the message.
                context.getMessage().setPayload(new DOMSource(rework((Document) payload.getNode())));
            } catch (Exception e) {
                // Any failure, including one from rework, becomes a WebServiceException naming the
                // subclass and propagates out of the chain.
                throw new WebServiceException(getClass().getSimpleName() + " failed", e);
            }
        }
        return true;
    }

    @Override
    public boolean handleFault(LogicalMessageContext context) {
        // Faults are neither reworked nor stopped.
        return true;
    }

    @Override
    public void close(MessageContext context) {
    }
}
