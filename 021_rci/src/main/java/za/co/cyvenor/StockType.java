package za.co.cyvenor;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * The kind of stock asked for.
 */
@XmlType(name = "StockType")
@XmlEnum
public enum StockType {

    /**
     * With a single constant, every request built from this type asks for BONUS stock.
     */
    BONUS;

}
