package com.dortanex.util.creation.contextual;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.function.Supplier;

/**
 * Marks a field that {@link Contextually} fills from its producer when it is unset.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ContextuallySet {

    /**
     * A Supplier with a public no-arg constructor, created anew for each field filled; its value
     * must fit the field's type.
     */
    Class<? extends Supplier<?>> producer();
}
