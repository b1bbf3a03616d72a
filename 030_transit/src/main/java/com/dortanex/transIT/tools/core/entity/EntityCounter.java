package com.dortanex.transIT.tools.core.entity;

import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;
import com.dortanex.transit._2008a.entities.Persons;

/**
 * Counts the people taking part in a service.
 */
public class EntityCounter {

    EntityCounter() {
    }

    /**
     * The participants of the service that are persons of the age group; a person without an age
     * group counts as an adult. A group of persons counts by its size, as adults.
     */
    public int countNumberOfPeopleByAgeGroup(Service service, AgeGroup ageGroup) {
        int count = 0;
        for (Entity participant : service.getParticipant()) {
            if (participant instanceof Person) {
                AgeGroup group = ((Person) participant).getAgeGroup();
                if ((group == null ? AgeGroup.ADULT : group) == ageGroup) {
                    count++;
                }
            } else if (participant instanceof Persons && ageGroup == AgeGroup.ADULT && ((Persons) participant).getGroupSize() != null) {
                count += ((Persons) participant).getGroupSize().intValue();
            }
        }
        return count;
    }
}
