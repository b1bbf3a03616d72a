/*
 * Wraps the repeated OriginDestinationOption elements of the availability reply in one container
 * element.
 */
package com.dornefen.wsairavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginDestinationOptions", propOrder = {"originDestinationOption"})
public class OriginDestinationOptions {

    @XmlElement(name = "OriginDestinationOption")
    protected List<OriginDestinationOption> originDestinationOption;

    // Lazily creates the backing list and returns it. An absent container and an empty one both
    // read back as an empty list, and additions change this object.
    public List<OriginDestinationOption> getOriginDestinationOption() {
        if (originDestinationOption == null) {
            originDestinationOption = new ArrayList<OriginDestinationOption>();
        }
        return this.originDestinationOption;
    }

}
