/*
 * Maps a GeneralRemark element that carries its text in a RemarkData child element and also has
 * TypeInGds and ElStat attributes. Only setters are declared, so instances are filled in by
 * calling code and written by JAXB straight from the fields.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "GeneralRemark")
public class GeneralRemark {

    /**
     * RemarkData is a child element, not an attribute, so its text goes between tags and a null
     * value omits the element.
     */
    @XmlElement(name = "RemarkData")
    protected String remarkData;

    @XmlAttribute(name = "TypeInGds")
    protected String typeInGds;

    /**
     * Written as the enum's XmlEnumValue string, so M is written as "M".
     */
    @XmlAttribute(name = "ElStat")
    protected TypeElementStatus elStat;

    public void setRemarkData(String value) {
        this.remarkData = value;
    }

    public void setTypeInGds(String value) {
        this.typeInGds = value;
    }

    public void setElStat(TypeElementStatus value) {
        this.elStat = value;
    }
}
