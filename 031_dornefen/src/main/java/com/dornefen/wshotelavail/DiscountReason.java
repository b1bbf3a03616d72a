/*
 * Wraps the single Text child element of a discount reason. Unlike RatePlanDescription, it allows
 * only one Text, not a list.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DiscountReason", propOrder = {"text"})
public class DiscountReason {

    @XmlElement(name = "Text")
    protected Text text;

    public Text getText() {
        return text;
    }

    public void setText(Text value) {
        this.text = value;
    }

}
