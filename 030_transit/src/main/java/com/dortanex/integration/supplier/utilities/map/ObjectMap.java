package com.dortanex.integration.supplier.utilities.map;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Values looked up by a list of keys, as a map file lists them:
 *
 * <pre>
 * &lt;objectMap&gt;
 *   &lt;entry&gt;
 *     &lt;key&gt;http://client.example&lt;/key&gt;&lt;key&gt;*&lt;/key&gt;  &lt;!-- *: any value --&gt;
 *     &lt;value&gt;text, or the elements of a JAXB object&lt;/value&gt;
 *   &lt;/entry&gt;
 * &lt;/objectMap&gt;
 * </pre>
 *
 * Values are read as text (converted with the asked type's {@code valueOf(String)}), or with the
 * map's JAXB context as objects of the asked type.
 */
public class ObjectMap {

    private final List<Element> entries = new ArrayList<Element>();
    private final JAXBContext context;

    ObjectMap(Element root, JAXBContext context) {
        // Entries are kept in document order. get() takes the first match, so a specific entry
        // must come before a wildcard entry that also covers its keys.
        NodeList list = root.getElementsByTagName("entry");
        for (int i = 0; i < list.getLength(); i++) {
            entries.add((Element) list.item(i));
        }
        this.context = context;
    }

    /**
     * The values of the first entry whose keys match the given ones; null if none does (callers
     * test for that before they read a value).
     *
     * @throws IllegalArgumentException if a value cannot be read as the given type
     */
    public <T> List<T> get(Class<T> type, String... keys) {
        List<T> values = new ArrayList<T>();
        for (Element entry : entries) {
            // Only the first matching entry counts, even if later entries match too.
            if (matches(entry, keys)) {
                NodeList list = entry.getElementsByTagName("value");
                for (int i = 0; i < list.getLength(); i++) {
                    values.add(value(type, (Element) list.item(i)));
                }
                return values;
            }
        }
        // No match gives null. A matching entry with no value elements gives an empty list
        // instead.
        return null;
    }

    /** The values for the given keys, or else for the longest leading part of them that has any. */
    public <T> List<T> getByBestEffort(Class<T> type, String... keys) {
        List<T> values = null;
        // Each pass drops the last key until some entry gives a non-empty list. For example, keys
        // (a,b,c) try (a,b,c), then (a,b), then (a). If every pass misses, the result is the last
        // pass's null or empty list. No keys at all gives null.
        for (int n = keys.length; n > 0 && (values == null || values.isEmpty()); n--) {
            String[] leading = new String[n];
            System.arraycopy(keys, 0, leading, 0, n);
            values = get(type, leading);
        }
        return values;
    }

    /** The keys of each entry, as a set. */
    public Set<Set<String>> getKeys() {
        // Sets keep no key order and fold repeated keys. Two entries with the same key set appear
        // once.
        Set<Set<String>> keys = new HashSet<Set<String>>();
        for (Element entry : entries) {
            Set<String> entryKeys = new HashSet<String>();
            NodeList list = entry.getElementsByTagName("key");
            for (int i = 0; i < list.getLength(); i++) {
                entryKeys.add(list.item(i).getTextContent().trim());
            }
            keys.add(entryKeys);
        }
        return keys;
    }

    private static boolean matches(Element entry, String[] keys) {
        NodeList list = entry.getElementsByTagName("key");
        // The key count must equal the entry's. ("x") never matches an entry with keys x and *.
        if (list.getLength() != keys.length) {
            return false;
        }
        for (int i = 0; i < keys.length; i++) {
            String key = list.item(i).getTextContent().trim();
            // A "*" key matches any value in its position, even null. Other keys are compared with
            // trimmed text, case-sensitively.
            if (!key.equals("*") && !key.equals(keys[i])) {
                return false;
            }
        }
        return true;
    }

    private <T> T value(Class<T> type, Element value) {
        if (context == null) {
            String text = value.getTextContent().trim();
            // A String is returned as is, because String.valueOf(Object) would also match the
            // reflective lookup.
            if (type == String.class) {
                return type.cast(text);
            }
            try {
                // This works for types with a public static valueOf(String), such as Integer,
                // Boolean or enums.
                return type.cast(type.getMethod("valueOf", String.class).invoke(null, text));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot read a map value as " + type.getName(), e);
            }
        }
        // The value element's last child element is the one unmarshalled. If it has none, the
        // value element itself is unmarshalled.
        for (Node child = value.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                value = (Element) child;
            }
        }
        try {
            // Unmarshalling with the asked type lets the element be read even when its name is not
            // a root element known to the context.
            return context.createUnmarshaller().unmarshal(value, type).getValue();
        } catch (JAXBException e) {
            throw new IllegalArgumentException("Cannot read a map value as " + type.getName(), e);
        }
    }
}
