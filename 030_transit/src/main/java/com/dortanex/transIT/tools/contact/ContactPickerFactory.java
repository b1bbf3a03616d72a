/*
 * Singleton that creates one ContactPicker when the class loads and hands that same object to
 * every caller. The picker has no fields.
 */
package com.dortanex.transIT.tools.contact;

/**
 * Gives the shared {@link ContactPicker}.
 */
public class ContactPickerFactory {

    private static final ContactPickerFactory INSTANCE = new ContactPickerFactory();
    private final ContactPicker contactPicker = new ContactPicker();

    private ContactPickerFactory() {
    }

    public static ContactPickerFactory getInstance() {
        return INSTANCE;
    }

    public ContactPicker getContactPicker() {
        return contactPicker;
    }
}
