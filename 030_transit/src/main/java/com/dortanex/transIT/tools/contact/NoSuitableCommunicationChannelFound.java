package com.dortanex.transIT.tools.contact;

/**
 * No contact of the required kind is available.
 */
public class NoSuitableCommunicationChannelFound extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Checked, so every caller of a lookup must handle the no-contact case.
     */
    public NoSuitableCommunicationChannelFound(String message) {
        super(message);
    }
}
