package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Elements are written in propOrder: the name, all telephones, all emails, all contact persons,
 * then all loyalty entries. Gender goes out as an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerType", propOrder = {
    "personName",
    "telephone",
    "email",
    "contactPerson",
    "custLoyalty"
})
public class CustomerType {

    @XmlElement(name = "PersonName")
    protected PersonNameType personName;
    @XmlElement(name = "Telephone")
    protected List<TelephoneInfoType> telephone;
    @XmlElement(name = "Email")
    protected List<EmailType> email;
    @XmlElement(name = "ContactPerson")
    protected List<ContactPersonType> contactPerson;
    @XmlElement(name = "CustLoyalty")
    protected List<CustomerType.CustLoyalty> custLoyalty;
    // Gender is an unchecked string attribute; null leaves it out of the XML.
    @XmlAttribute(name = "Gender")
    protected String gender;

    // Null when PersonName is absent; unlike the lists, it is never created on demand.
    public PersonNameType getPersonName() {
        return personName;
    }

    public void setPersonName(PersonNameType value) {
        this.personName = value;
    }

    /**
     * The live list of telephone: changes to it are changes to this object. Created on first use, never null.
     */
    public List<TelephoneInfoType> getTelephone() {
        if (telephone == null) {
            telephone = new ArrayList<TelephoneInfoType>();
        }
        return this.telephone;
    }

    /**
     * The live list of email: changes to it are changes to this object. Created on first use, never null.
     */
    public List<EmailType> getEmail() {
        if (email == null) {
            email = new ArrayList<EmailType>();
        }
        return this.email;
    }

    /**
     * The live list of contactPerson: changes to it are changes to this object. Created on first use, never null.
     */
    public List<ContactPersonType> getContactPerson() {
        if (contactPerson == null) {
            contactPerson = new ArrayList<ContactPersonType>();
        }
        return this.contactPerson;
    }

    /**
     * The live list of custLoyalty: changes to it are changes to this object. Created on first use, never null.
     */
    public List<CustomerType.CustLoyalty> getCustLoyalty() {
        if (custLoyalty == null) {
            custLoyalty = new ArrayList<CustomerType.CustLoyalty>();
        }
        return this.custLoyalty;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String value) {
        this.gender = value;
    }

    // propOrder is empty because this type has only attributes and no child elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class CustLoyalty {

        // Both ids are plain strings; neither is checked, so a membership can exist without a
        // program.
        @XmlAttribute(name = "ProgramID")
        protected String programID;
        @XmlAttribute(name = "MembershipID")
        protected String membershipID;

        public String getProgramID() {
            return programID;
        }

        public void setProgramID(String value) {
            this.programID = value;
        }

        public String getMembershipID() {
            return membershipID;
        }

        public void setMembershipID(String value) {
            this.membershipID = value;
        }
    }
}
