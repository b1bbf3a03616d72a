/**
 * Generated client of Dornefen's hotel information web service (document/literal).
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://dornefen.com/wsHotelInfo", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.dornefen.wshotelinfo;
