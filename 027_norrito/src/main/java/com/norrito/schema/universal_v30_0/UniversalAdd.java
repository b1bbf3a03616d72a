/*
 * Binds the UniversalAdd element as two repeated child lists, AccountingRemark and GeneralRemark,
 * which JAXB fills through the fields on unmarshal.
 */
package com.norrito.schema.universal_v30_0;

import com.norrito.schema.common_v30_0.AccountingRemark;
import com.norrito.schema.common_v30_0.GeneralRemark;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "UniversalAdd")
public class UniversalAdd {

    @XmlElement(name = "AccountingRemark")
    protected List<AccountingRemark> accountingRemark;

    @XmlElement(name = "GeneralRemark")
    protected List<GeneralRemark> generalRemark;

    /**
     * Creates the list on the first call when none was parsed, then returns the live field itself,
     * so callers add remarks by changing that list. There is no setter, and an empty list marshals
     * to no AccountingRemark elements.
     */
    public List<AccountingRemark> getAccountingRemark() {
        if (accountingRemark == null) {
            accountingRemark = new ArrayList<AccountingRemark>();
        }
        return this.accountingRemark;
    }

    public List<GeneralRemark> getGeneralRemark() {
        if (generalRemark == null) {
            generalRemark = new ArrayList<GeneralRemark>();
        }
        return this.generalRemark;
    }
}
