/**
 * Generated client of RCI's (Cyvenor) Bookings web service. QUALIFIED puts the local elements of
 * this package's types in its namespace too.
 */
@XmlSchema(namespace = "cyvenor.co.za", elementFormDefault = XmlNsForm.QUALIFIED)
package za.co.cyvenor;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
