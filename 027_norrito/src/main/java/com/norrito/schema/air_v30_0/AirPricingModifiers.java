/*
 * Maps the AirPricingModifiers element: an optional AccountCodes wrapper that holds a list of
 * AccountCode entries, plus a FaresIndicator attribute. AirPricingInfo holds one of these.
 */
package com.norrito.schema.air_v30_0;

import com.norrito.schema.common_v30_0.AccountCode;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "AirPricingModifiers")
public class AirPricingModifiers {

    /**
     * The wrapper itself may be null even though its inner list getter never returns null. Callers
     * must create and set an AccountCodes before adding codes.
     */
    @XmlElement(name = "AccountCodes")
    protected AirPricingModifiers.AccountCodes accountCodes;

    @XmlAttribute(name = "FaresIndicator")
    protected TypeFaresIndicator faresIndicator;

    public AirPricingModifiers.AccountCodes getAccountCodes() {
        return accountCodes;
    }

    public void setAccountCodes(AirPricingModifiers.AccountCodes value) {
        this.accountCodes = value;
    }

    /**
     * Can only be set from Java, with no getter. The attribute is left out when the value is null.
     */
    public void setFaresIndicator(TypeFaresIndicator value) {
        this.faresIndicator = value;
    }

    /**
     * A nested named type, so AccountCode elements sit inside an AccountCodes element rather than
     * directly under AirPricingModifiers.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "accountCodes")
    public static class AccountCodes {

        @XmlElement(name = "AccountCode")
        protected List<AccountCode> accountCode;

        public List<AccountCode> getAccountCode() {
            if (accountCode == null) {
                accountCode = new ArrayList<AccountCode>();
            }
            return this.accountCode;
        }
    }
}
