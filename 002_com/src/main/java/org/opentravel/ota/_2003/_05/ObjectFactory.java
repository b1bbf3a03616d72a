/*
 * Gives JAXB one registry for this package. The plain factory methods return new empty beans, and
 * the two @XmlElementDecl methods wrap a value in a JAXBElement so that elements without their own
 * root class can be marshalled. createOTAHotelResRS declares OTA_HotelResRS globally, and
 * createParagraphTypeText declares Text only inside ParagraphType, which is the element that
 * ParagraphType's reference list resolves to.
 */
package org.opentravel.ota._2003._05;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Creates the OTA beans and the elements that have no class of their own: the reservation reply
 * OTA_HotelResRS (of HotelResResponseType) and a paragraph's Text.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _OTAHotelResRS_QNAME = new QName("http://www.opentravel.org/OTA/2003/05", "OTA_HotelResRS");
    private final static QName _ParagraphTypeText_QNAME = new QName("http://www.opentravel.org/OTA/2003/05", "Text");

    public ObjectFactory() {
    }

    public OTAHotelAvailRQ createOTAHotelAvailRQ() {
        return new OTAHotelAvailRQ();
    }

    public OTAHotelAvailRS createOTAHotelAvailRS() {
        return new OTAHotelAvailRS();
    }

    public OTAHotelResRQ createOTAHotelResRQ() {
        return new OTAHotelResRQ();
    }

    public OTACancelRQ createOTACancelRQ() {
        return new OTACancelRQ();
    }

    public OTACancelRS createOTACancelRS() {
        return new OTACancelRS();
    }

    public OTAHotelDescriptiveInfoRQ createOTAHotelDescriptiveInfoRQ() {
        return new OTAHotelDescriptiveInfoRQ();
    }

    public OTAHotelDescriptiveInfoRS createOTAHotelDescriptiveInfoRS() {
        return new OTAHotelDescriptiveInfoRS();
    }

    public FormattedTextTextType createFormattedTextTextType() {
        return new FormattedTextTextType();
    }

    @XmlElementDecl(namespace = "http://www.opentravel.org/OTA/2003/05", name = "OTA_HotelResRS")
    public JAXBElement<HotelResResponseType> createOTAHotelResRS(HotelResResponseType value) {
        // A null scope makes the declaration global, so a JAXBElement from here can be passed
        // straight to a Marshaller as the document root.
        return new JAXBElement<HotelResResponseType>(_OTAHotelResRS_QNAME, HotelResResponseType.class, null, value);
    }

    @XmlElementDecl(namespace = "http://www.opentravel.org/OTA/2003/05", name = "Text", scope = ParagraphType.class)
    public JAXBElement<FormattedTextTextType> createParagraphTypeText(FormattedTextTextType value) {
        // The ParagraphType.class scope limits this Text declaration to content inside
        // ParagraphType. Entries added to getTextOrImageOrURL() should come from here so that
        // their name and scope match.
        return new JAXBElement<FormattedTextTextType>(_ParagraphTypeText_QNAME, FormattedTextTextType.class, ParagraphType.class, value);
    }

}
