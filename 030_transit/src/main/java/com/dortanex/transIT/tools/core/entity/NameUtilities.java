package com.dortanex.transIT.tools.core.entity;

import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.PersonName;

/**
 * Renders names of persons for people to read.
 */
public class NameUtilities {

    private NameUtilities() {
    }

    /** Title, first name and surname, as far as known, e.g. "MR Sipho Dlamini"; "" without a name. */
    public static String renderName(Person person) {
        PersonName name = person.getName();
        StringBuilder rendered = new StringBuilder();
        if (name != null) {
            // Order is title, first name, surname. A title is written as its enum value.
            for (String part : new String[] { name.getTitle() != null ? name.getTitle().value() : null, name.getFirstName(), name.getSurName() }) {
                if (part != null) {
                    // Single spaces go only between present parts, so a name without a title has
                    // no leading space.
                    rendered.append(rendered.length() > 0 ? " " : "").append(part);
                }
            }
        }
        return rendered.toString();
    }
}
