package net.sf.dalbevex.expressions.jaxb_subst;

/**
 * A simple expression returning always <code>true</code>.
 *
 */
public class TrueExpression extends BooleanExpression {

    /** Predefined expression that always returns true; */
    public final static TrueExpression TRUE = new TrueExpression();

    /** Returns the String <code>true</code> */
    @Override
    public String toString() {
        // Appears inside composite strings, e.g. "(a and true)".
        return "true";
    }

    /** For a TrueExpression, this is a no-op. */
    @Override
    public void validate(ExpressionContext context) {
        // nothing to validate
    }

    /** For a TrueExpression, this returns always <code>true</code>. */
    @Override
    public boolean evaluate(ExpressionContext context) {
        // Ignores the context, so a null context is accepted.
        return true;
    }
}
