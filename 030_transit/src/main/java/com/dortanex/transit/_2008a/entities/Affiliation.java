package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A person's tie to an organisation (employment, ...).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Affiliation")
@XmlSeeAlso({
    Employment.class
})
public class Affiliation {

}
