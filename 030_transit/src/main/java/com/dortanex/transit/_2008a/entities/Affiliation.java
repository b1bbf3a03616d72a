package com.dortanex.transit._2008a.entities;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * A person's membership of something, e.g. a loyalty programme or an employment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Affiliation")
@XmlSeeAlso({
    // Names the subclasses so JAXB can bind Person's affiliation list to them.
    LoyaltyProgram.class,
    Employment.class
})
public abstract class Affiliation {


}
