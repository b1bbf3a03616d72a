package com.dortanex.integration.supplier.utilities.map;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;

/**
 * Creates object maps from their XML files.
 */
public class ObjectMapFactory {

    private static final ObjectMapFactory INSTANCE = new ObjectMapFactory();

    private ObjectMapFactory() {
    }

    public static ObjectMapFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Reads an object map (see {@link ObjectMap}); {@code context} unmarshals values that are XML
     * elements and may be null where all values are text.
     *
     * @throws Exception when the stream is null or not an object map
     */
    public ObjectMap createObjectMap(InputStream in, JAXBContext context) throws Exception {
        return new ObjectMap(in, context);
    }
}
