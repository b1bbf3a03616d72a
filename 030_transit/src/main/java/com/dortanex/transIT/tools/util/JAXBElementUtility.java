package com.dortanex.transIT.tools.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
 * Helpers for lists that mix JAXBElement wrappers and plain objects (JAXB choice lists).
 */
public class JAXBElementUtility {

    private JAXBElementUtility() {
    }

    /**
     * The objects of the given type in a list, in list order: values of JAXBElements as well as
     * plain entries. Entries of other types and null values are left out.
     */
    public static <T> Collection<T> getObjectsByType(Class<T> type, Collection<?> elements) {
        List<T> found = new ArrayList<T>();
        if (elements == null) {
            // A null collection gives an empty list, never null. The result is always a new list.
            return found;
        }
        for (Object element : elements) {
            // A nil JAXBElement unwraps to null and is dropped by isInstance.
            Object value = element instanceof JAXBElement ? ((JAXBElement<?>) element).getValue() : element;
            if (type.isInstance(value)) {
                found.add(type.cast(value));
            }
        }
        return found;
    }
}
