/*
 * JAXB-bound element whose text content is value, with four string attributes: Code, CodeContext,
 * CompanyShortName and TravelSector. It has no child elements, and nothing ties the text to the
 * attributes, so each may be set on its own.
 */
package com.dornefen.wsairavail;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MarketingAirline", propOrder = {})
public class MarketingAirline {

    // The element's text; JAXB allows an XmlValue only beside attributes, so this type cannot gain
    // child elements while this annotation is kept.
    @XmlValue
    protected String value;
    // Each attribute left null is omitted when marshalling.
    @XmlAttribute(name = "Code")
    protected String code;
    @XmlAttribute(name = "CodeContext")
    protected String codeContext;
    @XmlAttribute(name = "CompanyShortName")
    protected String companyShortName;
    @XmlAttribute(name = "TravelSector")
    protected String travelSector;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getCodeContext() {
        return codeContext;
    }

    public void setCodeContext(String value) {
        this.codeContext = value;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String value) {
        this.companyShortName = value;
    }

    public String getTravelSector() {
        return travelSector;
    }

    public void setTravelSector(String value) {
        this.travelSector = value;
    }

}
