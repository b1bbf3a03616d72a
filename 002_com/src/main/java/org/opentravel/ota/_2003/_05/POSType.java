package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Point of sale with a repeated Source element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "POSType", propOrder = {
    "source"
})
public class POSType {

    @XmlElement(name = "Source")
    protected List<SourceType> source;

    /**
     * The live list of source: changes to it are changes to this object. Created on first use, never null.
     */
    public List<SourceType> getSource() {
        // An empty list writes no Source elements. Add entries through the returned list.
        if (source == null) {
            source = new ArrayList<SourceType>();
        }
        return this.source;
    }
}
