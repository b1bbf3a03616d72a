/*
 * Enum for the XML type typeVehicleCategory, with twenty constants. Each constant keeps its
 * camel-case XML string, which value() returns when marshalling. Java names differ from those
 * strings, so conversion goes through value() and fromValue, never name() or valueOf.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "typeVehicleCategory")
@XmlEnum
public enum TypeVehicleCategory {

    @XmlEnumValue("Car")
    CAR("Car"),
    @XmlEnumValue("Van")
    VAN("Van"),
    @XmlEnumValue("SUV")
    SUV("SUV"),
    @XmlEnumValue("Convertible")
    CONVERTIBLE("Convertible"),
    @XmlEnumValue("StationWagon")
    STATION_WAGON("StationWagon"),
    @XmlEnumValue("AllTerrain")
    ALL_TERRAIN("AllTerrain"),
    @XmlEnumValue("Recreational")
    RECREATIONAL("Recreational"),
    @XmlEnumValue("Sport")
    SPORT("Sport"),
    @XmlEnumValue("Special")
    SPECIAL("Special"),
    @XmlEnumValue("ExtendedCabPickup")
    EXTENDED_CAB_PICKUP("ExtendedCabPickup"),
    @XmlEnumValue("RegularCabPickup")
    REGULAR_CAB_PICKUP("RegularCabPickup"),
    @XmlEnumValue("SpecialOffer")
    SPECIAL_OFFER("SpecialOffer"),
    @XmlEnumValue("Coupe")
    COUPE("Coupe"),
    @XmlEnumValue("Monospace")
    MONOSPACE("Monospace"),
    @XmlEnumValue("Limo")
    LIMO("Limo"),
    /**
     * A Java identifier cannot start with a digit, so the constant is spelled TWO_WHEEL_VEHICLE
     * while the XmlEnumValue and stored string stay 2WheelVehicle.
     */
    @XmlEnumValue("2WheelVehicle")
    TWO_WHEEL_VEHICLE("2WheelVehicle"),
    @XmlEnumValue("Roadster")
    ROADSTER("Roadster"),
    @XmlEnumValue("Crossover")
    CROSSOVER("Crossover"),
    @XmlEnumValue("CommercialVanOrTruck")
    COMMERCIAL_VAN_OR_TRUCK("CommercialVanOrTruck"),
    @XmlEnumValue("Motorhome")
    MOTORHOME("Motorhome");

    private final String value;

    TypeVehicleCategory(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Walks the constants in declaration order with an exact match. fromValue("Coupe") passes
     * twelve constants and returns COUPE, the thirteenth. Null matches nothing because
     * equals(null) is false, so it throws IllegalArgumentException with a null message.
     */
    public static TypeVehicleCategory fromValue(String v) {
        for (TypeVehicleCategory c: TypeVehicleCategory.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
