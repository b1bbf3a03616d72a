/*
 * One factory and one EventContextProducer are created when the class initialises, so every caller
 * of getEventContextProducer receives the same producer.
 */
package com.dortanex.integration.supplier.utilities.settlement;

/**
 * Gives the shared {@link EventContextProducer}.
 */
public class EventContextProducerFactory {

    private static final EventContextProducerFactory INSTANCE = new EventContextProducerFactory();
    /**
     * The producer keeps no fields, so sharing it carries no state between callers.
     */
    private final EventContextProducer eventContextProducer = new EventContextProducer();

    private EventContextProducerFactory() {
    }

    public static EventContextProducerFactory getInstance() {
        return INSTANCE;
    }

    public EventContextProducer getEventContextProducer() {
        return eventContextProducer;
    }
}
