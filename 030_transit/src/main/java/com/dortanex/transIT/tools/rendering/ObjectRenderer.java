package com.dortanex.transIT.tools.rendering;

/**
 * Renders objects in an output format {@code T} (text: String).
 */
public interface ObjectRenderer<T> {

    /** The object (a JAXB object) rendered for the intent. */
    T render(Object object, RenderingIntent intent);

}
