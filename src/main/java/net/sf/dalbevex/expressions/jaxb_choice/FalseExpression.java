package net.sf.dalbevex.expressions.jaxb_choice;

/**
 * The BooleanExpression "false" that evaluates to <tt>false</tt>.
 * This class also defines a "false" BooleanExpression instance.
 * 
 *
 */
public class FalseExpression extends BooleanExpression {
	/**
	 * Shared instance. The class holds no state, so one object can serve everywhere.
	 */
	public static final FalseExpression FALSE = new FalseExpression();
	
	@Override
	public String toString() {
		return "false";
	}
	@Override
	public void validate(ExpressionContext context) {
		// always valid
	}
	@Override
	public boolean evaluate(ExpressionContext context) {
		// Ignores the context; there is nothing to look up.
		return false;
	}
}
