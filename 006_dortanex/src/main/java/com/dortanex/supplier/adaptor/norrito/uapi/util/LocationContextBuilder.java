/*
 * Splits a supplier location code into a LocationContext. A branch code of three letters, a type
 * letter and two digits is broken into its parts, with the letter mapped to a TypeVehicleLocation.
 * A bare three-letter airport code yields only the code.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.norrito.schema.common_v30_0.TypeVehicleLocation;

import java.util.Collection;

/**
 * Builds a LocationContext of <code>String code</code>, <code>TypeVehicleLocation type</code> and <code>String number</code>
 * For example SYDW01 will build: "SYD", the type mapped from "W", "01"
 */
public class LocationContextBuilder
{
    /**
     * With matches the pattern must cover the whole string, and only T, C, N, E, S or W pass as
     * the type letter.
     */
    final String BRANCH_REGEX = "[A-Z]{3}(T|C|N|E|S|W)\\d{2}"; // example: SYDW01
    final String AIRPORT_REGEX = "[A-Z]{3}"; // example: SYD
    private String supplierCode;

    public void setSupplierCode(String supplierCode)
    {
        this.supplierCode = supplierCode;
    }

    public LocationContext build()
    {
        if (supplierCode == null || supplierCode.trim().isEmpty())
            throw new RuntimeException("Supplier code cannot be empty");
        // Matching uses the upper-cased code, so "sydw01" is accepted and split into "SYD", 'W'
        // and "01". The airport branch, though, passes supplierCode on as it was given.
        String supplierCodeUpperCase = supplierCode.toUpperCase();
        if (supplierCodeUpperCase.matches(BRANCH_REGEX))
        {
            String code = supplierCodeUpperCase.substring(0, 3);
            char type = supplierCodeUpperCase.charAt(3);
            String number = supplierCodeUpperCase.substring(4,6);
            return new LocationContext(code, toTypeVehicleLocation(type), number);
        }
        else if (supplierCodeUpperCase.matches(AIRPORT_REGEX))
            // return the airport code only and do not specify a branch
            return new LocationContext(supplierCode, null, null);
        else
            throw new RuntimeException("Supplier code is not a valid location code: " + supplierCode);
    }

    private TypeVehicleLocation toTypeVehicleLocation(char type)
    {
        // The letter is mapped to the supplier domain and the first result is parsed with
        // fromValue; a letter that the regex allows but the mapping lacks throws.
        Collection<String> values = typeMapping.mapToSupplierDomain(String.valueOf(type));
        if (values != null && !values.isEmpty())
            return TypeVehicleLocation.fromValue(values.iterator().next());
        else
            throw new RuntimeException("Unmapped location type: " + type);
    }

    /**
     * Uses the same mapping file as LocationCodeBuilder, loaded through that class's loader.
     */
    private static final SupplierConceptMapper typeMapping = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/typeVehicleLocationMapping.xml", LocationCodeBuilder.class.getClassLoader());
}
