/*
 * Holds the GetAvailability request: credentials, a stock type, a list of resort codes, a start
 * date and a week count, marshalled in that order.
 */
package za.co.cyvenor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper of GetAvailability.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "credentials",
    "stockType",
    "resortCodes",
    "searchFrom",
    "weeks"
})
@XmlRootElement(name = "GetAvailability")
public class GetAvailability {

    protected Credentials credentials;
    protected StockType stockType;
    protected ArrayOfString resortCodes;
    protected Date searchFrom;
    // An int, so 0 is sent when unset.
    protected int weeks;

}
