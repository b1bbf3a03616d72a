package com.dortanex.integration.supplier.utilities.map;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Values looked up by a sequence of keys, read from an XML file of this form:
 *
 * <pre>
 * &lt;objectMap&gt;
 *   &lt;entry&gt;&lt;key&gt;first key&lt;/key&gt;&lt;key&gt;second key&lt;/key&gt;&lt;value&gt;a value&lt;/value&gt;&lt;value&gt;another&lt;/value&gt;&lt;/entry&gt;
 * &lt;/objectMap&gt;
 * </pre>
 *
 * A value is its text, or the XML element it holds, unmarshalled with the map's JAXB context.
 */
public class ObjectMap {

    private final Map<List<String>, List<Element>> entries = new HashMap<List<String>, List<Element>>();
    private final JAXBContext context;

    ObjectMap(InputStream in, JAXBContext context) throws Exception {
        this.context = context;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        NodeList entryNodes = factory.newDocumentBuilder().parse(in).getDocumentElement().getElementsByTagName("entry");
        for (int i = 0; i < entryNodes.getLength(); i++) {
            List<String> keys = new ArrayList<String>();
            List<Element> values = new ArrayList<Element>();
            for (Node child = entryNodes.item(i).getFirstChild(); child != null; child = child.getNextSibling()) {
                if ("key".equals(child.getLocalName())) {
                    keys.add(child.getTextContent().trim());
                } else if ("value".equals(child.getLocalName())) {
                    values.add((Element) child);
                }
            }
            entries.put(keys, values);
        }
    }

    /**
     * The values held under the given keys, in file order, as the given type: text values are
     * converted with the type's {@code valueOf(String)}. Null when no entry has these keys.
     */
    public <T> List<T> get(Class<T> type, String... keys) {
        List<Element> values = entries.get(Arrays.asList(keys));
        if (values == null) {
            return null;
        }
        List<T> result = new ArrayList<T>();
        try {
            for (Element value : values) {
                Node content = value.getFirstChild();
                while (content != null && content.getNodeType() != Node.ELEMENT_NODE) {
                    content = content.getNextSibling();
                }
                if (content != null) {
                    result.add(type.cast(JAXBIntrospector.getValue(context.createUnmarshaller().unmarshal(content))));
                } else if (type == String.class) {
                    result.add(type.cast(value.getTextContent().trim()));
                } else {
                    Method valueOf = type.getMethod("valueOf", String.class);
                    result.add(type.cast(valueOf.invoke(null, value.getTextContent().trim())));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Values for " + Arrays.toString(keys) + " are not of " + type.getName(), e);
        }
        return result;
    }

    /**
     * The values under the given keys, or else under the longest leading part of them that has an
     * entry (e.g. [company, provider], then [company]); null when none has.
     */
    public <T> List<T> getByBestEffort(Class<T> type, String... keys) {
        for (int n = keys.length; n > 0; n--) {
            List<T> values = get(type, Arrays.copyOf(keys, n));
            if (values != null) {
                return values;
            }
        }
        return null;
    }

    /** The key sequences of the entries, each as a set of its keys. */
    public Set<Set<String>> getKeys() {
        Set<Set<String>> keys = new HashSet<Set<String>>();
        for (List<String> entryKeys : entries.keySet()) {
            keys.add(new HashSet<String>(entryKeys));
        }
        return keys;
    }
}
