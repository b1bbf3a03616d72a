package com.dortanex.integration.suppliers.norrito.uapi.corporate.grouping;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CorporateGroupingScheme complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CorporateGroupingScheme", propOrder = {
    "discountNumber",
    "accountNumber"
})
public class CorporateGroupingScheme {
  
  // Field order must match the propOrder list in the XmlType annotation; JAXB writes the child
  // elements in that order and fails if a listed name has no field.
  protected String discountNumber;
  // Both values are optional strings; null means the element is left out of the XML when
  // marshalled.
  protected String accountNumber;

  /**
   * Gets the value of the discountNumber property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getDiscountNumber() {
      return discountNumber;
  }

  /**
   * Sets the value of the discountNumber property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setDiscountNumber(String value) {
      this.discountNumber = value;
  }

  /**
   * Gets the value of the accountNumber property.
   * 
   * @return
   *     possible object is
   *     {@link String }
   *     
   */
  public String getAccountNumber() {
      return accountNumber;
  }

  /**
   * Sets the value of the accountNumber property.
   * 
   * @param value
   *     allowed object is
   *     {@link String }
   *     
   */
  public void setAccountNumber(String value) {
      this.accountNumber = value;
  }

}
