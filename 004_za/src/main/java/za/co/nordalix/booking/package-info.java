/**
 * FirstCar booking messages, sent as XML over HTTP.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.nordalix.co.za", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package za.co.nordalix.booking;
