/*
 * Lists the states a short message exchange can reach, each paired with a human-readable label.
 */
package com.dortanex.communication.gsm.sms;

/**
 * The status of a short message exchange.
 */
public enum Status {
    SENT("Sent"),
    DELIVERED("Delivered"),
    DELIVERY_DELAYED("Delivery delayed"),
    DELIVERY_FAILED("Delivery failed"),
    REPLY_RECEIVED("Reply received");

    /**
     * The label getName returns, such as "Delivery delayed", which differs from the enum's name()
     * identifier DELIVERY_DELAYED.
     */
    private final String name;

    Status(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
