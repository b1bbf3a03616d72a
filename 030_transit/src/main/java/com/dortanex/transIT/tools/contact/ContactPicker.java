package com.dortanex.transIT.tools.contact;

import java.util.Collection;

import javax.xml.bind.JAXBElement;

/**
 * Picks the contact (communication channel) to use for a person.
 */
public class ContactPicker {

    /**
     * Package-private: callers get the shared instance from ContactPickerFactory.
     */
    ContactPicker() {
    }

    /**
     * The primary contact of the given kind (e.g. Telephone, EMail) among a person's contacts:
     * the first one of that kind, in list order. Contacts may be wrapped in JAXBElements.
     *
     * @param purpose what the contact is needed for, e.g. "http://en.wikipedia.org/wiki/Employment"
     * @throws NoSuitableCommunicationChannelFound if there is no contact of that kind
     */
    public <T> T pickPrimaryContact(Collection<?> contacts, Class<T> type, String purpose) throws NoSuitableCommunicationChannelFound {
        if (contacts != null) {
            for (Object contact : contacts) {
                // A nil JAXBElement unwraps to null, which no type accepts, so it is skipped.
                Object channel = contact instanceof JAXBElement ? ((JAXBElement<?>) contact).getValue() : contact;
                if (type.isInstance(channel)) {
                    return type.cast(channel);
                }
            }
        }
        // Also reached for a null list. Purpose is used only in this message.
        throw new NoSuitableCommunicationChannelFound("No " + type.getSimpleName() + " contact for " + purpose);
    }
}
