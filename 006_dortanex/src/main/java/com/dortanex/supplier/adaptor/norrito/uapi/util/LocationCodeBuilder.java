/*
 * A fluent builder that joins a location code, a location-type token and a branch number into one
 * string, after checking that all three are set. The type token comes from mapping
 * TypeVehicleLocation to the internal domain through mappings/typeVehicleLocationMapping.xml, the
 * same file LocationContextBuilder reads in the other direction.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.util;

import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapper;
import com.dortanex.integration.supplier.utilities.conceptmapping.SupplierConceptMapperFactory;
import com.norrito.schema.common_v30_0.TypeVehicleLocation;

import java.util.Collection;

public class LocationCodeBuilder
{
    public String build()
    {
        // Blank or whitespace-only values count as empty.
        if (isEmpty(code))
            throw new RuntimeException("Code cannot be empty");
        if (isEmpty(number))
            throw new RuntimeException("Number cannot be empty");
        if (typeVehicleLocation == null)
            throw new RuntimeException("Location Type cannot be empty");

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(code);
        // For example, code "SYD", a type that maps to "W" and number "01" give "SYDW01".
        stringBuilder.append(toLocationType(typeVehicleLocation));
        stringBuilder.append(number);

        return stringBuilder.toString();
    }

    private String toLocationType(TypeVehicleLocation type)
    {

        // Maps the enum's XML value; the first mapped value is used, and a value with no mapping
        // throws.
        Collection<String> values = typeMapping.mapToDortanexDomain(type.value());
        if (values != null && !values.isEmpty())
            return values.iterator().next();
        else
            throw new RuntimeException("Unmapped location type: " + type);
    }

    private boolean isEmpty(String s)
    {
        return s == null || s.trim().isEmpty();
    }

    public LocationCodeBuilder setCode(String code)
    {
        this.code = code;
        return this;
    }

    public LocationCodeBuilder setTypeVehicleLocation(TypeVehicleLocation typeVehicleLocation)
    {
        this.typeVehicleLocation = typeVehicleLocation;
        return this;
    }

    public LocationCodeBuilder setNumber(String number)
    {
        this.number = number;
        return this;
    }

    private String code;
    private TypeVehicleLocation typeVehicleLocation;
    private String number;

    private static final SupplierConceptMapper typeMapping = SupplierConceptMapperFactory.getInstance().getSupplierConceptMapper("mappings/typeVehicleLocationMapping.xml", LocationCodeBuilder.class.getClassLoader());
}
