package za.co.cyvenor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of guests.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfGuest", propOrder = {
    "guest"
})
public class ArrayOfGuest {

    protected List<Guest> guest;

    /**
     * The live list of guest: changes to it are changes to this object. Created on first use, never null.
     */
    public List<Guest> getGuest() {
        // Created on first use, so an answer with no guest element still yields an empty list.
        // Guests are added to the returned list; there is no setter.
        if (guest == null) {
            guest = new ArrayList<Guest>();
        }
        return this.guest;
    }

}
