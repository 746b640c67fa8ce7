package net.sf.dalbevex.expressions.jaxb_subst;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * 'And' composite expression. All operands must be evaluated to true for 'and' to be true
 *
 */
public class AndExpression extends CompositeExpression {

    // NOTE: remember that element tag name in XML is taken from JAXB annotations

    public static final String AND_EXPRESSION_TAG = "and";

    /**
     * Used by JAXB unmarshalling; operands arrive later through setOperands, so the two-operand
     * minimum is only checked when evaluating or validating.
     */
    public AndExpression() {
        super(2, Integer.MAX_VALUE);
    }

    @SuppressWarnings("unchecked")
    public AndExpression(JAXBElement<? extends BooleanExpression>... ops) {
        super(2, Integer.MAX_VALUE);
        this.addOperands(ops);
        // Fails at construction when fewer than two operands are given.
        this.validateThis();
    }

    /** Returns the String 'and' */
    @Override
    @XmlTransient
    protected String getOperationName() {
        return AND_EXPRESSION_TAG;
    }

    /**
     * Evaluates to true if every operand is true.
     */
    @Override
    public boolean evaluate(ExpressionContext context) {
        validateThis();
        // Stops at the first false operand, so later operands, including undefined variables, are
        // never evaluated.
        for(JAXBElement<? extends BooleanExpression> expr : getOperands()) {
            if( ! expr.getValue().evaluate( context ) )
                return false;
        }
        return true;
    }
}
