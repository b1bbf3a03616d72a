/*
 * Default for SOAP-level handlers: every message and fault passes through unchanged, and
 * subclasses get a direction test to use in their own handleFault.
 */
package com.dortanex.xml.ws.confabulation.handlers.fault;

import com.dortanex.xml.ws.confabulation.Direction;

import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

/**
 * Base of the handlers that act on SOAP faults travelling in one direction; subclasses override
 * handleFault. Messages pass through.
 */
public abstract class SoapFaultHandler implements SOAPHandler<SOAPMessageContext> {

    private final Direction direction;

    protected SoapFaultHandler(Direction direction) {
        this.direction = direction;
    }

    protected boolean directionIsRelevant(SOAPMessageContext context) {
        boolean outbound = Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY));
        // A missing outbound flag counts as inbound; Both matches either way.
        return direction == Direction.Both || direction == (outbound ? Direction.Outbound : Direction.Inbound);
    }

    /**
     * Returning true keeps the chain going, and normal messages are never examined.
     */
    public boolean handleMessage(SOAPMessageContext context) {
        return true;
    }

    public boolean handleFault(SOAPMessageContext context) {
        return true;
    }

    public void close(MessageContext context) {
    }

    /**
     * Null means this handler declares no SOAP headers that it processes.
     */
    public Set<QName> getHeaders() {
        return null;
    }
}
