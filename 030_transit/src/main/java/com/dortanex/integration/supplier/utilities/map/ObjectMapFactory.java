package com.dortanex.integration.supplier.utilities.map;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads {@link ObjectMap}s from their XML files.
 */
public class ObjectMapFactory {

    private static final ObjectMapFactory INSTANCE = new ObjectMapFactory();

    private ObjectMapFactory() {
    }

    public static ObjectMapFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Reads a map: {@code <objectMap><entry><key>..</key>..<value>..</value>..</entry>..</objectMap>}.
     * A value holds text, or with a JAXB context an element of the model.
     */
    public ObjectMap createObjectMap(InputStream in, JAXBContext context) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return new ObjectMap(factory.newDocumentBuilder().parse(in).getDocumentElement(), context);
    }
}
