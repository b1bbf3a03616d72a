package za.co.cyvenor;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A list of strings.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfString", propOrder = {
    "string"
})
public class ArrayOfString {

    protected List<String> string;

    /**
     * The live list of string: changes to it are changes to this object. Created on first use, never null.
     */
    public List<String> getString() {
        // Created on first use, so callers add resort codes straight to the returned list. With
        // none added, the list marshals as empty.
        if (string == null) {
            string = new ArrayList<String>();
        }
        return this.string;
    }

}
