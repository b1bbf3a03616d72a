package com.dortanex.supplier.adapter.drataza.booking.email.preferences;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * com.dortanex.supplier.adapter.drataza.booking.email.preferences package.
 * <p/>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in
 * this class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _NotificationPreference_QNAME = new QName("http://dortanex.com/supplier/adapter/drataza/booking/email/preferences", "notificationPreference");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * com.dortanex.supplier.adapter.drataza.booking.email.preferences
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link javax.xml.bind.JAXBElement }{@code <}{@link NotificationPreference }{@code >}
     */
    @XmlElementDecl(namespace = "http://dortanex.com/supplier/adapter/drataza/booking/email/preferences", name = "notificationPreference")
    public JAXBElement<NotificationPreference> createNotificationPreference(NotificationPreference value) {
        // A null scope makes this a global element rather than one local to an enclosing type.
        return new JAXBElement<NotificationPreference>(_NotificationPreference_QNAME, NotificationPreference.class, null, value);
    }

}
