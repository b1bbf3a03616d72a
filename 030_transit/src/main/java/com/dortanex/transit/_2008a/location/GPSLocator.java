/*
 * A Locator given as latitude and longitude in decimal degrees.
 */
package com.dortanex.transit._2008a.location;

import com.dortanex.transit._2008a.Locator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A position on the WGS84 globe, in decimal degrees.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GPSLocator", propOrder = {
    "latitude",
    "longitude"
})
public class GPSLocator extends Locator {

    // Primitive doubles, so an unset position reads as 0.0, 0.0 rather than null; the setters do
    // not check the -90 to 90 and -180 to 180 ranges.
    protected double latitude;
    protected double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double value) {
        this.latitude = value;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double value) {
        this.longitude = value;
    }

}
