package com.dortanex.transIT.tools.core.entity;

import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.Persons;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Counts and picks out the entities (persons, groups of persons) that take part in a service.
 */
public class EntityCounter {

    EntityCounter() {
    }

    /**
     * The number of people taking part: a Person counts one, a Persons group its group size (none
     * when the size is not given).
     */
    public int countNumberOfPeople(Service service) {
        int people = 0;
        for (Entity participant : service.getParticipant()) {
            if (participant instanceof Person) {
                people++;
            } else if (participant instanceof Persons && ((Persons) participant).getGroupSize() != null) {
                people += ((Persons) participant).getGroupSize().intValue();
            }
        }
        return people;
    }

    /**
     * The entities of the given type, in their order, each one once: an entity that names the same
     * URI as an earlier one is the same entity.
     */
    public <T extends Entity> Set<T> getCanonicalEntities(Collection<? extends Entity> entities, Class<T> type) {
        Set<T> canonical = new LinkedHashSet<T>();
        Set<String> uris = new HashSet<String>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && (entity.getUri() == null || uris.add(entity.getUri()))) {
                canonical.add(type.cast(entity));
            }
        }
        return canonical;
    }
}
