package com.dortanex.infrastructure.jini.space.scheduling;

import net.jini.core.entry.Entry;

/**
 * Asks the platform's scheduling to write an entry into the space again after a delay.
 */
public class PublishLaterRequestEntry implements Entry {

    private static final long serialVersionUID = 1L;

    public Entry entry;
    /**
     * Milliseconds to wait before the entry is written again.
     */
    public Long writeAfterMS;
}
