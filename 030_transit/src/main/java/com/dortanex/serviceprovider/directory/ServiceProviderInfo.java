package com.dortanex.serviceprovider.directory;

import com.dortanex.transit._2008a.Location;
import com.dortanex.transit._2008a.contact.CommunicationChannel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * What the service provider directory knows of a provider: name, description, contacts and location.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceProviderInfo", propOrder = {
    "serviceProvider",
    "name",
    "description",
    "contact",
    "location"
})
public class ServiceProviderInfo {

    // Every field is named in propOrder, which fixes the element order. Renaming a field without
    // the list makes JAXB reject the class, and reordering the list changes the XML.
    protected String serviceProvider;
    protected String name;
    protected String description;
    // One contact element per channel, in list order. There is no setter; fill it through
    // getContact.
    protected List<CommunicationChannel> contact;
    protected Location location;

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String value) {
        this.serviceProvider = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * The live list of contact: changes to it are changes to this object. Created on first use, never null.
     */
    public List<CommunicationChannel> getContact() {
        if (contact == null) {
            contact = new ArrayList<CommunicationChannel>();
        }
        return this.contact;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location value) {
        this.location = value;
    }
}
