/*
 * Details of one available vehicle: Vehicle, then any number of RentalRate elements, then
 * TotalCharge, plus a Status attribute. Rates and total are separate fields, and no code here sums
 * the rates into the total or compares their currencies.
 */
package com.dornefen.wscaravail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehAvailCore", propOrder = {"vehicle", "rentalRate", "totalCharge"})
public class VehAvailCore {

    @XmlElement(name = "Vehicle")
    protected Vehicle vehicle;
    @XmlElement(name = "RentalRate")
    protected List<RentalRate> rentalRate;
    @XmlElement(name = "TotalCharge")
    protected TotalCharge totalCharge;
    // On this type, Available is the only status value that maps to a constant.
    @XmlAttribute(name = "Status")
    protected VehAvailCoreStatus status;

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle value) {
        this.vehicle = value;
    }

    // Lazily creates the live list, never null; each added RentalRate becomes one element written
    // between Vehicle and TotalCharge.
    public List<RentalRate> getRentalRate() {
        if (rentalRate == null) {
            rentalRate = new ArrayList<RentalRate>();
        }
        return this.rentalRate;
    }

    public TotalCharge getTotalCharge() {
        return totalCharge;
    }

    public void setTotalCharge(TotalCharge value) {
        this.totalCharge = value;
    }

    public VehAvailCoreStatus getStatus() {
        return status;
    }

    public void setStatus(VehAvailCoreStatus value) {
        this.status = value;
    }

}
