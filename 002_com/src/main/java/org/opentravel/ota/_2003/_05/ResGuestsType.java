/*
 * Binds ResGuestsType as a list of ResGuest entries, each holding an optional Profiles element.
 * Guest details lie several levels down: ResGuest, then the ProfileInfo list of ProfilesType, then
 * each entry's ProfileType and its CustomerType.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResGuestsType", propOrder = {
    "resGuest"
})
public class ResGuestsType {

    @XmlElement(name = "ResGuest")
    protected List<ResGuestsType.ResGuest> resGuest;

    /**
     * The live list of resGuest: changes to it are changes to this object. Created on first use, never null.
     */
    public List<ResGuestsType.ResGuest> getResGuest() {
        if (resGuest == null) {
            resGuest = new ArrayList<ResGuestsType.ResGuest>();
        }
        return this.resGuest;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "profiles"
    })
    public static class ResGuest {

        // Null when a guest carries no profiles, so callers must check it before calling
        // getProfileInfo().
        @XmlElement(name = "Profiles")
        protected ProfilesType profiles;

        public ProfilesType getProfiles() {
            return profiles;
        }

        public void setProfiles(ProfilesType value) {
            this.profiles = value;
        }
    }
}
