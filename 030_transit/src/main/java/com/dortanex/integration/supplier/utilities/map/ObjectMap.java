package com.dortanex.integration.supplier.utilities.map;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Values filed under a path of keys, as a mapping file lists them:
 *
 * <pre>
 * &lt;objectMap&gt;
 *   &lt;entry key="http://client.example"&gt;     &lt;!-- entries nest, one per key --&gt;
 *     &lt;value&gt;text&lt;/value&gt;                 &lt;!-- any other element is a value --&gt;
 *   &lt;/entry&gt;
 * &lt;/objectMap&gt;
 * </pre>
 *
 * A value is read by the map's JAXB context as the type asked for, or without a context it is
 * its text.
 */
public class ObjectMap {

    private final JAXBContext context;
    private final Map<List<String>, List<Element>> values = new HashMap<List<String>, List<Element>>();

    ObjectMap(InputStream mapping, JAXBContext context) throws IOException {
        this.context = context;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            read(factory.newDocumentBuilder().parse(mapping).getDocumentElement(), new ArrayList<String>());
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Unreadable object map", e);
        }
    }

    private void read(Element parent, List<String> keys) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && "entry".equals(child.getLocalName()) && child.getNamespaceURI() == null) {
                List<String> path = new ArrayList<String>(keys);
                path.add(((Element) child).getAttribute("key"));
                read((Element) child, path);
            } else if (child instanceof Element) {
                values.computeIfAbsent(keys, k -> new ArrayList<Element>()).add((Element) child);
            }
        }
    }

    /**
     * The values filed under exactly the given keys, in file order; none when the keys are not
     * listed.
     */
    public <T> List<T> get(Class<T> type, String[] keys) {
        List<T> found = new ArrayList<T>();
        for (Element value : values.getOrDefault(Arrays.asList(keys), Collections.<Element>emptyList())) {
            try {
                found.add(context == null ? type.cast(value.getTextContent()) : context.createUnmarshaller().unmarshal(value, type).getValue());
            } catch (JAXBException e) {
                throw new IllegalStateException("An object map value is no " + type.getName(), e);
            }
        }
        return found;
    }
}
