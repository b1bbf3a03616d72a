package com.iveri;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Factory for the schema-derived classes of package com.iveri.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Through XmlSeeAlso, JAXB finds Execute and ExecuteResponse in this registry.
     */
    public ObjectFactory() {
    }

    public Execute createExecute() {
        return new Execute();
    }

    public ExecuteResponse createExecuteResponse() {
        return new ExecuteResponse();
    }

}
