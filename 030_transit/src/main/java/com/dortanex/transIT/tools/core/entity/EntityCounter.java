package com.dortanex.transIT.tools.core.entity;

import com.dortanex.transit._2008a.Entity;
import com.dortanex.transit._2008a.Service;
import com.dortanex.transit._2008a.entities.AgeGroup;
import com.dortanex.transit._2008a.entities.Person;

/**
 * Counts the participants of services.
 */
public class EntityCounter {

    /** The participants of the service that are persons of the given age group. */
    public int countNumberOfPeopleByAgeGroup(Service service, AgeGroup ageGroup) {
        int count = 0;
        for (Entity participant : service.getParticipant()) {
            if (participant instanceof Person && ((Person) participant).getAgeGroup() == ageGroup) {
                count++;
            }
        }
        return count;
    }
}
