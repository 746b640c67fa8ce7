package net.sf.dalbevex.expressions.jaxb_choice;

/**
 * An OR expression that groups its operands with a <b>logical OR</b>.
 * 
 *
 */
public class OrExpression extends CompositeExpression {
	public static final String OR_EXPRESSION_TAG = "or";

	
	/**
	 * Default constructor creating an expression without operands.
	 */
	public OrExpression() {
		// At least two operands and no upper limit, as for "and".
		super(2, Integer.MAX_VALUE);
	}

	/**
	 * Main constructor using operand parameters.
	 * @param ops The expressions to group.
	 */
	public OrExpression(BooleanExpression... ops) {
		super(2, Integer.MAX_VALUE);
		addOperands(ops);
		// Validated after every operand is added, so fewer than two operands fails construction.
		validateThis();		
	}
	
	/**
	 * Gets the name of the operation represented by the class ("or").
	 * @return The name of the operation.
	 */
	@Override
	protected String getOperationName() {
		return OR_EXPRESSION_TAG;
	}

	/**
	 * Evaluates the expression.
	 * @param context The context to evaluate the expression in (used mainly for variable management).
	 * @return <tt>true</tt> if at least one operand evaluates to <tt>true</tt>, <tt>false</tt> otherwise.
	 */
	@Override
	public boolean evaluate(ExpressionContext context) {
		validateThis();
		for (BooleanExpression expr : getExpressionGroup()) {
			// Stops at the first true operand. Later operands are never evaluated, so an undefined
			// variable there goes unnoticed.
			if (expr.evaluate(context) == true) {
				return true;
			}
		}
		return false;
	}
}
