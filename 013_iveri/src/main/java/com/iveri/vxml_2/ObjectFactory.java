package com.iveri.vxml_2;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory for the schema-derived classes of package com.iveri.vxml_2.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB registry for this package; Vxml is the only type it creates.
     */
    public ObjectFactory() {
    }

    public Vxml createVxml() {
        return new Vxml();
    }

}
