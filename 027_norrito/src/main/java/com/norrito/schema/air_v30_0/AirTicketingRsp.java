/*
 * Maps the AirTicketingRsp element. Beyond the BaseRsp content it lists TicketFailureInfo entries
 * and ETR entries, both filled by unmarshalling and read through lazily created lists.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.BaseRsp;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirTicketingRsp")
public class AirTicketingRsp extends BaseRsp {

    @XmlElement(name = "TicketFailureInfo")
    protected List<TicketFailureInfo> ticketFailureInfo;

    /**
     * The field has the same name as the ETR type. Java treats ETR as the type in generic
     * arguments and as the field in expressions such as the null check below.
     */
    @XmlElement(name = "ETR")
    protected List<ETR> ETR;

    public List<TicketFailureInfo> getTicketFailureInfo() {
        if (ticketFailureInfo == null) {
            ticketFailureInfo = new ArrayList<TicketFailureInfo>();
        }
        return this.ticketFailureInfo;
    }

    public List<ETR> getETR() {
        if (ETR == null) {
            ETR = new ArrayList<ETR>();
        }
        return this.ETR;
    }
}
