/*
 * Holds the parts of a location code, set once in the constructor. For airport-only codes
 * LocationContextBuilder leaves type and number null.
 */
package com.dortanex.supplier.adaptor.norrito.uapi.util;

import com.norrito.schema.common_v30_0.TypeVehicleLocation;

public class LocationContext
{
    public LocationContext(String code, TypeVehicleLocation type, String number)
    {
        this.code = code;
        this.type = type;
        this.number = number;
    }

    public String getCode()
    {
        return code;
    }

    public TypeVehicleLocation getType()
    {
        return type;
    }

    public String getNumber()
    {
        return number;
    }

    private String code;
    private TypeVehicleLocation type;
    private String number;
}
