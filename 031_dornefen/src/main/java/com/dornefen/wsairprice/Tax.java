/*
 * Holds one tax line of a fare as attributes: tax code, amount, currency code and decimal places.
 */
package com.dornefen.wsairprice;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tax", propOrder = {})
public class Tax {

    @XmlAttribute(name = "TaxCode")
    protected String taxCode;
    // BigDecimal keeps the amount exact as written, for example 12.50, with no binary rounding.
    // Nothing here scales it by DecimalPlaces.
    @XmlAttribute(name = "Amount")
    protected BigDecimal amount;
    @XmlAttribute(name = "CurrencyCode")
    protected String currencyCode;
    // Boxed, so an absent attribute reads as null. How it relates to Amount is left to the caller.
    @XmlAttribute(name = "DecimalPlaces")
    protected Integer decimalPlaces;

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String value) {
        this.taxCode = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String value) {
        this.currencyCode = value;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(Integer value) {
        this.decimalPlaces = value;
    }

}
