package net.sf.dalbevex.expressions.jaxb_subst;

import javax.xml.bind.JAXBElement;

/**
 * 'Or' composite expression. At least one operand must be evaluated to true for 'or' to be true
 *
 */
public class OrExpression extends CompositeExpression {

    // NOTE: remember that element tag name in XML is taken from JAXB annotations

    public static final String OR_EXPRESSION_TAG = "or";

    /**
     * Used by JAXB unmarshalling; the two-operand minimum is only checked at evaluation or
     * validation.
     */
    public OrExpression() {
        super(2, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public OrExpression(JAXBElement<? extends BooleanExpression>... ops) {
        super(2, Integer.MAX_VALUE);
        this.addOperands(ops);
        // Fails at construction when fewer than two operands are given.
        this.validateThis();
    }

    /** Returns the String 'or' */
    @Override
    protected String getOperationName() {
        return OR_EXPRESSION_TAG;
    }

    /**
     * Evaluates to true if some operand is true.
     */
    @Override
    public boolean evaluate(ExpressionContext context) {
        validateThis();
        // Stops at the first true operand, so a later undefined variable is not reported.
        for(JAXBElement<? extends BooleanExpression> expr : getOperands()) {
            if( expr.getValue().evaluate( context ) )
                return true;
        }
        return false;
    }
}
