/*
 * A value pair of a name and a mobile number with no setters; equality, hash code and text form
 * all use both fields, so two users match only when both name and number do.
 */
package com.dortanex.communication.gsm.sms;

import java.io.Serializable;
import java.util.Objects;

/**
 * A mobile phone user: a name and a mobile number.
 */
public class MobileUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private String mobileNumber;

    public MobileUser(String name, String mobileNumber) {
        this.name = name;
        this.mobileNumber = mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets null fields match null fields, and instanceof lets an instance of a
        // subclass equal a plain MobileUser.
        return other instanceof MobileUser && Objects.equals(name, ((MobileUser) other).name)
                && Objects.equals(mobileNumber, ((MobileUser) other).mobileNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, mobileNumber);
    }

    @Override
    public String toString() {
        // A null field prints as the text null, for example null <555>.
        return name + " <" + mobileNumber + ">";
    }
}
