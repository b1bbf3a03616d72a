package com.dortanex.serviceprovider.directory;

import com.dortanex.transit._2008a.contact.CommunicationChannel;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A service provider and its contact channels.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceProviderInfo", propOrder = {"uri", "contact"})
public class ServiceProviderInfo {

    protected String uri;
    protected List<CommunicationChannel> contact;

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        this.uri = value;
    }

    public List<CommunicationChannel> getContact() {
        if (contact == null) {
            contact = new ArrayList<CommunicationChannel>();
        }
        return this.contact;
    }

}
