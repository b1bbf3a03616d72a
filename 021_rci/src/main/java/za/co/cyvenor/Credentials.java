/*
 * Holds a login that the request wrappers carry in their credentials field. JAXB writes
 * clientName, userName and password as elements in that order, reading and writing the fields
 * directly, and the accessors just get and set them.
 */
package za.co.cyvenor;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A login at RCI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credentials", propOrder = {
    "clientName",
    "userName",
    "password"
})
public class Credentials {

    protected String clientName;
    protected String userName;
    // Kept and marshalled as plain text; a null field is left out of the XML.
    protected String password;

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String value) {
        this.clientName = value;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String value) {
        this.userName = value;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String value) {
        this.password = value;
    }

}
