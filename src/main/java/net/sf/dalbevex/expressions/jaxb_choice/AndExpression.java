package net.sf.dalbevex.expressions.jaxb_choice;

import javax.xml.bind.annotation.XmlTransient;

/**
 * An AND expression that groups its operands with a <b>logical AND</b>.
 * 
 *
 */
public class AndExpression extends CompositeExpression {
	public static final String AND_EXPRESSION_TAG = "and";

	
	/**
	 * Default constructor creating an expression without operands.
	 */
	public AndExpression() {
		// Requires at least two operands and has no upper limit. An instance made this way has no
		// operands yet, so it fails validation until its operand list is filled.
		super(2, Integer.MAX_VALUE);
	}

	/**
	 * Main constructor using operand parameters.
	 * @param ops The expressions to group.
	 */
	public AndExpression(BooleanExpression... ops) {
		super(2, Integer.MAX_VALUE);
		addOperands(ops);
		// Checked only after every operand is added, so fewer than two operands throws
		// IllegalStateException here.
		validateThis();		
	}

	/**
	 * Gets the name of the operation represented by the class ("and").
	 * @return The name of the operation.
	 */
	@XmlTransient 
	protected String getOperationName() {
		return AND_EXPRESSION_TAG;
	}

	/**
	 * Evaluates the expression.
	 * @param context The context to evaluate the expression in (used mainly for variable management).
	 * @return <tt>true</tt> if all operands evaluate to <tt>true</tt>, <tt>false</tt> otherwise.
	 */
	@Override
	public boolean evaluate(ExpressionContext context) {
		// The operand list stays changeable after construction, so the count is checked again on
		// every evaluation.
		validateThis();
		for (BooleanExpression expr : getExpressionGroup()) {
			// Stops at the first false operand. Later operands, including undefined variables, are
			// never evaluated.
			if (expr.evaluate(context) == false) {
				return false;
			}
		}
		return true;
	}
}
