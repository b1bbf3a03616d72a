/*
 * Holds the Category and Amount string attributes of the XML type typeTaxInfo. It declares no root
 * element, so it needs a wrapping element or a JAXBElement to be marshalled. Amount is kept as
 * text with no numeric parsing.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typeTaxInfo")
public class TypeTaxInfo {

    @XmlAttribute(name = "Category")
    protected String category;

    @XmlAttribute(name = "Amount")
    protected String amount;

    public String getCategory() {
        return category;
    }

    public void setCategory(String value) {
        this.category = value;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String value) {
        this.amount = value;
    }
}
