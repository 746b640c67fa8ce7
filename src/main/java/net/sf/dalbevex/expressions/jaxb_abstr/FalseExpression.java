/*
 * Constant leaf that always evaluates to false and prints as false; it has no fields, so the
 * shared FALSE instance can stand in for new ones.
 */
package net.sf.dalbevex.expressions.jaxb_abstr;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "false")
public class FalseExpression extends BooleanExpression {

	public static final FalseExpression FALSE = new FalseExpression();

	public String toString() {
		return "false";
	}

	@Override
	public void validate(ExpressionContext context) {
		// always valid because no validation needed
	}

	@Override
	public boolean evaluate(ExpressionContext context) {
		return false;
	}

}
