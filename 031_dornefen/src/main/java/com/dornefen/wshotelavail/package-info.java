/**
 * Generated client of Dornefen's hotel availability web service (document/literal, OTA messages).
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dornefen.com/wsHotelAvail", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dornefen.wshotelavail;
