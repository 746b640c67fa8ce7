/*
 * A leaf expression whose value is read by name from the context; with no name set, validation and
 * evaluation both throw IllegalStateException.
 */
package net.sf.dalbevex.expressions.jaxb_choice;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * An expression type representing a variable.
 * The variable is holding a boolean value.
 * 
 *
 */
public class VariableExpression extends BooleanExpression {
	@XmlAttribute
	private String name;
	
	public VariableExpression() {
		// empty
	}
	
	public VariableExpression(String varName) {
		this.name = varName;
	}
	
	@Override
	public String toString() {
		return name;
	}

	@Override
	public void validate(ExpressionContext context) {
		if (name == null) {
			throw new IllegalStateException("Variable not defined");
		}
		// The value is read only to check it exists: an undefined name throws
		// IllegalArgumentException from the context.
		context.getVariableValue(name);
	}

	@Override
	public boolean evaluate(ExpressionContext context) {
		if (name == null) {
			throw new IllegalStateException("Variable not defined");
		}
		return context.getVariableValue(name);
	}
}
