package com.iveri.vxml_2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Whether a VXML document is a request to iVeri or iVeri's response.
 */
@XmlType(name = "Direction")
@XmlEnum
public enum Direction {

    /**
     * No XmlEnumValue is given, so the attribute reads REQUEST or RESPONSE.
     */
    REQUEST,
    RESPONSE;

}
