package com.dortanex.infrastructure.jini.space.soa;

import java.util.ArrayList;
import java.util.Collection;

import net.jini.core.entry.Entry;

/**
 * The answer to a {@link ServiceRequestEntry}, naming its request: it succeeded with a result,
 * was refused for the preconditions it violated, or failed for a reason.
 *
 * @param <R> the result
 * @param <P> the preconditions
 */
public abstract class ServiceResponseEntry<R, P> implements Entry {

    private static final long serialVersionUID = 1L;

    public String requestId;
    public Long expireAfter;
    public R result;
    public ArrayList<P> violatedPreconditions;
    public String failureReason;

    public void succeededWith(R result) {
        this.result = result;
    }

    public void refusedWith(Collection<P> violatedPreconditions) {
        // Copies the collection, so later changes by the caller are not seen; a null collection
        // throws.
        this.violatedPreconditions = new ArrayList<>(violatedPreconditions);
    }

    public void refusedWith(String reason, Collection<P> violatedPreconditions) {
        refusedWith(violatedPreconditions);
        this.failureReason = reason;
    }

    public void failedWith(String reason) {
        this.failureReason = reason;
    }

    /**
     * A null message still prints, e.g. "NullPointerException: null".
     */
    public void failedWith(Throwable cause) {
        failedWith(cause.getClass().getSimpleName() + ": " + cause.getMessage());
    }
}
