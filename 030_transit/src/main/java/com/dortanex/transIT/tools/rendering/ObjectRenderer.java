package com.dortanex.transIT.tools.rendering;

/**
 * Renders objects in an output format {@code T} (text: String).
 */
public interface ObjectRenderer<T> {

}
