/*
 * Forms the outer level of a nested list, where each OriginDestinationOption element holds one
 * ArrayOfFlightSegment.
 */
package com.dornefen.wsairprice;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfArrayOfFlightSegment", propOrder = {"originDestinationOption"})
public class ArrayOfArrayOfFlightSegment {

    @XmlElement(name = "OriginDestinationOption")
    protected List<ArrayOfFlightSegment> originDestinationOption;

    // For two options holding one and two segments, this list has size 2, and calling
    // getFlightSegment on its entries gives sizes 1 and 2.
    public List<ArrayOfFlightSegment> getOriginDestinationOption() {
        if (originDestinationOption == null) {
            originDestinationOption = new ArrayList<ArrayOfFlightSegment>();
        }
        return this.originDestinationOption;
    }

}
