/*
 * Exclusive-or expression for the substitution-group binding, whose operands are JAXBElement
 * wrappers around boolean expressions.
 */
package net.sf.dalbevex.extension.jaxb_subst;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlType;

import net.sf.dalbevex.expressions.jaxb_subst.BooleanExpression;
import net.sf.dalbevex.expressions.jaxb_subst.CompositeExpression;
import net.sf.dalbevex.expressions.jaxb_subst.ExpressionContext;

@XmlType(name = "xor")
public class XorExpression extends CompositeExpression
{
    public static final String XOR_EXPRESSION_TAG = "xor";
    
    public XorExpression()
    {
        super(2, Integer.MAX_VALUE);
    }
    
    /**
     * The unchecked suppression covers the generic varargs array of JAXBElement operands.
     */
    @SuppressWarnings("unchecked")
    public XorExpression(JAXBElement<? extends BooleanExpression>... ops)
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
     * Validates, then folds with ^ starting from operand 0: false, true, true gives false^true =
     * true, then true^true = false, so a true result needs an odd count of true operands.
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
