/*
 * Logical AND node needing at least two operands, with bounds and storage handled by
 * CompositeExpression; evaluate checks this node's count, then evaluates operands in list order
 * and returns false at the first false one, skipping the rest.
 */
package net.sf.dalbevex.expressions.jaxb_abstr;

import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "and")
public class AndExpression extends CompositeExpression {

	public static final String AND_EXPRESSION_TAG = "and";

	public AndExpression() {
		super(2, Integer.MAX_VALUE);
	}

	public AndExpression(BooleanExpression... ops) {
		super(2, Integer.MAX_VALUE);
		addOperands(ops);
		validateThis();
	}

	@Override
	@XmlTransient
	protected String getOperationName() {
		return AND_EXPRESSION_TAG;
	}

	@Override
	public boolean evaluate(ExpressionContext context) {
		validateThis();
		// evaluate returns true if ALL the operands are true
		for (BooleanExpression expr : getOperands()) {
			if (!expr.evaluate(context))
				return false;
		}
		return true;
	}

}
