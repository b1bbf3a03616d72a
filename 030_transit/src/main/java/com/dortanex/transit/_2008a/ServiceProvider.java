package com.dortanex.transit._2008a;

import com.dortanex.transit._2008a.contact.CommunicationChannel;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The company that provides a service, named by its URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceProvider", propOrder = {
    "uri",
    "name",
    "industryIdentifier",
    "contact",
    "partOf",
    "description"
})
public class ServiceProvider {

    protected String uri;
    protected String name;
    // There may be several identifiers, each under its own scheme.
    protected List<IndustryIdentifier> industryIdentifier;
    // These are written after the identifiers, as propOrder sets.
    protected List<CommunicationChannel> contact;
    // The parent provider, written nested rather than by reference. A provider must not reach
    // itself through partOf.
    protected ServiceProvider partOf;
    protected String description;

    // The provider is named by this URI; name is only a label.
    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * The live list of industryIdentifier: changes to it are changes to this object. Created on first use, never null.
     */
    public List<IndustryIdentifier> getIndustryIdentifier() {
        if (industryIdentifier == null) {
            industryIdentifier = new ArrayList<IndustryIdentifier>();
        }
        return this.industryIdentifier;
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

    public ServiceProvider getPartOf() {
        return partOf;
    }

    public void setPartOf(ServiceProvider value) {
        this.partOf = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}
