package com.dortanex.util.creation.contextual;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.Supplier;

/**
 * Creates objects whose {@link ContextuallySet} fields are filled by their producers; created in
 * the context of another object, the new one also carries over that object's request id, so that
 * a response, an event or a follow-up request names the request it answers.
 */
public class Contextually {

    /**
     * Copied only when both the created type and the context's class have a public field of this
     * name, declared or inherited.
     */
    private static final String REQUEST_ID = "requestId";

    private Contextually() {
    }

    public static <T> T create(Class<T> type) {
        return create(type, null);
    }

    /**
     * The type needs a public no-arg constructor, and reflective failures become
     * IllegalArgumentException. The request id is copied before producers run, so a
     * ContextuallySet requestId keeps the context's id unless that is null.
     */
    public static <T> T create(Class<T> type, Object context) {
        try {
            T created = type.getConstructor().newInstance();
            if (context != null) {
                Field requestId = publicField(type, REQUEST_ID);
                Field contextRequestId = publicField(context.getClass(), REQUEST_ID);
                if (requestId != null && contextRequestId != null) {
                    // Field.set throws IllegalArgumentException if the context's value does not
                    // fit the created type's field.
                    requestId.set(created, contextRequestId.get(context));
                }
            }
            // getFields covers only public fields, inherited ones included. Static fields and
            // fields already non-null are left as they are. Each field gets a freshly constructed
            // producer.
            for (Field field : type.getFields()) {
                ContextuallySet set = field.getAnnotation(ContextuallySet.class);
                if (set != null && !Modifier.isStatic(field.getModifiers()) && field.get(created) == null) {
                    Supplier<?> producer = set.producer().getConstructor().newInstance();
                    field.set(created, producer.get());
                }
            }
            return created;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName(), e);
        }
    }

    /**
     * Null means no public field of that name, declared or inherited.
     */
    private static Field publicField(Class<?> type, String name) {
        try {
            return type.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
