package com.dortanex.infrastructure.jini.space.component.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a setter of a space component as a parameter of its configuration; the name defaults to
 * the setter's property name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Parameter {

    /**
     * Empty derives the name from the setter: setPollInterval gives pollInterval.
     */
    String name() default "";

    /**
     * When true, start() throws if the parameter map has no value.
     */
    boolean required() default false;
}
