/*
 * Binds ParagraphType, whose content is a list of JAXBElement wrappers rather than plain beans, so
 * each entry keeps its element name.
 */
package org.opentravel.ota._2003._05;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ParagraphType", propOrder = {
    "textOrImageOrURL"
})
public class ParagraphType {

    // Text is the only element reference declared, so unmarshalled entries are
    // JAXBElement<FormattedTextTextType> values like those that
    // ObjectFactory.createParagraphTypeText produces, with the text object in getValue().
    @XmlElementRefs({
        @XmlElementRef(name = "Text", namespace = "http://www.opentravel.org/OTA/2003/05", type = JAXBElement.class, required = false)
    })
    protected List<JAXBElement<?>> textOrImageOrURL;

    /**
     * The live list of textOrImageOrURL: changes to it are changes to this object. Created on first use, never null.
     */
    public List<JAXBElement<?>> getTextOrImageOrURL() {
        if (textOrImageOrURL == null) {
            textOrImageOrURL = new ArrayList<JAXBElement<?>>();
        }
        return this.textOrImageOrURL;
    }
}
