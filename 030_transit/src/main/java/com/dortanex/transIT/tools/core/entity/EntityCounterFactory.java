/*
 * Singleton whose getEntityCounter returns a new EntityCounter on each call. The counter has no
 * fields, so the instances behave alike.
 */
package com.dortanex.transIT.tools.core.entity;

/**
 * Gives an {@link EntityCounter}.
 */
public class EntityCounterFactory {

    private static final EntityCounterFactory INSTANCE = new EntityCounterFactory();

    private EntityCounterFactory() {
    }

    public static EntityCounterFactory getInstance() {
        return INSTANCE;
    }

    public EntityCounter getEntityCounter() {
        return new EntityCounter();
    }
}
