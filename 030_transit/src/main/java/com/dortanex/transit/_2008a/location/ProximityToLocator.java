package com.dortanex.transit._2008a.location;

import com.dortanex.transit._2008a.Locator;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Anywhere within a distance (in kilometres) of a point given by its latitude and longitude.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProximityToLocator", propOrder = {
    "latitude",
    "longitude",
    "distance"
})
public class ProximityToLocator extends Locator {

    protected double latitude;
    protected double longitude;
    protected double distance;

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

    public double getDistance() {
        return distance;
    }

    public void setDistance(double value) {
        this.distance = value;
    }

}
