package com.dortanex.integration.suppliers.norrito.uapi.corporate.grouping;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.dortanex.integration.suppliers.norrito.uapi.corporate.grouping package.
 * <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {
  
  /**
   * Namespace and local name must match the XmlElementDecl below, or JAXB will not tie the root
   * element to this type.
   */
  private final static QName _CorporateGroupingScheme_QNAME = new QName("http://dortanex.com/integration/suppliers/norrito/uapi/corporate/grouping", "corporateGroupingScheme");

  /**
   * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.dortanex.integration.suppliers.norrito.uapi.corporate.grouping
   * 
   */
  public ObjectFactory() {
  }

  /**
   * Create an instance of {@link CorporateGroupingScheme }
   * 
   */
  public CorporateGroupingScheme createCorporateGroupingScheme() {
      // Returns an empty instance; both numbers stay null until set.
      return new CorporateGroupingScheme();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link CorporateGroupingScheme }{@code >}
   * 
   * @param value
   *          Java instance representing xml element's value.
   * @return
   *          the new instance of {@link JAXBElement }{@code <}{@link CorporateGroupingScheme }{@code >}
   */
  @XmlElementDecl(namespace = "http://dortanex.com/integration/suppliers/norrito/uapi/corporate/grouping", name = "corporateGroupingScheme")
  public JAXBElement<CorporateGroupingScheme> createCorporateGroupingScheme(CorporateGroupingScheme value) {
      // The scope is null, so the element is treated as global rather than local to some enclosing
      // type.
      return new JAXBElement<CorporateGroupingScheme>(_CorporateGroupingScheme_QNAME, CorporateGroupingScheme.class, null, value);
  }

}
