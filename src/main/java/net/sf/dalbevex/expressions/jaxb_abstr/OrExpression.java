/*
 * Logical OR node needing at least two operands; evaluate walks them in list order and returns
 * true at the first true one, so later operands, even ones that would throw, are never evaluated.
 */
package net.sf.dalbevex.expressions.jaxb_abstr;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "or")
public class OrExpression extends CompositeExpression {

	public static final String OR_EXPRESSION_TAG = "or";

	public OrExpression() {
		super(2, Integer.MAX_VALUE);
	}

	public OrExpression(BooleanExpression... ops) {
		super(2, Integer.MAX_VALUE);
		addOperands(ops);
		validateThis();
	}

	@Override
	protected String getOperationName() {
		return OR_EXPRESSION_TAG;
	}

	@Override
	public boolean evaluate(ExpressionContext context) {
		validateThis();
		// evaluate returns true if ANY of the operands are true
		for (BooleanExpression expr : getOperands()) {
			if (expr.evaluate(context))
				return true;
		}
		return false;
	}

}
