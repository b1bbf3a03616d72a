package com.dortanex.xml.ws.confabulation;

/**
 * The messages a handler acts on: those going out, those coming in, or both.
 */
public enum Direction {
    Inbound,
    Outbound,
    Both;

    /** Whether a message going out (true) or coming in (false) travels in this direction. */
    public boolean covers(boolean outbound) {
        return this == Both || (outbound ? this == Outbound : this == Inbound);
    }
}
