/**
 * Generated client classes of Dornefen's air availability web service (document/literal, OTA messages),
 * posted as XML over HTTP by the adapter's own proxies.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dornefen.com/wsAirAvail", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dornefen.wsairavail;
