/*
 * Maps an OptionalService element that only holds repeated ServiceData children.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.ServiceData;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "OptionalService")
public class OptionalService {

    @XmlElement(name = "ServiceData")
    protected List<ServiceData> serviceData;

    /**
     * Creates the list lazily, so callers never get null. JAXB marshals whatever was added to it,
     * and an empty list writes no ServiceData elements.
     */
    public List<ServiceData> getServiceData() {
        if (serviceData == null) {
            serviceData = new ArrayList<ServiceData>();
        }
        return this.serviceData;
    }
}
