package za.co.nordalix.cancellation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FirstCar login credentials sent with every cancellation request. The same element,
 * {@code <LoginInfo><Company/><User/><PW/></LoginInfo>}, is what the adapter's login info
 * factory reads out of a stored credential.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "company",
    "user",
    "pw"
})
@XmlRootElement(name = "LoginInfo")
public class LoginInfo {

    // This is a separate class from the availability and booking LoginInfo, though identical in
    // shape. The names are set because the defaults would be the lower-case field names.
    @XmlElement(name = "Company")
    protected String company;
    @XmlElement(name = "User")
    protected String user;
    @XmlElement(name = "PW")
    protected String pw;

    public String getCompany() {
        return company;
    }

    public void setCompany(String value) {
        this.company = value;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        this.user = value;
    }

    // The XML is bound through the field, so the spelling of getPW does not affect the element
    // name.
    public String getPW() {
        return pw;
    }

    public void setPW(String value) {
        this.pw = value;
    }
}
