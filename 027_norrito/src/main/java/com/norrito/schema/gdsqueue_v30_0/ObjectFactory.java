package com.norrito.schema.gdsqueue_v30_0;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.norrito.schema.gdsqueue_v30_0 package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.norrito.schema.gdsqueue_v30_0
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link QueueSelector }
     *
     */
    public QueueSelector createQueueSelector() {
        // JAXB finds this class through @XmlRegistry and may call these no-argument factories
        // while unmarshalling queue messages. Each call returns a new, unshared instance, so
        // callers can fill it without affecting other users.
        return new QueueSelector();
    }

    /**
     * Create an instance of {@link GdsQueueAgentListReq }
     *
     */
    public GdsQueueAgentListReq createGdsQueueAgentListReq() {
        // The request and response types are built the same way. Any required fields stay unset
        // until the caller fills them, and validation happens only when the object is marshalled.
        return new GdsQueueAgentListReq();
    }

    /**
     * Create an instance of {@link QueueInfo }
     *
     */
    public QueueInfo createQueueInfo() {
        return new QueueInfo();
    }

    /**
     * Create an instance of {@link GdsClearQueueRsp }
     *
     */
    public GdsClearQueueRsp createGdsClearQueueRsp() {
        // The response factories are listed alongside the requests so that one JAXBContext built
        // on this package can both read and write every queue message.
        return new GdsClearQueueRsp();
    }

    /**
     * Create an instance of {@link GdsExitQueueRsp }
     *
     */
    public GdsExitQueueRsp createGdsExitQueueRsp() {
        return new GdsExitQueueRsp();
    }

    /**
     * Create an instance of {@link GdsNextOnQueueReq }
     *
     */
    public GdsNextOnQueueReq createGdsNextOnQueueReq() {
        return new GdsNextOnQueueReq();
    }

    /**
     * Create an instance of {@link GdsQueuePlaceRsp }
     *
     */
    public GdsQueuePlaceRsp createGdsQueuePlaceRsp() {
        return new GdsQueuePlaceRsp();
    }

    /**
     * Create an instance of {@link GdsQueuePlaceReq }
     *
     */
    public GdsQueuePlaceReq createGdsQueuePlaceReq() {
        return new GdsQueuePlaceReq();
    }

    /**
     * Create an instance of {@link QueuePseudoCitySelector }
     *
     */
    public QueuePseudoCitySelector createQueuePseudoCitySelector() {
        return new QueuePseudoCitySelector();
    }

    /**
     * Create an instance of {@link GdsQueueCountReq }
     *
     */
    public GdsQueueCountReq createGdsQueueCountReq() {
        return new GdsQueueCountReq();
    }

    /**
     * Create an instance of {@link QueueElement }
     *
     */
    public QueueElement createQueueElement() {
        return new QueueElement();
    }

    /**
     * Create an instance of {@link GdsQueueAgentListRsp }
     *
     */
    public GdsQueueAgentListRsp createGdsQueueAgentListRsp() {
        return new GdsQueueAgentListRsp();
    }

    /**
     * Create an instance of {@link GdsExitQueueReq }
     *
     */
    public GdsExitQueueReq createGdsExitQueueReq() {
        return new GdsExitQueueReq();
    }

    /**
     * Create an instance of {@link QueueSelectorType }
     *
     */
    public QueueSelectorType createQueueSelectorType() {
        // QueueSelectorType gets its own factory, separate from QueueSelector, because a schema
        // type and an element are bound as two different classes. A caller can construct either
        // one.
        return new QueueSelectorType();
    }

    /**
     * Create an instance of {@link GdsQueueListReq }
     *
     */
    public GdsQueueListReq createGdsQueueListReq() {
        return new GdsQueueListReq();
    }

    /**
     * Create an instance of {@link DateRangeInfo }
     *
     */
    public DateRangeInfo createDateRangeInfo() {
        // The fields of DateRangeInfo are not set here. Any range checks happen elsewhere.
        return new DateRangeInfo();
    }

    /**
     * Create an instance of {@link PseudoCityCode }
     *
     */
    public PseudoCityCode createPseudoCityCode() {
        // PseudoCityCode is created empty, the same as every other type in this factory. Its code
        // value must be set before it is used in a request.
        return new PseudoCityCode();
    }

    /**
     * Create an instance of {@link GdsQueueListRsp }
     *
     */
    public GdsQueueListRsp createGdsQueueListRsp() {
        return new GdsQueueListRsp();
    }

    /**
     * Create an instance of {@link CategoryInfo }
     *
     */
    public CategoryInfo createCategoryInfo() {
        return new CategoryInfo();
    }

    /**
     * Create an instance of {@link GdsEnterQueueRsp }
     *
     */
    public GdsEnterQueueRsp createGdsEnterQueueRsp() {
        return new GdsEnterQueueRsp();
    }

    /**
     * Create an instance of {@link GdsClearQueueReq }
     *
     */
    public GdsClearQueueReq createGdsClearQueueReq() {
        return new GdsClearQueueReq();
    }

    /**
     * Create an instance of {@link QueueAgentRecord }
     *
     */
    public QueueAgentRecord createQueueAgentRecord() {
        return new QueueAgentRecord();
    }

    /**
     * Create an instance of {@link GdsEnterQueueReq }
     *
     */
    public GdsEnterQueueReq createGdsEnterQueueReq() {
        return new GdsEnterQueueReq();
    }

    /**
     * Create an instance of {@link GdsNextOnQueueRsp }
     *
     */
    public GdsNextOnQueueRsp createGdsNextOnQueueRsp() {
        return new GdsNextOnQueueRsp();
    }

    /**
     * Create an instance of {@link GdsQueueCountRsp }
     *
     */
    public GdsQueueCountRsp createGdsQueueCountRsp() {
        return new GdsQueueCountRsp();
    }

}
