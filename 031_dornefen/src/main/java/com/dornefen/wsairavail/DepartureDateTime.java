/*
 * JAXB-bound element whose text content is the departure date and time, with WindowBefore and
 * WindowAfter attributes. Every value is kept as a plain string.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DepartureDateTime", propOrder = {})
public class DepartureDateTime {

    // No date parsing happens here; whatever text the element holds is stored and written back
    // unchanged.
    @XmlValue
    protected String value;
    // The window attributes are strings too, so no duration format is checked; null leaves them
    // out.
    @XmlAttribute(name = "WindowBefore")
    protected String windowBefore;
    @XmlAttribute(name = "WindowAfter")
    protected String windowAfter;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getWindowBefore() {
        return windowBefore;
    }

    public void setWindowBefore(String value) {
        this.windowBefore = value;
    }

    public String getWindowAfter() {
        return windowAfter;
    }

    public void setWindowAfter(String value) {
        this.windowAfter = value;
    }

}
