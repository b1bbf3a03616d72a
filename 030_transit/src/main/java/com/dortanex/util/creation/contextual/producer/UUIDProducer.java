/*
 * Supplier for ContextuallySet fields, giving a new random UUID string on each call.
 */
package com.dortanex.util.creation.contextual.producer;

import java.util.UUID;
import java.util.function.Supplier;

/**
 * Produces a new random UUID.
 */
public class UUIDProducer implements Supplier<String> {

    @Override
    public String get() {
        return UUID.randomUUID().toString();
    }
}
