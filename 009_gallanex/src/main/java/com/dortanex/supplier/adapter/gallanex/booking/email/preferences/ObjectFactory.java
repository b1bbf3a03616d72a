/*
 * JAXB registry that lets a binding context read and write a NotificationPreference as the root
 * element notificationPreference in the preferences namespace.
 */
package com.dortanex.supplier.adapter.gallanex.booking.email.preferences;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _NotificationPreference_QNAME = new QName("http://dortanex.com/supplier/adapter/gallanex/booking/email/preferences", "notificationPreference");

    public ObjectFactory() {
    }

    @XmlElementDecl(namespace = "http://dortanex.com/supplier/adapter/gallanex/booking/email/preferences", name = "notificationPreference")
    public JAXBElement<NotificationPreference> createNotificationPreference(NotificationPreference value) {
        // The null scope argument makes JAXBElement record the element as globally declared,
        // matching the @XmlElementDecl above. The value is wrapped without checks.
        return new JAXBElement<NotificationPreference>(_NotificationPreference_QNAME, NotificationPreference.class, null, value);
    }

}
