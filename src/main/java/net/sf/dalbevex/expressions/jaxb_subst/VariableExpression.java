package net.sf.dalbevex.expressions.jaxb_subst;

import javax.xml.bind.annotation.XmlAttribute;

/**
 *
 * A variable symbol works like a boolean variable, of whom the value is determined
 * according to context.
 * The name is a string and its value is a boolean.
 *
 */
public class VariableExpression extends BooleanExpression {

    // NOTE: remember that element tag name in XML is taken from JAXB annotations
    @XmlAttribute
    private String name;

    /**
     * Needed by JAXB, which fills the name through the field annotation.
     */
    public VariableExpression() {
        // for unmarshalling
    }

    public VariableExpression(String varName) {
        this.name = varName;
    }

    /** Returns the name of this expression */
    @Override
    public String toString() {
        // Returns null when no name is set, which string concatenation prints as "null".
        return name;
    }

    /** Checks that <code>name</code> is set, else throws an <code>IllegalStateException</code>,
        and that the variable is defined in the given context */
    @Override
    public void validate(ExpressionContext context) {
        if(name == null)
            throw new IllegalStateException("Variable not defined");
        // Called only so an undefined variable throws IllegalArgumentException; the value is
        // discarded.
        context.getVariableValue( name );
    }

    /**
     * For a VariableExpression, this returns the current value associated
     * to its name in the specified context.
     * This evaluation throws an IllegalStateException if the name is not set, and an
     * IllegalArgumentException if the given context does not define the variable.
     */
    @Override
    public boolean evaluate(ExpressionContext context) {
        if(name == null)
            throw new IllegalStateException("Variable not defined");
        // A null context throws NullPointerException here.
        return context.getVariableValue( name );
    }
}
