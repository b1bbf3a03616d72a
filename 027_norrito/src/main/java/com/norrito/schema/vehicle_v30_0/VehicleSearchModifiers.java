/*
 * Maps the VehicleSearchModifiers element: an optional PermittedVendors wrapper holding Vendor
 * elements, repeated RateModifiers elements, and a RatePeriod attribute. JAXB reads and writes the
 * fields directly. The list getters create their lists lazily, so callers fill them in place
 * rather than setting them.
 */
package com.norrito.schema.vehicle_v30_0;

import com.norrito.schema.common_v30_0.TypeRateTimePeriod;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "VehicleSearchModifiers")
public class VehicleSearchModifiers {

    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class PermittedVendors {

        /**
         * Holds each Vendor child in document order. It stays null until getVendor is called or a
         * Vendor element is read.
         */
        @XmlElement(name = "Vendor")
        protected List<Vendor> vendor;

        public List<Vendor> getVendor() {
            if (vendor == null) {
                vendor = new ArrayList<Vendor>();
            }
            return this.vendor;
        }
    }

    /**
     * <p>Java class for anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class ProhibitedVendors {

    }

    @XmlElement(name = "PermittedVendors")
    protected PermittedVendors permittedVendors;

    /**
     * Unlike permittedVendors, this is a list with no setter, so each RateModifiers element is
     * added through getRateModifiers.
     */
    @XmlElement(name = "RateModifiers")
    protected List<RateModifiers> rateModifiers;

    /**
     * Written as an attribute rather than a child element, and left out of the output while null.
     */
    @XmlAttribute(name = "RatePeriod")
    protected TypeRateTimePeriod ratePeriod;

    public PermittedVendors getPermittedVendors() {
        return permittedVendors;
    }

    public void setPermittedVendors(PermittedVendors value) {
        this.permittedVendors = value;
    }

    public List<RateModifiers> getRateModifiers() {
        if (rateModifiers == null) {
            rateModifiers = new ArrayList<RateModifiers>();
        }
        return this.rateModifiers;
    }

    public void setRatePeriod(TypeRateTimePeriod value) {
        this.ratePeriod = value;
    }
}
