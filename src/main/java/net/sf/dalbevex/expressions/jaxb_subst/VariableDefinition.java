/*
 * Holds one named boolean that ExpressionContext looks up by name; JAXB maps both properties to
 * required XML attributes through the getters.
 */
package net.sf.dalbevex.expressions.jaxb_subst;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * Represents element <code>&lt;variable name='s' value='true' /&gt;</code>
 * inside a context.
 *
 */
public class VariableDefinition {

    private String name;
    private boolean value;

    /**
     * Leaves name null and value false until JAXB fills both from attributes.
     */
    public VariableDefinition() {
        // for unmarshalling
    }

    public VariableDefinition(String newVariableName, boolean newVariableValue) {
        this.name = newVariableName;
        this.value = newVariableValue;
    }

    @XmlAttribute(required=true)
    public String getName() {
        return name;
    }

    public void setName(String newName) {
        this.name = newName;
    }

    @XmlAttribute(required=true)
    public boolean getValue() {
        return value;
    }

    public void setValue(boolean newValue) {
        this.value = newValue;
    }
}
