/*
 * JAXB registry for the extension package. It creates XorExpression and declares the xor element
 * as a substitute for the base expression element, so xor may appear wherever expression is
 * allowed.
 */
package net.sf.dalbevex.extension.jaxb_subst;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{
    public static final ObjectFactory INSTANCE = new ObjectFactory();

    public XorExpression createXorExpression()
    {
        return new XorExpression();
    }
    
    /**
     * Must match the namespace and name in the element declaration annotation below.
     */
    private final static QName _Xor_QNAME = new QName("xo-lite.sf.net/examples/expression_extension/jaxb_subst", "xor");
    @XmlElementDecl(namespace = "xo-lite.sf.net/examples/expression_extension/jaxb_subst", name = "xor", substitutionHeadNamespace = "xo-lite.sf.net/examples/expression/jaxb_subst", substitutionHeadName = "expression")
    public JAXBElement<XorExpression> createXor(XorExpression value)
    {
        return new JAXBElement<XorExpression>(_Xor_QNAME, XorExpression.class, null, value);
    }

    
}
