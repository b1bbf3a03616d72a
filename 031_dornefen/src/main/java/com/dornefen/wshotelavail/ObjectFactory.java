package com.dornefen.wshotelavail;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry of the hotel availability service's classes.
 */
@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }
}
