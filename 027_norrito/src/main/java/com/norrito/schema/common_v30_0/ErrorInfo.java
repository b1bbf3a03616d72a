/*
 * Gives TypeErrorInfo's five error elements a root element name, ErrorInfo, so the error can be
 * marshalled or unmarshalled on its own.
 */
package com.norrito.schema.common_v30_0;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ErrorInfo")
public class ErrorInfo extends TypeErrorInfo {

}
