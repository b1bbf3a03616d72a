package com.dortanex.transIT.tools.core.entity;

import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.Persons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Counts the people that take part in a service.
 */
public class EntityCounter {

    EntityCounter() {
    }

    /**
     * The distinct entities of the given type among the given ones, in their order: an entity
     * listed again (the same object, or another with the same URI) is counted once.
     */
    public <T extends Entity> Set<T> getCanonicalEntities(Collection<? extends Entity> entities, Class<T> type) {
        // Insertion order is kept. An entity with a null URI is always kept, since only known URIs
        // are matched.
        Set<T> canonical = new LinkedHashSet<T>();
        List<String> uris = new ArrayList<String>();
        for (Entity entity : entities) {
            // Null entries fail isInstance and are skipped.
            if (type.isInstance(entity) && (entity.getUri() == null || !uris.contains(entity.getUri()))) {
                canonical.add(type.cast(entity));
                uris.add(entity.getUri());
            }
        }
        return canonical;
    }

    /**
     * The number of people taking part in a service: its distinct persons, and the size of its
     * groups of persons.
     */
    public int countNumberOfPeople(Service service) {
        // Example: two persons and a group of size 3 give 5. A group without a size adds 0.
        int count = getCanonicalEntities(service.getParticipant(), Person.class).size();
        for (Persons persons : getCanonicalEntities(service.getParticipant(), Persons.class)) {
            if (persons.getGroupSize() != null) {
                count += persons.getGroupSize().intValue();
            }
        }
        return count;
    }

    /**
     * The number of people of an age group taking part in a service: its distinct persons of that
     * group (a person without one is an adult), and for adults the size of its groups of persons.
     */
    public int countNumberOfPeopleByAgeGroup(Service service, AgeGroup ageGroup) {
        int count = 0;
        for (Person person : getCanonicalEntities(service.getParticipant(), Person.class)) {
            if ((person.getAgeGroup() != null ? person.getAgeGroup() : AgeGroup.ADULT) == ageGroup) {
                count++;
            }
        }
        for (Persons persons : getCanonicalEntities(service.getParticipant(), Persons.class)) {
            // Groups carry no age group, so their sizes count only as adults. Example: one person
            // of another age group, one without any and a group of 4 give 5 for ADULT and 1 for
            // the other group.
            if (ageGroup == AgeGroup.ADULT && persons.getGroupSize() != null) {
                count += persons.getGroupSize().intValue();
            }
        }
        return count;
    }
}
