/**
 * Generated client of Dornefen's car availability web service (document/literal, OTA messages).
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dornefen.com/wsCarAvail", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dornefen.wscaravail;
