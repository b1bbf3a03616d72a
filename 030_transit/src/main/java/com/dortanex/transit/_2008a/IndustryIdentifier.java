/*
 * A JAXB bean for an identifier qualified by its scheme. Field access and propOrder fix the XML
 * order as the scheme, then the identifier.
 */
package com.dortanex.transit._2008a;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An identifier under an identification scheme (for example a car group or an IATA code).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndustryIdentifier", propOrder = {
    "identificationScheme",
    "identifier"
})
public class IndustryIdentifier {

    // Names the scheme the identifier belongs to. The pair, not the identifier alone, tells what
    // is identified.
    protected String identificationScheme;
    protected String identifier;

    public String getIdentificationScheme() {
        return identificationScheme;
    }

    public void setIdentificationScheme(String value) {
        this.identificationScheme = value;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String value) {
        this.identifier = value;
    }

}
