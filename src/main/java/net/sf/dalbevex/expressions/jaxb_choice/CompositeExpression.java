package net.sf.dalbevex.expressions.jaxb_choice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;

/**
 * Represents a composite boolean expression that groups other expression with an operation.
 * The number of grouped operands depend on the operation.
 * This class is the superclass for all composite boolean expressions.
 * 
 * XML mapping for the expression group contained in a composite expression
 */
public abstract class CompositeExpression extends BooleanExpression {
	/**
	 * Inclusive operand range. addOperand enforces only the maximum; validateThis checks both
	 * bounds.
	 */
	private int minOperandCount;
	private int maxOperandCount;
	private List<BooleanExpression> operands = new ArrayList<BooleanExpression>();

	/**
	 * The empty default constructor is not to be used.
	 * @throws UnsupportedOperationException At any call.
	 */
	protected CompositeExpression() {
		// Subclasses must pass their operand range through the two-argument constructor.
		throw new UnsupportedOperationException("You sould not call this constructor");
	}

	/**
	 * Main constructor using how many operands the grouping operator accepts.
	 * @param minOp How many operands the composite grouping operator must have at minimum.
	 * @param maxOp How many operands the composite grouping operator must have at maximum.
	 */
	protected CompositeExpression(int minOp, int maxOp) {
		minOperandCount = minOp;
		maxOperandCount = maxOp;
	}

	/**
	 * Gets the group of boolean expressions contained in the composite expression.
	 * @return The group of boolean expressions.
	 */
	@XmlElements({
		// Each element name maps to one expression class, so a group can mix types in document
		// order. An expression class missing from this list cannot appear inside a composite.
		@XmlElement(name="false", type=FalseExpression.class),
		@XmlElement(name="variable", type=VariableExpression.class),
		@XmlElement(name=AndExpression.AND_EXPRESSION_TAG, type=AndExpression.class),
		@XmlElement(name="true", type=TrueExpression.class),
		@XmlElement(name=NotExpression.NOT_EXPRESSION_TAG, type=NotExpression.class),
		@XmlElement(name=OrExpression.OR_EXPRESSION_TAG, type=OrExpression.class),
		})
	public List<BooleanExpression> getExpressionGroup() {
		// Returns the live list, not a copy. Anything added through it skips the maximum check in
		// addOperand.
		return operands;
	}

	@Override
	public String toString() {
		// Infix form in parentheses. For example, operands a, b, c under "and" give "(a and b and
		// c)", and no operands give "()".
		StringBuilder sb = new StringBuilder();
		sb.append('(');
		int len = getOperandCount();
		for(int i=0; i < len; i++) {
			if (i > 0) {
				sb.append(' ');
				sb.append(getOperationName());
				sb.append(' ');				
			}
			sb.append(getOperandAt(i));
		}
		sb.append(')');		
		return sb.toString();
	}

	/**
	 * Gets the number of operand contained in the grouping operator.
	 * @return The number of operands in the expression.
	 */
	protected int getOperandCount() {
		return operands.size();
	}

	/**
	 * Gets the operand at the specific position.
	 * @param index The position index (0 to n-1 with n is expression number).
	 * @return The operand contained in the grouping operator e.g. the expression. 
	 */
	protected BooleanExpression getOperandAt(int index) {
		return operands.get(index);
	}

	/**
	 * Adds operands at the end of the list of operands defining the expression.
	 * @param ops The operands to append.
	 */
	protected void addOperands(BooleanExpression... ops) {
		// Stops at the first rejected operand. Operands appended before it stay in the list.
		for(BooleanExpression op : ops) {
			addOperand(op);
		}
	}

	/**
	 * Adds an operand at the end of the list of operands defining the expression.
	 * @param op The operand to append.
	 */
	protected void addOperand(BooleanExpression op) {
		if (op == null) {
			throw new IllegalArgumentException("Added operand cannot be null");
		}
		// Only bites for bounded operators. For "not" (maximum 1), a second operand is rejected
		// here.
		if (getOperandCount() >= maxOperandCount) {
			throw new IllegalStateException("Cannot add new operand in operator <"+getOperationName()+"> because it must have at most "+maxOperandCount+" operands");
		}
		operands.add(op);
	}

	/**
	 * Gets the name of the operation represented by the class (<tt>"and"</tt>, <tt>"or"</tt> or <tt>"not"</tt>).
	 * @return The name of the operation.
	 */
	protected abstract String getOperationName();

	@Override
	public void validate(ExpressionContext context) {
		// The own operand count is checked before recursing into the operands.
		validateThis();
		for (BooleanExpression expr : getExpressionGroup()) {
			expr.validate(context);
		}
	}

	/**
	 * Checks the count bounds only, not the operands themselves.
	 */
	protected void validateThis() {
		if (getOperandCount() < minOperandCount) {
			throw new IllegalStateException("Operator <"+getOperationName()+"> must have at least "+minOperandCount+" operands");	
		}
		if (getOperandCount() > maxOperandCount) {
			throw new IllegalStateException("Operator <"+getOperationName()+"> must have at most "+maxOperandCount+" operands");
		}
	}
}
