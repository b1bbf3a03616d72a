/*
 * Maps one Availability element of the RCI reply onto fields. With field access, JAXB reads and
 * writes the fields themselves in the order propOrder gives, so the getters and setters serve
 * callers only.
 */
package za.co.cyvenor;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A free unit at a resort for a stay of length days from the check-in date, at a price.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Availability", propOrder = {
    "checkinDate",
    "length",
    "resortCode",
    "unitNum",
    "roomTypeCode",
    "roomTypeDescription",
    "maxOccupancy",
    "price"
})
public class Availability {

    // Uses the package's own Date type, not java.util.Date.
    protected Date checkinDate;
    // length and maxOccupancy are primitives, so an element missing from the reply leaves them at
    // 0, which looks the same as a real 0.
    protected int length;
    protected String resortCode;
    protected String unitNum;
    protected String roomTypeCode;
    protected String roomTypeDescription;
    protected int maxOccupancy;
    // BigDecimal keeps the price's decimal digits exactly, and the price is null when the reply
    // has none.
    protected BigDecimal price;

    public Date getCheckinDate() {
        return checkinDate;
    }

    public void setCheckinDate(Date value) {
        this.checkinDate = value;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int value) {
        this.length = value;
    }

    public String getResortCode() {
        return resortCode;
    }

    public void setResortCode(String value) {
        this.resortCode = value;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public void setUnitNum(String value) {
        this.unitNum = value;
    }

    public String getRoomTypeCode() {
        return roomTypeCode;
    }

    public void setRoomTypeCode(String value) {
        this.roomTypeCode = value;
    }

    public String getRoomTypeDescription() {
        return roomTypeDescription;
    }

    public void setRoomTypeDescription(String value) {
        this.roomTypeDescription = value;
    }

    public int getMaxOccupancy() {
        return maxOccupancy;
    }

    public void setMaxOccupancy(int value) {
        this.maxOccupancy = value;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal value) {
        this.price = value;
    }

}
