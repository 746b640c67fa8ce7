package net.sf.dalbevex.expressions.jaxb_subst;

import javax.xml.bind.JAXBElement;

/**
 * Boolean negation operator. Takes an expression and negates its value.
 *
 */
public class NotExpression extends CompositeExpression {

    // NOTE: remember that element tag name in XML is taken from JAXB annotations

    public static final String NOT_EXPRESSION_TAG = "not";

    public NotExpression() {
        // Exactly one operand.
        super(1, 1);
    }

    public NotExpression(JAXBElement<? extends BooleanExpression> operand) {
        super(1, 1);
        // addOperand already rejects null and a second operand, and one operand meets the minimum,
        // so no validateThis is needed here.
        this.addOperand(operand);
    }

    /** Returns a String representation of this expression. */
    @Override
    public String toString() {
        // Reads index 0 without a count check; printing a not with no operands throws
        // IndexOutOfBoundsException.
        return "(not "+this.getOperandAt(0)+")";
    }

    /** Returns the String 'not' */
    @Override
    protected String getOperationName() {
        return NOT_EXPRESSION_TAG;
    }

    /**
     * Evaluates to true if its operand is false.
     */
    @Override
    public boolean evaluate(ExpressionContext context) {
        // Rejects lists with zero or several operands set through setOperands before index 0 is
        // read.
        validateThis();
        return ! this.getOperandAt(0).evaluate(context);
    }
}
