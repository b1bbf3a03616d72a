/*
 * Builds renderers for a chosen output type, but accepts only String. The check happens when a
 * renderer is asked for, not in getInstance, and the renderer returned delegates to a reflective
 * text renderer.
 */
package com.dortanex.transIT.tools.rendering;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Gives an {@link ObjectRenderer} of a rendering type; String is the one supported. The text
 * rendering names the object's class and, for {@link RenderingIntent#Detail}, its fields.
 */
public class ObjectRendererFactory<T> {

    private final Class<T> type;

    private ObjectRendererFactory(Class<T> type) {
        this.type = type;
    }

    public static <T> ObjectRendererFactory<T> getInstance(Class<T> type) {
        return new ObjectRendererFactory<T>(type);
    }

    /**
     * @throws UnsupportedOutputFormatException if there is no renderer to the type
     */
    public ObjectRenderer<T> getObjectRenderer() throws UnsupportedOutputFormatException {
        // Comparing by identity works because a class has one Class object per loader. Any other
        // type, Object included, fails here.
        if (type != String.class) {
            throw new UnsupportedOutputFormatException("No renderer to " + type.getName());
        }
        // The cast cannot fail, since type is String by this point.
        return (object, intent) -> type.cast(render(object, intent));
    }

    private static String render(Object object, RenderingIntent intent) {
        // A null object renders as the text null, with no fields even for Detail.
        if (object == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder(object.getClass().getSimpleName());
        if (intent == RenderingIntent.Detail) {
            text.append(" {");
            // Walks up the class chain so that inherited fields appear too. The subclass's fields
            // come first, and the walk stops before Object.
            for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        try {
                            field.setAccessible(true);
                            text.append(' ').append(field.getName()).append('=').append(field.get(object));
                        } catch (RuntimeException | IllegalAccessException e) {
                            text.append(' ').append(field.getName()).append("=?");
                        }
                    }
                }
            }
            text.append(" }");
        }
        return text.toString();
    }
}
