package net.sf.dalbevex.expressions.jaxb_choice;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * Context in which expressions can be evaluated.
 * Currently, the context is only composed of variables values.
 * 
 *
 */
public class ExpressionContext {
	/**
	 * Searched linearly by name with equals. If a name appears twice, the first definition wins.
	 */
	private List<VariableDefinition> variables = new ArrayList<VariableDefinition>();

	/**
	 * Gets all defined variable in the context.
	 * @return A list of all defined variables.
	 */
	@XmlElement(name="variable")
	public List<VariableDefinition> getVariables() {
		return variables;
	}

	public void setVariables(List<VariableDefinition> newVariables) {
		// Keeps the given list itself. A null list makes every later lookup throw
		// NullPointerException.
		this.variables = newVariables;
	}

	private VariableDefinition getVariable(String variableName) {
		for(VariableDefinition v : variables) {
			// A definition with a null name throws NullPointerException here.
			if (v.getName().equals(variableName)) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Gets the value of a variable defined in the context.
	 * @param variableName The name of the variable.
	 * @return The boolean value of the variable.
	 */
	public boolean getVariableValue(String variableName) {
		VariableDefinition v = getVariable(variableName);
		if (v == null) {
			// An unknown name is an error rather than defaulting to false.
			throw new IllegalArgumentException("Variable '"+variableName+"' not defined");
		}
		return v.getValue();
	}

	/**
	 * Sets the value of a variable in the context.
	 * If the variable is not defined in the context, it is added.
	 * @param variableName The name of the variable to set.
	 * @param variableValue The value to set to the variable.
	 */
	public void setVariableValue(String variableName, boolean variableValue) {
		VariableDefinition v = getVariable(variableName);
		if (v == null) {
			variables.add(new VariableDefinition(variableName, variableValue));
		}
		else {
			v.setValue(variableValue);
		}
	}
}
