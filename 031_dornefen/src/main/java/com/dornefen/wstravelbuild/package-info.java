/**
 * Generated client of Dornefen's travel build (reservation) web service (document/literal, OTA messages).
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dornefen.com/wsTravelBuild", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dornefen.wstravelbuild;
