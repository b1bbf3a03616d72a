/*
 * Holds the PutSpaceOnHold request, which names a stock type, resort, unit, check-in date and
 * number of days to hold, after the credentials.
 */
package za.co.cyvenor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of PutSpaceOnHold.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credentials",
    "stockType",
    "resortCode",
    "unit",
    "checkIn",
    "days"
})
@XmlRootElement(name = "PutSpaceOnHold")
public class PutSpaceOnHold {

    protected Credentials credentials;
    protected StockType stockType;
    protected String resortCode;
    protected String unit;
    protected Date checkIn;
    // The length of the hold in days; an int, so 0 when unset.
    protected int days;

}
