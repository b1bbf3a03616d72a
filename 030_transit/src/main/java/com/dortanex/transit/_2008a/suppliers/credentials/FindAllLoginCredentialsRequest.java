/*
 * Request body for listing one company's login credentials at one supplier, sent as the root
 * element findAllLoginCredentialsRequest. JAXB binds the two string fields directly and always
 * writes supplierInfo before corporateInfo, as propOrder sets.
 */
package com.dortanex.transit._2008a.suppliers.credentials;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Asks for all login credentials of a company at a supplier.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FindAllLoginCredentialsRequest", propOrder = {
    "supplierInfo",
    "corporateInfo"
})
@XmlRootElement(name = "findAllLoginCredentialsRequest")
public class FindAllLoginCredentialsRequest {

    // Neither value is checked here, and a null field is left out of the XML.
    protected String supplierInfo;
    protected String corporateInfo;

    public String getSupplierInfo() {
        return supplierInfo;
    }

    public void setSupplierInfo(String value) {
        this.supplierInfo = value;
    }

    public String getCorporateInfo() {
        return corporateInfo;
    }

    public void setCorporateInfo(String value) {
        this.corporateInfo = value;
    }

}
