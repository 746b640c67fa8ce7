/*
 * Exclusive-or expression built on the composite base, named by the xor tag in the extended
 * namespace that the extended factory maps.
 */
package net.sf.dalbevex.extension.dalbevex;

import net.sf.dalbevex.expressions.dalbevex.BooleanExpression;
import net.sf.dalbevex.expressions.dalbevex.CompositeExpression;
import net.sf.dalbevex.expressions.dalbevex.ExpressionContext;

public class XorExpression extends CompositeExpression
{
    public static final String EXTENDED_NAMESPACE_URI = "xo-lite.sf.net/examples/expression_extension";
    public static final String XOR_EXPRESSION_TAG = "xor";
    
    public XorExpression()
    {
        super(2, Integer.MAX_VALUE);
    }
    
    public XorExpression(BooleanExpression... ops)
    {
        super(2, Integer.MAX_VALUE);
        addOperands(ops);
        validateThis();
    }
    
    protected String getOperationName()
    {
        return XOR_EXPRESSION_TAG;
    }

    protected String getOperationNameSpace()
    {
        return EXTENDED_NAMESPACE_URI;
    }

    /**
     * Validates first, then folds the operands left to right with ^, so the result is true only
     * when an odd count of operands is true; for example true, true, false gives true^true =
     * false, then false^false = false.
     */
    public boolean evaluate(ExpressionContext context)
    {
        validateThis();
        int len = getOperandCount();
        boolean result = getOperandAt(0).evaluate(context);
        for (int i = 1; i < len; i++)
            result ^= getOperandAt(i).evaluate(context);
        return result;
    }
    
}
