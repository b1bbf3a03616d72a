package com.dortanex.infrastructure.jini.space.component.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a parameter of a space component's job as an entry taken from the space. The first such
 * parameter is taken by an empty template of its type; a later one is bound to it:
 * {@code bind = "field = id.field"} takes the entry whose field equals that of the entry named
 * {@code id}, waiting up to {@code waitUpTo} (ISO-8601) for it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Take {

    /**
     * The adaptor always binds to the first taken entry and does not read this id.
     */
    String id() default "";

    /**
     * Only the text after the dot on the right side is used.
     */
    String bind() default "";

    /**
     * Empty waits the 500 ms poll interval instead.
     */
    String waitUpTo() default "";
}
