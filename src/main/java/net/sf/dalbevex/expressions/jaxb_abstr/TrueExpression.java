/*
 * Constant leaf that always evaluates to true and prints as true; it has no fields, so the shared
 * TRUE instance can stand in for new ones.
 */
package net.sf.dalbevex.expressions.jaxb_abstr;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "true")
public class TrueExpression extends BooleanExpression {

	public static final TrueExpression TRUE = new TrueExpression();

	public String toString() {
		return "true";
	}

	@Override
	public void validate(ExpressionContext context) {
		// always valid because no validation needed
	}

	@Override
	public boolean evaluate(ExpressionContext context) {
		return true;
	}

}
