package com.dortanex.integration.supplier.utilities.map;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Values looked up by a list of keys (e.g. [company, provider]); a key "*" in the map stands for
 * any key.
 */
public class ObjectMap {

    private final Element map;
    private final JAXBContext context;

    ObjectMap(Element map, JAXBContext context) {
        this.map = map;
        this.context = context;
    }

    /**
     * The values of every entry whose keys match, in file order; null when none matches.
     *
     * @throws IllegalStateException if a value is not of the type asked for
     */
    public synchronized <T> List<T> get(Class<T> type, String[] keys) {
        List<T> found = new ArrayList<T>();
        for (Element entry = first(map); entry != null; entry = next(entry)) {
            int i = 0;
            boolean matches = true;
            Element child = first(entry);
            for (; child != null && child.getLocalName().equals("key"); child = next(child), i++) {
                matches &= i < keys.length && (child.getTextContent().equals("*") || child.getTextContent().equals(keys[i]));
            }
            try {
                for (; matches && i == keys.length && child != null; child = next(child)) {
                    found.add(context == null ? type.cast(child.getTextContent())
                            : context.createUnmarshaller().unmarshal(first(child), type).getValue());
                }
            } catch (JAXBException e) {
                throw new IllegalStateException("Cannot read a value of the map as " + type.getName(), e);
            }
        }
        return found.isEmpty() ? null : found;
    }

    /**
     * As {@link #get(Class, String[])}; when nothing matches, tries again without the last key,
     * and so on down to the first key alone.
     */
    public <T> List<T> getByBestEffort(Class<T> type, String[] keys) {
        for (int n = keys.length; n > 0; n--) {
            String[] shorter = new String[n];
            System.arraycopy(keys, 0, shorter, 0, n);
            List<T> found = get(type, shorter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Element first(Node parent) {
        Node node = parent.getFirstChild();
        while (node != null && !(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }

    private static Element next(Node previous) {
        Node node = previous.getNextSibling();
        while (node != null && !(node instanceof Element)) {
            node = node.getNextSibling();
        }
        return (Element) node;
    }
}
