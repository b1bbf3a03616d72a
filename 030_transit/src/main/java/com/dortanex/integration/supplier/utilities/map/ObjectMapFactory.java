package com.dortanex.integration.supplier.utilities.map;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;

/**
 * Reads {@link ObjectMap}s.
 */
public class ObjectMapFactory {

    private static final ObjectMapFactory INSTANCE = new ObjectMapFactory();

    private ObjectMapFactory() {
    }

    public static ObjectMapFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Reads an object map file; {@code context} unmarshals its element values (null when the file
     * holds plain values only).
     *
     * @throws Exception when the file is missing or not a valid object map
     */
    public ObjectMap createObjectMap(InputStream mapFile, JAXBContext context) throws Exception {
        if (mapFile == null) {
            throw new IllegalArgumentException("Object map file not found");
        }
        try (InputStream in = mapFile) {
            return new ObjectMap(in, context);
        }
    }
}
