package net.sf.dalbevex.expressions.jaxb_subst;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * Context of evaluation for an expression.
 * This context is able to give variable values during an expression evaluation.
 *
 */
public class ExpressionContext {

    /**
     * Looked up by a linear scan in insertion order.
     */
    private List<VariableDefinition> variables;

    public ExpressionContext() {
        this.variables = new ArrayList<VariableDefinition>();
    }

    /**
     * Represents element <code>&lt;variable&gt;</code> under a context.
     * @return the list of defined variable values
     */
    @XmlElement(name="variable")
    public List<VariableDefinition> getVariables() {
        return variables;
    }

    /**
     * Sets the list of defined variables for the current context.
     * @param newVariables the new list of variables for this context
     */
    public void setVariables(List<VariableDefinition> newVariables) {
        // Keeps the given list itself; a null list makes later lookups throw NullPointerException.
        variables = newVariables;
    }

    /** Utility method to retrieve a Variable object, if it exists; it returns null if non-existing */
    private VariableDefinition getVariable(String variableName) {
        // With repeated names in an unmarshalled list, the first match wins; an entry with a null
        // name throws NullPointerException here.
        for( VariableDefinition v: variables )
            if( v.getName().equals(variableName) )
                return v;
        return null;
    }

    /**
     * Returns the value of the given variable name in this context.
     * @param variableName The name of the variable to retrieve
     * @return The boolean value of the variable. If it has not been set,
     *         an IllegalArgumentException is thrown.
     */
    public boolean getVariableValue(String variableName) {
        VariableDefinition v = getVariable(variableName);
        if( v == null )
            throw new IllegalArgumentException("Variable '" + variableName + "' not defined");
        // An undefined variable fails instead of defaulting to false.
        return v.getValue();
    }

    /**
     * Sets the value of the given variable name in this context.
     * @param variableName The name of the variable to set
     * @param variableValue The boolean value of the variable. If it is already set,
     *                      overwrites the old value; else, creates it.
     */
    public void setVariableValue(String variableName, boolean variableValue) {
        VariableDefinition v = getVariable(variableName);
        // Updates an existing entry in place, so this method never adds a second entry with the
        // same name.
        if( v == null )
            variables.add( new VariableDefinition(variableName, variableValue) );
        else
            v.setValue( variableValue );
    }
}
