package com.dortanex.xml.ws.confabulation.handlers;

import com.dortanex.xml.ws.confabulation.Direction;

import javax.xml.ws.handler.MessageContext;

/**
 * Base of the handlers that work on the messages of one direction only.
 */
public abstract class DirectionalHandler<C extends MessageContext> {

    private final Direction direction;

    protected DirectionalHandler(Direction direction) {
        this.direction = direction;
    }

    /** Whether the message in the context goes the way this handler works on. */
    protected boolean directionIsRelevant(C context) {
        // A missing outbound property, or one that is not Boolean.TRUE, counts as inbound.
        boolean outbound = Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY));
        // Both matches every message. Otherwise the handler's direction must match the message's.
        return direction == Direction.Both || (direction == Direction.Outbound) == outbound;
    }
}
