/*
 * Maps the xor tag in the extended namespace to XorExpression, adding it to the base factory's
 * element definitions.
 */
package net.sf.dalbevex.extension.dalbevex;

import net.sf.dalbevex.expressions.dalbevex.ExpressionObjectFactory;

public class ExtendedObjectFactory extends ExpressionObjectFactory
{
    public ExtendedObjectFactory()
    {
        String ns = XorExpression.EXTENDED_NAMESPACE_URI;
        defineElement(ns, XorExpression.XOR_EXPRESSION_TAG, XorExpression.class.getName());
    }
}
