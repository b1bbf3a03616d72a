package com.dortanex.integration.supplier.utilities.map;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Values stored under key paths, read from a file of nested entries:
 *
 * <pre>
 * &lt;objectMap&gt;
 *   &lt;entry key="ZE"&gt;
 *     &lt;entry key="DAY_RENTAL"&gt;&lt;value&gt;1&lt;/value&gt;&lt;/entry&gt;
 *     &lt;entry key="ECAR"&gt;&lt;value&gt;&lt;car&gt;...&lt;/car&gt;&lt;/value&gt;&lt;/entry&gt;
 *   &lt;/entry&gt;
 * &lt;/objectMap&gt;
 * </pre>
 *
 * A value is plain text, read as the type asked for (String, Integer, Double, Boolean), or an
 * element, unmarshalled as that type with the map's JAXB context. Each look-up gives new objects.
 */
public class ObjectMap {

    private final Element root;
    private final JAXBContext context;

    ObjectMap(InputStream mapFile, JAXBContext context) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        this.root = factory.newDocumentBuilder().parse(mapFile).getDocumentElement();
        this.context = context;
    }

    /**
     * The values stored under exactly the given key path, in file order; null when nothing is
     * stored there.
     */
    public synchronized <T> List<T> get(Class<T> type, String... keys) {
        Element entry = root;
        for (String key : keys) {
            entry = child(entry, "entry", key);
            if (entry == null) {
                return null;
            }
        }
        List<T> values = new ArrayList<T>();
        for (Node node = entry.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && "value".equals(node.getLocalName())) {
                values.add(value((Element) node, type));
            }
        }
        return values.isEmpty() ? null : values;
    }

    private static Element child(Element parent, String name, String key) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getLocalName()) && ((Element) node).getAttribute("key").equals(key)) {
                return (Element) node;
            }
        }
        return null;
    }

    private <T> T value(Element value, Class<T> type) {
        try {
            for (Node node = value.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element) {
                    return context.createUnmarshaller().unmarshal(node, type).getValue();
                }
            }
            String text = value.getTextContent().trim();
            return type == String.class ? type.cast(text) : type.cast(type.getMethod("valueOf", String.class).invoke(null, text));
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read a " + type.getSimpleName() + " from the object map", e);
        }
    }
}
