package com.dortanex.transIT.tools.rendering;

/**
 * Renders an object (typically a bean) as a T, e.g. a text for a log line.
 */
public interface ObjectRenderer<T> {

    /**
     * Renders the object; never fails, whatever the object holds.
     */
    T render(Object object, RenderingIntent intent);
}
