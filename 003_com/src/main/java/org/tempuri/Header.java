/*
 * Binds the login block that CancelResInput, GetEstimateInput and MakeResInput each carry as
 * header: six text elements in a fixed order.
 */
package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Zalvedor login sent with every call, as a stored Zalvedor credential holds it: {@code <header><source/><user_id/><pwd/><company_no/><admin_id/>[<promo_code/>]</header>}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Header", propOrder = {
    "source",
    "userId",
    "pwd",
    "companyNo",
    "adminId",
    "promoCode"
})
public class Header {

    // source and pwd have no @XmlElement, so their tags are the field names themselves. The other
    // four are renamed to snake_case tags such as user_id.
    protected String source;
    @XmlElement(name = "user_id")
    protected String userId;
    protected String pwd;
    // Kept as a string, so any leading zeros in the value survive unchanged.
    @XmlElement(name = "company_no")
    protected String companyNo;
    @XmlElement(name = "admin_id")
    protected String adminId;
    // Leaving this null drops the promo_code element from the output, which is the bracketed
    // optional part in the class comment.
    @XmlElement(name = "promo_code")
    protected String promoCode;

    public String getSource() {
        return source;
    }

    public void setSource(String value) {
        this.source = value;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String value) {
        this.userId = value;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String value) {
        this.pwd = value;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String value) {
        this.companyNo = value;
    }

    public String getAdminId() {
        return adminId;
    }

    public void setAdminId(String value) {
        this.adminId = value;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String value) {
        this.promoCode = value;
    }
}
