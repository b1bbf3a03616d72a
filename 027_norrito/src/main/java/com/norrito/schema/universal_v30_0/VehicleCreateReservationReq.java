/*
 * Extends BaseCreateReservationReq with six optional single child elements, VehicleDateLocation,
 * Vehicle, PaymentInformation, FlightArrivalInformation, VehicleSpecialRequest and Guarantee, and
 * a Version attribute. Each field holds one object, not a list, so a second call to a setter
 * replaces the first value. Nothing in this class checks that any element is present or consistent
 * with another.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.common_v30_0.BaseCreateReservationReq;
import com.norrito.schema.common_v30_0.Guarantee;
import com.norrito.schema.vehicle_v30_0.FlightArrivalInformation;
import com.norrito.schema.vehicle_v30_0.PaymentInformation;
import com.norrito.schema.vehicle_v30_0.Vehicle;
import com.norrito.schema.vehicle_v30_0.VehicleDateLocation;
import com.norrito.schema.vehicle_v30_0.VehicleSpecialRequest;
import java.math.BigInteger;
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
@XmlRootElement(name = "VehicleCreateReservationReq")
public class VehicleCreateReservationReq extends BaseCreateReservationReq {

    @XmlElement(name = "VehicleDateLocation")
    protected VehicleDateLocation vehicleDateLocation;

    @XmlElement(name = "Vehicle")
    protected Vehicle vehicle;

    /**
     * PaymentInformation is the vehicle package's own type, separate from the FormOfPayment list
     * on UniversalRecord.
     */
    @XmlElement(name = "PaymentInformation")
    protected PaymentInformation paymentInformation;

    @XmlElement(name = "FlightArrivalInformation")
    protected FlightArrivalInformation flightArrivalInformation;

    @XmlElement(name = "VehicleSpecialRequest")
    protected VehicleSpecialRequest vehicleSpecialRequest;

    /**
     * Guarantee is the only child element here imported from the common package; the other five
     * come from the vehicle package.
     */
    @XmlElement(name = "Guarantee")
    protected Guarantee guarantee;

    /**
     * The BigInteger Version stays null until set, and while it is null the attribute is left off
     * the request.
     */
    @XmlAttribute(name = "Version")
    protected BigInteger version;

    public VehicleDateLocation getVehicleDateLocation() {
        return vehicleDateLocation;
    }

    public void setVehicleDateLocation(VehicleDateLocation value) {
        this.vehicleDateLocation = value;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle value) {
        this.vehicle = value;
    }

    public PaymentInformation getPaymentInformation() {
        return paymentInformation;
    }

    public void setPaymentInformation(PaymentInformation value) {
        this.paymentInformation = value;
    }

    public FlightArrivalInformation getFlightArrivalInformation() {
        return flightArrivalInformation;
    }

    public void setFlightArrivalInformation(FlightArrivalInformation value) {
        this.flightArrivalInformation = value;
    }

    /**
     * VehicleSpecialRequest and Version have only setters here, so outside code cannot read them
     * back through this class's methods; JAXB reads their fields when it marshals the request.
     */
    public void setVehicleSpecialRequest(VehicleSpecialRequest value) {
        this.vehicleSpecialRequest = value;
    }

    public Guarantee getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(Guarantee value) {
        this.guarantee = value;
    }

    public void setVersion(BigInteger value) {
        this.version = value;
    }
}
