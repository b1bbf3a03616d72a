package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.Persons;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Something that takes part in a service (a person or a group of persons), named by its URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Entity", propOrder = {
    "uri"
})
@XmlSeeAlso({
    // Listing the subclasses lets JAXB marshal and unmarshal an Entity-typed field as Person or
    // Persons, with xsi:type.
    Person.class,
    Persons.class
})
public abstract class Entity {

    // The only property every entity has. JAXB reads this field directly, not through the
    // accessors.
    protected String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

}
