/*
 * JAXB binding for a unique identifier made of four optional string attributes: Type, ID, Instance
 * and ID_Context. Each accessor reads or writes one field, and a null field leaves its attribute
 * out.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UniqueIDType")
public class UniqueIDType {

    @XmlAttribute(name = "Type")
    protected String type;
    @XmlAttribute(name = "ID")
    protected String id;
    @XmlAttribute(name = "Instance")
    protected String instance;
    /**
     * The explicit name keeps the attribute spelled ID_Context even though the field is idContext
     * and the accessors use IDContext.
     */
    @XmlAttribute(name = "ID_Context")
    protected String idContext;

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getID() {
        return id;
    }

    public void setID(String value) {
        this.id = value;
    }

    public String getInstance() {
        return instance;
    }

    public void setInstance(String value) {
        this.instance = value;
    }

    public String getIDContext() {
        return idContext;
    }

    public void setIDContext(String value) {
        this.idContext = value;
    }
}
