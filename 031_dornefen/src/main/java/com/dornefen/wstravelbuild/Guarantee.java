/*
 * Holds a repeatable list of GuaranteeDescription children, each carrying one Text element.
 */
package com.dornefen.wstravelbuild;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Guarantee", propOrder = {"guaranteeDescription"})
public class Guarantee {

    @XmlElement(name = "GuaranteeDescription")
    protected List<GuaranteeDescription> guaranteeDescription;

    // Creates the list lazily, so callers never see null. A Guarantee whose list stays empty
    // marshals as an empty element.
    public List<GuaranteeDescription> getGuaranteeDescription() {
        if (guaranteeDescription == null) {
            guaranteeDescription = new ArrayList<GuaranteeDescription>();
        }
        return this.guaranteeDescription;
    }

}
