package com.dortanex.integration.supplier.utilities.map;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.bind.JAXBContext;

/**
 * Gives an {@link ObjectMap}.
 */
public class ObjectMapFactory {

    private static final ObjectMapFactory INSTANCE = new ObjectMapFactory();

    private ObjectMapFactory() {
    }

    public static ObjectMapFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Reads a mapping file; its values are read by the given JAXB context (null: values are text).
     *
     * @throws IOException if the file cannot be read
     */
    public ObjectMap createObjectMap(InputStream mapping, JAXBContext context) throws IOException {
        return new ObjectMap(mapping, context);
    }
}
