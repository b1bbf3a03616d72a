/**
 * Generated client of Dornefen's PNR cancellation web service (document/literal, OTA messages).
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dornefen.com/wsPNRCancel", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dornefen.wspnrcancel;
