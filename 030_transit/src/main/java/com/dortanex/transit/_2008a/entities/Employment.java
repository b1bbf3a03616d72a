/*
 * The employment kind of Affiliation, registered through Affiliation's XmlSeeAlso. Its only
 * content is the employer, a company URI string, and a null employer means no element is written.
 */
package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A person's employment, naming the employer (a company URI).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Employment", propOrder = {
    "employer"
})
public class Employment extends Affiliation {

    protected String employer;

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String value) {
        this.employer = value;
    }

}
