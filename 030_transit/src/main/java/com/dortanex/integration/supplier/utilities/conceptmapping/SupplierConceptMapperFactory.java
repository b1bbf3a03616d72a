package com.dortanex.integration.supplier.utilities.conceptmapping;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands out concept mappers read from class path mapping files; each file is read once per class
 * loader.
 */
public class SupplierConceptMapperFactory {

    private static final SupplierConceptMapperFactory INSTANCE = new SupplierConceptMapperFactory();

    /**
     * Mappers are cached per class loader, so the same resource name seen through two class
     * loaders gives two mappers, each read from its own file.
     */
    private final Map<ClassLoader, Map<String, SupplierConceptMapper>> mappers = new HashMap<ClassLoader, Map<String, SupplierConceptMapper>>();

    private SupplierConceptMapperFactory() {
    }

    public static SupplierConceptMapperFactory getInstance() {
        return INSTANCE;
    }

    /**
     * The mapper of a mapping file, e.g. "mappings/vehicleSizeMappings.xml".
     *
     * @throws IllegalArgumentException if the class loader has no such file or it is not a valid
     *         mapping file
     */
    public synchronized SupplierConceptMapper getSupplierConceptMapper(String resource, ClassLoader classLoader) {
        // The method is synchronized, so two callers cannot both read the same file for the same
        // loader.
        Map<String, SupplierConceptMapper> loaded = mappers.computeIfAbsent(classLoader, loader -> new HashMap<String, SupplierConceptMapper>());
        SupplierConceptMapper mapper = loaded.get(resource);
        if (mapper == null) {
            try (InputStream mappingFile = classLoader.getResourceAsStream(resource)) {
                if (mappingFile == null) {
                    throw new IllegalArgumentException("Mapping file not found on the class path: " + resource);
                }
                mapper = new SupplierConceptMapper(mappingFile);
            } catch (IllegalArgumentException e) {
                throw e;
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot read mapping file " + resource, e);
            }
            // Only a mapper that was read successfully is cached. After a failure, the next call
            // tries the file again.
            loaded.put(resource, mapper);
        }
        return mapper;
    }
}
