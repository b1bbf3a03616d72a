/*
 * Card details written as the Type, Number, ExpDate and BankName attributes of a CreditCard
 * element, which FormOfPayment and Guarantee each hold as one optional child. Only setters are
 * declared, so values are set in calling code and emitted by JAXB through the fields.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CreditCard")
public class CreditCard {

    @XmlAttribute(name = "Type")
    protected String type;

    @XmlAttribute(name = "Number")
    protected String number;

    /**
     * The attribute text follows the fields set on the XMLGregorianCalendar. A calendar with only
     * year and month set produces a year-month string, not a full date.
     */
    @XmlAttribute(name = "ExpDate")
    protected XMLGregorianCalendar expDate;

    @XmlAttribute(name = "BankName")
    protected String bankName;

    public void setType(String value) {
        this.type = value;
    }

    public void setNumber(String value) {
        this.number = value;
    }

    public void setExpDate(XMLGregorianCalendar value) {
        this.expDate = value;
    }

    public void setBankName(String value) {
        this.bankName = value;
    }
}
