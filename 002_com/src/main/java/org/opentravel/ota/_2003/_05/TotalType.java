/*
 * JAXB binding for a total: an AmountAfterTax decimal and a CurrencyCode string, both carried as
 * attributes.
 */
package org.opentravel.ota._2003._05;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TotalType")
public class TotalType {

    /**
     * BigDecimal keeps the decimal text exact, so an amount such as 120.50 round-trips without
     * binary floating-point error; its scale is kept too, so 120.50 and 120.5 are not equal under
     * equals.
     */
    @XmlAttribute(name = "AmountAfterTax")
    protected BigDecimal amountAfterTax;
    @XmlAttribute(name = "CurrencyCode")
    protected String currencyCode;

    public BigDecimal getAmountAfterTax() {
        return amountAfterTax;
    }

    public void setAmountAfterTax(BigDecimal value) {
        this.amountAfterTax = value;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        this.currencyCode = value;
    }
}
