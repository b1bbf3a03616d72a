package com.norrito.schema.terminal_v9_0;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.norrito.schema.terminal_v9_0
 * package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name for the TerminalCommand global element. Its namespace and local part must
     * stay identical to the XmlElementDecl on createTerminalCommand.
     */
    private final static QName _TerminalCommand_QNAME = new QName("http://www.norrito.com/schema/terminal_v9_0", "TerminalCommand");
    /**
     * Qualified name for TerminalCommandResponse. It shares the terminal namespace with
     * TerminalCommand, and only the local part tells the two apart.
     */
    private final static QName _TerminalCommandResponse_QNAME = new QName("http://www.norrito.com/schema/terminal_v9_0", "TerminalCommandResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.norrito.schema.terminal_v9_0
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link TerminalRsp }
     * 
     */
    public TerminalRsp createTerminalRsp() {
        return new TerminalRsp();
    }

    /**
     * Create an instance of {@link CreateTerminalSessionRsp }
     * 
     */
    public CreateTerminalSessionRsp createCreateTerminalSessionRsp() {
        return new CreateTerminalSessionRsp();
    }

    /**
     * Create an instance of {@link EndTerminalSessionReq }
     * 
     */
    public EndTerminalSessionReq createEndTerminalSessionReq() {
        return new EndTerminalSessionReq();
    }

    /**
     * Create an instance of {@link TerminalReq }
     * 
     */
    public TerminalReq createTerminalReq() {
        return new TerminalReq();
    }

    /**
     * Create an instance of {@link CreateTerminalSessionReq }
     * 
     */
    public CreateTerminalSessionReq createCreateTerminalSessionReq() {
        return new CreateTerminalSessionReq();
    }

    /**
     * Create an instance of {@link EndTerminalSessionRsp }
     * 
     */
    public EndTerminalSessionRsp createEndTerminalSessionRsp() {
        return new EndTerminalSessionRsp();
    }

    /**
     * Create an instance of {@link TypeTextBlock }
     * 
     */
    public TypeTextBlock createTypeTextBlock() {
        // The plain TypeTextBlock instance created here is what createTerminalCommandResponse
        // expects to wrap when building a response element.
        return new TypeTextBlock();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }
     * {@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.norrito.com/schema/terminal_v9_0", name = "TerminalCommand")
    public JAXBElement<String> createTerminalCommand(String value) {
        // A null scope declares TerminalCommand as a global element. The command text is wrapped
        // unchanged, so a null command gives an element with a null value.
        return new JAXBElement<String>(_TerminalCommand_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link TypeTextBlock }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.norrito.com/schema/terminal_v9_0", name = "TerminalCommandResponse")
    public JAXBElement<TypeTextBlock> createTerminalCommandResponse(TypeTextBlock value) {
        // The declared type is TypeTextBlock.class, which must agree with the generic parameter so
        // JAXB can bind the response content. The scope is null, so the element is global. The
        // same TypeTextBlock instance passed in becomes the element value.
        return new JAXBElement<TypeTextBlock>(_TerminalCommandResponse_QNAME, TypeTextBlock.class, null, value);
    }

}
