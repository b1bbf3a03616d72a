/*
 * Maps an AccountingRemark element. The remark text is a child element, while Key, Category and
 * TypeInGds are attributes on the remark itself.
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
@XmlRootElement(name = "AccountingRemark")
public class AccountingRemark {

    /**
     * A null value leaves out the RemarkData child entirely rather than writing an empty element.
     */
    @XmlElement(name = "RemarkData")
    protected String remarkData;

    @XmlAttribute(name = "Key")
    protected String key;

    @XmlAttribute(name = "Category")
    protected String category;

    @XmlAttribute(name = "TypeInGds")
    protected String typeInGds;

    public String getRemarkData() {
        return remarkData;
    }

    public void setRemarkData(String value) {
        this.remarkData = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    /**
     * Category and TypeInGds can be set but not read back through this class; they are still
     * marshalled.
     */
    public void setCategory(String value) {
        this.category = value;
    }

    public void setTypeInGds(String value) {
        this.typeInGds = value;
    }
}
