package za.co.cyvenor;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * A month by its short name.
 */
@XmlType(name = "MonthEnum")
@XmlEnum
public enum MonthEnum {

    /**
     * The constant names are the XML values, so renaming a constant changes what is sent and read.
     */
    JAN,
    FEB,
    MAR,
    APR,
    MAY,
    JUN,
    JUL,
    AUG,
    SEP,
    OCT,
    NOV,
    DEC;

}
