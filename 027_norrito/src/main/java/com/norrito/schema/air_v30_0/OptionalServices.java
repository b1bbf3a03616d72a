/*
 * Maps an OptionalServices wrapper element that holds zero or more OptionalService children.
 */
package com.norrito.schema.air_v30_0;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "OptionalServices")
public class OptionalServices {

    @XmlElement(name = "OptionalService")
    protected List<OptionalService> optionalService;

    /**
     * Returns the live list and creates it on first access. Populate it by adding items, since no
     * setter exists to replace it.
     */
    public List<OptionalService> getOptionalService() {
        if (optionalService == null) {
            optionalService = new ArrayList<OptionalService>();
        }
        return this.optionalService;
    }
}
