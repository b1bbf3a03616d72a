package org.tempuri;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Schema type listed in the ObjectFactory; the adapter reads none of its content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpdateRenter2009")
public class UpdateRenter2009 {
}
