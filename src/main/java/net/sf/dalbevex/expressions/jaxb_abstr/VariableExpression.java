/*
 * Leaf that reads its boolean from the ExpressionContext by name; a null name gives
 * IllegalStateException and a name missing from the context gives IllegalArgumentException, from
 * both validate and evaluate.
 */
package net.sf.dalbevex.expressions.jaxb_abstr;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "variable")
public class VariableExpression extends BooleanExpression {

	@XmlAttribute
	private String name;

	public VariableExpression() {
	}

	public VariableExpression(String varName) {
		name = varName;
	}

	public String toString() {
		return name;
	}

	@Override
	public void validate(ExpressionContext context) {
		if (name == null)
			throw new IllegalStateException("Variable not defined");
		// throws if the variable is not defined in the context
		context.getVariableValue(name);
	}

	@Override
	public boolean evaluate(ExpressionContext context) {
		if (name == null)
			throw new IllegalStateException("Variable not defined");
		return context.getVariableValue(name);
	}

}
