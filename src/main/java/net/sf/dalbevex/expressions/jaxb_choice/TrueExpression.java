package net.sf.dalbevex.expressions.jaxb_choice;

/**
 * The BooleanExpression "true" that evaluates to <tt>true</tt>.
 * This class also defines a "true" BooleanExpression instance.
 * 
 *
 */
public class TrueExpression extends BooleanExpression {
	/**
	 * Shared instance. The class holds no state, so one object can serve everywhere.
	 */
	public static final TrueExpression TRUE = new TrueExpression();
	
	@Override
	public String toString() {
		return "true";
	}
	@Override
	public void validate(ExpressionContext context) {
		// always valid
	}
	@Override
	public boolean evaluate(ExpressionContext context) {
		// Ignores the context; there is nothing to look up.
		return true;
	}
}
