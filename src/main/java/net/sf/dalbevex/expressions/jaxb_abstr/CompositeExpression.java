/*
 * Base for operators that hold child expressions, with a minimum and maximum count given by
 * subclasses. addOperand rejects null and any child past the maximum, validateThis checks both
 * bounds on the current list, and validate applies that check and then validates each child
 * recursively against the context. getOperands and setOperands expose the list itself to JAXB
 * under the expression element.
 */
package net.sf.dalbevex.expressions.jaxb_abstr;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

public abstract class CompositeExpression extends BooleanExpression {

	private int minOperandCount;

	private int maxOperandCount;

	private List<BooleanExpression> operands = new ArrayList<BooleanExpression>();

	@SuppressWarnings({ "unused" })
	protected CompositeExpression() {
		// Each shown subclass calls the two-argument constructor, so reaching this one throws.
		throw new UnsupportedOperationException("You sould not call this constructor");
	}

	protected CompositeExpression(int minOp, int maxOp) {
		minOperandCount = minOp;
		maxOperandCount = maxOp;
	}

	@XmlElement(name = "expression")
	public List<BooleanExpression> getOperands() {
		return operands;
	}

	public void setOperands(List<BooleanExpression> newOperands) {
		operands = newOperands;
	}

	public String toString() {
		// "standard" notation
		StringBuilder sb = new StringBuilder("(");
		int len = getOperandCount();
		// With operands a, b, c and name and, the loop yields (a and b and c); one operand gives
		// (a).
		for (int i = 0; i < len; i++) {
			if (i > 0) {
				sb.append(" ");
				sb.append(getOperationName());
				sb.append(" ");
			}
			sb.append(getOperandAt(i));
		}
		sb.append(")");
		return sb.toString();
	}

	protected int getOperandCount() {
		return operands.size();
	}

	protected BooleanExpression getOperandAt(int index) {
		return operands.get(index);
	}

	protected void addOperands(BooleanExpression... ops) {
		for (BooleanExpression op : ops)
			addOperand(op);
	}

	protected void addOperand(BooleanExpression op) {
		if (op == null)
			throw new IllegalArgumentException("Added operand cannot be null");
		if (getOperandCount() >= maxOperandCount)
			throw new IllegalStateException("Cannot add new operand in operator <"
					+ getOperationName() + "> because it must have at most " + maxOperandCount
					+ " operands");
		operands.add(op);
	}

	protected abstract String getOperationName();

	@Override
	public void validate(ExpressionContext context) {
		validateThis();
		for (BooleanExpression expr : getOperands())
			expr.validate(context);
	}

	protected void validateThis() {
		if (getOperandCount() < minOperandCount)
			throw new IllegalStateException("Operator <" + getOperationName()
					+ "> must have at least " + minOperandCount + " operands");
		// setOperands, or direct changes to the list from getOperands, bypass the maximum that
		// addOperand enforces, so it is checked again here.
		if (getOperandCount() > maxOperandCount)
			throw new IllegalStateException("Operator <" + getOperationName()
					+ "> must have at most " + maxOperandCount + " operands");
	}

}
