/*
 * An Entity that stands for a group of persons by its size alone, with no details of the members.
 */
package com.dortanex.transit._2008a.entities;

import com.dortanex.transit._2008a.Entity;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A group of persons of a given size.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Persons", propOrder = {
    "groupSize"
})
public class Persons extends Entity {

    // A BigInteger has no upper limit; null means unset, and zero or negative sizes are not
    // rejected.
    protected BigInteger groupSize;

    public BigInteger getGroupSize() {
        return groupSize;
    }

    public void setGroupSize(BigInteger value) {
        this.groupSize = value;
    }

}
