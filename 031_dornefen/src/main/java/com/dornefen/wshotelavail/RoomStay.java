/*
 * Represents one room stay as five optional child elements: rate plans, total, time span, property
 * info and discount. Each is a separate type reached through a getter and setter, and any left
 * null is simply not written.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RoomStay", propOrder = {"ratePlans", "total", "timeSpan", "basicPropertyInfo", "discount"})
public class RoomStay {

    @XmlElement(name = "RatePlans")
    protected RatePlans ratePlans;
    @XmlElement(name = "Total")
    protected Total total;
    @XmlElement(name = "TimeSpan")
    protected TimeSpan timeSpan;
    @XmlElement(name = "BasicPropertyInfo")
    protected BasicPropertyInfo basicPropertyInfo;
    // Discount is last in propOrder, so it is always written after BasicPropertyInfo whatever
    // order the setters are called in.
    @XmlElement(name = "Discount")
    protected Discount discount;

    public RatePlans getRatePlans() {
        return ratePlans;
    }

    public void setRatePlans(RatePlans value) {
        this.ratePlans = value;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total value) {
        this.total = value;
    }

    public TimeSpan getTimeSpan() {
        return timeSpan;
    }

    public void setTimeSpan(TimeSpan value) {
        this.timeSpan = value;
    }

    public BasicPropertyInfo getBasicPropertyInfo() {
        return basicPropertyInfo;
    }

    public void setBasicPropertyInfo(BasicPropertyInfo value) {
        this.basicPropertyInfo = value;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount value) {
        this.discount = value;
    }

}
