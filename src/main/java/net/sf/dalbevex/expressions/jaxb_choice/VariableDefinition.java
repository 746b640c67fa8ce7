package net.sf.dalbevex.expressions.jaxb_choice;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Represents a definition of a variable and its value.
 * The variable value is a boolean value.
 * 
 *
 */
public class VariableDefinition {
	private String name;
	/**
	 * Defaults to false when built with the no-argument constructor.
	 */
	private boolean value;
	
	/**
	 * A no-argument constructor is needed by JAXB, which fills the object through the setters.
	 */
	public VariableDefinition() {
		// empty
	}

	/**
	 * Defines a variable with a name and a boolean value. 
	 * @param newVariableName The name of the variable.
	 * @param newVariableValue The boolean value of the variable.
	 */
	public VariableDefinition(String newVariableName, boolean newVariableValue) {
		// The name is not checked here. A null name later makes ExpressionContext lookups throw.
		this.name = newVariableName;
		this.value = newVariableValue;
	}

	
	/**
	 * Gets the name of the variable defined in the entry.
	 * @return The name of the variable.
	 */
	@XmlAttribute(required=true)
  public String getName() {
	  return name;
  }

	/**
	 * Sets the name of the variable to define.
	 * @param newName The name of the variable.
	 */
  public void setName(String newName) {
	  this.name = newName;
  }

  /**
   * Gets the boolean value of the variable defined in the entry.
   * @return The value of the variable.
   */
	@XmlAttribute(required=true)
  public boolean getValue() {
	  return value;
  }

  /**
   * Sets the boolean value of the variable defined in the entry.
   * @param newValue The value of the variable.
   */
  public void setValue(boolean newValue) {
	  this.value = newValue;
  }
}
