package com.dortanex.integration.supplier.utilities.map;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Reads map files into {@link ObjectMap}s.
 */
public class ObjectMapFactory {

    private static final ObjectMapFactory INSTANCE = new ObjectMapFactory();

    private ObjectMapFactory() {
    }

    public static ObjectMapFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Reads a map file; the stream is read to its end and closed. Its values are text, or with a
     * JAXB context the objects that the context reads them as.
     */
    public ObjectMap createObjectMap(InputStream mapFile, JAXBContext context) throws IOException {
        if (mapFile == null) {
            throw new IllegalArgumentException("No map file");
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets JAXB match the value elements' namespaces when a context is
        // given.
        factory.setNamespaceAware(true);
        // The caller's stream is closed here even if parsing fails. Parser errors surface as
        // IOException.
        try (InputStream in = mapFile) {
            // A null context makes every value read as text.
            return new ObjectMap(factory.newDocumentBuilder().parse(in).getDocumentElement(), context);
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Unreadable map file", e);
        }
    }
}
