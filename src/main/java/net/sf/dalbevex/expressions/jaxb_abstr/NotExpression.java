/*
 * Logical negation with exactly one operand; evaluate checks the count first, then returns the
 * inverse of the child's result.
 */
package net.sf.dalbevex.expressions.jaxb_abstr;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "not")
public class NotExpression extends CompositeExpression {

	public static final String NOT_EXPRESSION_TAG = "not";

	public NotExpression() {
		super(1, 1);
	}

	public NotExpression(BooleanExpression operand) {
		super(1, 1);
		addOperand(operand);
	}

	public String toString() {
		// With no operand added, as after the no-arg constructor, getOperandAt(0) throws
		// IndexOutOfBoundsException.
		return "(not " + getOperandAt(0) + ")";
	}

	@Override
	protected String getOperationName() {
		return NOT_EXPRESSION_TAG;
	}

	@Override
	public boolean evaluate(ExpressionContext context) {
		validateThis();
		// evaluate returns false if the operand is true
		return !getOperandAt(0).evaluate(context);
	}

}
