package com.dortanex.transIT.tools.rendering;

/**
 * Renders objects into a representation of type {@code T}.
 */
public interface ObjectRenderer<T> {

    T render(Object object, RenderingIntent intent);
}
