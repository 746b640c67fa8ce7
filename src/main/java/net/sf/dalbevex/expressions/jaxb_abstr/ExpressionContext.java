package net.sf.dalbevex.expressions.jaxb_abstr;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * Expression evaluation context, used to store values of variables.
 */
public class ExpressionContext {

	private List<VariableDefinition> variables = new ArrayList<VariableDefinition>();

	@XmlElement(name = "variable")
	public List<VariableDefinition> getVariables() {
		return variables;
	}

	public void setVariables(List<VariableDefinition> newVariables) {
		variables = newVariables;
	}

	/**
	 * Linear search in which the first match wins. A list set from outside or unmarshalled may
	 * hold duplicate names.
	 */
	private VariableDefinition getVariable(String variableName) {
		for (VariableDefinition v : variables)
			if (v.getName().equals(variableName))
				return v;
		return null;
	}

	/**
	 * @param variableName name of variable
	 * @return the variable value
	 */
	public boolean getVariableValue(String variableName) {
		VariableDefinition v = getVariable(variableName);
		if (v == null)
			throw new IllegalArgumentException("Variable '" + variableName + "' not defined");

		return v.getValue();
	}

	/**
	 * Sets the value for the specified variable
	 */
	public void setVariableValue(String variableName, boolean variableValue) {
		VariableDefinition v = getVariable(variableName);
		if (v == null)
			variables.add(new VariableDefinition(variableName, variableValue));
		else
			v.setValue(variableValue);
	}

}
