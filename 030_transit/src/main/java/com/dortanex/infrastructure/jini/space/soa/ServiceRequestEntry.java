package com.dortanex.infrastructure.jini.space.soa;

import com.dortanex.util.creation.contextual.ContextuallySet;
import com.dortanex.util.creation.contextual.producer.UUIDProducer;

import net.jini.core.entry.Entry;

/**
 * A request written into the space for a service to take: its id, which responses, events and
 * follow-up requests carry over, and how long after writing it expires (null: never).
 */
public abstract class ServiceRequestEntry implements Entry {

    private static final long serialVersionUID = 1L;

    /**
     * Filled with a UUID when set in context; responses name their request by it.
     */
    @ContextuallySet(producer = UUIDProducer.class)
    public String requestId;
    /**
     * Milliseconds, taken by SpaceComponentAdaptor as the write lease; null means a lease forever.
     */
    public Long expireAfter;
}
