package net.sf.dalbevex.expressions.jaxb_choice;

/**
 * Represents a boolean expression.
 * 
 *
 */
public abstract class BooleanExpression {
	/**
	 * Validates the expression.
	 * An exception is thrown in case of problem.
	 * @param context The context to validate the expression in (used mainly for variable management).
	 */
	public abstract void validate(ExpressionContext context);

	/**
	 * Evaluates the expression.
	 * @param context The context to evaluate the expression in (used mainly for variable management).
	 * @return <tt>true</tt> if the expression evaluates to <tt>true</tt>, <tt>false</tt> otherwise.
	 */
	public abstract boolean evaluate(ExpressionContext context);
}
