/*
 * JAXB root element that carries the directory's answer as a list of CorporateClientInfo records,
 * one per client it reports on.
 */
package com.dortanex.corporateclient.directory;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * What the directory knows of the corporate clients asked for.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CorporateClientInformationResponse", propOrder = {"corporateClientInfo"})
@XmlRootElement(name = "corporateClientInformationResponse")
public class CorporateClientInformationResponse {

    protected List<CorporateClientInfo> corporateClientInfo;

    // Creates the list on first call and returns the live list, so a response is filled by adding
    // records to it. Readers get an empty list rather than null when the XML had no entries.
    public List<CorporateClientInfo> getCorporateClientInfo() {
        if (corporateClientInfo == null) {
            corporateClientInfo = new ArrayList<CorporateClientInfo>();
        }
        return this.corporateClientInfo;
    }

}
