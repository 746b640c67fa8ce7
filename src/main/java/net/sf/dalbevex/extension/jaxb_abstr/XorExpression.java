/*
 * Exclusive-or expression for the abstract-type JAXB binding, mapped to the schema type xor in
 * this package's namespace.
 */
package net.sf.dalbevex.extension.jaxb_abstr;

import javax.xml.bind.annotation.XmlType;

import net.sf.dalbevex.expressions.jaxb_abstr.BooleanExpression;
import net.sf.dalbevex.expressions.jaxb_abstr.CompositeExpression;
import net.sf.dalbevex.expressions.jaxb_abstr.ExpressionContext;

@XmlType(name = "xor")
public class XorExpression extends CompositeExpression
{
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

    /**
     * Validates, then folds the operands with ^: true, false, true gives true^false = true, then
     * true^true = false, so only an odd count of true operands yields true.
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
