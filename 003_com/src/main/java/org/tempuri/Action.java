package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Selects the function of the API a message asks for (application "R": reservations).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Action", propOrder = {
    "application",
    "function"
})
public class Action {

    // These fields have no @XmlElement, so with field access they bind as elements named
    // application and function, in that order. The class has no getters.
    protected String application;
    protected String function;

    public void setApplication(String value) {
        this.application = value;
    }

    public void setFunction(String value) {
        this.function = value;
    }
}
