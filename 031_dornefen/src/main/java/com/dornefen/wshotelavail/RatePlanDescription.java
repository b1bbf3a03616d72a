/*
 * Holds a description as a repeated Text element list, so one description can carry several text
 * entries.
 */
package com.dornefen.wshotelavail;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RatePlanDescription", propOrder = {"text"})
public class RatePlanDescription {

    @XmlElement(name = "Text")
    protected List<Text> text;

    public List<Text> getText() {
        // Created on first access. After that, the same live list is returned for callers to read
        // or extend.
        if (text == null) {
            text = new ArrayList<Text>();
        }
        return this.text;
    }

}
