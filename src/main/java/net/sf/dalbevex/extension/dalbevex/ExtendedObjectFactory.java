package net.sf.dalbevex.extension.dalbevex;

import net.sf.dalbevex.expressions.dalbevex.ExpressionObjectFactory;

public class ExtendedObjectFactory extends ExpressionObjectFactory
{
    public ExtendedObjectFactory()
    {
        // Must equal XorExpression.EXTENDED_NAMESPACE_URI so parsed and written xor elements
        // agree.
        String ns = "xo-lite.sf.net/examples/expression_extension";
        // Adds the extension 'xor' element to the mappings inherited from the base factory.
        defineElement(ns, XorExpression.XOR_EXPRESSION_TAG, XorExpression.class.getName());
    }
}
