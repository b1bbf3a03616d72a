/*
 * Runs a list of JAX-WS handlers over one whole XML message held in memory, for
 * HandlerChainInputStream and HandlerChainOutputStream. runChain is the only entry point. It
 * builds a context whose map carries the direction flag and whose LogicalMessage is a Payload over
 * the message bytes, then calls each handler's handleMessage in turn. Handlers read the payload as
 * a fresh StreamSource and replace it through setPayload, which re-serializes it to bytes, and
 * runChain returns whatever bytes the Payload holds at the end. Property scopes are kept in a side
 * map keyed by property name.
 */
package com.dortanex.xml.ws.confabulation.chains;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.LogicalMessage;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.LogicalMessageContext;
import javax.xml.ws.handler.MessageContext;

/**
 * The logical message context in which the stream wrappers hand one XML message (the whole
 * stream content) to their handlers.
 */
class StreamMessageContext extends HashMap<String, Object> implements LogicalMessageContext {

    private static final long serialVersionUID = 1L;

    /**
     * Holds only scopes set through setScope; a property with no entry here reports HANDLER.
     */
    private final Map<String, Scope> scopes = new HashMap<String, Scope>();
    private final Payload message;

    private StreamMessageContext(byte[] payload, boolean outbound) {
        // This is the only property put here. Handlers such as DirectionalHandler read it with
        // Boolean.TRUE.equals to decide whether a message concerns them.
        put(MESSAGE_OUTBOUND_PROPERTY, outbound);
        message = new Payload(payload);
    }

    /**
     * Passes a message through the handlers: outbound in list order, inbound in reverse order (as
     * JAX-WS runs a client's chain). A handler returning false ends the chain. An empty message
     * is passed on untouched.
     *
     * @return the message as the handlers left it
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    static byte[] runChain(byte[] payload, List<? extends Handler> chain, boolean outbound) {
        // In these cases the input array itself is returned, so an empty stream or a missing chain
        // never reaches a handler.
        if (payload.length == 0 || chain == null || chain.isEmpty()) {
            return payload;
        }
        // The list is copied so that reversing it for an inbound message does not reorder the
        // caller's list.
        List<Handler> ordered = new ArrayList<Handler>(chain);
        if (!outbound) {
            // Example: with chain [A, B], an outbound message runs A then B, and an inbound
            // message runs B then A, so the handlers undo each other's work in mirror order.
            Collections.reverse(ordered);
        }
        StreamMessageContext context = new StreamMessageContext(payload, outbound);
        for (Handler handler : ordered) {
            // A false return skips the remaining handlers but keeps the changes already made.
            // handleFault and close are never called here, and an exception thrown by a handler
            // propagates to the stream's caller.
            if (!handler.handleMessage(context)) {
                break;
            }
        }
        return context.message.bytes;
    }

    @Override
    public LogicalMessage getMessage() {
        return message;
    }

    @Override
    public void setScope(String name, Scope scope) {
        // Only properties already in the map can be scoped: MESSAGE_OUTBOUND_PROPERTY plus
        // whatever the handlers put.
        if (!containsKey(name)) {
            throw new IllegalArgumentException("No property " + name);
        }
        scopes.put(name, scope);
    }

    @Override
    public Scope getScope(String name) {
        if (!containsKey(name)) {
            throw new IllegalArgumentException("No property " + name);
        }
        Scope scope = scopes.get(name);
        // Properties that were never scoped default to HANDLER scope.
        return scope != null ? scope : MessageContext.Scope.HANDLER;
    }

    /** The message, held as the bytes of its XML document. */
    private static class Payload implements LogicalMessage {
        /**
         * Either setPayload replaces this array as a whole; runChain reads it once the chain ends.
         */
        private byte[] bytes;

        Payload(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public Source getPayload() {
            // A new stream is made on each call because a StreamSource can be read only once; this
            // lets several handlers read the same bytes.
            return new StreamSource(new ByteArrayInputStream(bytes));
        }

        @Override
        public void setPayload(Source payload) {
            try {
                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                // Replacement bytes are always UTF-8, whatever the input encoding was, and the
                // declaration that the identity transform writes names that encoding.
                transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                transformer.transform(payload, new StreamResult(out));
                // The bytes are replaced only after a successful transform; on failure the old
                // payload stays and the handler gets a WebServiceException.
                bytes = out.toByteArray();
            } catch (TransformerException e) {
                throw new WebServiceException("Cannot replace message payload", e);
            }
        }

        @Override
        public Object getPayload(JAXBContext context) {
            try {
                // The unmarshaller reads from a fresh source over the current bytes, so earlier
                // reads do not affect it.
                return context.createUnmarshaller().unmarshal(getPayload());
            } catch (JAXBException e) {
                throw new WebServiceException("Cannot bind message payload", e);
            }
        }

        @Override
        public void setPayload(Object payload, JAXBContext context) {
            try {
                Marshaller marshaller = context.createMarshaller();
                // As with the Source variant, the marshalled replacement is UTF-8.
                marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                marshaller.marshal(payload, out);
                bytes = out.toByteArray();
            } catch (JAXBException e) {
                throw new WebServiceException("Cannot replace message payload", e);
            }
        }
    }
}
