/*
 * Room categories bound with XmlEnum. With no XmlEnumValue, each constant is written as its own
 * name, for example KING.
 */
package com.dortanex.transit._2008a.accommodation;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The industry's kinds of hotel room.
 */
@XmlType(name = "IndustryRoomType")
@XmlEnum
public enum IndustryRoomType {

    SINGLE,
    DOUBLE,
    TWIN,
    QUEEN,
    KING,
    LUXURY_SUITE;

}
