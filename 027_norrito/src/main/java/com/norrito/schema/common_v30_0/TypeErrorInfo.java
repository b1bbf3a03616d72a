/*
 * Carries error details as five child elements: Code, Service, Type, Description and
 * TransactionId. It declares no root element, so ErrorInfo subclasses it to provide one. Code and
 * Description have setters, while Service, Type and TransactionId have only getters and get their
 * values when JAXB unmarshals into the protected fields.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "typeErrorInfo")
public class TypeErrorInfo {

    @XmlElement(name = "Code")
    protected String code;

    @XmlElement(name = "Service")
    protected String service;

    @XmlElement(name = "Type")
    protected String type;

    @XmlElement(name = "Description")
    protected String description;

    @XmlElement(name = "TransactionId")
    protected String transactionId;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getService() {
        return service;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
