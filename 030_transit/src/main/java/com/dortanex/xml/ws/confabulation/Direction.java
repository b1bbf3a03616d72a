package com.dortanex.xml.ws.confabulation;

/**
 * The direction of the messages a handler works on, seen from this side: requests going out
 * (Outbound), replies coming in (Inbound), or both.
 */
public enum Direction {

    /**
     * Inbound and Outbound are tested against MESSAGE_OUTBOUND_PROPERTY, and Both skips the test.
     */
    Inbound,
    Outbound,
    Both;

}
