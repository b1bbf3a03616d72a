package com.dortanex.integration.supplier.utilities.settlement;

import java.io.InputStream;

/**
 * Reads settlement option files into {@link SettlementOptionsUtility} instances.
 */
public class SettlementOptionsUtilityFactory {

    /**
     * One shared instance; the factory keeps no state between calls.
     */
    private static final SettlementOptionsUtilityFactory INSTANCE = new SettlementOptionsUtilityFactory();

    private SettlementOptionsUtilityFactory() {
    }

    public static SettlementOptionsUtilityFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Reads a settlement options file (typically the class path resource
     * "mappings/settlementOptions.xml"); the stream is read to its end and closed.
     *
     * @throws IllegalArgumentException if the stream is null (resource missing) or not a valid
     *         settlement options file
     */
    public SettlementOptionsUtility getSettlementOptionsUtility(InputStream settlementOptions) {
        // A missing class path resource arrives as null; it is rejected here so the message says
        // the file is absent, not unreadable.
        if (settlementOptions == null) {
            throw new IllegalArgumentException("No settlement options file");
        }
        // Try-with-resources closes the stream even when parsing fails, and any exception keeps
        // its cause inside the IllegalArgumentException.
        try (InputStream in = settlementOptions) {
            return new SettlementOptionsUtility(in);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read settlement options file", e);
        }
    }
}
