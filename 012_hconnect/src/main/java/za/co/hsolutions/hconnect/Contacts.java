package za.co.hsolutions.hconnect;

import java.util.List;

/**
 * How the guest can be reached. Gson bean: fields named as the JSON.
 */
public class Contacts {

    /**
     * Either list may be null as well as empty; Gson leaves an absent key null.
     */
    private List<Phone> phones;
    private List<Email> emails;

    public List<Phone> getPhones() {
        return phones;
    }

    public void setPhones(List<Phone> phones) {
        this.phones = phones;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }
}
