/*
 * Wraps the repeated FareInfo elements under the FareInfos element of AirItineraryPricingInfo.
 */
package com.dornefen.wsairprice;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfFareInfo", propOrder = {"fareInfo"})
public class ArrayOfFareInfo {

    @XmlElement(name = "FareInfo")
    protected List<FareInfo> fareInfo;

    // Creates the list empty on first access, so this getter never returns null.
    public List<FareInfo> getFareInfo() {
        if (fareInfo == null) {
            fareInfo = new ArrayList<FareInfo>();
        }
        return this.fareInfo;
    }

}
