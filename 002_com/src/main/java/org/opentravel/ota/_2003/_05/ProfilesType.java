/*
 * Binds ProfilesType as a list of ProfileInfo entries, each pairing an optional UniqueID with an
 * optional Profile, written in that order. The list is reached only through getProfileInfo(), and
 * each entry is a separate ProfileInfo object filled in with its own setters.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProfilesType", propOrder = {
    "profileInfo"
})
public class ProfilesType {

    @XmlElement(name = "ProfileInfo")
    protected List<ProfilesType.ProfileInfo> profileInfo;

    /**
     * The live list of profileInfo: changes to it are changes to this object. Created on first use, never null.
     */
    public List<ProfilesType.ProfileInfo> getProfileInfo() {
        if (profileInfo == null) {
            profileInfo = new ArrayList<ProfilesType.ProfileInfo>();
        }
        return this.profileInfo;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "uniqueID",
        "profile"
    })
    public static class ProfileInfo {

        // A single UniqueIDType here, where OTACancelRQ keeps a list. Nothing links the identifier
        // to the profile beyond sharing this entry.
        @XmlElement(name = "UniqueID")
        protected UniqueIDType uniqueID;
        @XmlElement(name = "Profile")
        protected ProfileType profile;

        public UniqueIDType getUniqueID() {
            return uniqueID;
        }

        public void setUniqueID(UniqueIDType value) {
            this.uniqueID = value;
        }

        public ProfileType getProfile() {
            return profile;
        }

        public void setProfile(ProfileType value) {
            this.profile = value;
        }
    }
}
