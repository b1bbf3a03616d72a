/*
 * Maps a Total element that carries only a CurrencyCode attribute, held as a plain string and
 * written unchanged. A null code leaves the element with no attribute.
 */
package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Total", propOrder = {})
public class Total {

    @XmlAttribute(name = "CurrencyCode")
    protected String currencyCode;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        this.currencyCode = value;
    }

}
