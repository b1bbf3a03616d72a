package com.norrito.schema.air_v30_0;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry of the schema-derived classes in package com.norrito.schema.air_v30_0.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema
     * derived classes for package: com.norrito.schema.air_v30_0
     */
    public ObjectFactory() {
    }

}
