/*
 * Holds one named boolean for ExpressionContext, which finds entries by name; JAXB maps both
 * properties to required attributes and builds instances through the empty constructor.
 */
package net.sf.dalbevex.expressions.jaxb_abstr;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Simple object containing a boolean variable value.
 */
public class VariableDefinition {

	private String name;

	/**
	 * Stays false when built through the empty constructor until set.
	 */
	private boolean value;

	public VariableDefinition() {
	}

	public VariableDefinition(String newVariableName, boolean newVariableValue) {
		name = newVariableName;
		value = newVariableValue;
	}

	@XmlAttribute(required = true)
	public String getName() {
		return name;
	}

	public void setName(String newName) {
		name = newName;
	}

	@XmlAttribute(required = true)
	public boolean getValue() {
		return value;
	}

	public void setValue(boolean newValue) {
		value = newValue;
	}

}
